/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x, which Maven Central does not serve.
 * A row of a BaseMultiItemQuickAdapter: its type picks the layout registered with addItemType.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
