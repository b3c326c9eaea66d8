/*
 * Saves a picture from url to the gallery directory. A worker thread fetches the file through
 * Glide, copies it under a timestamped name, asks the media scanner to index it, and then posts a
 * toast back to the main thread with the outcome.
 */
package com.cydania.souvenirhouse.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.app.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 下载图片并保存到相册目录（Constants.PATH_SDCARD_IMAGE），保存后通知相册扫描
 */
public class DonwloadSaveImg {

    public static void donwloadImg(Context context, String url) {
        // Only the application context is captured, so the thread doesn't keep the caller's
        // Context, such as an Activity, alive.
        Context appContext = context.getApplicationContext();
        Handler handler = new Handler(Looper.getMainLooper());
        // submit().get() blocks until Glide finishes, so the work must run off the main thread.
        new Thread(() -> {
            boolean success;
            try {
                // Glide 下载（或取缓存）原图文件，本地路径也可以
                File source = Glide.with(appContext).asFile().load(url).submit().get();
                File dir = new File(Constants.PATH_SDCARD_IMAGE);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The name is the current time in milliseconds plus ".jpg", whatever the source
                // format.
                File target = new File(dir, System.currentTimeMillis() + ".jpg");
                try (InputStream in = new FileInputStream(source);
                     OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                }
                // 通知相册刷新
                MediaScannerConnection.scanFile(appContext, new String[]{target.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
            String msg = success ? "图片已保存到相册" : "图片保存失败";
            // Any exception in fetch, copy or scan ends in the failure message; Toast must be
            // shown on the main thread, hence the post.
            handler.post(() -> Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
