/*
 * Keeps the IM user name in the private "saveInfo" preferences, reached through one lazily created
 * instance.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnonor.library.base.KtxKt;

/** The IM user name kept between runs ("" when signed out). */
public class PreferenceManager {
    private static final String KEY_CURRENT_USER_NAME = "SHARED_KEY_CURRENTUSER_USERNAME";
    private static PreferenceManager instance;
    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = context.getSharedPreferences("saveInfo", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceManager getInstance() {
        // Built from the application context, so the instance does not hold an activity. The
        // method is synchronized, so concurrent first calls create only one instance.
        if (instance == null) instance = new PreferenceManager(KtxKt.getAppContext());
        return instance;
    }

    public String getCurrentUserName() {
        return preferences.getString(KEY_CURRENT_USER_NAME, "");
    }

    public void setCurrentUserName(String username) {
        // apply writes to disk in the background, and a read right after it already returns the
        // new value.
        preferences.edit().putString(KEY_CURRENT_USER_NAME, username).apply();
    }
}
