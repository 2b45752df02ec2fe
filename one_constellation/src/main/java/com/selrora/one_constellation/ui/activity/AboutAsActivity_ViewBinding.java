/*
 * Binds AboutAsActivity's fields and click handling to a view tree. Views with a field are found,
 * cast and assigned to the activity. Six ids get a debouncing listener that calls OnClick, and
 * each of those views is kept here. unbind runs once: it nulls the seven activity fields, then
 * detaches and forgets the six listened views, so clicks stop reaching the activity.
 */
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

import com.selrora.one_constellation.R;

public class AboutAsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private AboutAsActivity target;

  /**
   * These six references exist only so unbind can remove listeners, including on views the
   * activity has no field for.
   */
  private View rlBackView;
  private View btnPolicyView;
  private View btnProtocolView;
  private View layoutUpdateView;
  private View btnPolicy1View;
  private View btnProtocol1View;

  @UiThread
  public AboutAsActivity_ViewBinding(final AboutAsActivity target, View source) {
    this.target = target;

    View view;
    // The string is used only to describe the failure if rl_back is absent or not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops taps that come before it re-enables, so a double tap on back
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The title and update label receive no clicks, so they are looked up and cast in one call.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_policy, "field 'btnPolicy' and method 'OnClick'");
    target.btnPolicy = Utils.castView(view, R.id.btn_policy, "field 'btnPolicy'", TextView.class);
    btnPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_protocol, "field 'btnProtocol' and method 'OnClick'");
    target.btnProtocol = Utils.castView(view, R.id.btn_protocol, "field 'btnProtocol'", TextView.class);
    btnProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_version = Utils.findRequiredViewAsType(source, R.id.iv_version, "field 'iv_version'", TextView.class);
    target.img_red = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'img_red'", ImageView.class);
    // layout_update, btn_policy_1 and btn_protocol_1 have no field in the activity, so only a
    // listener is attached and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_update, "method 'OnClick'");
    layoutUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_policy_1, "method 'OnClick'");
    btnPolicy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_protocol_1, "method 'OnClick'");
    btnProtocol1View = view;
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
    AboutAsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above throws on any repeated call.
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.btn_update = null;
    target.btnPolicy = null;
    target.btnProtocol = null;
    target.iv_version = null;
    target.img_red = null;

    // Each listener captures the target; removing all six stops the view tree from holding the
    // activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnPolicyView.setOnClickListener(null);
    btnPolicyView = null;
    btnProtocolView.setOnClickListener(null);
    btnProtocolView = null;
    layoutUpdateView.setOnClickListener(null);
    layoutUpdateView = null;
    btnPolicy1View.setOnClickListener(null);
    btnPolicy1View = null;
    btnProtocol1View.setOnClickListener(null);
    btnProtocol1View = null;
  }
}
