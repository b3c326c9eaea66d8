package com.cydania.souvenirhouse.adapter;

import android.content.Context;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.base.BaseListAdapter;
import com.cydania.souvenirhouse.adapter.base.ListViewHolder;

import java.util.List;

/**
 * One line of text per string, e.g. the courier company and the waybill number of a shipment.
 */
public class StringListViewAdapter extends BaseListAdapter<String> {

    public StringListViewAdapter(Context context, List<String> dataList, int itemLayoutRes) {
        super(context, dataList, itemLayoutRes);
    }

    @Override
    public void convert(ListViewHolder holder, String item) {
        holder.setText(R.id.left_tv, item);
    }
}
