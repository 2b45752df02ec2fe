/*
 * Connects AuthenticationActivity's annotated fields to views inside the given root. Clicks on the
 * back row, the send-code button, the submit button and the result button all go to the activity's
 * single OnClick, which switches on the view id. The constructor must run before initView touches
 * any field, and each lookup fails with a message naming the field if the id is missing or the
 * view has the wrong type. unbind reverses the work: it nulls every field, detaches the four click
 * listeners, and throws if called a second time.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.EditText;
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

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View viewRlBack;

  private View viewBtnSend;

  private View viewTvResultBtn;

  private View viewTvBtn;

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as plain Views, cast into their field, and also kept in a
    // viewXxx field so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    viewRlBack = view;
    // Each debouncing listener forwards clicks to OnClick and suppresses a repeat click that
    // arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views without click handling are fetched and cast in one step, and no extra reference to
    // them is kept.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_shenfen = Utils.findRequiredViewAsType(source, R.id.edit_shenfen, "field 'edit_shenfen'", EditText.class);
    target.edit_yinhang = Utils.findRequiredViewAsType(source, R.id.edit_yinhang, "field 'edit_yinhang'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    // btn_send uses the same path. The activity disables it during the countdown, and a disabled
    // view delivers no clicks here.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'OnClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", TextView.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // tv_btn is the submit button and reaches the same OnClick, where its id selects the submit
    // branch.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'OnClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    viewTvBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.layout_msg = Utils.findRequiredViewAsType(source, R.id.layout_msg, "field 'layout_msg'", LinearLayout.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    // tv_result_btn belongs to the result panel, which is shown only after an auth response, so
    // its clicks arrive only after that point.
    view = Utils.findRequiredView(source, R.id.tv_result_btn, "field 'tv_result_btn' and method 'OnClick'");
    target.tv_result_btn = Utils.castView(view, R.id.tv_result_btn, "field 'tv_result_btn'", TextView.class);
    viewTvResultBtn = view;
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
    AuthenticationActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds references to the views after
    // unbinding.
    target.rl_back = null;
    target.title_name = null;
    target.layout_content = null;
    target.edit_name = null;
    target.edit_shenfen = null;
    target.edit_yinhang = null;
    target.edit_phone = null;
    target.edit_code = null;
    target.btn_send = null;
    target.tv_btn = null;
    target.layout_msg = null;
    target.iv_result = null;
    target.tv_result = null;
    target.tv_result_btn = null;

    // Each removed listener captured target, so detaching them stops clicks from reaching the
    // activity after unbind.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
    viewTvResultBtn.setOnClickListener(null);
    viewTvResultBtn = null;
  }
}
