package com.selrora.one_constellation.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Clock of the session: token expiry times are in these units (seconds). */
public class TimeUtils {
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /** Today, "yyyy-MM-dd": caches are stamped with it. */
    public static String getCurrentDate() {
        return formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** A past moment (epoch ms) as shown on posts and messages: 刚刚, n分钟前, n小时前, 昨天 HH:mm, MM-dd HH:mm, yyyy-MM-dd. */
    public static String formatTime(long millis) {
        long ago = (System.currentTimeMillis() - millis) / 1000;
        if (ago < 60) {
            return "刚刚";
        }
        if (ago < 3600) {
            return ago / 60 + "分钟前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (sameYear && days == 0) {
            return ago / 3600 + "小时前";
        }
        if (sameYear && days == 1) {
            return formatTime(millis, "昨天 HH:mm");
        }
        return formatTime(millis, sameYear ? "MM-dd HH:mm" : "yyyy-MM-dd");
    }
}
