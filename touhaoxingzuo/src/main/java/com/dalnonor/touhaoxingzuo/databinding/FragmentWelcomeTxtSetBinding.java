/*
 * Declares the binding for fragment_welcome_txt_set, with two bindable variables (a click handler
 * and a view model) whose setters a subclass supplies. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate or bind that
 * layout through ViewDataBinding.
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

public abstract class FragmentWelcomeTxtSetBinding extends ViewDataBinding {
  /**
   * FragmentWelcomeTxtSetBindingImpl reads this when a view is clicked, so while it is null the
   * clicks do nothing.
   */
  @Bindable
  protected com.dalnonor.touhaoxingzuo.ui.fragment.live.WelcomeTxtSetFragment.ProxyClick mClick;

  /**
   * Held for getViewmodel. FragmentWelcomeTxtSetBindingImpl's setter stores it without marking
   * anything dirty.
   */
  @Bindable
  protected com.dalnonor.touhaoxingzuo.viewmodel.state.WelcomeTxtSetViewModel mViewmodel;

  protected FragmentWelcomeTxtSetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.live.WelcomeTxtSetFragment.ProxyClick click);

  @Nullable
  public com.dalnonor.touhaoxingzuo.ui.fragment.live.WelcomeTxtSetFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.WelcomeTxtSetViewModel viewmodel);

  @Nullable
  public com.dalnonor.touhaoxingzuo.viewmodel.state.WelcomeTxtSetViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentWelcomeTxtSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeTxtSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelcomeTxtSetBinding>inflateInternal(inflater, R.layout.fragment_welcome_txt_set, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeTxtSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeTxtSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // itself.
    return ViewDataBinding.<FragmentWelcomeTxtSetBinding>inflateInternal(inflater, R.layout.fragment_welcome_txt_set, null, false, component);
  }

  public static FragmentWelcomeTxtSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeTxtSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the result is cast to this type, so the view should
    // come from fragment_welcome_txt_set.
    return (FragmentWelcomeTxtSetBinding)bind(component, view, R.layout.fragment_welcome_txt_set);
  }
}
