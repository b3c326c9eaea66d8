/*
 * Receives HttpUtil results, one method for the response body and one for the exception.
 */
package com.cydania.souvenirhouse.utils;

/**
 * HttpUtil 请求回调，在主线程回调
 */
public interface HttpCallBackListener {

    void onFinish(String response);

    void onError(Exception e);
}
