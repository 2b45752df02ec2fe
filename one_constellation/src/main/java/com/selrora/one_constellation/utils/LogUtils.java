/*
 * Sends messages to the platform log at debug level under the given tag.
 */
package com.selrora.one_constellation.utils;

import android.util.Log;

/** Debug log. */
public class LogUtils {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
