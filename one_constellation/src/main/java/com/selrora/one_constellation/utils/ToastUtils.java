package com.selrora.one_constellation.utils;

import android.widget.Toast;

import com.selrora.one_constellation.app.MyApp;

public class ToastUtils {
    /** A failure without a message (a request ended with its screen) shows an empty toast, as Android does. */
    public static void show(CharSequence message) {
        Toast.makeText(MyApp.getContext(), message == null ? "" : message, Toast.LENGTH_SHORT).show();
    }
}
