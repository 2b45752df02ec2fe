package com.selrora.one_constellation.utils;

/** Clock of the session: token expiry times are in these units (seconds). */
public class TimeUtils {
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }
}
