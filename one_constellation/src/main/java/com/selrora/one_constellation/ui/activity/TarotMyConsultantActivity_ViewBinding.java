/*
 * Connects TarotMyConsultantActivity's annotated fields to views in the given layout and routes
 * rl_back clicks to the activity's OnClick; unbind reverses both steps.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ui.view.CustomViewPager;

public class TarotMyConsultantActivity_ViewBinding implements Unbinder {
  private TarotMyConsultantActivity target;

  private View viewRlBack;

  @UiThread
  public TarotMyConsultantActivity_ViewBinding(final TarotMyConsultantActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description text if the layout has no rl_back; the view is
    // kept so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    viewRlBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
    // has run on the main thread, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mVp'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TarotMyConsultantActivity target = this.target;
    // A second unbind throws because the first one nulls target; the activity's fields are nulled
    // so it no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tl_tabs = null;
    target.mVp = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
