/*
 * Binds the release-details screen. The constructor finds nine views in the given root, assigns
 * them to ReleaseDetailsActivity fields, and sends clicks on four of them (rl_back, img_seting,
 * btn_send, layout_empty) to the activity's single OnClick. unbind clears those fields and
 * listeners, and it throws if it is called a second time.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;

public class ReleaseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what makes a second unbind throw.
   */
  private ReleaseDetailsActivity target;

  /**
   * The four saved Views match the four click-wired views, so that unbind can detach their
   * listeners.
   */
  private View rlBackView;

  private View imgSetingView;

  private View btnSendView;

  private View layoutEmptyView;

  @UiThread
  public ReleaseDetailsActivity_ViewBinding(final ReleaseDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // Every listener in this class forwards to the same OnClick, which has to branch on the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_seting, "field 'img_seting' and method 'OnClick'");
    target.img_seting = Utils.castView(view, R.id.img_seting, "field 'img_seting'", ImageView.class);
    imgSetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    // The input field gets no listener here; of the two send-row views, only btn_send is routed to
    // OnClick.
    target.edit_send = Utils.findRequiredViewAsType(source, R.id.edit_send, "field 'edit_send'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'OnClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", TextView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The empty-state container is itself clickable, so OnClick also receives taps on
    // layout_empty.
    view = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty' and method 'OnClick'");
    target.layout_empty = Utils.castView(view, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    layoutEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The field tvText is filled from the id tv_text; lookup goes by id, so the two names need not
    // match.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Same guard as the release screen: target is nulled first, so only the first call clears
    // anything.
    ReleaseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.img_seting = null;
    target.recyclerView = null;
    target.layout_bottom = null;
    target.edit_send = null;
    target.btn_send = null;
    target.layout_empty = null;
    target.tvText = null;

    // Detached through the saved views because the activity fields above are already null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    imgSetingView.setOnClickListener(null);
    imgSetingView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    layoutEmptyView.setOnClickListener(null);
    layoutEmptyView = null;
  }
}
