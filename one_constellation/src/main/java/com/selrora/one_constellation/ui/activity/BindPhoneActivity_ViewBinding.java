/*
 * Connects BindPhoneActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id, casts it into the matching field, and gives the back, send,
 * bind, protocol and privacy views a debouncing click listener that forwards to onViewClicked.
 * Views that only carry a listener are kept in fields so unbind can remove their listeners. unbind
 * clears every field it set and can run only once, because a second call finds the target already
 * cleared and throws.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private BindPhoneActivity target;

  private View rlBackView;

  private View btnSendView;

  private View btnBindView;

  private View btnProtocolView;

  private View btnPrivateView;

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the layout, so the layout
    // must contain every id used here.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores quick repeated taps, so the handler does not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.tv_phone86 = Utils.findRequiredViewAsType(source, R.id.tv_phone86, "field 'tv_phone86'", TextView.class);
    target.iv_phone86 = Utils.findRequiredViewAsType(source, R.id.iv_phone86, "field 'iv_phone86'", ImageView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onViewClicked'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", TextView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_pass1 = Utils.findRequiredViewAsType(source, R.id.iv_pass1, "field 'iv_pass1'", ImageView.class);
    target.iv_pass2 = Utils.findRequiredViewAsType(source, R.id.iv_pass2, "field 'iv_pass2'", ImageView.class);
    target.pass1 = Utils.findRequiredViewAsType(source, R.id.pass1, "field 'pass1'", EditText.class);
    target.pass2 = Utils.findRequiredViewAsType(source, R.id.pass2, "field 'pass2'", EditText.class);
    target.layout_pass1 = Utils.findRequiredViewAsType(source, R.id.layout_pass1, "field 'layout_pass1'", LinearLayout.class);
    target.layout_pass2 = Utils.findRequiredViewAsType(source, R.id.layout_pass2, "field 'layout_pass2'", LinearLayout.class);
    // btn_bind, btn_protocol and btn_private have no fields in the activity; only their click
    // listeners are bound.
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_protocol, "method 'onViewClicked'");
    btnProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_private, "method 'onViewClicked'");
    btnPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind fails straight away instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.user_name = null;
    target.code = null;
    target.tv_phone86 = null;
    target.iv_phone86 = null;
    target.iv_code = null;
    target.btn_send = null;
    target.iv_pass1 = null;
    target.iv_pass2 = null;
    target.pass1 = null;
    target.pass2 = null;
    target.layout_pass1 = null;
    target.layout_pass2 = null;

    // Removing the listeners drops their references to the activity, as nulling the view fields
    // does for the views.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    btnProtocolView.setOnClickListener(null);
    btnProtocolView = null;
    btnPrivateView.setOnClickListener(null);
    btnPrivateView = null;
  }
}
