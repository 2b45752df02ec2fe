/*
 * Base binding type for the fragment_video_brief layout, with static entry points that inflate it
 * or bind an existing view using the default DataBindingComponent. It declares no view fields and
 * no variables.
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

public abstract class FragmentVideoBriefBinding extends ViewDataBinding {
  protected FragmentVideoBriefBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentVideoBriefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<FragmentVideoBriefBinding>inflateInternal(inflater, R.layout.fragment_video_brief, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_video_brief layout. The result is cast to this type.
   */
  public static FragmentVideoBriefBinding bind(@NonNull View view) {
    return (FragmentVideoBriefBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_video_brief);
  }
}
