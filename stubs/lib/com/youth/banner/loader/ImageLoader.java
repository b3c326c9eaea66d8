/*
 * Stand-in for Banner 1.4, which Maven Central does not serve.
 * An ImageLoaderInterface whose pages are plain ImageViews; subclasses load the image.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
