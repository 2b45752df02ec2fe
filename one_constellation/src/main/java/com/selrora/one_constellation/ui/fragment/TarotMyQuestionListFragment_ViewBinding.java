/*
 * Connects TarotMyQuestionListFragment's tab bar and pager fields to the inflated layout, and
 * clears them. The constructor finds tl_tabs and view_page by id in the source view and casts them
 * to TabLayout and CustomViewPager, failing if an id is missing. unbind nulls both fields.
 */
package com.selrora.one_constellation.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ui.view.CustomViewPager;

public class TarotMyQuestionListFragment_ViewBinding implements Unbinder {
    private TarotMyQuestionListFragment target;

    @UiThread
    public TarotMyQuestionListFragment_ViewBinding(TarotMyQuestionListFragment target, View source) {
        this.target = target;

        target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mVp'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TarotMyQuestionListFragment target = this.target;
        // Unbinding twice throws, because the first call already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl_tabs = null;
        target.mVp = null;
    }
}
