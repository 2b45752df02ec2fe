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

    /** The registered view stays the first child (hidden under another state, as LoadSir does); a state page goes over it. */
    private void show(Class<? extends Callback> type) {
        Callback c = require(type);
        if (type == current) return;
        if (current != null) callbacks.get(current).onDetach();
        View content = callbacks.get(SuccessCallback.class).getRootView(this);
        if (content.getParent() == null) addView(content, 0, new LayoutParams(-1, -1));
        while (getChildCount() > 1) removeViewAt(1);
        content.setVisibility(type == SuccessCallback.class ? View.VISIBLE : View.INVISIBLE);
        if (type != SuccessCallback.class) {
            View v = c.getRootView(this);
            addView(v, new LayoutParams(-1, -1));
            c.onAttach(getContext(), v);
        }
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
