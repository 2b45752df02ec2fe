/*
 * Attaches NameAuthenticationActivity's back-view field and all three click handlers to views
 * found in a source view. unbind removes the listeners and clears the references, and a second
 * call throws.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;

public class NameAuthenticationActivity_ViewBinding implements Unbinder {
    private NameAuthenticationActivity target;

    /**
     * One reference per clicked view, kept only so unbind can remove its listener.
     */
    private View viewRlBack;
    private View viewLayoutShenfen;
    private View viewLayoutYinhang;

    @UiThread
    public NameAuthenticationActivity_ViewBinding(final NameAuthenticationActivity target, View source) {
        this.target = target;

        View view;
        // Throws if rl_back is missing from the layout; the description string names what was
        // expected.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // These two ids only route clicks to OnClick; no field is assigned for them.
        view = Utils.findRequiredView(source, R.id.layout_shenfen, "method 'OnClick'");
        viewLayoutShenfen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_yinhang, "method 'OnClick'");
        viewLayoutYinhang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NameAuthenticationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw IllegalStateException.
        this.target = null;

        target.rl_back = null;

        // Listeners are removed so these views no longer call into the activity after unbind.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewLayoutShenfen.setOnClickListener(null);
        viewLayoutShenfen = null;
        viewLayoutYinhang.setOnClickListener(null);
        viewLayoutYinhang = null;
    }
}
