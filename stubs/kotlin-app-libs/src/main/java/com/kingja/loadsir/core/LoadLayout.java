// Replaces LoadSir's LoadLayout (com.kingja.loadsir, not served): holds the registered view and
// the state pages, and shows one of them (the registered view stays in the layout, hidden).
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> current;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setupSuccess(View content) {
        callbacks.put(SuccessCallback.class, new SuccessCallback(content));
        showCallback(SuccessCallback.class);
    }

    void addCallback(Callback callback) {
        callback.setCallback(null, getContext(), onReloadListener);
        callbacks.put(callback.getClass(), callback);
    }

    public void setCallBack(Class<? extends Callback> type, Transport transport) {
        Callback c = require(type);
        transport.order(getContext(), c.getRootView(this));
    }

    public void showCallback(Class<? extends Callback> type) {
        if (Looper.myLooper() == Looper.getMainLooper()) show(type);
        else post(() -> show(type));
    }

    private void show(Class<? extends Callback> type) {
        Callback c = require(type);
        if (type == current) return;
        if (current != null) callbacks.get(current).onDetach();
        // as LoadSir: the registered view stays (index 0), hidden under another state's page (index 1)
        if (getChildCount() > 1) removeViewAt(1);
        View success = callbacks.get(SuccessCallback.class).getRootView(this);
        if (success.getParent() == null) addView(success, 0, new LayoutParams(-1, -1));
        View v = c.getRootView(this);
        success.setVisibility(v == success ? VISIBLE : INVISIBLE);
        if (v != success) addView(v, new LayoutParams(-1, -1));
        c.onAttach(getContext(), v);
        current = type;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    private Callback require(Class<? extends Callback> type) {
        Callback c = callbacks.get(type);
        if (c == null) throw new IllegalArgumentException("The Callback (" + type + ") is nonexistent.");
        return c;
    }
}
