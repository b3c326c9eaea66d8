/*
 * Loads each banner item into its ImageView with center crop. BannerBean items contribute their
 * pic, and any other object goes to Glide as is.
 */
package com.cydania.souvenirhouse.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.model.main.BannerBean;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 图片加载：图片可以是 BannerBean（取其 pic）或图片地址
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Objects that are not BannerBean, such as URL strings or resource ids, are passed to
        // Glide unchanged.
        Object image = path instanceof BannerBean ? ((BannerBean) path).getPic() : path;
        Glide.with(context).load(image).centerCrop().into(imageView);
    }
}
