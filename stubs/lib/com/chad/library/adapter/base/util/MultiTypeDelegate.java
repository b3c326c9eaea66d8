/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x, which Maven Central does not serve.
 * Maps each row of a BaseQuickAdapter to a view type (getItemType) and each type to the layout
 * registered for it.
 */
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public MultiTypeDelegate registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /** The view type of row {@code position} of {@code data}. */
    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    /** The layout registered for {@code viewType}. */
    public final int getLayoutId(int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalStateException("no layout registered for item type " + viewType);
        }
        return layout;
    }
}
