// Replaces okhttp-utils' RequestCall (com.mhy.http.okhttp, not served).
package com.mhy.http.okhttp.request;

import com.mhy.http.okhttp.OkHttpUtils;
import com.mhy.http.okhttp.callback.Callback;

import okhttp3.Request;

public class RequestCall {
    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public Request getRequest() {
        return request;
    }

    public void execute(Callback<?> callback) {
        OkHttpUtils.getInstance().execute(request, id, callback);
    }
}
