package com.mhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.mhy.http.okhttp.builder.GetBuilder;
import com.mhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/** Stand-in for okhttp-utils (com.mhy fork): GET / form POST builders over one OkHttpClient, answers on the main thread. */
public class OkHttpUtils {
    private static volatile OkHttpClient client;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static void runOnMain(Runnable r) {
        MAIN.post(r);
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
