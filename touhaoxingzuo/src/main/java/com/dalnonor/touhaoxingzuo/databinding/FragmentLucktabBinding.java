/*
 * Gives typed entry points for the fragment_lucktab layout: inflate creates the view tree and its
 * binding, and bind wraps a root that was already inflated. Both use the app-wide default binding
 * component, and the class declares no view fields or variables.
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

public abstract class FragmentLucktabBinding extends ViewDataBinding {
  protected FragmentLucktabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLucktabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; otherwise root, if given, only
    // shapes the layout params of the new root.
    return ViewDataBinding.<FragmentLucktabBinding>inflateInternal(inflater, R.layout.fragment_lucktab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLucktabBinding bind(@NonNull View view) {
    return (FragmentLucktabBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_lucktab);
  }
}
