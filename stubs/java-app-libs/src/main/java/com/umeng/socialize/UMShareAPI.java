package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Replaces Umeng share's UMShareAPI (not served; the real one hands sign-in to the WeChat / QQ / Weibo
 * apps): there is no such app here, so every sign-in answers that the user cancelled. A test may set
 * {@link #account} to have it answer that account instead.
 */
public class UMShareAPI {
    /** Profile answered to getPlatformInfo (keys as Umeng's: uid, openid, accessToken, ...); null: cancelled. */
    public static Map<String, String> account;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (account == null) {
            listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
        } else {
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, account);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
