/*
 * Defines the typed binding for the fragment_banned_list layout. It holds two bindable variables,
 * a click-handler object and a view model, and has static factories that create or attach a view
 * tree for that layout. The setters are abstract, so the subclass decides whether a change marks
 * anything for rebinding, and the getters just return the protected fields. Every inflate overload
 * ends in inflateInternal with R.layout.fragment_banned_list, and every bind overload ends in
 * ViewDataBinding.bind with the same layout id.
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

public abstract class FragmentBannedListBinding extends ViewDataBinding {
  /**
   * Both bindable fields stay null until the subclass's setter stores a value, and the getters
   * below return them as they are.
   */
  @Bindable
  protected com.dalnonor.touhaoxingzuo.ui.fragment.live.BannedListFragment.ProxyClick mClick;

  @Bindable
  protected com.dalnonor.touhaoxingzuo.viewmodel.state.BannedListViewModel mVm;

  protected FragmentBannedListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.live.BannedListFragment.ProxyClick click);

  @Nullable
  public com.dalnonor.touhaoxingzuo.ui.fragment.live.BannedListFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.BannedListViewModel vm);

  @Nullable
  public com.dalnonor.touhaoxingzuo.viewmodel.state.BannedListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentBannedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in whatever default component DataBindingUtil holds, which is null unless one was
    // registered with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBannedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBannedListBinding>inflateInternal(inflater, R.layout.fragment_banned_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBannedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBannedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned
    // binding's root view to a container itself.
    return ViewDataBinding.<FragmentBannedListBinding>inflateInternal(inflater, R.layout.fragment_banned_list, null, false, component);
  }

  public static FragmentBannedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBannedListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind returns for the
    // fragment_banned_list layout id.
    return (FragmentBannedListBinding)bind(component, view, R.layout.fragment_banned_list);
  }
}
