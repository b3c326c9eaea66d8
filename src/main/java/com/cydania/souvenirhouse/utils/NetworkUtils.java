/*
 * Checks connectivity through the application instance, so it needs no Context argument.
 */
package com.cydania.souvenirhouse.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cydania.souvenirhouse.MyApplication;

/**
 * 网络状态工具类
 */
public class NetworkUtils {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean checkNetWork() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Offline is reported when there is no active network, or when one exists but is not
        // connected.
        return info != null && info.isConnected();
    }
}
