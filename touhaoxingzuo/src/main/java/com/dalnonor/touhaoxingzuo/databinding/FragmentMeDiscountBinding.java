/*
 * Gives typed access to the views and variables of the fragment_me_discount layout. The
 * constructor receives five views already located in the inflated tree and keeps them in public
 * final fields. It also declares two bindable variables: a DiscountFragment.ProxyClick handler and
 * a FriendsViewModel. Their setters are abstract, so a subclass decides whether setting one
 * redraws anything; the getters return the stored field as is. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_me_discount, and the bind overloads wrap
 * a view that is already inflated.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.me.DiscountFragment;
import com.dalnonor.touhaoxingzuo.viewmodel.state.FriendsViewModel;

public abstract class FragmentMeDiscountBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton floatbtn;

  @NonNull
  public final RelativeLayout mRlTitle;

  @NonNull
  public final TextView mTvInvalidDiscount;

  @NonNull
  public final TextView mTvRight;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the click handler passed to setClick; getClick returns it as stored, and it is null
   * before any handler is set.
   */
  @Bindable
  protected DiscountFragment.ProxyClick mClick;

  @Bindable
  protected FriendsViewModel mVm;

  /**
   * Each view argument is stored as given, with no null check; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentMeDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton floatbtn, RelativeLayout mRlTitle, TextView mTvInvalidDiscount,
      TextView mTvRight, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatbtn = floatbtn;
    this.mRlTitle = mRlTitle;
    this.mTvInvalidDiscount = mTvInvalidDiscount;
    this.mTvRight = mTvRight;
    this.toolbar = toolbar;
  }

  /**
   * A subclass must store vm in mVm for getVm to return it.
   */
  public abstract void setVm(@Nullable FriendsViewModel vm);

  @Nullable
  public FriendsViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable DiscountFragment.ProxyClick click);

  @Nullable
  public DiscountFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMeDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; either way the binding for
    // that layout is returned.
    return ViewDataBinding.<FragmentMeDiscountBinding>inflateInternal(inflater, R.layout.fragment_me_discount, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<FragmentMeDiscountBinding>inflateInternal(inflater, R.layout.fragment_me_discount, null, false, component);
  }

  public static FragmentMeDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_me_discount layout.
    return (FragmentMeDiscountBinding)bind(component, view, R.layout.fragment_me_discount);
  }
}
