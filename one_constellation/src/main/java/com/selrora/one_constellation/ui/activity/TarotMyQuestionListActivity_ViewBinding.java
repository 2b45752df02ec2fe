/*
 * Binds TarotMyQuestionListActivity's fields to views in the given layout and forwards clicks on
 * rl_back and right_name1 to its OnClick. unbind detaches both listeners and clears the fields.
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

public class TarotMyQuestionListActivity_ViewBinding implements Unbinder {
  private TarotMyQuestionListActivity target;

  private View viewRlBack;

  /**
   * right_name1 has no field on the activity; this reference exists only so unbind can remove its
   * click listener.
   */
  private View viewRightName1;

  @UiThread
  public TarotMyQuestionListActivity_ViewBinding(final TarotMyQuestionListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its description text when the id is missing, so the layout
    // must contain every bound id, right_name1 included.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    viewRlBack = view;
    // The debouncing listener ignores clicks that arrive before the previous click's re-enable has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mVp'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.right_name1, "method 'OnClick'");
    viewRightName1 = view;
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
    TarotMyQuestionListActivity target = this.target;
    // Calling unbind twice throws because target is already null; the four fields are nulled
    // before the two listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.tl_tabs = null;
    target.mVp = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRightName1.setOnClickListener(null);
    viewRightName1 = null;
  }
}
