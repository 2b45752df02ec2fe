/*
 * Abstract binding for the fragment_recharge_record layout, with no bindable variables and no
 * exposed views; the static inflate and bind factories both pass DataBindingUtil's default
 * component to the androidx data binding base class, which builds the concrete binding for that
 * layout id.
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

public abstract class FragmentRechargeRecordBinding extends ViewDataBinding {
  protected FragmentRechargeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: with true and a non-null root, the inflated
    // layout is added to root.
    return ViewDataBinding.<FragmentRechargeRecordBinding>inflateInternal(inflater, R.layout.fragment_recharge_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRechargeRecordBinding bind(@NonNull View view) {
    return (FragmentRechargeRecordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_recharge_record);
  }
}
