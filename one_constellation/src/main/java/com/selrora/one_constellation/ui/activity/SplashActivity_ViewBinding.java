/*
 * Connects SplashActivity's btn_next and btn_switch fields to the views under a root view and
 * sends clicks on both to OnClick through debouncing listeners; unbind nulls the fields, removes
 * the listeners and throws if it is called a second time.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View btnNextView;

  private View btnSwitchView;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups are required: a missing id throws with a message that names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'OnClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btn_switch' and method 'OnClick'");
    target.btn_switch = Utils.castView(view, R.id.btn_switch, "field 'btn_switch'", Button.class);
    btnSwitchView = view;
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
    SplashActivity target = this.target;
    // The target is nulled right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next = null;
    target.btn_switch = null;

    // Removing the listeners drops their references to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnSwitchView.setOnClickListener(null);
    btnSwitchView = null;
  }
}
