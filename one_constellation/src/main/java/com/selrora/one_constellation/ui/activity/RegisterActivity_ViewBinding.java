/*
 * Binds RegisterActivity's fields to views from a layout, routes its six clickable views to
 * onViewClicked, and undoes all of this in unbind. The constructor looks up each id in source,
 * casts the view to the field's type and assigns it to target. For the clickable views it also
 * attaches a DebouncingOnClickListener that forwards the clicked view, and keeps that view in a
 * private field so unbind can detach it. unbind clears the target's fields and those listeners,
 * and it can run only once per binding.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Each held view gets a click listener in the constructor; the view is kept only so unbind can
   * remove that listener.
   */
  private View rlBackView;

  private View btnSendView;

  private View btnRegisterView;

  private View btnCheckView;

  private View btnProtocolView;

  private View btnPrivateView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the description string when the id is absent
    // from source, and castView throws when the view is not of the given class. A layout missing
    // any of these views therefore cannot be bound.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.pass1 = Utils.findRequiredViewAsType(source, R.id.pass1, "field 'pass1'", EditText.class);
    target.pass2 = Utils.findRequiredViewAsType(source, R.id.pass2, "field 'pass2'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", CheckBox.class);
    btnCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_protocol, "field 'btnProtocol' and method 'onViewClicked'");
    target.btnProtocol = Utils.castView(view, R.id.btn_protocol, "field 'btnProtocol'", TextView.class);
    btnProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_private, "field 'btnPrivate' and method 'onViewClicked'");
    target.btnPrivate = Utils.castView(view, R.id.btn_private, "field 'btnPrivate'", TextView.class);
    btnPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_phone86 = Utils.findRequiredViewAsType(source, R.id.tv_phone86, "field 'tv_phone86'", TextView.class);
    target.iv_phone86 = Utils.findRequiredViewAsType(source, R.id.iv_phone86, "field 'iv_phone86'", ImageView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.iv_pass1 = Utils.findRequiredViewAsType(source, R.id.iv_pass1, "field 'iv_pass1'", ImageView.class);
    target.iv_pass2 = Utils.findRequiredViewAsType(source, R.id.iv_pass2, "field 'iv_pass2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.userName = null;
    target.pass1 = null;
    target.pass2 = null;
    target.code = null;
    target.btnSend = null;
    target.btnRegister = null;
    target.btnCheck = null;
    target.btnProtocol = null;
    target.btnPrivate = null;
    target.tv_phone86 = null;
    target.iv_phone86 = null;
    target.iv_code = null;
    target.iv_pass1 = null;
    target.iv_pass2 = null;

    // Removing the listeners releases the anonymous listeners that hold target, so the views no
    // longer reach the activity after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
    btnProtocolView.setOnClickListener(null);
    btnProtocolView = null;
    btnPrivateView.setOnClickListener(null);
    btnPrivateView = null;
  }
}
