package com.umeng.analytics;

import android.content.Context;

/** Stand-in for Umeng analytics' MobclickAgent: page-time statistics are not sent anywhere. */
public class MobclickAgent {
    public static void onResume(Context context) {}

    public static void onPause(Context context) {}
}
