/*
 * Holds the RecyclerView of the live video layout as rlTitle and creates instances through inflate
 * or bind on fragment_live_video with the default binding component.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;

public abstract class FragmentLiveVideoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlTitle;

  /**
   * The subclass passes the RecyclerView it found in the view tree.
   */
  protected FragmentLiveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rlTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
  }

  @NonNull
  public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<FragmentLiveVideoBinding>inflateInternal(inflater, R.layout.fragment_live_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_live_video.
   */
  public static FragmentLiveVideoBinding bind(@NonNull View view) {
    return (FragmentLiveVideoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_live_video);
  }
}
