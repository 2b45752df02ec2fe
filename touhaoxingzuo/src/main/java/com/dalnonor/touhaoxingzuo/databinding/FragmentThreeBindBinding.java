/*
 * Declares the typed handle for the three-bind layout. It exposes a title TextView and two
 * bindable variables, a SettingViewModel and a ThreeBindFragment.ProxyClick. The concrete subclass
 * implements the abstract setters and fills the constructor's view argument. The getters return
 * the last value a setter stored, or null. The inflate and bind helpers resolve
 * R.layout.fragment_three_bind through ViewDataBinding.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.me.ThreeBindFragment;
import com.dalnonor.touhaoxingzuo.viewmodel.state.SettingViewModel;

public abstract class FragmentThreeBindBinding extends ViewDataBinding {
  @NonNull
  public final TextView mTvCommTitle;

  /**
   * Written by the subclass's setViewmodel.
   */
  @Bindable
  protected SettingViewModel mViewmodel;

  /**
   * Held here so the subclass can read it when a row is tapped.
   */
  @Bindable
  protected ThreeBindFragment.ProxyClick mClick;

  /**
   * mTvCommTitle comes from slot 6 of the subclass's bindings array.
   */
  protected FragmentThreeBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mTvCommTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTvCommTitle = mTvCommTitle;
  }

  /**
   * The subclass only stores this value.
   */
  public abstract void setViewmodel(@Nullable SettingViewModel viewmodel);

  @Nullable
  public SettingViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * In the subclass this also marks a rebind and notifies property id 1.
   */
  public abstract void setClick(@Nullable ThreeBindFragment.ProxyClick click);

  @Nullable
  public ThreeBindFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Forwards with the default component; attaching to root only happens when attachToRoot is true.
   */
  @NonNull
  public static FragmentThreeBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThreeBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the concrete binding registered for fragment_three_bind.
    return ViewDataBinding.<FragmentThreeBindBinding>inflateInternal(inflater, R.layout.fragment_three_bind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThreeBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThreeBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false make the returned root detached.
    return ViewDataBinding.<FragmentThreeBindBinding>inflateInternal(inflater, R.layout.fragment_three_bind, null, false, component);
  }

  @NonNull
  public static FragmentThreeBindBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThreeBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having come from fragment_three_bind.
    return (FragmentThreeBindBinding)bind(component, view, R.layout.fragment_three_bind);
  }
}
