/*
 * Abstract binding for fragment_record_list, with no variables and no exposed views; inflate and
 * bind use DataBindingUtil's default component and hand the layout id to the base class, which
 * creates the matching concrete binding.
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

public abstract class FragmentRecordListBinding extends ViewDataBinding {
  protected FragmentRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentRecordListBinding>inflateInternal(inflater, R.layout.fragment_record_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRecordListBinding bind(@NonNull View view) {
    // The cast holds only when the view is the root of a fragment_record_list layout.
    return (FragmentRecordListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_record_list);
  }
}
