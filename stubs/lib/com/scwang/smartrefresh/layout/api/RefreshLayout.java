/*
 * Stand-in for SmartRefreshLayout 1.x, which Maven Central does not serve.
 * The layout as handed to its listeners (SmartRefreshLayout implements it); they only finish a
 * load-more through it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishLoadMore();
}
