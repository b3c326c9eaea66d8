/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshState (see SmartRefreshLayout): what the layout is
 * doing now.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    Loading
}
