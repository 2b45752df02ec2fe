/*
 * Finds TarotActivity's bound views inside a source view and sends clicks on four of them to
 * onViewClicked; unbind undoes all of it. Every lookup is required, so a missing id or wrong view
 * type fails during binding with the quoted field text. Clicks go through
 * DebouncingOnClickListener, which drops a click that comes right after another. The four
 * clickable views are kept in fields only so that unbind can detach their listeners.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ui.view.TarotView;

public class TarotActivity_ViewBinding implements Unbinder {
  private TarotActivity target;

  private View viewBtnQuestionStep1;

  private View viewBtnHome;

  private View viewRlBack;

  private View viewTvQuestionStep1;

  @UiThread
  public TarotActivity_ViewBinding(final TarotActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.layout_step1 = Utils.findRequiredViewAsType(source, R.id.layout_step1, "field 'layout_step1'", LinearLayout.class);
    // tv_question_step1 and btn_home are both fields and click targets, so each is found once,
    // cast for the field and kept for its listener. rl_back and btn_question_step1 only receive
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_question_step1, "field 'tv_question_step1' and method 'onViewClicked'");
    target.tv_question_step1 = Utils.castView(view, R.id.tv_question_step1, "field 'tv_question_step1'", TextView.class);
    viewTvQuestionStep1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_question_step1 = Utils.findRequiredViewAsType(source, R.id.et_question_step1, "field 'et_question_step1'", EditText.class);
    target.layout_tarrow = Utils.findRequiredViewAsType(source, R.id.layout_tarrow, "field 'layout_tarrow'", TarotView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_home, "field 'btn_home' and method 'onViewClicked'");
    target.btn_home = Utils.castView(view, R.id.btn_home, "field 'btn_home'", ImageView.class);
    viewBtnHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_question_step1, "method 'onViewClicked'");
    viewBtnQuestionStep1 = view;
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
    TarotActivity target = this.target;
    // A second unbind throws. The target is cleared first, so no path can reach the activity after
    // this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.layout_step1 = null;
    target.tv_question_step1 = null;
    target.et_question_step1 = null;
    target.layout_tarrow = null;
    target.tv_title = null;
    target.btn_home = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, so the views no
    // longer keep it reachable.
    viewTvQuestionStep1.setOnClickListener(null);
    viewTvQuestionStep1 = null;
    viewBtnHome.setOnClickListener(null);
    viewBtnHome = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewBtnQuestionStep1.setOnClickListener(null);
    viewBtnQuestionStep1 = null;
  }
}
