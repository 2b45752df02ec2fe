/*
 * Holds typed references to the views of the fragment_me2 layout, plus two bindable variables, a
 * MeViewModel and a MeFragment.ProxyClick. The protected constructor stores each view once. setVm
 * and setClick are abstract, so how a value is stored and whether it causes a rebind depend on the
 * concrete subclass, while getVm and getClick simply return the protected fields. The static
 * inflate and bind factories follow the same pattern: the default-component overloads delegate to
 * the deprecated overloads, which pass R.layout.fragment_me2 to ViewDataBinding.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.me.MeFragment;
import com.dalnonor.touhaoxingzuo.viewmodel.state.MeViewModel;

public abstract class FragmentMe2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView mIvSign;

  @NonNull
  public final LinearLayout mLLUserName;

  @NonNull
  public final NestedScrollView mNsvBack;

  @NonNull
  public final TextView mTvMeFans;

  @NonNull
  public final TextView mTvMeFollows;

  @NonNull
  public final TextView meInfo;

  @NonNull
  public final TextView meIntegral;

  @NonNull
  public final ConstraintLayout meLinear;

  @NonNull
  public final TextView meName;

  @NonNull
  public final SwipeRefreshLayout meSwipe;

  /**
   * getVm returns this field as is, so it stays null until a subclass stores a value.
   */
  @Bindable
  protected MeViewModel mVm;

  /**
   * Read back unchanged by getClick, and null until a subclass assigns it.
   */
  @Bindable
  protected MeFragment.ProxyClick mClick;

  /**
   * Views are stored in parameter order. meInfo, meIntegral, meName, mTvMeFans and mTvMeFollows
   * are all TextViews, so passing them in the wrong order would still compile.
   */
  protected FragmentMe2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView mIvSign, LinearLayout mLLUserName, NestedScrollView mNsvBack,
      TextView mTvMeFans, TextView mTvMeFollows, TextView meInfo, TextView meIntegral,
      ConstraintLayout meLinear, TextView meName, SwipeRefreshLayout meSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.mIvSign = mIvSign;
    this.mLLUserName = mLLUserName;
    this.mNsvBack = mNsvBack;
    this.mTvMeFans = mTvMeFans;
    this.mTvMeFollows = mTvMeFollows;
    this.meInfo = meInfo;
    this.meIntegral = meIntegral;
    this.meLinear = meLinear;
    this.meName = meName;
    this.meSwipe = meSwipe;
  }

  /**
   * Abstract: the concrete binding decides how the new value is kept and whether views refresh.
   */
  public abstract void setVm(@Nullable MeViewModel vm);

  @Nullable
  public MeViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable MeFragment.ProxyClick click);

  @Nullable
  public MeFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * params for the inflated view.
   */
  public static FragmentMe2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMe2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMe2Binding>inflateInternal(inflater, R.layout.fragment_me2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMe2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMe2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree that the caller must place
    // itself.
    return ViewDataBinding.<FragmentMe2Binding>inflateInternal(inflater, R.layout.fragment_me2, null, false, component);
  }

  public static FragmentMe2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMe2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_me2 layout.
    return (FragmentMe2Binding)bind(component, view, R.layout.fragment_me2);
  }
}
