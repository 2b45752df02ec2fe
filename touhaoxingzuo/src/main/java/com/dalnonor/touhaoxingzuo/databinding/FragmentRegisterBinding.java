/*
 * Abstract binding for the fragment_register layout that exposes the phone and code EditTexts and
 * the get-code TextView. It holds two bindable variables: a RegisterFragment.ProxyClick and a
 * LoginRegisterViewModel. The getters return the stored fields directly, while the setters are
 * left to the concrete class, which decides what each change triggers. The inflate overloads
 * without a component use DataBindingUtil's default, and the overload that takes only an inflater
 * inflates without a parent.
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

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText mEtPhone;

  @NonNull
  public final android.widget.EditText mEtCode;

  @NonNull
  public final android.widget.TextView mTvGetCode;

  /**
   * The concrete class reads this at the moment of a click, so it may be null until setClick runs.
   */
  @Bindable
  protected com.dalnonor.touhaoxingzuo.ui.fragment.login.RegisterFragment.ProxyClick mClick;

  @Bindable
  protected com.dalnonor.touhaoxingzuo.viewmodel.state.LoginRegisterViewModel mViewmodel;

  /**
   * The view arguments come from the concrete class's mapBindings array; _localFieldCount is the
   * number of observable fields the base class tracks.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText mEtPhone, android.widget.EditText mEtCode, android.widget.TextView mTvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEtPhone = mEtPhone;
    this.mEtCode = mEtCode;
    this.mTvGetCode = mTvGetCode;
  }

  public abstract void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.login.RegisterFragment.ProxyClick click);

  @Nullable
  public com.dalnonor.touhaoxingzuo.ui.fragment.login.RegisterFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.LoginRegisterViewModel viewmodel);

  @Nullable
  public com.dalnonor.touhaoxingzuo.viewmodel.state.LoginRegisterViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
