/*
 * Connects AccountAssociatedActivity to its layout. The constructor fills the activity's rl_back,
 * title_name and tv_phone fields from the source view and sends clicks on rl_back to the
 * activity's OnClick. unbind reverses all of this and can succeed only once per binding.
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

public class AccountAssociatedActivity_ViewBinding implements Unbinder {
  private AccountAssociatedActivity target;

  private View rlBackView;

  @UiThread
  public AccountAssociatedActivity_ViewBinding(final AccountAssociatedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if rl_back is missing from source, so a layout without it fails here
    // at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // The listener is kept on a separate reference so unbind can detach it after the activity
    // field has been nulled.
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAssociatedActivity target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.tv_phone = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
