/*
 * Connects TarotSubmitQuestionActivity's annotated fields to views found by id in a source view,
 * and routes clicks on rl_back, img_seting, tv_type and btn_ok to its onViewClicked. The
 * constructor fills the fields and attaches debouncing listeners. unbind undoes both and may run
 * only once; a second call throws.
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

import com.selrora.one_constellation.R;

public class TarotSubmitQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TarotSubmitQuestionActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the
   * activity's fields have been nulled.
   */
  private View rlBackView;

  private View imgSetingView;

  private View tvTypeView;

  private View btnOkView;

  @UiThread
  public TarotSubmitQuestionActivity_ViewBinding(final TarotSubmitQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores taps that come too soon after an accepted one before
    // passing the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one step with findRequiredViewAsType.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_seting, "field 'img_seting' and method 'onViewClicked'");
    target.img_seting = Utils.castView(view, R.id.img_seting, "field 'img_seting'", ImageView.class);
    imgSetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_formation_name = Utils.findRequiredViewAsType(source, R.id.tv_formation_name, "field 'tv_formation_name'", TextView.class);
    target.tv_qusetion_content = Utils.findRequiredViewAsType(source, R.id.tv_qusetion_content, "field 'tv_qusetion_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onViewClicked'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_question_price = Utils.findRequiredViewAsType(source, R.id.tv_question_price, "field 'tv_question_price'", TextView.class);
    target.tv_table_price = Utils.findRequiredViewAsType(source, R.id.tv_table_price, "field 'tv_table_price'", TextView.class);
    target.tv_formation_price = Utils.findRequiredViewAsType(source, R.id.tv_formation_price, "field 'tv_formation_price'", TextView.class);
    target.tv_face_price = Utils.findRequiredViewAsType(source, R.id.tv_face_price, "field 'tv_face_price'", TextView.class);
    target.tv_answer_price = Utils.findRequiredViewAsType(source, R.id.tv_answer_price, "field 'tv_answer_price'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity's getEvent writes the sticky bitmap into this view.
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TarotSubmitQuestionActivity target = this.target;
    // Throws IllegalStateException on a second call, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree.
    target.rl_back = null;
    target.title_name = null;
    target.img_seting = null;
    target.tv_formation_name = null;
    target.tv_qusetion_content = null;
    target.tv_type = null;
    target.tv_question_price = null;
    target.tv_table_price = null;
    target.tv_formation_price = null;
    target.tv_face_price = null;
    target.tv_answer_price = null;
    target.tv_money = null;
    target.btn_ok = null;
    target.iv_result = null;

    // Listeners are removed through the views kept here, because the activity's own fields are
    // already null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    imgSetingView.setOnClickListener(null);
    imgSetingView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
