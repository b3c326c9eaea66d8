/*
 * Reports whether the network is connected by passing the check to NetworkUtils.checkNetWork.
 */
package com.cydania.souvenirhouse.utils;

/**
 * 系统工具类
 */
public class SystemUtil {

    /**
     * 网络是否连接，检查见 NetworkUtils.checkNetWork
     */
    public static boolean isNetworkConnected() {
        return NetworkUtils.checkNetWork();
    }
}
