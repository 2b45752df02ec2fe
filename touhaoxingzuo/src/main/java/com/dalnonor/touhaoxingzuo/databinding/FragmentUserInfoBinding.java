/*
 * Declares the typed binding for the user info layout. Eight views are exposed as final fields,
 * set once by the constructor: two ImageViews, three TextViews, two EditTexts and a RecyclerView.
 * A bindable click handler and view model have getters here and abstract setters. Static factories
 * inflate R.layout.fragment_user_info or bind an existing view, and the short forms supply
 * DataBindingUtil.getDefaultComponent() to the long forms.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;

public abstract class FragmentUserInfoBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, from the subclass's bindings
   * array.
   */
  @NonNull
  public final android.widget.ImageView mIvUserIcon;

  @NonNull
  public final android.widget.ImageView mSwitchSex;

  @NonNull
  public final android.widget.TextView mTvBirTime;

  @NonNull
  public final android.widget.TextView mTvBirAddress;

  @NonNull
  public final android.widget.TextView mTvNowCityAddress;

  /**
   * An EditText, so its content can be edited, unlike the three TextViews above.
   */
  @NonNull
  public final android.widget.EditText mTvNickName;

  @NonNull
  public final android.widget.EditText mEtIntroduction;

  /**
   * A plain RecyclerView, unlike the SwipeRecyclerView in the search and star friends bindings.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mInfoRecyclerView;

  /**
   * The click handler is read only through getClick here; storing it is left to the subclass's
   * setClick.
   */
  @Bindable
  protected com.dalnonor.touhaoxingzuo.ui.fragment.me.UserInfoFragment.ProxyClick mClick;

  /**
   * The view model likewise; the subclass decides whether setting it triggers a rebind.
   */
  @Bindable
  protected com.dalnonor.touhaoxingzuo.viewmodel.state.UserInfoViewModel mViewmodel;

  /**
   * Parameters are assigned to the fields in the same order, so a subclass must pass views in this
   * order, matching types.
   */
  protected FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView mIvUserIcon, android.widget.ImageView mSwitchSex, android.widget.TextView mTvBirTime, android.widget.TextView mTvBirAddress, android.widget.TextView mTvNowCityAddress, android.widget.EditText mTvNickName, android.widget.EditText mEtIntroduction, androidx.recyclerview.widget.RecyclerView mInfoRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvUserIcon = mIvUserIcon;
    this.mSwitchSex = mSwitchSex;
    this.mTvBirTime = mTvBirTime;
    this.mTvBirAddress = mTvBirAddress;
    this.mTvNowCityAddress = mTvNowCityAddress;
    this.mTvNickName = mTvNickName;
    this.mEtIntroduction = mEtIntroduction;
    this.mInfoRecyclerView = mInfoRecyclerView;
  }

  /**
   * Abstract so that a subclass can flag the change and request a rebind, as the settings and exit
   * live implementations do.
   */
  public abstract void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.UserInfoFragment.ProxyClick click);

  @Nullable
  public com.dalnonor.touhaoxingzuo.ui.fragment.me.UserInfoFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.UserInfoViewModel viewmodel);

  @Nullable
  public com.dalnonor.touhaoxingzuo.viewmodel.state.UserInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_user_info; attachToRoot true adds the tree to root, and false uses root
    // only for layout parameters.
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
  }

  public static FragmentUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_user_info and casts the result to this type.
    return (FragmentUserInfoBinding)bind(component, view, R.layout.fragment_user_info);
  }
}
