/*
 * Callbacks a presenter uses to report back to a screen: toast messages, completion, errors and
 * loading.
 */
package com.cydania.souvenirhouse.base;

public interface BaseView {

    void showToast(String msg);

    void onComplete(); //完成
    void onError(String message); //错误
    void onLoad(); //加载

}
