package com.mhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/** Stand-in for okhttp-utils: parses the response on OkHttp's thread, answers on the main thread. */
public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
