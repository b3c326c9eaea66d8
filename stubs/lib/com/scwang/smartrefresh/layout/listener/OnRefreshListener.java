/*
 * Stand-in for SmartRefreshLayout 1.x, which Maven Central does not serve.
 * Called once when a refresh starts (pulled down, or autoRefresh); answer with finishRefresh().
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
