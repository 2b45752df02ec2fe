package com.selrora.one_constellation.utils;

import android.widget.Toast;

import com.selrora.one_constellation.app.MyApp;

public class ToastUtils {
    /** null (a failure without a message, e.g. a request ended with its screen) shows empty, as a Toast does. */
    public static void show(CharSequence message) {
        Toast.makeText(MyApp.getContext(), message == null ? "" : message, Toast.LENGTH_SHORT).show();
    }
}
