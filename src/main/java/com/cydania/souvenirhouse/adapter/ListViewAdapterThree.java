/*
 * Fills list rows of refund details, each row showing a single line of text on the left.
 */
package com.cydania.souvenirhouse.adapter;

import android.content.Context;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.base.BaseListAdapter;
import com.cydania.souvenirhouse.adapter.base.ListViewHolder;
import com.cydania.souvenirhouse.bean.refund.RefundDetailData;

import java.util.List;

public class ListViewAdapterThree extends BaseListAdapter<RefundDetailData> {

    public ListViewAdapterThree(Context context, List<RefundDetailData> dataList, int itemLayoutRes) {
        super(context, dataList, itemLayoutRes);
    }

    @Override
    public void convert(ListViewHolder holder, RefundDetailData data) {
        // Title and name are joined with a colon, so title "A" and name "B" show "A:B"; a null
        // part prints as "null" through string concatenation.
        holder.setText(R.id.left_tv, data.getTitle() + ":" + data.getName());
    }
}
