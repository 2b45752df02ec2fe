/*
 * Abstract binding for fragment_account_security that carries two bindable variables, an
 * AccountSecurityFragment.ProxyClick and a SettingViewModel. The setters are left abstract for the
 * concrete binding; the getters here return the stored fields, which are null until set. The
 * component-free inflate and bind overloads add DataBindingUtil's default component. They forward
 * to the deprecated overloads, which pass R.layout.fragment_account_security to the
 * ViewDataBinding base.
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

public abstract class FragmentAccountSecurityBinding extends ViewDataBinding {
  @Bindable
  protected com.dalnonor.touhaoxingzuo.ui.fragment.me.AccountSecurityFragment.ProxyClick mClick;

  @Bindable
  protected com.dalnonor.touhaoxingzuo.viewmodel.state.SettingViewModel mViewmodel;

  protected FragmentAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations decide what dirty state and rebinding follow a new handler.
   */
  public abstract void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.AccountSecurityFragment.ProxyClick click);

  @Nullable
  public com.dalnonor.touhaoxingzuo.ui.fragment.me.AccountSecurityFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.SettingViewModel viewmodel);

  @Nullable
  public com.dalnonor.touhaoxingzuo.viewmodel.state.SettingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Three-argument form: inflates into root and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSecurityBinding>inflateInternal(inflater, R.layout.fragment_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the view comes back unattached for the caller to place.
    return ViewDataBinding.<FragmentAccountSecurityBinding>inflateInternal(inflater, R.layout.fragment_account_security, null, false, component);
  }

  public static FragmentAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountSecurityBinding)bind(component, view, R.layout.fragment_account_security);
  }
}
