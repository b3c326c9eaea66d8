/*
 * Stand-in for ConvenientBanner 2.1, which Maven Central does not serve.
 * Told of the banner list's scrolling and of each page that settles in view (0-based data index).
 */
package com.bigkoo.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnPageChangeListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
