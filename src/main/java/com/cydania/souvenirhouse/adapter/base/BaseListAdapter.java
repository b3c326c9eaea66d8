/*
 * Generic ListView adapter in which every row uses one layout, handled through ListViewHolder.
 * getView gets a holder for the row, whether new or reused, and passes it with that position's
 * item to the subclass's convert. Subclasses therefore only fill in data and never deal with
 * inflation or view lookup.
 */
package com.cydania.souvenirhouse.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    private List<T> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private int mlayoutId;

    public BaseListAdapter(Context mContext, List<T> mDatas, int mlayoutId) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mlayoutId = mlayoutId;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it moves with the item whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When convertView is null, ListViewHolder.get inflates a new row; otherwise it returns
        // the holder stored in that view's tag.
        ListViewHolder viewHolder = ListViewHolder.get(mContext, convertView, parent, mlayoutId, position);
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    /**
     * convert runs on every getView call, including for reused rows, so it must set every view
     * field it relies on.
     */
    public abstract void convert(ListViewHolder viewHolder, T item);
}
