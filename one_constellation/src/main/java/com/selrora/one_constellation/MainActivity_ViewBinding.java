/*
 * Binds MainActivity's view fields from a source view with ButterKnife utilities and wires five
 * clickable views to the activity's OnClick method. The constructor looks up each id, assigns it
 * to the target field and keeps the five clickable views in private fields, so unbind can later
 * remove their listeners. findRequiredView fails when an id is missing from the source, and
 * castView fails when the view has the wrong type. unbind may run only once: it clears the target
 * first, so a second call throws IllegalStateException.
 */
package com.selrora.one_constellation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.ui.view.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what the check in unbind treats as already cleared.
   */
  private MainActivity target;

  /**
   * These references are held apart from the target's fields so unbind can still reach the views
   * to detach their listeners.
   */
  private View layout1View;
  private View layout2View;
  private View btn3View;
  private View layout4View;
  private View layout5View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mVp'", CustomViewPager.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    // The description names both the field and the method; it goes into the error raised when
    // layout_1 is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.layout_1, "field 'layout_1' and method 'OnClick'");
    target.layout_1 = Utils.castView(view, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
    layout1View = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views route to the same OnClick method, with the clicked view as the
        // argument.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_2, "field 'layout_2' and method 'OnClick'");
    target.layout_2 = Utils.castView(view, R.id.layout_2, "field 'layout_2'", LinearLayout.class);
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn_3' and method 'OnClick'");
    target.btn_3 = Utils.castView(view, R.id.btn_3, "field 'btn_3'", ImageView.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_4, "field 'layout_4' and method 'OnClick'");
    target.layout_4 = Utils.castView(view, R.id.layout_4, "field 'layout_4'", LinearLayout.class);
    layout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_5, "field 'layout_5' and method 'OnClick'");
    target.layout_5 = Utils.castView(view, R.id.layout_5, "field 'layout_5'", LinearLayout.class);
    layout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The remaining views are plain field bindings with no listeners.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_1_bg = Utils.findRequiredViewAsType(source, R.id.tv_1_bg, "field 'tv_1_bg'", TextView.class);
    target.tv_2_bg = Utils.findRequiredViewAsType(source, R.id.tv_2_bg, "field 'tv_2_bg'", TextView.class);
    target.tv_4_bg = Utils.findRequiredViewAsType(source, R.id.tv_4_bg, "field 'tv_4_bg'", TextView.class);
    target.tv_5_bg = Utils.findRequiredViewAsType(source, R.id.tv_5_bg, "field 'tv_5_bg'", TextView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", ImageView.class);
    target.iv_5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv_5'", ImageView.class);
    target.tv_msg_unread = Utils.findRequiredViewAsType(source, R.id.tv_msg_unread, "field 'tv_msg_unread'", TextView.class);
    target.tv_infrom_unread = Utils.findRequiredViewAsType(source, R.id.tv_infrom_unread, "field 'tv_infrom_unread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else makes a second call hit the check above and throw.
    this.target = null;

    target.layout = null;
    target.mVp = null;
    target.iv_bg = null;
    target.layout_1 = null;
    target.layout_2 = null;
    target.btn_3 = null;
    target.layout_4 = null;
    target.layout_5 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_1_bg = null;
    target.tv_2_bg = null;
    target.tv_4_bg = null;
    target.tv_5_bg = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_4 = null;
    target.iv_5 = null;
    target.tv_msg_unread = null;
    target.tv_infrom_unread = null;

    // The anonymous listeners capture the activity, so each is removed before its view reference
    // is dropped.
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    layout4View.setOnClickListener(null);
    layout4View = null;
    layout5View.setOnClickListener(null);
    layout5View = null;
  }
}
