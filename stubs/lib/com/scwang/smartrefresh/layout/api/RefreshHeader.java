/*
 * Stand-in for SmartRefreshLayout 1.x, which Maven Central does not serve.
 * A view placed in a SmartRefreshLayout that shows the pull and the refresh going on.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
    /** The pull, as a share of the distance that starts a refresh (0 = not pulled). */
    void onPulling(float percent);

    /** A refresh began (true) or finished (false). */
    void onRefreshing(boolean refreshing);
}
