/*
 * Stateless helpers for number and time formatting, package and device lookups, clipboard copying,
 * list shuffling and random strings. Only randomString keeps state: one SecureRandom held for the
 * class.
 */
package com.selrora.one_constellation.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import android.text.Html;

import com.selrora.one_constellation.app.MyApp;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** Small app-wide helpers. */
public class AppUtils {

    /** A count as shown under posts: 999, 1.2万. */
    public static String formatCount(int count) {
        // Below 10000 the number is shown as is. From 10000 it is divided and given one decimal,
        // so 12345 becomes 1.2万 and 9999 stays 9999.
        return count < 10000 ? String.valueOf(count) : String.format("%.1f万", count / 10000f);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty result rather than an exception.
            return "";
        }
    }

    /** A countdown: mm:ss, or HH:mm:ss from an hour on. */
    public static String formatCountdown(int seconds) {
        // 3725 seconds gives 01:02:05, with minutes wrapping at 60; 125 seconds gives 02:05.
        return seconds >= 3600 ? String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat per call means no formatter is shared between threads.
        return new SimpleDateFormat(pattern).format(date);
    }

    /** The text of html. */
    public static String getPlainText(String html) {
        // The platform HTML parser drops the tags, and surrounding whitespace is trimmed.
        return Html.fromHtml(html).toString().trim();
    }

    /** The items in a random order (a new list). */
    public static <T> List<T> shuffle(List<T> items) {
        // Copying first leaves the caller's list in its order.
        List<T> shuffled = new ArrayList<>(items);
        Collections.shuffle(shuffled);
        return shuffled;
    }

    /** Puts the text on the clipboard. */
    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) MyApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The install channel: the manifest's UMENG_CHANNEL meta-data, "" when none. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle and a missing key both fall through to the empty result,
            // as an unknown package does.
            String channel = info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        // The platform's ANDROID_ID setting for this device.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** length random letters and digits */
    public static String randomString(int length) {
        StringBuilder s = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 letters and digits; a length of 0
            // gives no characters.
            s.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return s.toString();
    }
}
