/*
 * Loads chat images through Glide with a single shared error drawable.
 */
package com.cydania.souvenirhouse.chats.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.R;

/**
 * 聊天图片加载
 */
public class GlideUtils {

    /**
     * 加载聊天图片（本地路径或地址），失败时显示 iv_error_bg
     */
    public static void loadChatImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle, so it is cancelled when
        // the screen goes away.
        Glide.with(context).load(url).error(R.drawable.iv_error_bg).into(imageView);
    }
}
