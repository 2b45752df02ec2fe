/*
 * Wires MsgFrag's three view fields from the inflated layout and routes clicks on the attention
 * layout to MsgFrag.OnClick through a debouncing listener. unbind reverses this by nulling the
 * fields and removing the listener, and because it clears target first, a second call throws
 * instead of running twice.
 */
package com.selrora.one_constellation.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.selrora.one_constellation.R;

public class MsgFrag_ViewBinding implements Unbinder {
  private MsgFrag target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View viewLayoutAttention;

  @UiThread
  public MsgFrag_ViewBinding(final MsgFrag target, View source) {
    this.target = target;

    View view;
    // These lookups throw if a view id is absent from the layout, so the layout must define all
    // three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_attention, "field 'layout_attention' and method 'OnClick'");
    target.layout_attention = Utils.castView(view, R.id.layout_attention, "field 'layout_attention'", LinearLayout.class);
    viewLayoutAttention = view;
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
    MsgFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.layout_attention = null;

    viewLayoutAttention.setOnClickListener(null);
    viewLayoutAttention = null;
  }
}
