/*
 * Shows toasts with the application context, so no activity is needed; show uses the long duration
 * and shortShow the short one.
 */
package com.cydania.souvenirhouse.utils;

import android.widget.Toast;

import com.cydania.souvenirhouse.MyApplication;

/**
 * Toast 工具类，使用 Application 的上下文
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    public static void shortShow(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
