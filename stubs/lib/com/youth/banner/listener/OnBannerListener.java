/*
 * Stand-in for Banner 1.4, which Maven Central does not serve.
 * Told which page (0-based, in the order of setImages) was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
