/*
 * Fills list rows of order payment details, putting each entry's name in the left text view and
 * its remark in the right one.
 */
package com.cydania.souvenirhouse.adapter;

import android.content.Context;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.base.BaseListAdapter;
import com.cydania.souvenirhouse.adapter.base.ListViewHolder;
import com.cydania.souvenirhouse.bean.order.OrderDetailPayData;

import java.util.List;

public class ListViewAdapter extends BaseListAdapter<OrderDetailPayData> {

    public ListViewAdapter(Context context, List<OrderDetailPayData> dataList, int itemLayoutRes) {
        super(context, dataList, itemLayoutRes);
    }

    @Override
    public void convert(ListViewHolder holder, OrderDetailPayData orderDetailPayData) {
        // Both values go to the views as they are, with no empty check, through chained setText
        // calls on the holder.
        holder.setText(R.id.left_tv, orderDetailPayData.getName()).setText(R.id.right_tv, orderDetailPayData.getRemark());
    }
}
