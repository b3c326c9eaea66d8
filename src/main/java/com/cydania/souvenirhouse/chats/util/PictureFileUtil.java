/*
 * Launches the pickers and returns at once, without waiting for a result. Two of the calls go
 * through PictureSelector with a Glide-backed image engine, and the third goes through the system
 * ACTION_GET_CONTENT chooser.
 */
package com.cydania.souvenirhouse.chats.util;

import android.app.Activity;
import android.content.Intent;

import com.cydania.souvenirhouse.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 聊天中选择图片、视频、文件，结果在 onActivityResult 中按 requestCode 返回
 */
public class PictureFileUtil {

    /**
     * 打开相册选择图片（压缩）
     */
    public static void openGalleryPic(Activity activity, int requestCode) {
        // compress(true) has the selector shrink the chosen images before it hands them back.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * 打开相册选择视频（聊天中的视频按钮）
     */
    public static void openGalleryAudio(Activity activity, int requestCode) {
        // maxSelectNum(1) limits the pick to a single video.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .forResult(requestCode);
    }

    /**
     * 打开系统文件选择
     */
    public static void openFile(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
