/*
 * Abstract binding for fragment_respondence that holds one bindable RespondenceFragment.ProxyClick
 * variable and exposes no views. getClick returns the stored field, and setting it is left to the
 * concrete class. The inflate and bind overloads without a component forward to the deprecated
 * ones with DataBindingUtil's default component, so all creation goes through the base class with
 * this layout id.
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
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.RespondenceFragment;

public abstract class FragmentRespondenceBinding extends ViewDataBinding {
  /**
   * Null until setClick is called; the concrete class checks for null before using it on a click.
   */
  @Bindable
  protected RespondenceFragment.ProxyClick mClick;

  protected FragmentRespondenceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable RespondenceFragment.ProxyClick click);

  @Nullable
  public RespondenceFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentRespondenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRespondenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root.
    return ViewDataBinding.<FragmentRespondenceBinding>inflateInternal(inflater, R.layout.fragment_respondence, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRespondenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRespondenceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRespondenceBinding)bind(component, view, R.layout.fragment_respondence);
  }
}
