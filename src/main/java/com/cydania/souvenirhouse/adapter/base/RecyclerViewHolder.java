/*
 * RecyclerView holder that caches child views by id, so findViewById runs only on the first
 * request for each id and later calls return the cached view.
 */
package com.cydania.souvenirhouse.adapter.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;

    /**
     * Package-private, so only code in this package can create these holders.
     */
    RecyclerViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The caller chooses T, and a mismatch throws ClassCastException at the assignment.
        return (T) view;
    }
}
