/*
 * Wires ATAddressActivity's annotated fields and clicks. The constructor finds each view in the
 * source tree and casts it to the field's type. For the three clickable views it also keeps a
 * reference and installs a debouncing listener that forwards to OnClick. unbind may run once after
 * construction: it clears the activity's fields and detaches those listeners, so the views stop
 * pointing at the activity.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.selrora.one_constellation.R;

public class ATAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there uses it to reject a second call.
   */
  private ATAddressActivity target;

  /**
   * Clickable views are held here so unbind can still reach them after the target's own fields are
   * nulled.
   */
  private View layoutCancelView;
  private View btnCancelView;
  private View btnFinshView;

  @UiThread
  public ATAddressActivity_ViewBinding(final ATAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.layout_cancel, "field 'layout_cancel' and method 'OnClick'");
    target.layout_cancel = Utils.castView(view, R.id.layout_cancel, "field 'layout_cancel'", LinearLayout.class);
    layoutCancelView = view;
    // The debouncing listener ignores taps that arrive before it re-enables, so rapid repeat taps
    // do not reach OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'OnClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", ImageView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finsh, "field 'btn_finsh' and method 'OnClick'");
    target.btn_finsh = Utils.castView(view, R.id.btn_finsh, "field 'btn_finsh'", TextView.class);
    btnFinshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These two views take no clicks, so they are found and cast in one step with no extra
    // reference kept.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ATAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind throws instead of touching the
    // already-nulled views.
    this.target = null;

    target.layout_cancel = null;
    target.btn_cancel = null;
    target.btn_finsh = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;

    // Each listener holds the target, so removing it breaks the chain from the view back to the
    // activity.
    layoutCancelView.setOnClickListener(null);
    layoutCancelView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnFinshView.setOnClickListener(null);
    btnFinshView = null;
  }
}
