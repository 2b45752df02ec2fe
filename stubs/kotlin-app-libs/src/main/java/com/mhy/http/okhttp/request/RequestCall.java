package com.mhy.http.okhttp.request;

import com.mhy.http.okhttp.OkHttpUtils;
import com.mhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** Stand-in for okhttp-utils: runs the request on OkHttp's threads, answers the callback on the main thread. */
public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final int id = 0;
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                OkHttpUtils.runOnMain(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("request failed, response's code is : " + response.code());
                    final T o = callback.parseNetworkResponse(response, id);
                    OkHttpUtils.runOnMain(() -> callback.onResponse(o, id));
                } catch (final Exception e) {
                    OkHttpUtils.runOnMain(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }
}
