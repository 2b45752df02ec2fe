/*
 * Abstract binding type for the activity_detail_video_player layout; it exposes no views and no
 * variables. Both factories use the default binding component and this layout resource.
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

public abstract class ActivityDetailVideoPlayerBinding extends ViewDataBinding {
  protected ActivityDetailVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDetailVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under the given parent, attaching only when attachToRoot is true. Returns the
    // concrete binding that the data binding runtime builds for this layout.
    return ViewDataBinding.<ActivityDetailVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_detail_video_player, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDetailVideoPlayerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout and casts the base result to this type.
    return (ActivityDetailVideoPlayerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_detail_video_player);
  }
}
