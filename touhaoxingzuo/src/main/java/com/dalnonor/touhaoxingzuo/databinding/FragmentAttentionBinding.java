/*
 * Holds the two id-mapped views of the attention layout and offers the inflate and bind entry
 * points, each resolving to R.layout.fragment_attention through the data binding library. It
 * declares no bindable variables, so callers only read views from it.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;

public abstract class FragmentAttentionBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the inflated layout and never replaced.
   */
  @NonNull
  public final LinearLayout mLLIsNoData;

  /**
   * Typed as AppCompatEditText, so its text is editable through this reference.
   */
  @NonNull
  public final AppCompatEditText mTvSendCode;

  protected FragmentAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mLLIsNoData, AppCompatEditText mTvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLLIsNoData = mLLIsNoData;
    this.mTvSendCode = mTvSendCode;
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAttentionBinding>inflateInternal(inflater, R.layout.fragment_attention, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentAttentionBinding>inflateInternal(inflater, R.layout.fragment_attention, null, false, component);
  }

  public static FragmentAttentionBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from fragment_attention instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAttentionBinding)bind(component, view, R.layout.fragment_attention);
  }
}
