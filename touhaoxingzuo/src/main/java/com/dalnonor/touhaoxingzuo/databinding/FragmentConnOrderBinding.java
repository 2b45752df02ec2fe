/*
 * Entry points that give the binding for fragment_conn_order, which declares no variables or view
 * fields. Each inflate overload inflates the layout, and each bind overload attaches to a view
 * that is already inflated. The forms without a component fall back to DataBindingUtil's default
 * component.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;

public abstract class FragmentConnOrderBinding extends ViewDataBinding {
  protected FragmentConnOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentConnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot decides whether the new view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnOrderBinding>inflateInternal(inflater, R.layout.fragment_conn_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view comes back unattached and without parent layout params.
    return ViewDataBinding.<FragmentConnOrderBinding>inflateInternal(inflater, R.layout.fragment_conn_order, null, false, component);
  }

  public static FragmentConnOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the given view as the root of fragment_conn_order and casts the binding it yields.
    return (FragmentConnOrderBinding)bind(component, view, R.layout.fragment_conn_order);
  }
}
