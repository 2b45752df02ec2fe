/*
 * Connects SkinActivity's annotated fields and its OnClick handler to the views under a given
 * root. The constructor looks up each view by id, stores it in the activity's fields and sends
 * clicks on rl_back and iv_reset to OnClick; unbind undoes this. unbind works only once, because
 * it nulls the target and throws on a second call.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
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

public class SkinActivity_ViewBinding implements Unbinder {
  private SkinActivity target;

  private View rlBackView;

  private View ivResetView;

  @UiThread
  public SkinActivity_ViewBinding(final SkinActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tv_icon_certificate = Utils.findRequiredViewAsType(source, R.id.tv_icon_certificate, "field 'tv_icon_certificate'", TextView.class);
    target.tv_icon_start = Utils.findRequiredViewAsType(source, R.id.tv_icon_start, "field 'tv_icon_start'", TextView.class);
    // iv_reset has no field in the activity, so only the view reference is kept, to remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.iv_reset, "method 'OnClick'");
    ivResetView = view;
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
    SkinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tv_icon_certificate = null;
    target.tv_icon_start = null;

    // Detaching the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivResetView.setOnClickListener(null);
    ivResetView = null;
  }
}
