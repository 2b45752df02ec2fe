/*
 * Connects MsgDetailsMoreActivity to its layout: the constructor fills seven activity fields from
 * required views and attaches debounced click listeners to five views. Each listener forwards to
 * the activity's OnClick, which switches on the view id. unbind clears the fields and listeners
 * and throws if called twice.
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

public class MsgDetailsMoreActivity_ViewBinding implements Unbinder {
  private MsgDetailsMoreActivity target;

  /**
   * Clicked views are held here so unbind can detach their listeners, including the three layouts
   * the activity has no field for.
   */
  private View rlBackView;

  private View layoutHomeView;

  private View layoutFollowView;

  private View layoutBlackView;

  private View layoutReportView;

  @UiThread
  public MsgDetailsMoreActivity_ViewBinding(final MsgDetailsMoreActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, so the activity layout must define every id
    // used below.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // Clicks are debounced: after one is delivered, further clicks are ignored until the main
    // thread runs the re-enable, so a quick double tap on back finishes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_home, "field 'layout_home' and method 'OnClick'");
    target.layout_home = Utils.castView(view, R.id.layout_home, "field 'layout_home'", LinearLayout.class);
    layoutHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.tv_black = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tv_black'", TextView.class);
    // layout_follow, layout_black and layout_report get only a listener, since the activity
    // declares no fields for them.
    view = Utils.findRequiredView(source, R.id.layout_follow, "method 'OnClick'");
    layoutFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_black, "method 'OnClick'");
    layoutBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_report, "method 'OnClick'");
    layoutReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the method null the field early and still clear the
    // activity's views through the local.
    MsgDetailsMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.layout_home = null;
    target.iv_head = null;
    target.tv_nick_name = null;
    target.tv_follow = null;
    target.tv_black = null;

    // Removing each listener drops the captured target reference from the views, so they no longer
    // reach the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    layoutHomeView.setOnClickListener(null);
    layoutHomeView = null;
    layoutFollowView.setOnClickListener(null);
    layoutFollowView = null;
    layoutBlackView.setOnClickListener(null);
    layoutBlackView = null;
    layoutReportView.setOnClickListener(null);
    layoutReportView = null;
  }
}
