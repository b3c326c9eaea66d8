/*
 * Per-row holder for ListView adapters. It inflates the row layout once, stores itself as the row
 * view's tag and caches child views by id in a SparseArray. The static get() is the entry point:
 * it either builds a holder or recovers one from a recycled view, and then getView and the setter
 * helpers work against the cached views.
 */
package com.cydania.souvenirhouse.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ListViewHolder {
    private SparseArray<View> mViews;
    private View mConvertView;
    private int mPosition;

    public View getConvertView() {

        return mConvertView;
    }

    public ListViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mViews = new SparseArray<View>();
        this.mPosition = position;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get() relies on this tag to find the holder again when the row view is recycled.
        mConvertView.setTag(this);
    }

    public static ListViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ListViewHolder(context, parent, layoutId, position);
        }

        // Assumes convertView was created by this class; a view whose tag is of another type
        // throws ClassCastException.
        ListViewHolder holder = (ListViewHolder) convertView.getTag();
        // A reused holder still carries its previous row's position, so the position is refreshed
        // here.
        holder.mPosition = position;
        return holder;
    }

    public <T extends View> T getView(int viewId) {
        // On the first request for an id, findViewById runs and its result is cached; later
        // requests return the cached view.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }

        // The caller picks T, and a mismatch surfaces as ClassCastException where the result is
        // assigned.
        return (T) view;
    }

    /**
     * Returns this so calls can be chained, for example setText(...).setImageResource(...).
     */
    public ListViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public ListViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public int getPosition() {
        return mPosition;
    }


}
