/*
 * Fills a grid with one cell per category in the given list, showing its title and loading its
 * image with Glide. Each view is inflated once and its lookups are kept in a holder on the view's
 * tag, so recycled cells are only rebound. The list is kept by reference and read on every call.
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
import com.cydania.souvenirhouse.model.home.Children;

import java.util.List;

/**
 * Home category grid: each child category's icon and title.
 */
public class HomeGridAdapter extends BaseAdapter {
    private List<Children> mList;
    private Context mContext;

    public HomeGridAdapter(List<Children> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so getItem and getView are not reached while it is null.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Narrows the return type to Children so callers need no cast.
     */
    @Override
    public Children getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_category, parent, false);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.item_album);
            holder.titleTv = convertView.findViewById(R.id.item_home_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Children children = mList.get(position);
        holder.titleTv.setText(children.getTitle());
        // The image is requested on each bind; Glide replaces any earlier load into the same
        // recycled ImageView.
        Glide.with(mContext).load(children.getImg()).into(holder.imageView);
        return convertView;
    }

    private static class ViewHolder {
        private ImageView imageView;
        private TextView titleTv;
    }
}
