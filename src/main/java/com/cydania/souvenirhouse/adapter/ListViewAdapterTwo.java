/*
 * Fills list rows of order cost entries, with each entry's name in the left text view and its
 * price in the right one.
 */
package com.cydania.souvenirhouse.adapter;

import android.content.Context;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.base.BaseListAdapter;
import com.cydania.souvenirhouse.adapter.base.ListViewHolder;
import com.cydania.souvenirhouse.bean.order.OrderDetailCost;

import java.util.List;

public class ListViewAdapterTwo extends BaseListAdapter<OrderDetailCost> {

    public ListViewAdapterTwo(Context context, List<OrderDetailCost> dataList, int itemLayoutRes) {
        super(context, dataList, itemLayoutRes);
    }

    @Override
    public void convert(ListViewHolder holder, OrderDetailCost children) {
        // Both values are set without empty checks, and the price is shown exactly as the entry
        // returns it, with no formatting.
        holder.setText(R.id.left_tv, children.getName()).setText(R.id.right_tv, children.getPrice());
    }
}
