/*
 * Connects TarotQuestionListActivity's annotated fields to views found under the given root view
 * and routes clicks on five of them to the activity's OnClick method. The constructor looks up
 * each required view by id, casts it to the field's type and keeps its own reference to each
 * clickable view. unbind later nulls the activity's fields and detaches those listeners, and it
 * may run only once.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.ImageView;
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

public class TarotQuestionListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A non-null value means the bindings are still live.
   */
  private TarotQuestionListActivity target;

  private View rlBackView;

  private View rightNameView;

  private View ivBtnAView;

  private View ivBtnQView;

  private View layoutTarotAIngView;

  /**
   * findRequiredView fails with the given description text if the id is missing under source. A
   * layout without any one of these views therefore fails here, not later through a null field.
   */
  @UiThread
  public TarotQuestionListActivity_ViewBinding(final TarotQuestionListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick. Each of the
    // five listeners forwards to the same OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_name1, "field 'right_name1' and method 'OnClick'");
    target.right_name1 = Utils.castView(view, R.id.right_name1, "field 'right_name1'", TextView.class);
    rightNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mVp'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_a, "field 'iv_btn_a' and method 'OnClick'");
    target.iv_btn_a = Utils.castView(view, R.id.iv_btn_a, "field 'iv_btn_a'", ImageView.class);
    ivBtnAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_q, "field 'iv_btn_q' and method 'OnClick'");
    target.iv_btn_q = Utils.castView(view, R.id.iv_btn_q, "field 'iv_btn_q'", ImageView.class);
    ivBtnQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tarot_a_ing, "field 'layout_tarot_a_ing' and method 'OnClick'");
    target.layout_tarot_a_ing = Utils.castView(view, R.id.layout_tarot_a_ing, "field 'layout_tarot_a_ing'", RelativeLayout.class);
    layoutTarotAIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TarotQuestionListActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.right_name1 = null;
    target.tl_tabs = null;
    target.mVp = null;
    target.iv_btn_a = null;
    target.iv_btn_q = null;
    target.layout_tarot_a_ing = null;
    target.tv_time = null;

    // Listeners are cleared through the views kept in this class, because the activity's fields
    // were already set to null above.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rightNameView.setOnClickListener(null);
    rightNameView = null;
    ivBtnAView.setOnClickListener(null);
    ivBtnAView = null;
    ivBtnQView.setOnClickListener(null);
    ivBtnQView = null;
    layoutTarotAIngView.setOnClickListener(null);
    layoutTarotAIngView = null;
  }
}
