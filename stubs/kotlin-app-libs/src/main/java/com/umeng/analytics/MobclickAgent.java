// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics): counts page sessions locally;
// nothing is sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private static int resumed;

    public static void onResume(Context context) {
        resumed++;
    }

    public static void onPause(Context context) {
        if (resumed > 0) resumed--;
    }

    public static int activeSessions() {
        return resumed;
    }
}
