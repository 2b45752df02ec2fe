/*
 * Binds the notification screen's views by id into the fields of a NotificationMsgActivity and
 * sends taps on the back area to its OnClick method. The constructor fills each field from the
 * source view. ButterKnife's Utils fails when a required id is missing or has the wrong type.
 * unbind reverses the binding: it clears the fields and the click listener, and it may run only
 * once per binding.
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

import com.google.android.material.tabs.TabLayout;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ui.view.CustomViewPager;

public class NotificationMsgActivity_ViewBinding implements Unbinder {
  private NotificationMsgActivity target;

  /**
   * Kept so that unbind can take off the click listener that the constructor sets on this view.
   */
  private View viewRlBack;

  @UiThread
  public NotificationMsgActivity_ViewBinding(final NotificationMsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    viewRlBack = view;
    // The debouncing listener ignores a second tap that arrives before the first one is handled,
    // so OnClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mVp'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationMsgActivity target = this.target;
    // The target is set to null just below, so a second call to unbind always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.tl_tabs = null;
    target.mVp = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
