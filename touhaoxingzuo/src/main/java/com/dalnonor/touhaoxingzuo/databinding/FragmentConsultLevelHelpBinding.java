/*
 * Declares the binding type for the fragment_consult_level_help layout, which exposes no views and
 * no variables, only factory methods. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and bind does the same for a view that is already
 * inflated.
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

public abstract class FragmentConsultLevelHelpBinding extends ViewDataBinding {

  /**
   * The local field count goes to ViewDataBinding unchanged; the concrete subclass passes 0.
   */
  protected FragmentConsultLevelHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The following method for accessing the this class instance is deprecated.
   */
  @Deprecated
  public static FragmentConsultLevelHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsultLevelHelpBinding>inflateInternal(inflater, R.layout.fragment_consult_level_help, root, attachToRoot, component);
  }

  /**
   * The following method for accessing the this class instance is deprecated.
   */
  @Deprecated
  public static FragmentConsultLevelHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConsultLevelHelpBinding>inflateInternal(inflater, R.layout.fragment_consult_level_help, null, false, component);
  }

  public static FragmentConsultLevelHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the root view comes back without a parent, as if root were null and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentConsultLevelHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The following method for accessing the this class instance is deprecated.
   */
  @Deprecated
  public static FragmentConsultLevelHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's bind result for this layout id; the view is expected to come from
    // fragment_consult_level_help.
    return (FragmentConsultLevelHelpBinding)bind(component, view, R.layout.fragment_consult_level_help);
  }

  public static FragmentConsultLevelHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

}
