package com.selrora.one_constellation.utils;

import android.widget.Toast;

import com.selrora.one_constellation.app.MyApp;

public class ToastUtils {
    public static void show(CharSequence message) {
        Toast.makeText(MyApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
