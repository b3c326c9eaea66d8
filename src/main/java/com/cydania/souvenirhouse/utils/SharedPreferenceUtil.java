/*
 * Keeps the saved user name, password and auto-login flag in one private preferences file, reached
 * through the application instance on every call.
 */
package com.cydania.souvenirhouse.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydania.souvenirhouse.MyApplication;
import com.cydania.souvenirhouse.app.Constants;

/**
 * 保存登录信息：用户名、密码、自动登录
 */
public class SharedPreferenceUtil {

    private static final String SHAREDPREFERENCES_NAME = "cof";

    /**
     * Fetched anew on each call from MyApplication's instance, so the application must exist
     * before any method here runs.
     */
    private static SharedPreferences getAppSp() {
        return MyApplication.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Gives an empty string when nothing was saved; getPwd does the same.
     */
    public static String getUserName() {
        return getAppSp().getString(Constants.SP_USER_NAME, "");
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * following read already sees the new value.
     */
    public static void setUserName(String userName) {
        getAppSp().edit().putString(Constants.SP_USER_NAME, userName).apply();
    }

    public static String getPwd() {
        return getAppSp().getString(Constants.SP_USER_PWD, "");
    }

    public static void setPwd(String pwd) {
        getAppSp().edit().putString(Constants.SP_USER_PWD, pwd).apply();
    }

    /**
     * Stays false until setAutoLogin(true) has been called.
     */
    public static boolean getAutoLogin() {
        return getAppSp().getBoolean(Constants.SP_AUTO_LOGIN, false);
    }

    public static void setAutoLogin(boolean autoLogin) {
        getAppSp().edit().putBoolean(Constants.SP_AUTO_LOGIN, autoLogin).apply();
    }
}
