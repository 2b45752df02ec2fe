/*
 * Connects HomeFrag's view fields to views found in a layout root and wires up its click handling.
 * The constructor looks up each required view by id and assigns it to the fragment. It gives
 * home_menu and home_inform debouncing listeners that both forward to target.OnClick, which must
 * tell the two apart by view id. unbind reverses this by nulling the fragment's fields and
 * removing both listeners. A second call throws because target is already null.
 */
package com.selrora.one_constellation.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ui.view.CustomViewPager;

public class HomeFrag_ViewBinding implements Unbinder {
    private HomeFrag target;
    /**
     * These views are kept because unbind needs them to detach the listeners; home_inform has no
     * fragment field of its own.
     */
    private View homeMenuView;
    private View homeInformView;

    @UiThread
    public HomeFrag_ViewBinding(final HomeFrag target, View source) {
        this.target = target;
        target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mVp'", CustomViewPager.class);
        View view = Utils.findRequiredView(source, R.id.home_menu, "field 'home_menu' and method 'OnClick'");
        target.home_menu = Utils.castView(view, R.id.home_menu, "field 'home_menu'", ImageView.class);
        this.homeMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.home_inform, "method 'OnClick'");
        this.homeInformView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFrag target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of
        // clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tl_tabs = null;
        target.mVp = null;
        target.home_menu = null;
        target.tv_unread = null;
        this.homeMenuView.setOnClickListener(null);
        this.homeMenuView = null;
        this.homeInformView.setOnClickListener(null);
        this.homeInformView = null;
    }
}
