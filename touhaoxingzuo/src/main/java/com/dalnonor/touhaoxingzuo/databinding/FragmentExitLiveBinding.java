/*
 * Abstract base for the fragment_exit_live layout that exposes five id-bearing views and two
 * bindable variables: an ExitLiveViewModel and an ExitLiveFragment.ProxyClick. A generated
 * subclass fills the final view fields and implements both setters. The getters return whatever
 * was last stored. Every inflate and bind overload resolves to R.layout.fragment_exit_live, and
 * the overloads without a component use DataBindingUtil's default component.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.live.ExitLiveFragment;
import com.dalnonor.touhaoxingzuo.viewmodel.state.ExitLiveViewModel;

public abstract class FragmentExitLiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton mBtnExit;

  @NonNull
  public final NestedScrollView mNsvBack;

  /**
   * Typed as a plain View, so callers can only rely on View methods.
   */
  @NonNull
  public final View mStatusHeight;

  @NonNull
  public final TextView mTvFinishTip;

  @NonNull
  public final TextView mTvLiveTimeTxt;

  /**
   * Stays null until setViewmodel runs. Binding expressions that read it must handle null.
   */
  @Bindable
  protected ExitLiveViewModel mViewmodel;

  /**
   * Holds the click proxy. The layout's click expressions read it, and it is null until setClick
   * runs.
   */
  @Bindable
  protected ExitLiveFragment.ProxyClick mClick;

  protected FragmentExitLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton mBtnExit, NestedScrollView mNsvBack, View mStatusHeight, TextView mTvFinishTip,
      TextView mTvLiveTimeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnExit = mBtnExit;
    this.mNsvBack = mNsvBack;
    this.mStatusHeight = mStatusHeight;
    this.mTvFinishTip = mTvFinishTip;
    this.mTvLiveTimeTxt = mTvLiveTimeTxt;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable ExitLiveViewModel viewmodel);

  @Nullable
  public ExitLiveViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * As with setViewmodel, the subclass implements storing, dirty-marking and rebind scheduling.
   */
  public abstract void setClick(@Nullable ExitLiveFragment.ProxyClick click);

  @Nullable
  public ExitLiveFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentExitLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExitLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // Inflates into container and attaches only when attachToParent is true. The binding is cast
    // to this type.
    return ViewDataBinding.<FragmentExitLiveBinding>inflateInternal(inflater, R.layout.fragment_exit_live, container, attachToParent, component);
  }

  @NonNull
  public static FragmentExitLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExitLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root comes back detached.
    return ViewDataBinding.<FragmentExitLiveBinding>inflateInternal(inflater, R.layout.fragment_exit_live, null, false, component);
  }

  public static FragmentExitLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExitLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from fragment_exit_live. The cast fails for
    // other layouts.
    return (FragmentExitLiveBinding)bind(component, view, R.layout.fragment_exit_live);
  }
}
