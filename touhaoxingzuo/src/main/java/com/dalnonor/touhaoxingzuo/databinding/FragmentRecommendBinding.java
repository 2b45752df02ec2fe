/*
 * Abstract binding for fragment_recommend, with no variables and no exposed views. The
 * three-argument inflate and the one-argument bind forward to deprecated overloads that take an
 * explicit component, passing DataBindingUtil's default. Every path ends in the base class's
 * inflateInternal or bind for the same layout id.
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

public abstract class FragmentRecommendBinding extends ViewDataBinding {
  protected FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root is not yet added to it.
    return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, root, attachToRoot, component);
  }

  public static FragmentRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecommendBinding)bind(component, view, R.layout.fragment_recommend);
  }
}
