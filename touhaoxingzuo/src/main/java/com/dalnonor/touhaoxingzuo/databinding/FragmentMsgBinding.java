/*
 * Gives typed access to the views and variables of the fragment_msg layout. The constructor
 * receives four views already located in the inflated tree, including a MagicIndicator paired with
 * a ViewPager2 and a plain View named mStatusHeight, and stores them in public final fields. It
 * also declares two bindable variables, a MsgFragment.ProxyClick handler and a MsgViewModel. Their
 * setters are abstract and their getters return the stored fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_msg, and the bind overloads wrap an
 * inflated view.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.msg.MsgFragment;
import com.dalnonor.touhaoxingzuo.viewmodel.state.MsgViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMsgBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator collectMagicIndicator;

  @NonNull
  public final ViewPager2 collectViewPager;

  @NonNull
  public final RelativeLayout collectViewpagerLinear;

  @NonNull
  public final View mStatusHeight;

  /**
   * Holds the handler given to setClick; it is null until one is set.
   */
  @Bindable
  protected MsgFragment.ProxyClick mClick;

  @Bindable
  protected MsgViewModel mViewmodel;

  /**
   * Views are stored exactly as passed, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator collectMagicIndicator, ViewPager2 collectViewPager,
      RelativeLayout collectViewpagerLinear, View mStatusHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectMagicIndicator = collectMagicIndicator;
    this.collectViewPager = collectViewPager;
    this.collectViewpagerLinear = collectViewpagerLinear;
    this.mStatusHeight = mStatusHeight;
  }

  /**
   * A subclass decides whether setting click schedules a rebind; it must store the value in mClick
   * for getClick to return it.
   */
  public abstract void setClick(@Nullable MsgFragment.ProxyClick click);

  @Nullable
  public MsgFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Implementations must store viewmodel in mViewmodel for getViewmodel to see it.
   */
  public abstract void setViewmodel(@Nullable MsgViewModel viewmodel);

  @Nullable
  public MsgViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated layout is added to root before the binding is
    // returned.
    return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, R.layout.fragment_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, R.layout.fragment_msg, null, false, component);
  }

  public static FragmentMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_msg layout.
    return (FragmentMsgBinding)bind(component, view, R.layout.fragment_msg);
  }
}
