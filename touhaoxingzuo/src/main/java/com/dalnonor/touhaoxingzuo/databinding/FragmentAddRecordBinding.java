/*
 * Declares typed view references and two bindable slots for the add-record layout, plus the static
 * entry points that inflate or bind that layout. Every inflate and bind overload passes
 * R.layout.fragment_add_record to the data binding library, which returns the concrete
 * implementation that supplies setViewmodel and setClick. Views are fixed at construction and
 * never reassigned. mViewmodel and mClick change only through the setters.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.AddRecordFragment;
import com.dalnonor.touhaoxingzuo.viewmodel.state.AddRecordViewModel;

public abstract class FragmentAddRecordBinding extends ViewDataBinding {
  /**
   * Public, final and non-null: each view is resolved from the inflated layout once, in the
   * constructor, and stays the same for the life of the binding.
   */
  @NonNull
  public final Button mBtnSaveUserInfo;

  @NonNull
  public final ImageView mIvUserIcon;

  @NonNull
  public final LinearLayout mLlWeiChatTip;

  @NonNull
  public final NestedScrollView mNsvBack;

  @NonNull
  public final View mStatusHeight;

  @NonNull
  public final ImageView mSwitchSex;

  @NonNull
  public final TextView mTvBirAddress;

  @NonNull
  public final TextView mTvBirAddressTxt;

  @NonNull
  public final TextView mTvBirTime;

  @NonNull
  public final TextView mTvBirTimeTxt;

  /**
   * Declared as an EditText, unlike the TextView fields around it, so its text can be read and
   * edited through this reference.
   */
  @NonNull
  public final EditText mTvNickName;

  @NonNull
  public final TextView mTvNickNameTxt;

  @NonNull
  public final TextView mTvSexTxt;

  @NonNull
  public final View viewItem3;

  @NonNull
  public final View viewItem4;

  @NonNull
  public final View viewItem5;

  /**
   * Written by setViewmodel in FragmentAddRecordBindingImpl and read back by getViewmodel.
   */
  @Bindable
  protected AddRecordViewModel mViewmodel;

  /**
   * FragmentAddRecordBindingImpl's click listener calls into this handler; while it is null, taps
   * are ignored there.
   */
  @Bindable
  protected AddRecordFragment.ProxyClick mClick;

  protected FragmentAddRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mBtnSaveUserInfo, ImageView mIvUserIcon, LinearLayout mLlWeiChatTip,
      NestedScrollView mNsvBack, View mStatusHeight, ImageView mSwitchSex, TextView mTvBirAddress,
      TextView mTvBirAddressTxt, TextView mTvBirTime, TextView mTvBirTimeTxt, EditText mTvNickName,
      TextView mTvNickNameTxt, TextView mTvSexTxt, View viewItem3, View viewItem4,
      View viewItem5) {
    // _localFieldCount is the number of observable fields the base class tracks;
    // FragmentAddRecordBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnSaveUserInfo = mBtnSaveUserInfo;
    this.mIvUserIcon = mIvUserIcon;
    this.mLlWeiChatTip = mLlWeiChatTip;
    this.mNsvBack = mNsvBack;
    this.mStatusHeight = mStatusHeight;
    this.mSwitchSex = mSwitchSex;
    this.mTvBirAddress = mTvBirAddress;
    this.mTvBirAddressTxt = mTvBirAddressTxt;
    this.mTvBirTime = mTvBirTime;
    this.mTvBirTimeTxt = mTvBirTimeTxt;
    this.mTvNickName = mTvNickName;
    this.mTvNickNameTxt = mTvNickNameTxt;
    this.mTvSexTxt = mTvSexTxt;
    this.viewItem3 = viewItem3;
    this.viewItem4 = viewItem4;
    this.viewItem5 = viewItem5;
  }

  /**
   * FragmentAddRecordBindingImpl implements this by storing the value only.
   */
  public abstract void setViewmodel(@Nullable AddRecordViewModel viewmodel);

  @Nullable
  public AddRecordViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * In FragmentAddRecordBindingImpl this also sets a dirty bit, notifies observers of property 1
   * and requests a rebind.
   */
  public abstract void setClick(@Nullable AddRecordFragment.ProxyClick click);

  @Nullable
  public AddRecordFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the view is added to root, and
    // with false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_add_record and returns the binding that the library maps
    // to that layout.
    return ViewDataBinding.<FragmentAddRecordBinding>inflateInternal(inflater, R.layout.fragment_add_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is not attached anywhere, so the caller must add
    // getRoot() itself.
    return ViewDataBinding.<FragmentAddRecordBinding>inflateInternal(inflater, R.layout.fragment_add_record, null, false, component);
  }

  public static FragmentAddRecordBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding type.
    return (FragmentAddRecordBinding)bind(component, view, R.layout.fragment_add_record);
  }
}
