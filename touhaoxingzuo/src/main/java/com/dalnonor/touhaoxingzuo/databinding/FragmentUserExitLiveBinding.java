/*
 * Declares the typed binding for the user exit live layout. It holds a bindable click handler and
 * view model, with getters here and abstract setters for the subclass. Static factories inflate
 * R.layout.fragment_user_exit_live or bind an existing view. The short forms pass
 * DataBindingUtil.getDefaultComponent() to the long forms, which call
 * ViewDataBinding.inflateInternal or bind.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;

public abstract class FragmentUserExitLiveBinding extends ViewDataBinding {
  /**
   * The subclass copies this at click time; if it is null, the click is ignored.
   */
  @Bindable
  protected com.dalnonor.touhaoxingzuo.ui.fragment.live.UserExitLiveFragment.ProxyClick mClick;

  @Bindable
  protected com.dalnonor.touhaoxingzuo.viewmodel.state.UserExitLiveViewModel mViewmodel;

  /**
   * Takes no view references; the root and the button are held only by the subclass.
   */
  protected FragmentUserExitLiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.live.UserExitLiveFragment.ProxyClick click);

  @Nullable
  public com.dalnonor.touhaoxingzuo.ui.fragment.live.UserExitLiveFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.UserExitLiveViewModel viewmodel);

  @Nullable
  public com.dalnonor.touhaoxingzuo.viewmodel.state.UserExitLiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentUserExitLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserExitLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserExitLiveBinding>inflateInternal(inflater, R.layout.fragment_user_exit_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserExitLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserExitLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so the returned tree is unattached.
    return ViewDataBinding.<FragmentUserExitLiveBinding>inflateInternal(inflater, R.layout.fragment_user_exit_live, null, false, component);
  }

  public static FragmentUserExitLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserExitLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_user_exit_live; the result is cast to this type.
    return (FragmentUserExitLiveBinding)bind(component, view, R.layout.fragment_user_exit_live);
  }
}
