/*
 * Stand-in for SmartRefreshLayout 1.x, which Maven Central does not serve.
 * What listeners and screens call on a refresh layout.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Starts a refresh as if pulled: the refresh listener is called once the current work is done. */
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshHeader getRefreshHeader();
}
