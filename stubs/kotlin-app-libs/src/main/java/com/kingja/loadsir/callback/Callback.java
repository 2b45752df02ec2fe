// Replaces LoadSir's Callback (com.kingja.loadsir, not served): one state page (loading, error,
// empty ...) built from the layout onCreateView names.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    protected abstract int onCreateView();

    /** True keeps the retry click from reaching the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected View onBuildView(Context context) {
        return null;
    }

    protected void onViewCreate(Context context, View view) {
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    public Callback setCallback(View view, Context context, OnReloadListener listener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = listener;
        return this;
    }

    public View getRootView(ViewGroup parent) {
        if (rootView != null) return rootView;
        View built = onBuildView(context);
        rootView = built != null ? built : LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        rootView.setOnClickListener(v -> {
            if (onReloadEvent(context, rootView)) return;
            if (onReloadListener != null) onReloadListener.onReload(v);
        });
        onViewCreate(context, rootView);
        return rootView;
    }

    /** A copy of this state for another target (each LoadLayout gets its own views). */
    public Callback copy() {
        try {
            return getClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Callback needs a no-argument constructor: " + getClass(), e);
        }
    }
}
