/*
 * Measures and empties the app's cache directories. Both public methods visit the internal cache
 * dir always, and the external one only while external storage is mounted. Sizes come from a
 * recursive walk that adds file lengths, and the total is turned into text by getFormatSize.
 */
package com.cydania.souvenirhouse.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 清除应用缓存：内部缓存目录（其中包括网络缓存）和外部缓存目录
 */
public class CleanDataUtils {

    /**
     * 缓存总大小，格式化为 B / KB / MB / GB 文字
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // When storage is not mounted, only the internal cache is counted, so the total can be
        // smaller than what clearAllCache would free later.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除全部缓存，缓存目录本身保留
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // listFiles returns null when the directory can't be read, and the walk then stops for
        // that branch.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            // The child is deleted after its contents are, because File.delete fails on a
            // directory that is not empty; the top directory itself is never deleted.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        // A null or absent directory counts as 0 bytes, so a missing external cache dir adds
        // nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            // A plain file has no listing, so its own length is returned.
            return file.length();
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                size += getFolderSize(f);
            } else {
                size += f.length();
            }
        }
        return size;
    }

    /**
     * 格式化大小，保留两位小数
     */
    private static String getFormatSize(double size) {
        // Picks the largest unit that stays at 1 or more. For example, 500 gives "500B", 1536
        // gives 1.5 and so "1.50KB", and 2621440 gives "2.50MB". Below 1024 bytes the size is
        // truncated to a whole number.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return (long) size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
