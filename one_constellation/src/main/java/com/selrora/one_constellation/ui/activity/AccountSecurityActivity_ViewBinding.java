/*
 * Connects AccountSecurityActivity to its layout. It fills the rl_back, title_name and
 * tv_name_authentication fields and attaches a debounced click listener to each of five rows.
 * Every listener forwards to the activity's single OnClick, which switches on the view id. unbind
 * clears the three fields and all five listeners and can succeed only once.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View rlBackView;

  private View editPasswordView;

  private View unregisterView;

  private View blackView;

  private View nameAuthenticationView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // rl_back is both a field and a click target, so the same view is found once, cast into the
    // field and then given its listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.tv_name_authentication = Utils.findRequiredViewAsType(source, R.id.tv_name_authentication, "field 'tv_name_authentication'", TextView.class);
    // The password, unregister, blacklist and name-verification rows are click targets only. Only
    // their references are kept, for unbind. Each findRequiredView throws if its id is missing
    // from source.
    view = Utils.findRequiredView(source, R.id.layout_edit_password, "method 'OnClick'");
    editPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_unregister, "method 'OnClick'");
    unregisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_black, "method 'OnClick'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_name_authentication, "method 'OnClick'");
    nameAuthenticationView = view;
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
    AccountSecurityActivity target = this.target;
    // A repeated unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.tv_name_authentication = null;

    // Removing all five listeners stops the rows from calling OnClick on an activity whose fields
    // are now null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    editPasswordView.setOnClickListener(null);
    editPasswordView = null;
    unregisterView.setOnClickListener(null);
    unregisterView = null;
    blackView.setOnClickListener(null);
    blackView = null;
    nameAuthenticationView.setOnClickListener(null);
    nameAuthenticationView = null;
  }
}
