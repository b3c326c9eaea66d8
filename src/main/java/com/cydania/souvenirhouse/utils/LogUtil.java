/*
 * Writes info-level messages under one fixed tag.
 */
package com.cydania.souvenirhouse.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
