/*
 * Connects ATUserActivity's annotated fields to views in the given tree and routes clicks on the
 * cancel area, cancel icon and finish text into its OnClick. Construction and unbind are paired.
 * unbind nulls the activity's fields, removes the three listeners and clears its own references; a
 * second call throws.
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

public class ATUserActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the bound flag: non-null only between construction and the first unbind.
   */
  private ATUserActivity target;

  /**
   * Stored only for unbind, since those listeners must be detached even after the activity fields
   * are cleared.
   */
  private View layoutCancelView;
  private View btnCancelView;
  private View btnFinshView;

  @UiThread
  public ATUserActivity_ViewBinding(final ATUserActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id or it is not a LinearLayout, the lookup throws with this
    // description in the message.
    view = Utils.findRequiredView(source, R.id.layout_cancel, "field 'layout_cancel' and method 'OnClick'");
    target.layout_cancel = Utils.castView(view, R.id.layout_cancel, "field 'layout_cancel'", LinearLayout.class);
    layoutCancelView = view;
    // The debouncing wrapper swallows clicks that come in before it re-arms, so a fast double tap
    // on finish posts the event only once.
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
    // The list and refresh views are display-only, so no view reference is saved for unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ATUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes the IllegalStateException check above fire on any repeated
    // unbind.
    this.target = null;

    target.layout_cancel = null;
    target.btn_cancel = null;
    target.btn_finsh = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;

    // The anonymous listeners capture the target, so detaching them stops the views from keeping
    // the activity alive.
    layoutCancelView.setOnClickListener(null);
    layoutCancelView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnFinshView.setOnClickListener(null);
    btnFinshView = null;
  }
}
