/*
 * Connects a MineFrag's view fields to views looked up by id in a root view, and sends clicks on
 * seventeen of those views to the fragment's single OnClick method. The constructor does all of
 * the lookups and listener setup in one pass. unbind reverses this: it clears the thirty fields it
 * set on the fragment, then removes each click listener. The two methods share the target
 * reference and the saved clickable views, so unbind only works after the constructor has
 * finished, and only once.
 */
package com.selrora.one_constellation.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.selrora.one_constellation.R;

public class MineFrag_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind, where it becomes null; unbind treats a null here as
   * bindings already cleared.
   */
  private MineFrag target;

  /**
   * Kept apart from the fragment's own field so unbind can still reach this view to remove its
   * listener after it has set the fragment's field to null.
   */
  private View viewIvHead;

  private View viewBtnSetting;

  private View viewLayoutStarFirend;

  private View viewLayoutFollow;

  private View viewLayoutFollower;

  private View viewLayoutStartNote;

  private View viewLayoutDynamic;

  private View viewLayoutInteraction;

  private View viewLayoutAlloyPlate;

  private View viewLayoutVip;

  private View viewLayoutShare;

  private View viewLayoutWork;

  private View viewLayoutOpinion;

  private View viewLayoutClear;

  private View viewLayoutAbout;

  private View viewLayoutShareFill;

  private View viewLayoutSkin;

  /**
   * Every id looked up here must exist in source with a compatible type, or the lookup throws and
   * leaves the fragment partly assigned; the annotation requires a call from the main thread,
   * where views may be touched.
   */
  @UiThread
  public MineFrag_ViewBinding(final MineFrag target, View source) {
    this.target = target;

    // A scratch slot reused for each clickable view, so the same view can be cast into a field,
    // saved for unbind, and given a listener.
    View view;
    // RefreshLayout is an interface type, so the found view must be some implementation of it; the
    // quoted text names the field in the error raised if the id is missing or the cast fails.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    // The description names both the field and the click method, so a missing view's error says
    // which bindings needed it.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'OnClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    viewIvHead = view;
    // The listener captures the constructor's final target parameter, not this.target, so it keeps
    // the fragment reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seventeen clickable views call this same method with the clicked view, so OnClick
        // has to tell them apart, for example by the view's id.
        target.OnClick(v);
      }
    });
    // Display-only views get just a field and no listener, so unbind has nothing to detach for
    // them.
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_star_firend_count = Utils.findRequiredViewAsType(source, R.id.tv_star_firend_count, "field 'tv_star_firend_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btn_setting' and method 'OnClick'");
    target.btn_setting = Utils.castView(view, R.id.btn_setting, "field 'btn_setting'", ImageView.class);
    viewBtnSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_funs = Utils.findRequiredViewAsType(source, R.id.tv_funs, "field 'tv_funs'", TextView.class);
    target.tv_follower_count = Utils.findRequiredViewAsType(source, R.id.tv_follower_count, "field 'tv_follower_count'", TextView.class);
    // The layout is cast to LinearLayout, so changing that element's type in the layout resource
    // makes this cast throw at bind time.
    view = Utils.findRequiredView(source, R.id.layout_star_firend, "field 'layout_star_firend' and method 'OnClick'");
    target.layout_star_firend = Utils.castView(view, R.id.layout_star_firend, "field 'layout_star_firend'", LinearLayout.class);
    viewLayoutStarFirend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_follow, "field 'layout_follow' and method 'OnClick'");
    target.layout_follow = Utils.castView(view, R.id.layout_follow, "field 'layout_follow'", LinearLayout.class);
    viewLayoutFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_follower, "field 'layout_follower' and method 'OnClick'");
    target.layout_follower = Utils.castView(view, R.id.layout_follower, "field 'layout_follower'", LinearLayout.class);
    viewLayoutFollower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Another two display-only text fields; from here the code returns to the find, cast, save,
    // listen pattern.
    target.tv_sign_coin = Utils.findRequiredViewAsType(source, R.id.tv_sign_coin, "field 'tv_sign_coin'", TextView.class);
    target.tv_chage_size = Utils.findRequiredViewAsType(source, R.id.tv_chage_size, "field 'tv_chage_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_start_note, "field 'layout_start_note' and method 'OnClick'");
    target.layout_start_note = Utils.castView(view, R.id.layout_start_note, "field 'layout_start_note'", LinearLayout.class);
    viewLayoutStartNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dynamic, "field 'layout_dynamic' and method 'OnClick'");
    target.layout_dynamic = Utils.castView(view, R.id.layout_dynamic, "field 'layout_dynamic'", LinearLayout.class);
    viewLayoutDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_interaction, "field 'layout_interaction' and method 'OnClick'");
    target.layout_interaction = Utils.castView(view, R.id.layout_interaction, "field 'layout_interaction'", LinearLayout.class);
    viewLayoutInteraction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_alloy_plate, "field 'layout_alloy_plate' and method 'OnClick'");
    target.layout_alloy_plate = Utils.castView(view, R.id.layout_alloy_plate, "field 'layout_alloy_plate'", LinearLayout.class);
    viewLayoutAlloyPlate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The VIP row is clickable, but the VIP icon and label bound further down are plain fields
    // that the fragment updates.
    view = Utils.findRequiredView(source, R.id.layout_vip, "field 'layout_vip' and method 'OnClick'");
    target.layout_vip = Utils.castView(view, R.id.layout_vip, "field 'layout_vip'", LinearLayout.class);
    viewLayoutVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'layout_share' and method 'OnClick'");
    target.layout_share = Utils.castView(view, R.id.layout_share, "field 'layout_share'", LinearLayout.class);
    viewLayoutShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_work, "field 'layout_work' and method 'OnClick'");
    target.layout_work = Utils.castView(view, R.id.layout_work, "field 'layout_work'", LinearLayout.class);
    viewLayoutWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_opinion, "field 'layout_opinion' and method 'OnClick'");
    target.layout_opinion = Utils.castView(view, R.id.layout_opinion, "field 'layout_opinion'", LinearLayout.class);
    viewLayoutOpinion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear, "field 'layout_clear' and method 'OnClick'");
    target.layout_clear = Utils.castView(view, R.id.layout_clear, "field 'layout_clear'", LinearLayout.class);
    viewLayoutClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "field 'layout_about' and method 'OnClick'");
    target.layout_about = Utils.castView(view, R.id.layout_about, "field 'layout_about'", LinearLayout.class);
    viewLayoutAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The share_fill row is clickable, while tv_share_fill and view_share_fill below are separate
    // display fields for the same area.
    view = Utils.findRequiredView(source, R.id.layout_share_fill, "field 'layout_share_fill' and method 'OnClick'");
    target.layout_share_fill = Utils.castView(view, R.id.layout_share_fill, "field 'layout_share_fill'", LinearLayout.class);
    viewLayoutShareFill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // From here to view_share_fill, each binding only fills a fragment field; none of them gets a
    // click listener.
    target.tv_share_fill = Utils.findRequiredViewAsType(source, R.id.tv_share_fill, "field 'tv_share_fill'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.img_red_update = Utils.findRequiredViewAsType(source, R.id.img_red_update, "field 'img_red_update'", ImageView.class);
    target.img_red_skin = Utils.findRequiredViewAsType(source, R.id.img_red_skin, "field 'img_red_skin'", ImageView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.view_share_fill = Utils.findRequiredView(source, R.id.view_share_fill, "field 'view_share_fill'");
    // layout_skin has a click binding but no fragment field, so viewLayoutSkin is the only
    // reference kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.layout_skin, "method 'OnClick'");
    viewLayoutSkin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it, because it alone clears the fields and listeners
   * set up in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFrag target = this.target;
    // A second call finds target already null and throws: for example, the first unbind clears
    // everything, and the next call stops here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a call that fails partway through is treated as done,
    // and a repeat call throws.
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment no longer points at views from a
    // layout it has released.
    target.mRefreshLayout = null;
    target.iv_head = null;
    target.tv_nick_name = null;
    target.tv_star_firend_count = null;
    target.btn_setting = null;
    target.tv_funs = null;
    target.tv_follower_count = null;
    target.layout_star_firend = null;
    target.layout_follow = null;
    target.layout_follower = null;
    target.tv_sign_coin = null;
    target.tv_chage_size = null;
    target.layout_start_note = null;
    target.layout_dynamic = null;
    target.layout_interaction = null;
    target.layout_alloy_plate = null;
    target.layout_vip = null;
    target.layout_share = null;
    target.layout_work = null;
    target.layout_opinion = null;
    target.layout_clear = null;
    target.layout_about = null;
    target.layout_share_fill = null;
    target.tv_share_fill = null;
    target.tv_code = null;
    target.iv_vip = null;
    target.tv_vip = null;
    target.img_red_update = null;
    target.img_red_skin = null;
    // view_share_fill is the last field set on the fragment; the clickable layout_skin view has no
    // field, so it appears only in the listener block below.
    target.view_share_fill = null;

    // Each clickable view drops its listener, because that listener holds the fragment; afterwards
    // the saved reference is cleared too.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewBtnSetting.setOnClickListener(null);
    viewBtnSetting = null;
    viewLayoutStarFirend.setOnClickListener(null);
    viewLayoutStarFirend = null;
    viewLayoutFollow.setOnClickListener(null);
    viewLayoutFollow = null;
    viewLayoutFollower.setOnClickListener(null);
    viewLayoutFollower = null;
    viewLayoutStartNote.setOnClickListener(null);
    viewLayoutStartNote = null;
    viewLayoutDynamic.setOnClickListener(null);
    viewLayoutDynamic = null;
    viewLayoutInteraction.setOnClickListener(null);
    viewLayoutInteraction = null;
    viewLayoutAlloyPlate.setOnClickListener(null);
    viewLayoutAlloyPlate = null;
    viewLayoutVip.setOnClickListener(null);
    viewLayoutVip = null;
    viewLayoutShare.setOnClickListener(null);
    viewLayoutShare = null;
    viewLayoutWork.setOnClickListener(null);
    viewLayoutWork = null;
    viewLayoutOpinion.setOnClickListener(null);
    viewLayoutOpinion = null;
    viewLayoutClear.setOnClickListener(null);
    viewLayoutClear = null;
    viewLayoutAbout.setOnClickListener(null);
    viewLayoutAbout = null;
    viewLayoutShareFill.setOnClickListener(null);
    viewLayoutShareFill = null;
    // The skin row is detached last, through its saved view alone, because the fragment never held
    // a field for it.
    viewLayoutSkin.setOnClickListener(null);
    viewLayoutSkin = null;
  }
}
