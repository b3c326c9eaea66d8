/*
 * Stand-in for SmartRefreshLayout 1.x, which Maven Central does not serve.
 * Called once when a load-more starts (pulled up, or the list scrolled to its end); answer with
 * finishLoadMore().
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
