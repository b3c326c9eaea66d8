/*
 * Stand-in for Banner 1.4, which Maven Central does not serve.
 * Makes the view of one banner page, a plain ImageView, and shows an image (whatever the page's
 * entry is) in it; subclasses load the image.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
