// Stand-in for Umeng one-key login (com.umeng.umverify, carrier service, not served): there is no
// carrier to ask, so every token request fails with code 600011 and no token.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMTokenResultListener;

public class UMVerifyHelper {
    public static final String CODE_GET_TOKEN_FAIL = "600011";
    private final UMTokenResultListener listener;
    private String authSdkInfo;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String info) {
        authSdkInfo = info;
    }

    public void getLoginToken(Context context, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onTokenFailed("{\"code\":\"" + CODE_GET_TOKEN_FAIL + "\",\"msg\":\"no carrier service\"}");
            }
        });
    }

    public void quitLoginPage() {
    }
}
