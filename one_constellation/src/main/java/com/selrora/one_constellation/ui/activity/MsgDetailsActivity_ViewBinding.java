/*
 * Connects MsgDetailsActivity to its layout: the constructor stores eight views into the
 * activity's fields and attaches debounced click listeners to five views. All five forward to the
 * activity's single OnClick, which must tell them apart by view id. unbind clears the fields,
 * removes every listener and can run only once.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.android.keyboardlayout.KeyboardLayout;
import com.selrora.one_constellation.R;

public class MsgDetailsActivity_ViewBinding implements Unbinder {
  private MsgDetailsActivity target;

  /**
   * Each *View field keeps a clicked view apart from the activity fields, so unbind can remove its
   * listener even for a view the activity never stores, such as btn_image.
   */
  private View rlBackView;

  private View rightNameView;

  private View imgSetingView;

  private View btnSendView;

  private View btnImageView;

  @UiThread
  public MsgDetailsActivity_ViewBinding(final MsgDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout, so the layout must contain all
    // these ids; the order of lookups only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // after the previous one, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_name, "field 'right_name' and method 'OnClick'");
    target.right_name = Utils.castView(view, R.id.right_name, "field 'right_name'", TextView.class);
    rightNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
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
    target.keyboard_layout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboard_layout'", KeyboardLayout.class);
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
    // btn_image has no activity field, only a click handler, so it is reached solely through
    // btnImageView.
    view = Utils.findRequiredView(source, R.id.btn_image, "method 'OnClick'");
    btnImageView = view;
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
    MsgDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.right_name = null;
    target.img_seting = null;
    target.recyclerView = null;
    target.keyboard_layout = null;
    target.edit_send = null;
    target.btn_send = null;

    // The anonymous listeners capture target, so removing them stops the views, which outlive the
    // binding, from still reaching the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rightNameView.setOnClickListener(null);
    rightNameView = null;
    imgSetingView.setOnClickListener(null);
    imgSetingView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnImageView.setOnClickListener(null);
    btnImageView = null;
  }
}
