/*
 * Declares the typed binding for the starbill layout. It exposes a MagicIndicator, a ViewPager2
 * and a LinearLayout as final fields. No variables are bindable, so the class holds view
 * references and offers static factories for R.layout.fragment_starbill. The short factory
 * overloads supply DataBindingUtil.getDefaultComponent() and defer to the long forms, which call
 * inflateInternal or bind.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentStarbillBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator collectMagicIndicator;

  @NonNull
  public final ViewPager2 collectViewPager;

  @NonNull
  public final LinearLayout collectViewpagerLinear;

  /**
   * Receives the three views from a subclass and stores them once; the fields are final.
   */
  protected FragmentStarbillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator collectMagicIndicator, ViewPager2 collectViewPager,
      LinearLayout collectViewpagerLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectMagicIndicator = collectMagicIndicator;
    this.collectViewPager = collectViewPager;
    this.collectViewpagerLinear = collectViewpagerLinear;
  }

  @NonNull
  public static FragmentStarbillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStarbillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is named with a fully qualified R, with the same effect as the imported R in the
    // other bindings.
    return ViewDataBinding.<FragmentStarbillBinding>inflateInternal(inflater, com.dalnonor.touhaoxingzuo.R.layout.fragment_starbill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStarbillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStarbillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<FragmentStarbillBinding>inflateInternal(inflater, com.dalnonor.touhaoxingzuo.R.layout.fragment_starbill, null, false, component);
  }

  public static FragmentStarbillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStarbillBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_starbill and casts the result.
    return (FragmentStarbillBinding)bind(component, view, com.dalnonor.touhaoxingzuo.R.layout.fragment_starbill);
  }
}
