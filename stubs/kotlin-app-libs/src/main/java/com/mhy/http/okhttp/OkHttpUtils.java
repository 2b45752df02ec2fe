// Replaces okhttp-utils (com.mhy.http.okhttp, not served): GET / POST-form requests on the OkHttp
// client the app sets with initClient, answered on the main thread.
package com.mhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.mhy.http.okhttp.builder.GetBuilder;
import com.mhy.http.okhttp.builder.PostFormBuilder;
import com.mhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static volatile OkHttpUtils instance;
    private final OkHttpClient client;
    private final Handler main = new Handler(Looper.getMainLooper());

    public OkHttpUtils(OkHttpClient client) {
        this.client = client == null ? new OkHttpClient() : client;
    }

    public static OkHttpUtils initClient(OkHttpClient client) {
        synchronized (OkHttpUtils.class) {
            // Each call replaces the shared instance and its client here. In okhttp-utils, only
            // the first call creates the instance, and later clients are ignored.
            instance = new OkHttpUtils(client);
        }
        return instance;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) initClient(null);
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(Request request, final int id, final Callback callback) {
        final Callback cb = callback == null ? Callback.CALLBACK_DEFAULT : callback;
        main.post(() -> cb.onBefore(request, id));
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, cb, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(call, new IOException("Canceled!"), cb, id);
                    } else if (!cb.validateReponse(response, id)) {
                        sendFail(call, new IOException("request failed , reponse's code is : " + response.code()), cb, id);
                    } else {
                        Object o = cb.parseNetworkResponse(response, id);
                        main.post(() -> {
                            cb.onResponse(o, id);
                            cb.onAfter(id);
                        });
                    }
                } catch (Exception e) {
                    sendFail(call, e, cb, id);
                } finally {
                    if (response.body() != null) response.body().close();
                }
            }
        });
    }

    private void sendFail(Call call, Exception e, Callback<?> cb, int id) {
        main.post(() -> {
            cb.onError(call, e, id);
            cb.onAfter(id);
        });
    }
}
