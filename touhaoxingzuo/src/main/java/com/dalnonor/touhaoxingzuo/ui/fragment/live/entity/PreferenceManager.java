package com.dalnonor.touhaoxingzuo.ui.fragment.live.entity;

import com.tencent.mmkv.MMKV;

/** The IM user name of the signed-in user, kept across starts. */
public class PreferenceManager {
    private static PreferenceManager instance;

    public static synchronized PreferenceManager getInstance() {
        if (instance == null) instance = new PreferenceManager();
        return instance;
    }

    public String getCurrentUserName() {
        return MMKV.mmkvWithID("hx_preference").decodeString("SHARED_KEY_CURRENTUSER_USERNAME", "");
    }

    public void setCurrentUserName(String username) {
        MMKV.mmkvWithID("hx_preference").encode("SHARED_KEY_CURRENTUSER_USERNAME", username);
    }
}
