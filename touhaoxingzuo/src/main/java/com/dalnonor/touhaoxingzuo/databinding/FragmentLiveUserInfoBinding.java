/*
 * Declares the abstract binding for the fragment_live_user_info layout. It holds final references
 * to the layout's views and a bindable LiveUserInfoFragment handler, and it offers static inflate
 * and bind factories. Every factory goes through ViewDataBinding with the same layout id and
 * returns the concrete binding created for that layout. FragmentLiveUserInfoBindingImpl supplies
 * setHandler, which records the handler and requests a rebind.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveUserInfoFragment;

public abstract class FragmentLiveUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutGoodAt;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutLevel;

  @NonNull
  public final LinearLayout layoutStyle;

  @NonNull
  public final NestedScrollView mNsvBack;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGZ;

  @NonNull
  public final TextView tvGZNum;

  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSelfStatus;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTip;

  /**
   * FragmentLiveUserInfoBindingImpl's click callbacks read this field when a click happens, not
   * when it is set. It stays null until setHandler gives it a value.
   */
  @Bindable
  protected LiveUserInfoFragment mHandler;

  /**
   * Parameters are positional. FragmentLiveUserInfoBindingImpl passes its cast view slots in
   * exactly this order, so reordering, adding or removing one must be mirrored there. Otherwise a
   * view lands in the wrong field or fails its cast. _localFieldCount is the number of observable
   * fields the binding tracks.
   */
  protected FragmentLiveUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivBack, ImageView ivMore, LinearLayout layoutBottom,
      LinearLayout layoutGoodAt, RelativeLayout layoutInfo, LinearLayout layoutLevel,
      LinearLayout layoutStyle, NestedScrollView mNsvBack, SwipeRefreshLayout swipeRefresh,
      TextView tvCost, TextView tvEvaluate, TextView tvFans, TextView tvFansNum, TextView tvFee,
      TextView tvFollow, TextView tvGZ, TextView tvGZNum, TextView tvGoodAt, TextView tvInfoTitle,
      TextView tvLevel, TextView tvLevelName, TextView tvName, TextView tvNoData, TextView tvScore,
      TextView tvSelfStatus, TextView tvStyle, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.layoutBottom = layoutBottom;
    this.layoutGoodAt = layoutGoodAt;
    this.layoutInfo = layoutInfo;
    this.layoutLevel = layoutLevel;
    this.layoutStyle = layoutStyle;
    this.mNsvBack = mNsvBack;
    this.swipeRefresh = swipeRefresh;
    this.tvCost = tvCost;
    this.tvEvaluate = tvEvaluate;
    this.tvFans = tvFans;
    this.tvFansNum = tvFansNum;
    this.tvFee = tvFee;
    this.tvFollow = tvFollow;
    this.tvGZ = tvGZ;
    this.tvGZNum = tvGZNum;
    this.tvGoodAt = tvGoodAt;
    this.tvInfoTitle = tvInfoTitle;
    this.tvLevel = tvLevel;
    this.tvLevelName = tvLevelName;
    this.tvName = tvName;
    this.tvNoData = tvNoData;
    this.tvScore = tvScore;
    this.tvSelfStatus = tvSelfStatus;
    this.tvStyle = tvStyle;
    this.tvTip = tvTip;
  }

  /**
   * FragmentLiveUserInfoBindingImpl implements this. It stores the handler, sets a dirty bit and
   * requests a rebind.
   */
  public abstract void setHandler(@Nullable LiveUserInfoFragment handler);

  @Nullable
  public LiveUserInfoFragment getHandler() {
    // Returns the stored field directly; this is null before any setHandler call.
    return mHandler;
  }

  @NonNull
  public static FragmentLiveUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which DataBindingUtil returns as null unless
    // one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater's rules, root supplies layout params and, when attachToRoot is
    // true, also becomes the parent of the inflated view.
    return ViewDataBinding.<FragmentLiveUserInfoBinding>inflateInternal(inflater, R.layout.fragment_live_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the new root view has no parent-derived
    // layout params until it is added to a container.
    return ViewDataBinding.<FragmentLiveUserInfoBinding>inflateInternal(inflater, R.layout.fragment_live_user_info, null, false, component);
  }

  @NonNull
  public static FragmentLiveUserInfoBinding bind(@NonNull View view) {
    // Binds an already inflated view through the default component rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_live_user_info layout. The cast assumes the binding
    // returned for that layout is of this type.
    return (FragmentLiveUserInfoBinding)bind(component, view, R.layout.fragment_live_user_info);
  }
}
