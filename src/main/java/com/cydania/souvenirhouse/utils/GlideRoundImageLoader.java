/*
 * Loads banner images center-cropped with rounded corners. Items are resolved as GlideImageLoader
 * does, with BannerBean mapped to its pic.
 */
package com.cydania.souvenirhouse.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cydania.souvenirhouse.model.main.BannerBean;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 圆角图片加载，radius 为圆角半径（px）
 */
public class GlideRoundImageLoader extends ImageLoader {

    /**
     * Corner radius in pixels, fixed for every image this loader shows.
     */
    private float radius;

    public GlideRoundImageLoader(float radius) {
        this.radius = radius;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object image = path instanceof BannerBean ? ((BannerBean) path).getPic() : path;
        // The crop runs before the rounding, so the corners are cut from the final cropped shape.
        // The radius is truncated to int, so 12.7 gives 12.
        Glide.with(context).load(image)
                .transform(new CenterCrop(), new RoundedCorners((int) radius))
                .into(imageView);
    }
}
