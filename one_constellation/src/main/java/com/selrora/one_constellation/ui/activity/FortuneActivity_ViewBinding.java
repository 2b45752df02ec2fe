package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ui.view.CustomViewPager;

/**
 * Connects FortuneActivity's annotated fields to views in the inflated layout and sends clicks on
 * the back view to onViewClicked. The constructor finds, casts and assigns each view; unbind
 * clears every field and the back listener and refuses to run twice.
 */
public class FortuneActivity_ViewBinding implements Unbinder {
  private FortuneActivity target;

  private View viewRlBack;

  @UiThread
  public FortuneActivity_ViewBinding(final FortuneActivity target, View source) {
    this.target = target;

    View view;
    // Back is the only clickable view, so it is the only one kept for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    viewRlBack = view;
    // Debounced so repeated quick taps trigger at most one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tvSignDate'", TextView.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    // The pager is cast to the project's CustomViewPager, so the layout must use that class for
    // this id.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FortuneActivity target = this.target;
    // A second unbind throws because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.ivSign = null;
    target.tvSign = null;
    target.tvSignDate = null;
    target.tlTabs = null;
    target.viewPage = null;

    // Detaching the listener drops its captured reference to the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
