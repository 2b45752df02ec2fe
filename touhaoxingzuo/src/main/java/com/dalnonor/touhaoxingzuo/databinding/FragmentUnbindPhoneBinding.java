/*
 * Declares the typed handle for the unbind-phone layout. It exposes a status-height View and a
 * finish-tip TextView, plus two bindable variables, a SettingViewModel and an
 * UnBindPhoneFragment.ProxyClick. Setters are abstract and left to the concrete subclass. The
 * getters return the last stored value or null. The inflate and bind helpers all resolve
 * R.layout.fragment_unbind_phone, and the non-deprecated overloads supply DataBindingUtil's
 * default component.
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
import com.dalnonor.touhaoxingzuo.ui.fragment.me.UnBindPhoneFragment;
import com.dalnonor.touhaoxingzuo.viewmodel.state.SettingViewModel;

public abstract class FragmentUnbindPhoneBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so any view type in the layout can fill this slot.
   */
  @NonNull
  public final View mStatusHeight;

  @NonNull
  public final TextView mTvFinishTip;

  /**
   * Exposed through getViewmodel; assigned only by the subclass.
   */
  @Bindable
  protected SettingViewModel mViewmodel;

  /**
   * Exposed through getClick; assigned only by the subclass.
   */
  @Bindable
  protected UnBindPhoneFragment.ProxyClick mClick;

  /**
   * Both views arrive already cast from the subclass's bindings array and are kept as final
   * fields.
   */
  protected FragmentUnbindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View mStatusHeight, TextView mTvFinishTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mStatusHeight = mStatusHeight;
    this.mTvFinishTip = mTvFinishTip;
  }

  /**
   * The subclass decides whether setting the view model marks anything dirty.
   */
  public abstract void setViewmodel(@Nullable SettingViewModel viewmodel);

  @Nullable
  public SettingViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable UnBindPhoneFragment.ProxyClick click);

  @Nullable
  public UnBindPhoneFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default component and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the concrete binding registered for fragment_unbind_phone.
    return ViewDataBinding.<FragmentUnbindPhoneBinding>inflateInternal(inflater, R.layout.fragment_unbind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached root view.
    return ViewDataBinding.<FragmentUnbindPhoneBinding>inflateInternal(inflater, R.layout.fragment_unbind_phone, null, false, component);
  }

  @NonNull
  public static FragmentUnbindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnbindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_unbind_phone.
    return (FragmentUnbindPhoneBinding)bind(component, view, R.layout.fragment_unbind_phone);
  }
}
