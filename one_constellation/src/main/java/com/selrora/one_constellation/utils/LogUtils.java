package com.selrora.one_constellation.utils;

import android.util.Log;

public class LogUtils {
    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
