/*
 * Stand-in for ConvenientBanner 2.1, which Maven Central does not serve.
 * Gives the page layout and makes the holder for an inflated page.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
