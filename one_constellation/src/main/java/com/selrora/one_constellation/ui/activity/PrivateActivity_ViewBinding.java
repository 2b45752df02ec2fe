/*
 * Binds a PrivateActivity's back area, title, web view and text view to views found under a source
 * view, and sends back-area clicks to its OnClick. Lookups fail at once if an id is missing or has
 * the wrong type. unbind nulls the four fields and detaches the single listener, and it may run
 * only once.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;

public class PrivateActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value makes a later unbind call throw.
     */
    private PrivateActivity target;

    /**
     * Kept so unbind can remove the only listener this binding sets.
     */
    private View rlBackView;

    @UiThread
    public PrivateActivity_ViewBinding(final PrivateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        // Passes the clicked view to OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivateActivity target = this.target;
        // A second call throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.title_name = null;
        target.webView = null;
        target.text = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
