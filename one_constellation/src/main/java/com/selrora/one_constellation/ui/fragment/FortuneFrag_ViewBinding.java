/*
 * Binds views found in a fortune screen's root view onto fields of a FortuneFrag and sends clicks
 * from five layouts to that fragment's single onViewClicked method, then undoes it all in unbind.
 * The constructor looks up each view by resource id and casts it to the field's type. For each
 * clickable layout it also keeps the raw view privately, so unbind can later detach that view's
 * listener. The target field doubles as the bound flag, so the constructor must run first and
 * unbind may run only once.
 */
package com.selrora.one_constellation.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ui.view.CustomViewPager;

public class FortuneFrag_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it first and treats null as proof that the bindings are
   * already gone.
   */
  private FortuneFrag target;

  /**
   * Kept only so unbind can remove this view's click listener. The same holds for the other four
   * view fields below.
   */
  private View layoutAlloyPlateView;

  private View layoutWishingView;

  private View layoutLotteryView;

  private View layoutOneiromancyView;

  /**
   * layout_tarrow has no field on the target, so this is the only reference to it and the only way
   * unbind can reach its listener.
   */
  private View layoutTarrowView;

  @UiThread
  public FortuneFrag_ViewBinding(final FortuneFrag target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tvSignDate'", TextView.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", CustomViewPager.class);
    target.tvAlloyPlate = Utils.findRequiredViewAsType(source, R.id.tv_alloy_Plate, "field 'tvAlloyPlate'", TextView.class);
    target.tvAlloyPlateCount = Utils.findRequiredViewAsType(source, R.id.tv_alloy_Plate_count, "field 'tvAlloyPlateCount'", TextView.class);
    // The lookup and the cast are separate steps because this one view both fills a target field
    // and receives a listener. The uncast view is what gets stored for unbind.
    view = Utils.findRequiredView(source, R.id.layout_alloy_plate, "field 'layoutAlloyPlate' and method 'onViewClicked'");
    target.layoutAlloyPlate = Utils.castView(view, R.id.layout_alloy_plate, "field 'layoutAlloyPlate'", RelativeLayout.class);
    layoutAlloyPlateView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main looper re-enables clicks after the current one. A rapid double tap therefore
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWishing = Utils.findRequiredViewAsType(source, R.id.tv_wishing, "field 'tvWishing'", TextView.class);
    target.tvWishingCount = Utils.findRequiredViewAsType(source, R.id.tv_wishing_count, "field 'tvWishingCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_wishing, "field 'layoutWishing' and method 'onViewClicked'");
    target.layoutWishing = Utils.castView(view, R.id.layout_wishing, "field 'layoutWishing'", RelativeLayout.class);
    layoutWishingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLottery = Utils.findRequiredViewAsType(source, R.id.tv_lottery, "field 'tvLottery'", TextView.class);
    target.tvLotteryCount = Utils.findRequiredViewAsType(source, R.id.tv_lottery_count, "field 'tvLotteryCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_lottery, "field 'layoutLottery' and method 'onViewClicked'");
    target.layoutLottery = Utils.castView(view, R.id.layout_lottery, "field 'layoutLottery'", RelativeLayout.class);
    layoutLotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOneiromancy = Utils.findRequiredViewAsType(source, R.id.tv_oneiromancy, "field 'tvOneiromancy'", TextView.class);
    target.tvOneiromancyCount = Utils.findRequiredViewAsType(source, R.id.tv_oneiromancy_count, "field 'tvOneiromancyCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_oneiromancy, "field 'layoutOneiromancy' and method 'onViewClicked'");
    target.layoutOneiromancy = Utils.castView(view, R.id.layout_oneiromancy, "field 'layoutOneiromancy'", RelativeLayout.class);
    layoutOneiromancyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This layout binds only the click handler. All five listeners pass the clicked view to the
    // same method, so the target can tell them apart only by that view.
    view = Utils.findRequiredView(source, R.id.layout_tarrow, "method 'onViewClicked'");
    layoutTarrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Takes target into a local and nulls the field before anything else, so a repeated call fails
   * at the check instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    FortuneFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.ivSign = null;
    target.tvSign = null;
    target.tvSignDate = null;
    target.tlTabs = null;
    target.viewPage = null;
    target.tvAlloyPlate = null;
    target.tvAlloyPlateCount = null;
    target.layoutAlloyPlate = null;
    target.tvWishing = null;
    target.tvWishingCount = null;
    target.layoutWishing = null;
    target.tvLottery = null;
    target.tvLotteryCount = null;
    target.layoutLottery = null;
    target.tvOneiromancy = null;
    target.tvOneiromancyCount = null;
    target.layoutOneiromancy = null;

    // Listeners are detached before the stored views are dropped. Each anonymous listener captures
    // target, so a listener left on a view would keep the fragment reachable from it.
    layoutAlloyPlateView.setOnClickListener(null);
    layoutAlloyPlateView = null;
    layoutWishingView.setOnClickListener(null);
    layoutWishingView = null;
    layoutLotteryView.setOnClickListener(null);
    layoutLotteryView = null;
    layoutOneiromancyView.setOnClickListener(null);
    layoutOneiromancyView = null;
    layoutTarrowView.setOnClickListener(null);
    layoutTarrowView = null;
  }
}
