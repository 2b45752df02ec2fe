/*
 * Gives typed access to the views of the fragment_my_friends layout. It declares no bindable
 * variables. The constructor receives six views already located in the inflated tree and stores
 * them in public final fields: three TextViews, plus a MagicIndicator and ViewPager2 with their
 * LinearLayout container. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_my_friends, and the bind overloads wrap an already inflated view.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalnonor.touhaoxingzuo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMyFriendsBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator collectMagicIndicator;

  @NonNull
  public final ViewPager2 collectViewPager;

  @NonNull
  public final LinearLayout collectViewpagerLinear;

  @NonNull
  public final TextView mTvFands;

  @NonNull
  public final TextView mTvFollows;

  @NonNull
  public final TextView mTvFrieds;

  /**
   * Views are stored as passed, with no null check; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentMyFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator collectMagicIndicator, ViewPager2 collectViewPager,
      LinearLayout collectViewpagerLinear, TextView mTvFands, TextView mTvFollows,
      TextView mTvFrieds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectMagicIndicator = collectMagicIndicator;
    this.collectViewPager = collectViewPager;
    this.collectViewpagerLinear = collectViewpagerLinear;
    this.mTvFands = mTvFands;
    this.mTvFollows = mTvFollows;
    this.mTvFrieds = mTvFrieds;
  }

  @NonNull
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; either way the binding is
    // returned.
    return ViewDataBinding.<FragmentMyFriendsBinding>inflateInternal(inflater, R.layout.fragment_my_friends, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is detached.
    return ViewDataBinding.<FragmentMyFriendsBinding>inflateInternal(inflater, R.layout.fragment_my_friends, null, false, component);
  }

  public static FragmentMyFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_my_friends layout.
    return (FragmentMyFriendsBinding)bind(component, view, R.layout.fragment_my_friends);
  }
}
