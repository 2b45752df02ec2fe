/*
 * Finds the release screen's views in a given root view, stores each in the matching field of a
 * ReleaseActivity, and sends clicks on nine of them to the activity's one OnClick method. All
 * lookup and listener wiring happens in the constructor; a listed id that is missing from the
 * layout, or a view of the wrong type, makes the ButterKnife lookup throw. unbind reverses the
 * work: it clears the activity's view fields and the nine listeners. It may run only once, since
 * it nulls target and a second call finds null and throws. The private View fields exist so unbind
 * can still reach the clickable views after the activity's own fields are cleared.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.android.keyboardlayout.KeyboardLayout;
import com.selrora.one_constellation.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the binding has already been
   * released.
   */
  private ReleaseActivity target;

  /**
   * Kept apart from target.rl_back so unbind can remove the click listener after that activity
   * field is nulled; the other private View fields below serve the same purpose.
   */
  private View rlBackView;

  private View rightNameView;

  private View editContentView;

  private View btnAtView;

  private View btnLocationView;

  private View btnSettingView;

  private View btnVoiceView;

  private View btnImageView;

  private View btnVideoView;

  @UiThread
  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and takes a listener: it is found once, cast
    // into the field, saved in a private field, then wired.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores a click that arrives before the previous click's dispatch
    // has been re-enabled, so a fast double tap across these views reaches OnClick once. All nine
    // views share that one OnClick, which has to tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views without a click handler use the one-step lookup that finds and casts together, and
    // nothing is saved for unbind.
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
    // The text field is routed to OnClick too, so taps on it reach the same handler as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.edit_content, "field 'edit_content' and method 'OnClick'");
    target.edit_content = Utils.castView(view, R.id.edit_content, "field 'edit_content'", EditText.class);
    editContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_at, "field 'btn_at' and method 'OnClick'");
    target.btn_at = Utils.castView(view, R.id.btn_at, "field 'btn_at'", TextView.class);
    btnAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btn_location' and method 'OnClick'");
    target.btn_location = Utils.castView(view, R.id.btn_location, "field 'btn_location'", TextView.class);
    btnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btn_setting' and method 'OnClick'");
    target.btn_setting = Utils.castView(view, R.id.btn_setting, "field 'btn_setting'", ImageView.class);
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_voice, "field 'btn_voice' and method 'OnClick'");
    target.btn_voice = Utils.castView(view, R.id.btn_voice, "field 'btn_voice'", ImageView.class);
    btnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_image, "field 'btn_image' and method 'OnClick'");
    target.btn_image = Utils.castView(view, R.id.btn_image, "field 'btn_image'", ImageView.class);
    btnImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btn_video' and method 'OnClick'");
    target.btn_video = Utils.castView(view, R.id.btn_video, "field 'btn_video'", ImageView.class);
    btnVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.layout_padding = Utils.findRequiredViewAsType(source, R.id.layout_padding, "field 'layout_padding'", LinearLayout.class);
    target.layout_setting = Utils.findRequiredViewAsType(source, R.id.layout_setting, "field 'layout_setting'", RelativeLayout.class);
    target.layout_select_function = Utils.findRequiredViewAsType(source, R.id.layout_select_function, "field 'layout_select_function'", LinearLayout.class);
    target.layout_function = Utils.findRequiredViewAsType(source, R.id.layout_function, "field 'layout_function'", LinearLayout.class);
    // The view is cast to the library's KeyboardLayout type, so a plain layout with this id would
    // fail the type check.
    target.keyboard_layout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboard_layout'", KeyboardLayout.class);
  }

  /**
   * Subclasses that override this must call it, because it is the only place the listeners are
   * detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local variable and nulls the field before any clearing, so a repeated
    // call throws instead of touching a released activity.
    ReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references into the view tree.
    target.rl_back = null;
    target.title_name = null;
    target.right_name = null;
    target.edit_content = null;
    target.layout_bottom = null;
    target.recyclerView = null;
    target.btn_at = null;
    target.btn_location = null;
    target.btn_setting = null;
    target.btn_voice = null;
    target.btn_image = null;
    target.btn_video = null;
    target.layout_padding = null;
    target.layout_setting = null;
    target.layout_select_function = null;
    target.layout_function = null;
    target.keyboard_layout = null;

    // Listeners are removed through the saved View fields, since the activity fields were just
    // nulled. Each anonymous listener holds the activity, so leaving one attached would keep the
    // activity reachable from its view.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rightNameView.setOnClickListener(null);
    rightNameView = null;
    editContentView.setOnClickListener(null);
    editContentView = null;
    btnAtView.setOnClickListener(null);
    btnAtView = null;
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
    btnImageView.setOnClickListener(null);
    btnImageView = null;
    btnVideoView.setOnClickListener(null);
    btnVideoView = null;
  }
}
