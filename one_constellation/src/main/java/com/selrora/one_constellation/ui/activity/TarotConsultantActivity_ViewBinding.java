/*
 * Connects TarotConsultantActivity to the views of its inflated layout through ButterKnife. The
 * constructor looks up each required id under source and casts it into the matching activity
 * field. For five of those views it also installs a debouncing click listener that forwards to the
 * activity's OnClick. The binder keeps its own references to those five views so that unbind can
 * detach their listeners after the activity's fields are nulled. Construct it on the UI thread
 * once the layout exists, and call unbind once only, because a second call throws.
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

public class TarotConsultantActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets this to null, and that null is how a repeated unbind
   * is detected.
   */
  private TarotConsultantActivity target;

  /**
   * The five clickable views are held here as well as in the activity, so unbind can still reach
   * them to remove listeners after target.rl_back and the others are set to null.
   */
  private View rlBackView;

  private View imgSetingView;

  private View layoutEmptyView;

  private View btnFollowView;

  private View btnChatView;

  @UiThread
  public TarotConsultantActivity_ViewBinding(final TarotConsultantActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View first, so the same reference can be cast into the field,
    // stored for unbind and given a listener. The description string is what the failure reports
    // if the id is missing or the cast does not match.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // Debouncing drops further clicks until the current one has been handled, so a quick double
    // tap reaches OnClick once. All five views share that handler, which has to tell them apart by
    // the id of the view passed in.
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
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    // The empty-state container is clickable here, so a tap on the empty placeholder also reaches
    // OnClick.
    view = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty' and method 'OnClick'");
    target.layout_empty = Utils.castView(view, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    layoutEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btn_follow' and method 'OnClick'");
    target.btn_follow = Utils.castView(view, R.id.btn_follow, "field 'btn_follow'", TextView.class);
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btn_chat' and method 'OnClick'");
    target.btn_chat = Utils.castView(view, R.id.btn_chat, "field 'btn_chat'", TextView.class);
    btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then detaches and forgets each stored clickable view.
   * Removing the listeners matters because each anonymous listener captures target, so a view that
   * outlives the activity would otherwise keep it reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    TarotConsultantActivity target = this.target;
    // The check must come before anything is cleared, so a second call fails at once instead of
    // dereferencing listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
