/*
 * Abstract base for the fragment_discover_new layout that exposes its fifteen id-bearing views and
 * one bindable variable, the DiscoverFragment handler. The generated subclass fills the final view
 * fields through the protected constructor and implements setHandler. Click listeners read the
 * stored handler back when a click fires. Every inflate and bind overload resolves to
 * R.layout.fragment_discover_new, and the overloads without a component use DataBindingUtil's
 * default component.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.DiscoverFragment;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentDiscoverNewBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final LinearLayout layoutConsult;

  @NonNull
  public final LinearLayout layoutLive;

  @NonNull
  public final LinearLayout layoutRelax;

  @NonNull
  public final LinearLayout mLlHePan;

  @NonNull
  public final LinearLayout mLlJieMeng;

  @NonNull
  public final LinearLayout mLlStartMem;

  @NonNull
  public final LinearLayout mLlTaLuo;

  @NonNull
  public final RecyclerView rlConsult;

  @NonNull
  public final RecyclerView rlRelax;

  @NonNull
  public final RecyclerView ryLive;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvRelax;

  /**
   * Set only through setHandler. The subclass reads it when a click fires rather than when binding
   * runs, and treats null as "ignore the click".
   */
  @Bindable
  protected DiscoverFragment mHandler;

  /**
   * The subclass passes each view already cast from its slot. The fields are final, so the views
   * never change after construction.
   */
  protected FragmentDiscoverNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView, LinearLayout layoutConsult, LinearLayout layoutLive,
      LinearLayout layoutRelax, LinearLayout mLlHePan, LinearLayout mLlJieMeng,
      LinearLayout mLlStartMem, LinearLayout mLlTaLuo, RecyclerView rlConsult,
      RecyclerView rlRelax, RecyclerView ryLive, SwipeRefreshLayout swipeRefresh,
      TextView tvConsult, TextView tvLive, TextView tvRelax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.layoutConsult = layoutConsult;
    this.layoutLive = layoutLive;
    this.layoutRelax = layoutRelax;
    this.mLlHePan = mLlHePan;
    this.mLlJieMeng = mLlJieMeng;
    this.mLlStartMem = mLlStartMem;
    this.mLlTaLuo = mLlTaLuo;
    this.rlConsult = rlConsult;
    this.rlRelax = rlRelax;
    this.ryLive = ryLive;
    this.swipeRefresh = swipeRefresh;
    this.tvConsult = tvConsult;
    this.tvLive = tvLive;
    this.tvRelax = tvRelax;
  }

  /**
   * Implemented by the subclass to store the handler, mark it dirty, notify property id 2 and
   * request a rebind.
   */
  public abstract void setHandler(@Nullable DiscoverFragment handler);

  @Nullable
  public DiscoverFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentDiscoverNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // Inflates into container and attaches only when attachToParent is true. The result is cast to
    // this binding type.
    return ViewDataBinding.<FragmentDiscoverNewBinding>inflateInternal(inflater, R.layout.fragment_discover_new, container, attachToParent, component);
  }

  @NonNull
  public static FragmentDiscoverNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root is returned detached.
    return ViewDataBinding.<FragmentDiscoverNewBinding>inflateInternal(inflater, R.layout.fragment_discover_new, null, false, component);
  }

  public static FragmentDiscoverNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from fragment_discover_new. The
    // cast fails for any other layout.
    return (FragmentDiscoverNewBinding)bind(component, view, R.layout.fragment_discover_new);
  }
}
