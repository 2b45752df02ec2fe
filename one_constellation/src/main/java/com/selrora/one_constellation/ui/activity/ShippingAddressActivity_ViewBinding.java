/*
 * Binds ShippingAddressActivity's seven view fields from the layout given to the constructor.
 * Clicks on rl_back, btn_place and btn_ok go to OnClick through debouncing listeners. unbind
 * clears the fields and those three listeners, and a second call throws.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value shows the bindings are already released.
   */
  private ShippingAddressActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the same holds for the two fields below.
   */
  private View rlBackView;

  private View btnPlaceView;

  private View btnOkView;

  @UiThread
  public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views take no clicks, so each is looked up and cast in one call; a missing id throws.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.edit_user = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'edit_user'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_place, "field 'btn_place' and method 'OnClick'");
    target.btn_place = Utils.castView(view, R.id.btn_place, "field 'btn_place'", TextView.class);
    btnPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.edit_address = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'edit_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'OnClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    btnOkView = view;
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
    ShippingAddressActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.edit_user = null;
    target.edit_phone = null;
    target.btn_place = null;
    target.edit_address = null;
    target.btn_ok = null;

    // Detaching the listeners drops their references to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnPlaceView.setOnClickListener(null);
    btnPlaceView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
