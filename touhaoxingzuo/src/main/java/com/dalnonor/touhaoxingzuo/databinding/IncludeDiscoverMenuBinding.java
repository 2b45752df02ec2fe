/*
 * Declares the binding for include_discover_menu, which has no variables or view fields. inflate
 * and bind go straight to ViewDataBinding with DataBindingUtil's default component, and there are
 * no overloads that take a component.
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

public abstract class IncludeDiscoverMenuBinding extends ViewDataBinding {
  protected IncludeDiscoverMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeDiscoverMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IncludeDiscoverMenuBinding>inflateInternal(inflater, R.layout.include_discover_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeDiscoverMenuBinding bind(@NonNull View view) {
    // The result is cast to this type, so the view should come from include_discover_menu.
    return (IncludeDiscoverMenuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_discover_menu);
  }
}
