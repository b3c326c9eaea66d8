/*
 * Stand-in for OkGo 3.x, which Maven Central does not serve.
 * A POST built fluently: text parameters (a null value is left out) and file parameters. With files it is sent as
 * multipart/form-data (one part per text parameter, one per file), without them as a URL-encoded
 * form. execute() runs it on OkHttp's threads and reports to the callback on the main thread; a
 * network failure, a non-2xx status or a failed conversion goes to onError.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {

    private final String url;
    private Object tag;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<File>> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Sets (replaces) a text parameter; the app never gives isReplace a value. */
    public PostRequest<T> params(String key, String value, boolean... isReplace) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> fileList) {
        if (fileList == null || fileList.isEmpty()) {
            return this;
        }
        List<File> list = files.get(key);
        if (list == null) {
            list = new ArrayList<>();
            files.put(key, list);
        }
        list.addAll(fileList);
        return this;
    }

    private RequestBody body() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            params.forEach(form::add);
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        params.forEach(multipart::addFormDataPart);
        for (Map.Entry<String, List<File>> e : files.entrySet()) {
            for (File f : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(mediaType, f));
            }
        }
        return multipart.build();
    }

    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        Request request = new Request.Builder().url(url).tag(tag).post(body()).build();
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                okGo.getDelivery().post(() -> callback.onError(Response.<T>error(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    result = Response.success(callback.convertResponse(response));
                } catch (Throwable t) {
                    result = Response.error(t);
                } finally {
                    response.close();
                }
                final Response<T> outcome = result;
                okGo.getDelivery().post(() -> {
                    if (outcome.isSuccessful()) {
                        callback.onSuccess(outcome);
                    } else {
                        callback.onError(outcome);
                    }
                });
            }
        });
    }
}
