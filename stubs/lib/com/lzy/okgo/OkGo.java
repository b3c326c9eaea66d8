/*
 * Stand-in for OkGo 3.x, which Maven Central does not serve.
 * Holds one OkHttp client and hands the requests built with post(url) to it; callbacks run on the
 * main thread.
 */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up beyond the client, which is ready from the start. */
    public OkGo init(Application app) {
        return this;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Where callbacks are run: the main thread. */
    public Handler getDelivery() {
        return new Handler(Looper.getMainLooper());
    }
}
