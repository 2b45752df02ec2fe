/*
 * Binds TarotPreviewActivity's annotated fields to views in the given layout and routes clicks on
 * layout_cancel, btn_cancel and btn_finsh to its OnClick. The three clickable views are kept in
 * fields so that unbind can remove their listeners after clearing the activity's references.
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

public class TarotPreviewActivity_ViewBinding implements Unbinder {
  private TarotPreviewActivity target;

  private View viewLayoutCancel;

  private View viewBtnCancel;

  private View viewBtnFinsh;

  @UiThread
  public TarotPreviewActivity_ViewBinding(final TarotPreviewActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. Each required lookup fails with its description
    // text when the layout lacks the id.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_cancel, "field 'layout_cancel' and method 'OnClick'");
    target.layout_cancel = Utils.castView(view, R.id.layout_cancel, "field 'layout_cancel'", LinearLayout.class);
    viewLayoutCancel = view;
    // Each listener is a DebouncingOnClickListener, which ignores clicks arriving before the
    // previous click's re-enable has run on the main thread, so a fast double tap on a close
    // button calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'OnClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", ImageView.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finsh, "field 'btn_finsh' and method 'OnClick'");
    target.btn_finsh = Utils.castView(view, R.id.btn_finsh, "field 'btn_finsh'", TextView.class);
    viewBtnFinsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // RefreshLayout is an interface, so the view with this id must be a widget that implements it
    // for the cast to succeed.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TarotPreviewActivity target = this.target;
    // A second unbind throws because target is already null. The six view fields are nulled first,
    // then the three listeners are removed and their views released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_cancel = null;
    target.btn_cancel = null;
    target.btn_finsh = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;

    viewLayoutCancel.setOnClickListener(null);
    viewLayoutCancel = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnFinsh.setOnClickListener(null);
    viewBtnFinsh = null;
  }
}
