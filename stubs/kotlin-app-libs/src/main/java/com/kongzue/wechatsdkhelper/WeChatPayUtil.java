// Stand-in for WeChat pay through WeChatSDKHelper (not served; WeChat is not reachable): every
// payment answers unpaid (onError with ERROR_NOT_PAID). Only a test may set payments to succeed.
package com.kongzue.wechatsdkhelper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kongzue.wechatsdkhelper.interfaces.OnWXPayListener;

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
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (paidForTests) listener.onSuccess(orderNo);
            else listener.onError(ERROR_NOT_PAID);
        });
    }
}
