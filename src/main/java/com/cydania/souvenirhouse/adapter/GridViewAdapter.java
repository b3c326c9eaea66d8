/*
 * Feeds a grid of picture cells, loaded with Glide, from a list of image strings. While the list
 * holds fewer than MAX_COUNT entries, one add cell follows the pictures. getCount, getItem and
 * getView all share one rule: a position below the list size is a picture, and the position equal
 * to it is the add cell.
 */
package com.cydania.souvenirhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.R;

import java.util.List;

/**
 * Picture grid of up to 9 chosen pictures (local paths). While there are fewer than 9, one more
 * cell follows them: the add tile.
 */
public class GridViewAdapter extends BaseAdapter {
    /**
     * Cap on cells shown; list entries past it are never displayed.
     */
    private static final int MAX_COUNT = 9;
    private Context mContext;
    private List<String> mList;

    public GridViewAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Example: 3 pictures give 4 cells, the last being the add cell; 9 or more give exactly 9
     * cells and no add cell.
     */
    @Override
    public int getCount() {
        // 不满9张时最后一格是添加按钮
        return mList.size() < MAX_COUNT ? mList.size() + 1 : MAX_COUNT;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item behind it, so it yields null.
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_view_adapter_item, parent, false);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.grid_item_image);
            holder.addTv = convertView.findViewById(R.id.grid_item_add);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both views are set visible or gone on every bind, because a recycled cell may have been
        // the add cell or a picture before.
        if (position < mList.size()) {
            holder.addTv.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mList.get(position)).into(holder.imageView);
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.addTv.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private static class ViewHolder {
        private ImageView imageView;
        private TextView addTv;
    }
}
