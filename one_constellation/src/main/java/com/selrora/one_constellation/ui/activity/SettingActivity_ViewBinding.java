/*
 * Connects SettingActivity's fields to the views of its layout and sends clicks on ten views to
 * OnClick. Each click goes through a DebouncingOnClickListener. The constructor needs a source
 * tree that already holds every id, so the layout must be set first. unbind undoes everything
 * exactly once: it nulls the activity's fields and detaches each listener kept in the View fields.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private SettingActivity target;

  /**
   * Each clickable view is kept only so unbind can detach its listener.
   */
  private View rlBackView;

  private View layoutExitView;

  private View ivChatView;

  private View ivInformView;

  private View ivConsumeView;

  /**
   * This and the three fields below belong to views that are bound only for clicks and have no
   * field on the activity.
   */
  private View imgSetingView;

  private View layoutInfoView;

  private View layoutAccountSecurityView;

  private View layoutAccountAssociatedView;

  private View layoutAddressView;

  /**
   * findRequiredView throws when an id is missing from source. Its description string names the
   * field or method in that error.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // For each clickable field the order is: find, cast to the declared type, store for unbind,
    // then attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a repeat click that arrives before the earlier one is handled.
    // A double tap therefore cannot, for example, start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // title_name has no click handler, so lookup and cast happen in one call.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_exit, "field 'layout_exit' and method 'OnClick'");
    target.layout_exit = Utils.castView(view, R.id.layout_exit, "field 'layout_exit'", LinearLayout.class);
    layoutExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'iv_chat' and method 'OnClick'");
    target.iv_chat = Utils.castView(view, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_inform, "field 'iv_inform' and method 'OnClick'");
    target.iv_inform = Utils.castView(view, R.id.iv_inform, "field 'iv_inform'", ImageView.class);
    ivInformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_consume, "field 'iv_consume' and method 'OnClick'");
    target.iv_consume = Utils.castView(view, R.id.iv_consume, "field 'iv_consume'", ImageView.class);
    ivConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The view is needed only for its click, so nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.img_seting, "method 'OnClick'");
    imgSetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info, "method 'OnClick'");
    layoutInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account_security, "method 'OnClick'");
    layoutAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account_associated, "method 'OnClick'");
    layoutAccountAssociatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'OnClick'");
    layoutAddressView = view;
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
    SettingActivity target = this.target;
    // A second unbind call fails here rather than doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after release.
    target.rl_back = null;
    target.title_name = null;
    target.layout_exit = null;
    target.iv_chat = null;
    target.iv_inform = null;
    target.iv_consume = null;

    // Each anonymous listener refers to the activity, so it is detached before the reference is
    // dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    layoutExitView.setOnClickListener(null);
    layoutExitView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
    ivInformView.setOnClickListener(null);
    ivInformView = null;
    ivConsumeView.setOnClickListener(null);
    ivConsumeView = null;
    imgSetingView.setOnClickListener(null);
    imgSetingView = null;
    layoutInfoView.setOnClickListener(null);
    layoutInfoView = null;
    layoutAccountSecurityView.setOnClickListener(null);
    layoutAccountSecurityView = null;
    layoutAccountAssociatedView.setOnClickListener(null);
    layoutAccountAssociatedView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
  }
}
