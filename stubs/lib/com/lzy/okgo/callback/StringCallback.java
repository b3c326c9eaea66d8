/*
 * Stand-in for OkGo 3.x, which Maven Central does not serve.
 * A callback whose result is the response body as text.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback implements Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? null : response.body().string();
    }

    @Override
    public void onError(Response<String> response) {
    }
}
