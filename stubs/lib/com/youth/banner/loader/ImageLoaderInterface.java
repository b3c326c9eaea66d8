/*
 * Stand-in for Banner 1.4, which Maven Central does not serve.
 * Makes the view of one banner page and shows an image (whatever the page's entry is) in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
