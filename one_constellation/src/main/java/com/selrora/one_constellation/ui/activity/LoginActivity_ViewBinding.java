/*
 * Connects LoginActivity to its layout: the constructor finds each view by id in source, stores it
 * in the activity's fields and gives ten clickable views a listener that calls
 * LoginActivity.OnClick. unbind undoes this by clearing those fields and listeners. A binding can
 * be unbound only once, since a second call throws. Every lookup is required, so a layout missing
 * one of these ids fails at construction instead of leaving a null field.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Click views are kept only so unbind can remove their listeners; btn_protocol and btn_private
   * have no field on the activity, so these are the only references to them.
   */
  private View viewBtnSend;

  private View viewBtnLogin;

  private View viewBtnWeixin;

  private View viewBtnQq;

  private View viewBtnWeibo;

  private View viewBtnIsLogin;

  private View viewBtnRegister;

  private View viewBtnIforgetPass;

  private View viewBtnProtocol;

  private View viewBtnPrivate;

  /**
   * Runs on the UI thread. Each description string names the field or method, so a missing or
   * wrongly typed view raises an exception that says which binding failed.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class, throwing if either step
    // fails.
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.pass1 = Utils.findRequiredViewAsType(source, R.id.pass1, "field 'pass1'", EditText.class);
    // Clickable views are found once, cast into the activity field, then remembered for unbind;
    // the same steps repeat for each button below.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'OnClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", TextView.class);
    viewBtnSend = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts after a click. Its flag is shared by all such listeners, so a quick double tap, even
    // on two different buttons, reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'OnClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btn_weixin' and method 'OnClick'");
    target.btn_weixin = Utils.castView(view, R.id.btn_weixin, "field 'btn_weixin'", ImageView.class);
    viewBtnWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btn_qq' and method 'OnClick'");
    target.btn_qq = Utils.castView(view, R.id.btn_qq, "field 'btn_qq'", ImageView.class);
    viewBtnQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weibo, "field 'btn_weibo' and method 'OnClick'");
    target.btn_weibo = Utils.castView(view, R.id.btn_weibo, "field 'btn_weibo'", ImageView.class);
    viewBtnWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_is_login, "field 'btnIsLogin' and method 'OnClick'");
    target.btnIsLogin = Utils.castView(view, R.id.btn_is_login, "field 'btnIsLogin'", TextView.class);
    viewBtnIsLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // layout_social only gets a field, with no click handler.
    target.layoutSocial = Utils.findRequiredViewAsType(source, R.id.layout_social, "field 'layoutSocial'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'OnClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", TextView.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.layout_code = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layout_code'", LinearLayout.class);
    target.layout_pass = Utils.findRequiredViewAsType(source, R.id.layout_pass, "field 'layout_pass'", LinearLayout.class);
    target.tv_phone86 = Utils.findRequiredViewAsType(source, R.id.tv_phone86, "field 'tv_phone86'", TextView.class);
    target.iv_phone86 = Utils.findRequiredViewAsType(source, R.id.iv_phone86, "field 'iv_phone86'", ImageView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.iv_pass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'iv_pass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_iforget_pass, "field 'btn_iforget_pass' and method 'OnClick'");
    target.btn_iforget_pass = Utils.castView(view, R.id.btn_iforget_pass, "field 'btn_iforget_pass'", TextView.class);
    viewBtnIforgetPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Bound only for its click; the activity keeps no field for this view, and btn_private below
    // is handled the same way.
    view = Utils.findRequiredView(source, R.id.btn_protocol, "method 'OnClick'");
    viewBtnProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_private, "method 'OnClick'");
    viewBtnPrivate = view;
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
    LoginActivity target = this.target;
    // target is set to null before anything else, so a second call finds null and throws instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields gets null.
    target.user_name = null;
    target.code = null;
    target.pass1 = null;
    target.btn_send = null;
    target.btnLogin = null;
    target.btn_weixin = null;
    target.btn_qq = null;
    target.btn_weibo = null;
    target.btnIsLogin = null;
    target.layoutSocial = null;
    target.btn_register = null;
    target.layout_code = null;
    target.layout_pass = null;
    target.tv_phone86 = null;
    target.iv_phone86 = null;
    target.iv_code = null;
    target.iv_pass = null;
    target.btn_iforget_pass = null;

    // Each listener is detached before its reference is dropped, so no later click can reach the
    // unbound activity.
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnWeixin.setOnClickListener(null);
    viewBtnWeixin = null;
    viewBtnQq.setOnClickListener(null);
    viewBtnQq = null;
    viewBtnWeibo.setOnClickListener(null);
    viewBtnWeibo = null;
    viewBtnIsLogin.setOnClickListener(null);
    viewBtnIsLogin = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewBtnIforgetPass.setOnClickListener(null);
    viewBtnIforgetPass = null;
    viewBtnProtocol.setOnClickListener(null);
    viewBtnProtocol = null;
    viewBtnPrivate.setOnClickListener(null);
    viewBtnPrivate = null;
  }
}
