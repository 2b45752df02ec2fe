/*
 * Binds UNRegisterOkActivity's rl_back and title_name to views found by id in a source view, and
 * routes clicks on rl_back and btn_ok to its OnClick. The constructor attaches debouncing
 * listeners. unbind clears the fields and the listeners and throws if called twice.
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

public class UNRegisterOkActivity_ViewBinding implements Unbinder {
  private UNRegisterOkActivity target;

  private View rlBackView;

  private View btnOkView;

  @UiThread
  public UNRegisterOkActivity_ViewBinding(final UNRegisterOkActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail, and the description string names the field and
    // method in its error.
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
    // btn_ok has no matching activity field, so it is looked up only for its listener and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'OnClick'");
    btnOkView = view;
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
    UNRegisterOkActivity target = this.target;
    // target becomes null after the first unbind, and this check uses that to reject a second
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.title_name = null;

    // Listeners are detached through the stored views after the activity's fields are cleared.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
