/*
 * Stand-in for OkGo 3.x, which Maven Central does not serve.
 * Receives the outcome of a request on the main thread; convertResponse turns the HTTP body into
 * the result type (on the network thread).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
