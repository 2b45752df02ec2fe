/*
 * Adapts the update library's HTTP proxy interface to okhttp-utils. asyncGet and asyncPost turn
 * the Object-valued params into a sorted string map and attach them to a GET or a form POST.
 * download sends a plain GET whose body a FileCallBack writes under path and fileName. Each method
 * builds its own request from OkHttpUtils and hands the outcome to the caller's callback from an
 * anonymous callback. The class keeps no fields, so calls share no state.
 */
package com.selrora.one_constellation.api;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Request;

/**
 * Implements IUpdateHttpService by building okhttp-utils requests and passing their results and errors
 * on to the given callbacks.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
    /**
     * Each value is converted with toString(), so a null value throws. TreeMap sorts the params by
     * key and rejects a null key.
     */
    private Map<String, String> toStringMap(Map<String, Object> params) {
        Map<String, String> newMap = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // With {"b": 2, "a": true} the result is {"a": "true", "b": "2"}: values become
            // strings and entries come out in key order.
            newMap.put(entry.getKey(), entry.getValue().toString());
        }
        return newMap;
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final IUpdateHttpService.Callback callBack) {
        com.zhy.http.okhttp.builder.OkHttpRequestBuilder requestBuilder = com.zhy.http.okhttp.OkHttpUtils.get();
        // The url is set on the generic builder before the cast; both calls act on the same
        // builder object.
        requestBuilder.url(url);
        // This cast throws ClassCastException unless get() returns a com.zhy.http.okhttp.builder.GetBuilder.
        com.zhy.http.okhttp.builder.GetBuilder getBuilder = (com.zhy.http.okhttp.builder.GetBuilder) requestBuilder;
        getBuilder.params(toStringMap(params));
        // onResponse passes the body string to onSuccess unchanged, and onError passes on only the
        // exception, dropping the call and the request id.
        getBuilder.build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                callBack.onSuccess(response);
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                callBack.onError(e);
            }
        });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final IUpdateHttpService.Callback callBack) {
        com.zhy.http.okhttp.builder.OkHttpRequestBuilder requestBuilder = com.zhy.http.okhttp.OkHttpUtils.post();
        requestBuilder.url(url);
        // This cast throws ClassCastException unless post() returns a com.zhy.http.okhttp.builder.PostFormBuilder.
        com.zhy.http.okhttp.builder.PostFormBuilder postBuilder = (com.zhy.http.okhttp.builder.PostFormBuilder) requestBuilder;
        // POST form fields go through the same conversion as GET parameters, so they are sorted by
        // key too.
        postBuilder.params(toStringMap(params));
        postBuilder.build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                callBack.onSuccess(response);
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                callBack.onError(e);
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final IUpdateHttpService.DownloadCallback callback) {
        com.zhy.http.okhttp.builder.OkHttpRequestBuilder requestBuilder = com.zhy.http.okhttp.OkHttpUtils.get();
        requestBuilder.url(url);
        ((com.zhy.http.okhttp.builder.GetBuilder) requestBuilder).build().execute(new com.zhy.http.okhttp.callback.FileCallBack(path, fileName) {
            @Override
            public void onResponse(File file, int id) {
                callback.onSuccess(file);
            }

            @Override
            public void onBefore(Request request, int id) {
                // The base implementation runs first, and only then is the start reported.
                super.onBefore(request, id);
                callback.onStart();
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // Progress and total are passed on as received; the request id is dropped.
                callback.onProgress(progress, total);
            }
        });
    }
}
