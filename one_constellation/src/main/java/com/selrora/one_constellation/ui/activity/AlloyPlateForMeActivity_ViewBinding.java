/*
 * Connects the back button, title, list, and refresh layout of the match list screen to
 * `AlloyPlateForMeActivity`. Clicks on the back button are forwarded to `OnClick`. `unbind` clears
 * the four fields and detaches the back listener, and it may run only once.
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

public class AlloyPlateForMeActivity_ViewBinding implements Unbinder {
  private AlloyPlateForMeActivity target;

  private View rlBackView;

  @UiThread
  public AlloyPlateForMeActivity_ViewBinding(final AlloyPlateForMeActivity target, View source) {
    this.target = target;

    View view;
    // Fails if `rl_back` is absent from `source`; the string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlloyPlateForMeActivity target = this.target;
    // Throws on a second call, because the first one nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;

    // The listener captures the activity, so removing it lets the activity be released.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
