/*
 * Runs Umeng's platform-info request for the chosen platform. On completion it hands the returned
 * uid and accessToken to the caller's callback. An error or a cancel only shows a toast, and the
 * callback is never called in those cases, so a caller waiting on it hears nothing more.
 */
package com.selrora.one_constellation.manager;

import android.app.Activity;

import com.selrora.one_constellation.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** Social sign-in through Umeng: answers the platform's user id and access token. */
public class ShareManager2 {

    public interface ShareCallback {
        void onAuthResult(String openId, String accessToken);
    }

    public static void share(Activity activity, SHARE_MEDIA platform, final ShareCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // A key missing from the returned map reaches the callback as null.
                callback.onAuthResult(data.get("uid"), data.get("accessToken"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtils.show("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtils.show("已取消授权");
            }
        });
    }
}
