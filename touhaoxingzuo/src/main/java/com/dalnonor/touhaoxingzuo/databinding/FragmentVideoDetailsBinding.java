/*
 * Base binding type for the fragment_video_details layout. Its static methods inflate that layout
 * or bind an inflated view with DataBindingUtil's default component. It declares no view fields
 * and no variables.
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

public abstract class FragmentVideoDetailsBinding extends ViewDataBinding {
  protected FragmentVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated root to root.
    return ViewDataBinding.<FragmentVideoDetailsBinding>inflateInternal(inflater, R.layout.fragment_video_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVideoDetailsBinding bind(@NonNull View view) {
    // Casts the binding for a view that must be the root of fragment_video_details.
    return (FragmentVideoDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_video_details);
  }
}
