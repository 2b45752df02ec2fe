/*
 * Declares the binding type for the fragment_dis_luck layout: public final references to nine
 * views, plus a LuckInfoModel variable. A subclass receives that variable through the abstract
 * setViewmodel and keeps it in mViewmodel. The protected constructor only assigns the views the
 * subclass has already located, so the fields stay fixed for the binding's lifetime. Callers get
 * an instance from an inflate overload or from bind; each resolves the layout id fragment_dis_luck
 * and uses DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.viewmodel.state.LuckInfoModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentDisLuckBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected LuckInfoModel mViewmodel;
  // values
  public final MagicIndicator collectMagicIndicator;
  @NonNull
  public final ViewPager2 collectViewPager;
  @NonNull
  public final LinearLayout collectViewpagerLinear;
  @NonNull
  public final ImageView mIvStarFlagIcon;
  @NonNull
  public final ImageView mIvStarIcon;
  @NonNull
  public final RelativeLayout mRlLcukTop;
  @NonNull
  public final TextView mTvStarDate;
  @NonNull
  public final TextView mTvStarTxt;
  @NonNull
  public final Toolbar toolbar;

  /**
   * The view arguments must come in this order, since the subclass passes casts of its bindings
   * array positionally. _localFieldCount tells the base class how many observables may be
   * registered.
   */
  protected FragmentDisLuckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator collectMagicIndicator, ViewPager2 collectViewPager,
      LinearLayout collectViewpagerLinear, ImageView mIvStarFlagIcon, ImageView mIvStarIcon,
      RelativeLayout mRlLcukTop, TextView mTvStarDate, TextView mTvStarTxt, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectMagicIndicator = collectMagicIndicator;
    this.collectViewPager = collectViewPager;
    this.collectViewpagerLinear = collectViewpagerLinear;
    this.mIvStarFlagIcon = mIvStarFlagIcon;
    this.mIvStarIcon = mIvStarIcon;
    this.mRlLcukTop = mRlLcukTop;
    this.mTvStarDate = mTvStarDate;
    this.mTvStarTxt = mTvStarTxt;
    this.toolbar = toolbar;
  }
  /**
   * The implementation stores the model, sets a dirty bit, notifies property 3 and requests a
   * rebind, so the views pick up the model's data.
   */
  public abstract void setViewmodel(@Nullable LuckInfoModel viewmodel);
  @Nullable
  public LuckInfoModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The following method for accessing the this class instance is deprecated.
   */
  @Deprecated
  public static FragmentDisLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated form takes the component as Object; the three-argument overload forwards
    // here with the default component.
    return ViewDataBinding.<FragmentDisLuckBinding>inflateInternal(inflater, R.layout.fragment_dis_luck, root, attachToRoot, component);
  }

  /**
   * The following method for accessing the this class instance is deprecated.
   */
  @Deprecated
  public static FragmentDisLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDisLuckBinding>inflateInternal(inflater, R.layout.fragment_dis_luck, null, false, component);
  }

  public static FragmentDisLuckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentDisLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The following method for accessing the this class instance is deprecated.
   */
  @Deprecated
  public static FragmentDisLuckBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDisLuckBinding)bind(component, view, R.layout.fragment_dis_luck);
  }

  public static FragmentDisLuckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

}
