/*
 * Runs a single GET on a new thread with 8-second connect and read timeouts, reads the body as
 * UTF-8, and posts the outcome to the listener on the main thread.
 */
package com.cydania.souvenirhouse.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 简单的 GET 请求：子线程请求，结果回到主线程
 */
public class HttpUtil {

    public static void sendHttpRequest(final String address, final HttpCallBackListener listener) {
        // The Handler is tied to the main looper, so listener methods run where views may be
        // touched.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(address);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops line terminators, so a body of several lines arrives joined
                    // with no line breaks.
                    response.append(line);
                }
                reader.close();
                if (listener != null) {
                    // A null listener makes the request run with its result thrown away; the
                    // StringBuilder is effectively final, so the lambda can capture it.
                    handler.post(() -> listener.onFinish(response.toString()));
                }
            } catch (Exception e) {
                if (listener != null) {
                    // Any exception, including a timeout or an HTTP error status thrown by
                    // getInputStream, reaches onError.
                    handler.post(() -> listener.onError(e));
                }
            } finally {
                if (connection != null) {
                    // Runs on success and failure alike, releasing the connection once the outcome
                    // has been posted.
                    connection.disconnect();
                }
            }
        }).start();
    }
}
