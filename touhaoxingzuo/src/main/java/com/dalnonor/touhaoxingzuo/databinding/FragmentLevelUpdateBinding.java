/*
 * Declares the typed view handles and the click handler variable for the fragment_level_update
 * layout, plus static factories that inflate or bind it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_level_update, and the forms
 * without a component use DataBindingUtil's default component. The view fields are final and set
 * once by the constructor, while mClick changes only through the subclass's setClick.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.me.LevelUpdateFragment;

public abstract class FragmentLevelUpdateBinding extends ViewDataBinding {
  /**
   * Non-null and final: the concrete binding's constructor hands it in once from the mapped view
   * tree.
   */
  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final TextView mTvAccoutNum;

  @NonNull
  public final TextView mTvCommTitle;

  @NonNull
  public final TextView mTvtip;

  @NonNull
  public final RelativeLayout mView1;

  /**
   * Returned as-is by getClick and written by the subclass's setClick.
   */
  @Bindable
  protected LevelUpdateFragment.ProxyClick mClick;

  /**
   * _localFieldCount goes straight to ViewDataBinding and gives the number of observable fields
   * the subclass tracks.
   */
  protected FragmentLevelUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mIvBack, TextView mTvAccoutNum, TextView mTvCommTitle, TextView mTvtip,
      RelativeLayout mView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvBack = mIvBack;
    this.mTvAccoutNum = mTvAccoutNum;
    this.mTvCommTitle = mTvCommTitle;
    this.mTvtip = mTvtip;
    this.mView1 = mView1;
  }

  public abstract void setClick(@Nullable LevelUpdateFragment.ProxyClick Click);

  @Nullable
  public LevelUpdateFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentLevelUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both three-argument paths give the same binding
    // when that default is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   *
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead by calling
   * {@link DataBindingUtil#setDefaultComponent} In the Application class.
   */
  @Deprecated
  @NonNull
  public static FragmentLevelUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLevelUpdateBinding>inflateInternal(inflater, R.layout.fragment_level_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLevelUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is unattached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   *
   * Use {@link #inflate(LayoutInflater)} instead by calling
   * {@link DataBindingUtil#setDefaultComponent} In the Application class.
   */
  @Deprecated
  @NonNull
  public static FragmentLevelUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLevelUpdateBinding>inflateInternal(inflater, R.layout.fragment_level_update, null, false, component);
  }

  @NonNull
  public static FragmentLevelUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   *
   * Use {@link #bind(View)} instead by calling {@link DataBindingUtil#setDefaultComponent} In the
   * Application class.
   */
  @Deprecated
  @NonNull
  public static FragmentLevelUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_level_update layout.
    return (FragmentLevelUpdateBinding)bind(component, view, R.layout.fragment_level_update);
  }
}
