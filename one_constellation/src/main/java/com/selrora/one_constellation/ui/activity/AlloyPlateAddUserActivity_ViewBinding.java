/*
 * Connects the add-user screen's layout to its activity: each view is looked up in `source` by id,
 * cast, and stored in the matching field of `target`. Six of those views also get a click listener
 * that forwards to `target.OnClick`, and they are kept in private fields. `unbind` uses those
 * fields to detach the listeners once the target's view fields have been nulled. The constructor
 * runs once against an inflated layout. `unbind` may be called only once, because it nulls
 * `target` and a second call finds it null and throws.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;

public class AlloyPlateAddUserActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; `unbind` sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private AlloyPlateAddUserActivity target;

  /**
   * Clickable views are held here as well as in the activity, so `unbind` can still reach them
   * after the activity's fields are cleared.
   */
  private View rlBackView;

  private View imgLayoutView;

  private View btnBirthdayView;

  private View btnBirthplaceView;

  private View btnAddressView;

  private View btnOkView;

  @UiThread
  public AlloyPlateAddUserActivity_ViewBinding(final AlloyPlateAddUserActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails if the id is absent from `source`; the description string is used
    // in that failure message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a fast double tap reaches `OnClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same `OnClick`, so the activity must tell them apart by
        // `v.getId()`.
        target.OnClick(v);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference to them is kept
    // here.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_layout, "field 'img_layout' and method 'OnClick'");
    target.img_layout = Utils.castView(view, R.id.img_layout, "field 'img_layout'", RelativeLayout.class);
    imgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.edit_user = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'edit_user'", EditText.class);
    // Both radio buttons are bound without listeners, so their checked state is only read when the
    // activity asks for it.
    target.btn_man = Utils.findRequiredViewAsType(source, R.id.btn_man, "field 'btn_man'", RadioButton.class);
    target.btn_woman = Utils.findRequiredViewAsType(source, R.id.btn_woman, "field 'btn_woman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_birthday, "field 'btn_birthday' and method 'OnClick'");
    target.btn_birthday = Utils.castView(view, R.id.btn_birthday, "field 'btn_birthday'", TextView.class);
    btnBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_birthplace, "field 'btn_birthplace' and method 'OnClick'");
    target.btn_birthplace = Utils.castView(view, R.id.btn_birthplace, "field 'btn_birthplace'", TextView.class);
    btnBirthplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btn_address' and method 'OnClick'");
    target.btn_address = Utils.castView(view, R.id.btn_address, "field 'btn_address'", TextView.class);
    btnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'OnClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the activity's fields can still be cleared after `this.target` is
    // nulled.
    AlloyPlateAddUserActivity target = this.target;
    // A second `unbind` lands here, because the first call left `target` null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from touching views of a layout that is no
    // longer bound.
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
    target.recyclerView = null;
    target.img_head = null;

    // Each listener holds a reference to the activity, so removing it releases the activity from
    // the view.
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
  }
}
