/*
 * Opens the system chooser for any image type and keeps the caller's Callback and a crop flag for
 * handling the result. The result comes back to the activity's onActivityResult under
 * PICK_IMAGE_CHOOSER_REQUEST_CODE.
 */
package com.cydania.souvenirhouse.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cydania.souvenirhouse.image.cropper.CropImage;

/**
 * 选择图片：startChooser 打开系统图片选择
 */
public class ImagePicker {

    /**
     * 选择图片的请求码
     */
    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;

    /**
     * False until setCropImage is called.
     */
    private boolean cropImage;

    private Callback callback;

    /**
     * 选择后是否裁剪
     */
    public void setCropImage(boolean cropImage) {
        this.cropImage = cropImage;
    }

    public void startChooser(Activity activity, Callback callback) {
        // Each call replaces the stored callback, so only the latest chooser's callback is kept.
        this.callback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    /**
     * 选择、裁剪结果回调
     */
    public interface Callback {
        void onPickImage(Uri imageUri);

        void onCropImage(Uri imageUri);

        void cropConfig(CropImage.ActivityBuilder builder);

        void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults);
    }
}
