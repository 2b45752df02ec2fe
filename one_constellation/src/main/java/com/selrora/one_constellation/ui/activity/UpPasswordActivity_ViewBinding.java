/*
 * Binds UpPasswordActivity's fields to views looked up by id in a source view, and wires the back
 * area and confirm button to onViewClicked through ButterKnife debouncing listeners. The
 * constructor fills the activity's fields and keeps the two clickable views so unbind can later
 * detach their listeners and clear every field. unbind works once; a second call throws.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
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

public class UpPasswordActivity_ViewBinding implements Unbinder {
  private UpPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back area.
   */
  private View rlBackView;

  private View btnOkView;

  @UiThread
  public UpPasswordActivity_ViewBinding(final UpPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // binding stops here when rl_back is missing.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    // The same view is cast to RelativeLayout for the field and reused just below for the click
    // listener.
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores a tap that arrives too soon after a previous one before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
    target.pass1 = Utils.findRequiredViewAsType(source, R.id.pass1, "field 'pass1'", EditText.class);
    target.pass2 = Utils.findRequiredViewAsType(source, R.id.pass2, "field 'pass2'", EditText.class);
    target.iv_pass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'iv_pass'", ImageView.class);
    target.iv_pass1 = Utils.findRequiredViewAsType(source, R.id.iv_pass1, "field 'iv_pass1'", ImageView.class);
    target.iv_pass2 = Utils.findRequiredViewAsType(source, R.id.iv_pass2, "field 'iv_pass2'", ImageView.class);
    // The confirm button has no field in the activity; only this reference and its listener exist.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpPasswordActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.pass = null;
    target.pass1 = null;
    target.pass2 = null;
    target.iv_pass = null;
    target.iv_pass1 = null;
    target.iv_pass2 = null;

    // Removing the listeners ensures the views stop holding anonymous listeners that reference the
    // activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
