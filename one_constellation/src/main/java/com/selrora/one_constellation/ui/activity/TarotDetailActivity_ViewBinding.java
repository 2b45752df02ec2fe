/*
 * Connects TarotDetailActivity to the views of its inflated layout through ButterKnife. The
 * constructor looks up each required id under source and assigns it, cast to the declared type,
 * into an activity field. Twenty-four views get a debouncing click listener, and every listener
 * forwards to the activity's single onViewClicked. Six of those 24 are bound only for clicks and
 * never stored in the activity. The binder keeps its own reference to each clickable view so that
 * unbind can detach the listeners after the activity's fields are cleared. Construct it on the UI
 * thread after the layout exists, and call unbind once only.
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
import com.selrora.one_constellation.ui.view.SoundView;
import com.selrora.one_constellation.ui.view.TarotView;

public class TarotDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets this to null, which both releases the activity and
   * marks the binding as cleared.
   */
  private TarotDetailActivity target;

  /**
   * Each of these fields mirrors one view that received a click listener. They exist so that
   * unbind can call setOnClickListener(null) on every one of them, whether or not the activity has
   * a field for that view.
   */
  private View answerHead1View;

  private View answerHead2View;

  private View answerHead3View;

  private View ivAnswerHeadTop1View;

  private View ivAnswerHeadTop2View;

  private View ivAnswerHeadTop3View;

  private View layoutAudioView;

  private View layoutTextView;

  private View btnEvaluate1View;

  private View btnEvaluate2View;

  private View btnEvaluate3View;

  private View layoutBottomView;

  private View layoutBottomConsultantView;

  private View soundViewWidget;

  private View ivDeleteView;

  private View btnAnswerOkView;

  private View btnSoundView;

  private View btnTextView;

  /**
   * From here down, the stored views have no counterpart field in the activity, so these binder
   * fields are the only reference kept to them.
   */
  private View rlBackView;

  private View layoutBottomExpandView;

  private View btnRightView;

  private View layoutBottomConsultantExpandView;

  private View ivFinshView;

  private View btnAnswerCancelView;

  @UiThread
  public TarotDetailActivity_ViewBinding(final TarotDetailActivity target, View source) {
    this.target = target;

    View view;
    // Containers and the custom TarotView are display-only, so each needs just one typed lookup. A
    // missing id or a type that does not match makes the lookup fail while the binding is being
    // built.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.layout_tarrow = Utils.findRequiredViewAsType(source, R.id.layout_tarrow, "field 'layout_tarrow'", TarotView.class);
    target.layout_bottom_answer = Utils.findRequiredViewAsType(source, R.id.layout_bottom_answer, "field 'layout_bottom_answer'", LinearLayout.class);
    target.iv_bottom_expand = Utils.findRequiredViewAsType(source, R.id.iv_bottom_expand, "field 'iv_bottom_expand'", ImageView.class);
    target.layout_answer = Utils.findRequiredViewAsType(source, R.id.layout_answer, "field 'layout_answer'", LinearLayout.class);
    // The same pattern runs for answer heads 1 to 3. The LinearLayout container receives the
    // click, while its inner ImageView and TextView are bound separately without listeners. A tap
    // anywhere in the container therefore reaches onViewClicked with the container as the view.
    view = Utils.findRequiredView(source, R.id.btn_answer_head_1, "field 'btn_answer_head_1' and method 'onViewClicked'");
    target.btn_answer_head_1 = Utils.castView(view, R.id.btn_answer_head_1, "field 'btn_answer_head_1'", LinearLayout.class);
    answerHead1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_answer_head_1 = Utils.findRequiredViewAsType(source, R.id.iv_answer_head_1, "field 'iv_answer_head_1'", ImageView.class);
    target.tv_answer_head_1 = Utils.findRequiredViewAsType(source, R.id.tv_answer_head_1, "field 'tv_answer_head_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_answer_head_2, "field 'btn_answer_head_2' and method 'onViewClicked'");
    target.btn_answer_head_2 = Utils.castView(view, R.id.btn_answer_head_2, "field 'btn_answer_head_2'", LinearLayout.class);
    answerHead2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_answer_head_2 = Utils.findRequiredViewAsType(source, R.id.iv_answer_head_2, "field 'iv_answer_head_2'", ImageView.class);
    target.tv_answer_head_2 = Utils.findRequiredViewAsType(source, R.id.tv_answer_head_2, "field 'tv_answer_head_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_answer_head_3, "field 'btn_answer_head_3' and method 'onViewClicked'");
    target.btn_answer_head_3 = Utils.castView(view, R.id.btn_answer_head_3, "field 'btn_answer_head_3'", LinearLayout.class);
    answerHead3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_answer_head_3 = Utils.findRequiredViewAsType(source, R.id.iv_answer_head_3, "field 'iv_answer_head_3'", ImageView.class);
    target.tv_answer_head_3 = Utils.findRequiredViewAsType(source, R.id.tv_answer_head_3, "field 'tv_answer_head_3'", TextView.class);
    // The three top ImageViews are clickable in their own right, separately from the head
    // containers. onViewClicked sees them under their own ids.
    view = Utils.findRequiredView(source, R.id.iv_answer_head_top_1, "field 'iv_answer_head_top_1' and method 'onViewClicked'");
    target.iv_answer_head_top_1 = Utils.castView(view, R.id.iv_answer_head_top_1, "field 'iv_answer_head_top_1'", ImageView.class);
    ivAnswerHeadTop1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer_head_top_2, "field 'iv_answer_head_top_2' and method 'onViewClicked'");
    target.iv_answer_head_top_2 = Utils.castView(view, R.id.iv_answer_head_top_2, "field 'iv_answer_head_top_2'", ImageView.class);
    ivAnswerHeadTop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer_head_top_3, "field 'iv_answer_head_top_3' and method 'onViewClicked'");
    target.iv_answer_head_top_3 = Utils.castView(view, R.id.iv_answer_head_top_3, "field 'iv_answer_head_top_3'", ImageView.class);
    ivAnswerHeadTop3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The audio and text answer containers are both clickable, and the audio duration TextView
    // bound between them is display-only.
    view = Utils.findRequiredView(source, R.id.layout_audio, "field 'layout_audio' and method 'onViewClicked'");
    target.layout_audio = Utils.castView(view, R.id.layout_audio, "field 'layout_audio'", LinearLayout.class);
    layoutAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_audio_time = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tv_audio_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_text, "field 'layout_text' and method 'onViewClicked'");
    target.layout_text = Utils.castView(view, R.id.layout_text, "field 'layout_text'", LinearLayout.class);
    layoutTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The score image and its container are display-only. The three evaluate containers that
    // follow each forward their clicks.
    target.iv_score = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'iv_score'", ImageView.class);
    target.layout_score = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'layout_score'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_evaluate_1, "field 'btn_evaluate_1' and method 'onViewClicked'");
    target.btn_evaluate_1 = Utils.castView(view, R.id.btn_evaluate_1, "field 'btn_evaluate_1'", LinearLayout.class);
    btnEvaluate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluate_2, "field 'btn_evaluate_2' and method 'onViewClicked'");
    target.btn_evaluate_2 = Utils.castView(view, R.id.btn_evaluate_2, "field 'btn_evaluate_2'", LinearLayout.class);
    btnEvaluate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluate_3, "field 'btn_evaluate_3' and method 'onViewClicked'");
    target.btn_evaluate_3 = Utils.castView(view, R.id.btn_evaluate_3, "field 'btn_evaluate_3'", LinearLayout.class);
    btnEvaluate3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike on the consultant screen, layout_empty here is bound for display only and gets no
    // listener.
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    // layout_bottom and layout_bottom_consultant are clickable as whole containers. The content
    // container bound after them is not.
    view = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom' and method 'onViewClicked'");
    target.layout_bottom = Utils.castView(view, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    layoutBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bottom_consultant, "field 'layout_bottom_consultant' and method 'onViewClicked'");
    target.layout_bottom_consultant = Utils.castView(view, R.id.layout_bottom_consultant, "field 'layout_bottom_consultant'", LinearLayout.class);
    layoutBottomConsultantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout_bottom_consultant_content = Utils.findRequiredViewAsType(source, R.id.layout_bottom_consultant_content, "field 'layout_bottom_consultant_content'", LinearLayout.class);
    target.layout_sound = Utils.findRequiredViewAsType(source, R.id.layout_sound, "field 'layout_sound'", LinearLayout.class);
    target.et_answer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'et_answer'", EditText.class);
    target.tv_sound_time = Utils.findRequiredViewAsType(source, R.id.tv_sound_time, "field 'tv_sound_time'", TextView.class);
    // The field is named tv_sound_tex but is filled from the id tv_sound_text. Renaming either one
    // requires matching this line by hand.
    target.tv_sound_tex = Utils.findRequiredViewAsType(source, R.id.tv_sound_text, "field 'tv_sound_tex'", TextView.class);
    // The custom SoundView is cast to its own class and also gets a click listener. Its binder
    // field is called soundViewWidget rather than following the other fields' naming.
    view = Utils.findRequiredView(source, R.id.sound_view, "field 'sound_view' and method 'onViewClicked'");
    target.sound_view = Utils.castView(view, R.id.sound_view, "field 'sound_view'", SoundView.class);
    soundViewWidget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm button is a TextView. Its cancel counterpart further down is bound for clicks
    // only, with no activity field.
    view = Utils.findRequiredView(source, R.id.btn_answer_ok, "field 'btn_answer_ok' and method 'onViewClicked'");
    target.btn_answer_ok = Utils.castView(view, R.id.btn_answer_ok, "field 'btn_answer_ok'", TextView.class);
    btnAnswerOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout_sound_btn = Utils.findRequiredViewAsType(source, R.id.layout_sound_btn, "field 'layout_sound_btn'", LinearLayout.class);
    // btn_sound and btn_text are clickable containers inside layout_sound_btn, which is itself
    // display-only.
    view = Utils.findRequiredView(source, R.id.btn_sound, "field 'btn_sound' and method 'onViewClicked'");
    target.btn_sound = Utils.castView(view, R.id.btn_sound, "field 'btn_sound'", LinearLayout.class);
    btnSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_text, "field 'btn_text' and method 'onViewClicked'");
    target.btn_text = Utils.castView(view, R.id.btn_text, "field 'btn_text'", LinearLayout.class);
    btnTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two are stored as plain View with no cast, so any view type under those ids is
    // accepted.
    target.view_interval = Utils.findRequiredView(source, R.id.view_interval, "field 'view_interval'");
    target.view_interval_score = Utils.findRequiredView(source, R.id.view_interval_score, "field 'view_interval_score'");
    // The remaining six ids are looked up only to attach the click handler. No activity field
    // receives them, so the description names only the method, and afterwards the views are
    // reachable only through the binder's own fields.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two expand areas are separate click targets from the iv_bottom_expand image and the
    // consultant containers bound earlier.
    view = Utils.findRequiredView(source, R.id.layout_bottom_expand, "method 'onViewClicked'");
    layoutBottomExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bottom_consultant_expand, "method 'onViewClicked'");
    layoutBottomConsultantExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the views above and below it, this one is routed to onViewClicked, which must switch on
    // its id.
    view = Utils.findRequiredView(source, R.id.iv_finsh, "method 'onViewClicked'");
    ivFinshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_answer_cancel, "method 'onViewClicked'");
    btnAnswerCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the 41 activity fields, then detaches and forgets the 24 stored clickable views.
   * Dropping the listeners releases the anonymous classes that capture target, so views that
   * outlive the activity no longer keep it reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    TarotDetailActivity target = this.target;
    // The check runs before any clearing, so a repeated unbind fails at once rather than calling
    // setOnClickListener on listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views that were assigned to activity fields are nulled here. The six click-only views
    // are skipped because the activity never held them.
    target.layout = null;
    target.layout_tarrow = null;
    target.layout_bottom_answer = null;
    target.iv_bottom_expand = null;
    target.layout_answer = null;
    target.btn_answer_head_1 = null;
    target.iv_answer_head_1 = null;
    target.tv_answer_head_1 = null;
    target.btn_answer_head_2 = null;
    target.iv_answer_head_2 = null;
    target.tv_answer_head_2 = null;
    target.btn_answer_head_3 = null;
    target.iv_answer_head_3 = null;
    target.tv_answer_head_3 = null;
    target.iv_answer_head_top_1 = null;
    target.iv_answer_head_top_2 = null;
    target.iv_answer_head_top_3 = null;
    target.layout_audio = null;
    target.tv_audio_time = null;
    target.layout_text = null;
    target.iv_score = null;
    target.layout_score = null;
    target.btn_evaluate_1 = null;
    target.btn_evaluate_2 = null;
    target.btn_evaluate_3 = null;
    target.layout_empty = null;
    target.layout_bottom = null;
    target.layout_bottom_consultant = null;
    target.layout_bottom_consultant_content = null;
    target.layout_sound = null;
    target.et_answer = null;
    target.tv_sound_time = null;
    target.tv_sound_tex = null;
    target.sound_view = null;
    target.iv_delete = null;
    target.btn_answer_ok = null;
    target.layout_sound_btn = null;
    target.btn_sound = null;
    target.btn_text = null;
    target.view_interval = null;
    target.view_interval_score = null;

    // The listener views are cleared in the same order they were bound. Each one is both detached
    // and forgotten, so a view left out of this list would keep its listener and, through it, the
    // activity.
    answerHead1View.setOnClickListener(null);
    answerHead1View = null;
    answerHead2View.setOnClickListener(null);
    answerHead2View = null;
    answerHead3View.setOnClickListener(null);
    answerHead3View = null;
    ivAnswerHeadTop1View.setOnClickListener(null);
    ivAnswerHeadTop1View = null;
    ivAnswerHeadTop2View.setOnClickListener(null);
    ivAnswerHeadTop2View = null;
    ivAnswerHeadTop3View.setOnClickListener(null);
    ivAnswerHeadTop3View = null;
    layoutAudioView.setOnClickListener(null);
    layoutAudioView = null;
    layoutTextView.setOnClickListener(null);
    layoutTextView = null;
    btnEvaluate1View.setOnClickListener(null);
    btnEvaluate1View = null;
    btnEvaluate2View.setOnClickListener(null);
    btnEvaluate2View = null;
    btnEvaluate3View.setOnClickListener(null);
    btnEvaluate3View = null;
    layoutBottomView.setOnClickListener(null);
    layoutBottomView = null;
    layoutBottomConsultantView.setOnClickListener(null);
    layoutBottomConsultantView = null;
    soundViewWidget.setOnClickListener(null);
    soundViewWidget = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnAnswerOkView.setOnClickListener(null);
    btnAnswerOkView = null;
    btnSoundView.setOnClickListener(null);
    btnSoundView = null;
    btnTextView.setOnClickListener(null);
    btnTextView = null;
    // rl_back and the five after it are detached only through these binder fields, because the
    // activity has no field for them.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    layoutBottomExpandView.setOnClickListener(null);
    layoutBottomExpandView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    layoutBottomConsultantExpandView.setOnClickListener(null);
    layoutBottomConsultantExpandView = null;
    ivFinshView.setOnClickListener(null);
    ivFinshView = null;
    btnAnswerCancelView.setOnClickListener(null);
    btnAnswerCancelView = null;
  }
}
