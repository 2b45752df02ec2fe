/*
 * Binds the wishing-well screen's views onto WishingWellActivity's fields and sends clicks on the
 * back, wishing, record and rule views to its onViewClicked method. Construct it on the UI thread
 * after the layout is inflated. unbind may be called once, and it undoes both the field
 * assignments and the listeners.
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
import com.selrora.one_constellation.ui.view.TossImageView;

public class WishingWellActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private WishingWellActivity target;

  /**
   * Stored only so unbind can detach the listener from this view; the next three fields do the
   * same for their views.
   */
  private View rlBackView;

  private View btnWishingView;

  private View btnRecordView;

  private View btnRuleView;

  @UiThread
  public WishingWellActivity_ViewBinding(WishingWellActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, if the layout lacks this ID; the same holds for every
    // lookup below.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // Debounced so rapid repeat taps reach onViewClicked once. All four listeners call the same
    // method, which tells the views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fails if the view with this ID is not a TossImageView.
    target.mTossImageView = Utils.findRequiredViewAsType(source, R.id.tiv, "field 'mTossImageView'", TossImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.tvStarCount = Utils.findRequiredViewAsType(source, R.id.tv_star_count, "field 'tvStarCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wishing, "field 'btnWishing' and method 'onViewClicked'");
    target.btnWishing = Utils.castView(view, R.id.btn_wishing, "field 'btnWishing'", ImageView.class);
    btnWishingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", TextView.class);
    btnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rule, "field 'btnRule' and method 'onViewClicked'");
    target.btnRule = Utils.castView(view, R.id.btn_rule, "field 'btnRule'", TextView.class);
    btnRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout is bound last, yet launchToss relies on it for the measured width and height.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishingWellActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.mTossImageView = null;
    target.ivBg = null;
    target.ivStar = null;
    target.tvStarCount = null;
    target.btnWishing = null;
    target.btnRecord = null;
    target.btnRule = null;
    target.layout = null;

    // Detaching the listeners stops the views calling back into an activity whose fields are now
    // null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnWishingView.setOnClickListener(null);
    btnWishingView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    btnRuleView.setOnClickListener(null);
    btnRuleView = null;
  }
}
