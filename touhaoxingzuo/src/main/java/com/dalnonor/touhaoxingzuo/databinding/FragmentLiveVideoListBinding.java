/*
 * Binds fragment_live_video_list, which exposes no views or variables. Only the inflate and bind
 * factories are offered, and both use the default binding component.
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

public abstract class FragmentLiveVideoListBinding extends ViewDataBinding {
  /**
   * No views are passed up, so callers reach the layout only through the root.
   */
  protected FragmentLiveVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLiveVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<FragmentLiveVideoListBinding>inflateInternal(inflater, R.layout.fragment_live_video_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_live_video_list.
   */
  public static FragmentLiveVideoListBinding bind(@NonNull View view) {
    return (FragmentLiveVideoListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_live_video_list);
  }
}
