package com.selrora.one_constellation.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.selrora.one_constellation.app.MyApp;

/** Small app-wide helpers. */
public class AppUtils {

    /** A count as shown under posts: 999, 1.2万. */
    public static String formatCount(int count) {
        return count < 10000 ? String.valueOf(count) : String.format("%.1f万", count / 10000f);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Puts the text on the clipboard. */
    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) MyApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
