package com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/** The IM session of this device. */
public class DemoHelper {
    private static DemoHelper instance;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) instance = new DemoHelper();
        return instance;
    }

    /** Signs the IM user out; the conference of this device ends with it. */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                ConferenceInfo.getInstance().setConference(null);
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) callback.onProgress(progress, status);
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) callback.onError(code, error);
            }
        });
    }
}
