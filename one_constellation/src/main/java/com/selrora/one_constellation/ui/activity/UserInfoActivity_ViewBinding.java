/*
 * Binds the user-info screen's views from an inflated layout onto the activity's fields and sends
 * clicks on seven of them to the activity's OnClick method. The constructor must run first, on the
 * UI thread. It fills both the activity's fields and this object's seven stored views. unbind
 * later reads those stored views to detach the listeners and then clears everything, so it can
 * succeed only once per binding.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bound views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private UserInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the six View fields below
   * do the same for their views.
   */
  private View rlBackView;

  private View imgLayoutView;

  private View btnBirthdayView;

  private View btnBirthplaceView;

  private View btnAddressView;

  private View btnOkView;

  private View layoutUidView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception naming this field and method if the layout has no view with
    // this ID, so a missing ID shows up when the binding is made rather than at the first click.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    // castView checks that the found view is a RelativeLayout before assigning it.
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a click that follows too soon after another, so a quick double
    // tap reaches OnClick once. Every clickable view here calls the same OnClick, which must tell
    // them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handling are looked up and type-checked in one step and need no stored
    // reference.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_layout, "field 'img_layout' and method 'OnClick'");
    target.img_layout = Utils.castView(view, R.id.img_layout, "field 'img_layout'", LinearLayout.class);
    imgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.edit_user = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'edit_user'", EditText.class);
    target.btn_man = Utils.findRequiredViewAsType(source, R.id.btn_man, "field 'btn_man'", RadioButton.class);
    target.btn_woman = Utils.findRequiredViewAsType(source, R.id.btn_woman, "field 'btn_woman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_birthday, "field 'btn_birthday' and method 'OnClick'");
    target.btn_birthday = Utils.castView(view, R.id.btn_birthday, "field 'btn_birthday'", TextView.class);
    btnBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_birthplace, "field 'btn_birthplace' and method 'OnClick'");
    target.btn_birthplace = Utils.castView(view, R.id.btn_birthplace, "field 'btn_birthplace'", TextView.class);
    btnBirthplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btn_address' and method 'OnClick'");
    target.btn_address = Utils.castView(view, R.id.btn_address, "field 'btn_address'", TextView.class);
    btnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'OnClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_uid, "field 'layout_uid' and method 'OnClick'");
    target.layout_uid = Utils.castView(view, R.id.layout_uid, "field 'layout_uid'", LinearLayout.class);
    layoutUidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_uid and img_head are required too, so the layout must contain both IDs.
    target.tv_uid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tv_uid'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind call throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the resets below, so the binding stops pointing at the activity
    // while the local copy is still used.
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.img_layout = null;
    target.edit_user = null;
    target.btn_man = null;
    target.btn_woman = null;
    target.btn_birthday = null;
    target.btn_birthplace = null;
    target.btn_address = null;
    target.btn_ok = null;
    target.layout_uid = null;
    target.tv_uid = null;
    target.img_head = null;

    // Removing each listener drops the anonymous listener's hold on the activity, so the views no
    // longer call into it after unbinding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    imgLayoutView.setOnClickListener(null);
    imgLayoutView = null;
    btnBirthdayView.setOnClickListener(null);
    btnBirthdayView = null;
    btnBirthplaceView.setOnClickListener(null);
    btnBirthplaceView = null;
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    layoutUidView.setOnClickListener(null);
    layoutUidView = null;
  }
}
