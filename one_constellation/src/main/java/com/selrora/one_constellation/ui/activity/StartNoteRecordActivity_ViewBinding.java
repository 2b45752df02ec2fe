/*
 * Binds the four views StartNoteRecordActivity uses into the activity's fields and sends clicks on
 * the back area, through a debounced listener, to the activity's OnClick. unbind clears those
 * fields and that listener, and throws if it is called a second time.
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

public class StartNoteRecordActivity_ViewBinding implements Unbinder {
  private StartNoteRecordActivity target;

  /**
   * Only the back area gets a listener, so it is the only view kept for unbind.
   */
  private View rlBackView;

  @UiThread
  public StartNoteRecordActivity_ViewBinding(StartNoteRecordActivity target, View source) {
    this.target = target;

    View view;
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
    StartNoteRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;

    // The listener captures the activity, so removing it stops the view tree from keeping the
    // activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
