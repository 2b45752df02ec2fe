/*
 * Wires a StartNoteActivity to its layout. The constructor finds each view by id under the given
 * root and stores it in the activity's fields. It also attaches debounced click listeners for the
 * back area, the sign button and the sign-record view, all forwarding to the activity's OnClick.
 * Those three views are also kept here so unbind can detach their listeners. Binding runs on the
 * UI thread once the layout exists, and unbind undoes it once; a second call throws.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.selrora.one_constellation.R;

public class StartNoteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private StartNoteActivity target;

  /**
   * Kept only so unbind can remove the listener attached below; the same view also sits in
   * target.rl_back.
   */
  private View rlBackView;

  private View btnSignView;

  private View btnSignRecordView;

  @UiThread
  public StartNoteActivity_ViewBinding(StartNoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting the description text if the id is absent
    // from the layout, so a missing view breaks at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handed back to
    // the main thread, so a fast double tap reaches OnClick once; all three clickable views share
    // that OnClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.right_name = Utils.findRequiredViewAsType(source, R.id.right_name, "field 'right_name'", TextView.class);
    target.tv_sign_coin = Utils.findRequiredViewAsType(source, R.id.tv_sign_coin, "field 'tv_sign_coin'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView_day = Utils.findRequiredViewAsType(source, R.id.recyclerView_day, "field 'recyclerView_day'", RecyclerView.class);
    target.recyclerView_invite_missions = Utils.findRequiredViewAsType(source, R.id.recyclerView_invite_missions, "field 'recyclerView_invite_missions'", RecyclerView.class);
    target.recyclerView_invite_choice_missions = Utils.findRequiredViewAsType(source, R.id.recyclerView_invite_choice_missions, "field 'recyclerView_invite_choice_missions'", RecyclerView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.tv_limit_btn = Utils.findRequiredViewAsType(source, R.id.tv_limit_btn, "field 'tv_limit_btn'", TextView.class);
    target.tv_limit_finsh_btn = Utils.findRequiredViewAsType(source, R.id.tv_limit_finsh_btn, "field 'tv_limit_finsh_btn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'OnClick'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", TextView.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.layout_day = Utils.findRequiredViewAsType(source, R.id.layout_day, "field 'layout_day'", LinearLayout.class);
    target.layout_share = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layout_share'", LinearLayout.class);
    target.layout_new_task = Utils.findRequiredViewAsType(source, R.id.layout_new_task, "field 'layout_new_task'", LinearLayout.class);
    target.layout_limit_task = Utils.findRequiredViewAsType(source, R.id.layout_limit_task, "field 'layout_limit_task'", LinearLayout.class);
    target.layout_signin = Utils.findRequiredViewAsType(source, R.id.layout_signin, "field 'layout_signin'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.layout_scroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'layout_scroll'", ScrollView.class);
    // This view has a click handler but no field in the activity, so btnSignRecordView is the only
    // reference kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_sign_coid_record, "method 'OnClick'");
    btnSignRecordView = view;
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
    // The target is copied to a local and the field cleared first, so a second unbind hits the
    // null check and throws instead of repeating the work.
    StartNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the bound views, and any of its code reading
    // these fields gets null.
    target.rl_back = null;
    target.title_name = null;
    target.right_name = null;
    target.tv_sign_coin = null;
    target.recyclerView = null;
    target.recyclerView_day = null;
    target.recyclerView_invite_missions = null;
    target.recyclerView_invite_choice_missions = null;
    target.tv_limit = null;
    target.tv_limit_btn = null;
    target.tv_limit_finsh_btn = null;
    target.btnSign = null;
    target.layout_day = null;
    target.layout_share = null;
    target.layout_new_task = null;
    target.layout_limit_task = null;
    target.layout_signin = null;
    target.mRefreshLayout = null;
    target.layout_scroll = null;

    // Each listener captures the target activity, so detaching them stops the views from keeping
    // the activity reachable once bindings are cleared.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    btnSignRecordView.setOnClickListener(null);
    btnSignRecordView = null;
  }
}
