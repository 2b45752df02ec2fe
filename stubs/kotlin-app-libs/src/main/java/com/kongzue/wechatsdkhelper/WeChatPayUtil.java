// Stand-in for WeChat pay through WeChatSDKHelper (not served; WeChat is not reachable): every
// payment answers unpaid (onError with ERROR_NOT_PAID). Only a test may set payments to succeed; then,
// as WeChat would, it tells the merchant server (system property app.server, /pay/wechat/notify) first.
package com.kongzue.wechatsdkhelper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kongzue.wechatsdkhelper.interfaces.OnWXPayListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class WeChatPayUtil {
    public static final int ERROR_NOT_PAID = -1;
    static String partnerId;
    /** Test hook: true makes doPay report success. Never set by app code. */
    public static boolean paidForTests;

    public static void initPay(String partnerId, String key) {
        WeChatPayUtil.partnerId = partnerId;
    }

    public static void doPay(Activity activity, String appId, String orderNo, String packageValue, String prepayId,
                             String nonceStr, String timeStamp, String sign, OnWXPayListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!paidForTests) {
            main.post(() -> {
                if (listener != null) listener.onError(ERROR_NOT_PAID);
            });
            return;
        }
        new Thread(() -> {
            notifyServer(prepayId);
            main.post(() -> {
                if (listener != null) listener.onSuccess(orderNo);
            });
        }).start();
    }

    private static void notifyServer(String prepayId) {
        String server = System.getProperty("app.server");
        if (server == null) return;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server + "/pay/wechat/notify").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(("prepayid=" + URLEncoder.encode(String.valueOf(prepayId), "UTF-8")).getBytes("UTF-8"));
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
