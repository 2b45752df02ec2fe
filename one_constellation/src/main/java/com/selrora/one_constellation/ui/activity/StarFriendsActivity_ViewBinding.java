/*
 * Fills a StarFriendsActivity's view fields from a source view tree and sends clicks on five of
 * those views to the activity's OnClick method. The constructor looks up each required view by id
 * and casts it to its field's type. For each clickable view it also keeps a reference in this
 * binding, so that unbind can later remove the listener. unbind clears the activity's fields and
 * those listeners, and it may run only once.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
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

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.selrora.one_constellation.R;

public class StarFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  private StarFriendsActivity target;

  /**
   * These view references are kept only so unbind can detach their click listeners; the activity's
   * own fields are nulled separately.
   */
  private View rlBackView;

  private View imgSetingView;

  private View layoutEmptyView;

  private View btnFollowView;

  private View btnChatView;

  @UiThread
  public StarFriendsActivity_ViewBinding(final StarFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree; the description string
    // names the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener merges rapid repeated clicks into one, so OnClick is not fired
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler use the combined lookup-and-cast call, and no reference to
    // them is kept here.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_seting, "field 'img_seting' and method 'OnClick'");
    target.img_seting = Utils.castView(view, R.id.img_seting, "field 'img_seting'", ImageView.class);
    imgSetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty' and method 'OnClick'");
    target.layout_empty = Utils.castView(view, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    layoutEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btn_follow' and method 'OnClick'");
    target.btn_follow = Utils.castView(view, R.id.btn_follow, "field 'btn_follow'", TextView.class);
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btn_chat' and method 'OnClick'");
    target.btn_chat = Utils.castView(view, R.id.btn_chat, "field 'btn_chat'", TextView.class);
    btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StarFriendsActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding counts as released even if a later
    // step throws.
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.img_seting = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.layout_bottom = null;
    target.layout_empty = null;
    target.tvText = null;
    target.btn_follow = null;
    target.btn_chat = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    imgSetingView.setOnClickListener(null);
    imgSetingView = null;
    layoutEmptyView.setOnClickListener(null);
    layoutEmptyView = null;
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;
  }
}
