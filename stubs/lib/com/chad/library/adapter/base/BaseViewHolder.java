/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x, which Maven Central does not serve.
 * A row holder that finds (and keeps) the row's views by id, sets their text and visibility, and
 * routes clicks on the child views named in addOnClickListener to the adapter's
 * OnItemChildClickListener.
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** Shows the view, or hides it while keeping its place (INVISIBLE). */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Clicks on these child views reach the adapter's OnItemChildClickListener with the row's data position. */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int id : viewIds) {
            getView(id).setOnClickListener(v -> {
                if (adapter == null || adapter.getOnItemChildClickListener() == null) {
                    return;
                }
                int position = getAdapterPosition() - adapter.getHeaderLayoutCount();
                if (position >= 0) {
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
                }
            });
        }
        return this;
    }
}
