/*
 * Holds typed references to the views of the finish-record layout, together with the bindable
 * AddRecordViewModel and FinishMeRecordFragment click handler. The constructor takes each view as
 * an argument and stores it in a final field, so a subclass supplies all sixteen views at
 * construction. The setters are abstract and the getters return the stored fields. inflate and
 * bind create instances for fragment_finish_me_record through the default binding component.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.FinishMeRecordFragment;
import com.dalnonor.touhaoxingzuo.viewmodel.state.AddRecordViewModel;

public abstract class FragmentFinishMeRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button mBtnSaveUserInfo;

  @NonNull
  public final ImageView mIvUserIcon;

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

  @NonNull
  public final TextView mTvFinishTip;

  /**
   * The nick name view is an EditText, unlike the other text views here, which are TextViews.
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

  @Bindable
  protected AddRecordViewModel mViewmodel;

  @Bindable
  protected FinishMeRecordFragment.ProxyClick mClick;

  /**
   * Arguments are stored by position; swapping two of the same type, such as the TextViews, would
   * still compile but bind the wrong view to a field.
   */
  protected FragmentFinishMeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mBtnSaveUserInfo, ImageView mIvUserIcon, NestedScrollView mNsvBack, View mStatusHeight,
      ImageView mSwitchSex, TextView mTvBirAddress, TextView mTvBirAddressTxt, TextView mTvBirTime,
      TextView mTvBirTimeTxt, TextView mTvFinishTip, EditText mTvNickName, TextView mTvNickNameTxt,
      TextView mTvSexTxt, View viewItem3, View viewItem4, View viewItem5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnSaveUserInfo = mBtnSaveUserInfo;
    this.mIvUserIcon = mIvUserIcon;
    this.mNsvBack = mNsvBack;
    this.mStatusHeight = mStatusHeight;
    this.mSwitchSex = mSwitchSex;
    this.mTvBirAddress = mTvBirAddress;
    this.mTvBirAddressTxt = mTvBirAddressTxt;
    this.mTvBirTime = mTvBirTime;
    this.mTvBirTimeTxt = mTvBirTimeTxt;
    this.mTvFinishTip = mTvFinishTip;
    this.mTvNickName = mTvNickName;
    this.mTvNickNameTxt = mTvNickNameTxt;
    this.mTvSexTxt = mTvSexTxt;
    this.viewItem3 = viewItem3;
    this.viewItem4 = viewItem4;
    this.viewItem5 = viewItem5;
  }

  /**
   * The subclass decides whether assigning the view model marks the binding dirty.
   */
  public abstract void setViewmodel(@Nullable AddRecordViewModel viewmodel);

  @Nullable
  public AddRecordViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable FinishMeRecordFragment.ProxyClick click);

  @Nullable
  public FinishMeRecordFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Inflates fragment_finish_me_record against root; the view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentFinishMeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentFinishMeRecordBinding>inflateInternal(inflater, R.layout.fragment_finish_me_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_finish_me_record.
   */
  public static FragmentFinishMeRecordBinding bind(@NonNull View view) {
    return (FragmentFinishMeRecordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_finish_me_record);
  }
}
