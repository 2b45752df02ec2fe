/*
 * Declares the consult-entry fragment's binding API for fragment_consult_enter. It offers public
 * final references to 31 views, among them edit texts, radio buttons, a radio group, a checkbox,
 * image views, linear layouts and two nested scroll views. It also holds two bindable variables, a
 * HePanViewModel and a click handler. A subclass fills the view fields once through the
 * constructor and implements both setters, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.app.weight.RImageView;
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.ConsultEnterFragment;
import com.dalnonor.touhaoxingzuo.viewmodel.state.HePanViewModel;

public abstract class FragmentConsultEnterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton mBtnConfirm;

  /**
   * This class holds no variable that mirrors the text of these inputs, so the input is read from
   * the views themselves.
   */
  @NonNull
  public final AppCompatEditText mEtAge;

  @NonNull
  public final AppCompatEditText mEtAgeLimit;

  @NonNull
  public final AppCompatEditText mEtCity;

  @NonNull
  public final AppCompatEditText mEtName;

  @NonNull
  public final AppCompatEditText mEtPhone;

  /**
   * This field and the next are TextViews, not image views, so text calls apply.
   */
  @NonNull
  public final TextView mIvAppMenuName;

  @NonNull
  public final TextView mIvAppMenuSubTxt;

  @NonNull
  public final ImageView mIvFlagIcon;

  @NonNull
  public final ImageView mIvStatusIcon;

  @NonNull
  public final RImageView mIvVideoIcon;

  @NonNull
  public final LinearLayout mLLItem2;

  @NonNull
  public final LinearLayout mLLStatusView;

  @NonNull
  public final LinearLayout mLLStatusView2;

  @NonNull
  public final LinearLayout mLLView;

  @NonNull
  public final NestedScrollView mNsvBack;

  /**
   * Its checked state is read from the view directly; no variable reflects it.
   */
  @NonNull
  public final CheckBox mProtocolCheck;

  @NonNull
  public final RadioButton mRbMale;

  @NonNull
  public final RadioButton mRbWoman;

  @NonNull
  public final TextView mTvAuthStatus;

  @NonNull
  public final TextView mTvAuthTxt;

  @NonNull
  public final TextView mTvCommTitle;

  @NonNull
  public final TextView mTvItem1;

  @NonNull
  public final TextView mTvItem2;

  /**
   * Typed as a Button, not a TextView.
   */
  @NonNull
  public final Button mTvReCommit;

  @NonNull
  public final TextView mTvStatusTxt;

  @NonNull
  public final TextView mTvStatusTxt2;

  @NonNull
  public final TextView mTvUserXy;

  @NonNull
  public final LinearLayout menuItem;

  @NonNull
  public final NestedScrollView passView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * getVm returns whatever was last passed to the subclass's setVm, or null before that.
   */
  @Bindable
  protected HePanViewModel mVm;

  /**
   * The same rule applies to the click handler: null until setClick runs.
   */
  @Bindable
  protected ConsultEnterFragment.ProxyClick mClick;

  protected FragmentConsultEnterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton mBtnConfirm, AppCompatEditText mEtAge, AppCompatEditText mEtAgeLimit,
      AppCompatEditText mEtCity, AppCompatEditText mEtName, AppCompatEditText mEtPhone,
      TextView mIvAppMenuName, TextView mIvAppMenuSubTxt, ImageView mIvFlagIcon,
      ImageView mIvStatusIcon, RImageView mIvVideoIcon, LinearLayout mLLItem2,
      LinearLayout mLLStatusView, LinearLayout mLLStatusView2, LinearLayout mLLView,
      NestedScrollView mNsvBack, CheckBox mProtocolCheck, RadioButton mRbMale,
      RadioButton mRbWoman, TextView mTvAuthStatus, TextView mTvAuthTxt, TextView mTvCommTitle,
      TextView mTvItem1, TextView mTvItem2, Button mTvReCommit, TextView mTvStatusTxt,
      TextView mTvStatusTxt2, TextView mTvUserXy, LinearLayout menuItem, NestedScrollView passView,
      RadioGroup radioGroup) {
    // The subclass chooses _localFieldCount and the view for each parameter, so this parameter
    // order must stay in step with what it passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnConfirm = mBtnConfirm;
    this.mEtAge = mEtAge;
    this.mEtAgeLimit = mEtAgeLimit;
    this.mEtCity = mEtCity;
    this.mEtName = mEtName;
    this.mEtPhone = mEtPhone;
    this.mIvAppMenuName = mIvAppMenuName;
    this.mIvAppMenuSubTxt = mIvAppMenuSubTxt;
    this.mIvFlagIcon = mIvFlagIcon;
    this.mIvStatusIcon = mIvStatusIcon;
    this.mIvVideoIcon = mIvVideoIcon;
    this.mLLItem2 = mLLItem2;
    this.mLLStatusView = mLLStatusView;
    this.mLLStatusView2 = mLLStatusView2;
    this.mLLView = mLLView;
    this.mNsvBack = mNsvBack;
    this.mProtocolCheck = mProtocolCheck;
    this.mRbMale = mRbMale;
    this.mRbWoman = mRbWoman;
    this.mTvAuthStatus = mTvAuthStatus;
    this.mTvAuthTxt = mTvAuthTxt;
    this.mTvCommTitle = mTvCommTitle;
    this.mTvItem1 = mTvItem1;
    this.mTvItem2 = mTvItem2;
    this.mTvReCommit = mTvReCommit;
    this.mTvStatusTxt = mTvStatusTxt;
    this.mTvStatusTxt2 = mTvStatusTxt2;
    this.mTvUserXy = mTvUserXy;
    this.menuItem = menuItem;
    this.passView = passView;
    this.radioGroup = radioGroup;
  }

  public abstract void setVm(@Nullable HePanViewModel vm);

  /**
   * The getters just return the field; setting always goes through the subclass.
   */
  @Nullable
  public HePanViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ConsultEnterFragment.ProxyClick click);

  @Nullable
  public ConsultEnterFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentConsultEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; root supplies the layout
    // params, and attachToRoot decides whether the view is also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsultEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Kept for callers that pass their own component; the explicit type argument fixes the return
    // type.
    return ViewDataBinding.<FragmentConsultEnterBinding>inflateInternal(inflater, R.layout.fragment_consult_enter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsultEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsultEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is unattached and has no parent layout params until it
    // is added somewhere.
    return ViewDataBinding.<FragmentConsultEnterBinding>inflateInternal(inflater, R.layout.fragment_consult_enter, null, false, component);
  }

  public static FragmentConsultEnterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsultEnterBinding bind(@NonNull View view, @Nullable Object component) {
    // Treats view as the root of fragment_consult_enter and casts the binding it yields.
    return (FragmentConsultEnterBinding)bind(component, view, R.layout.fragment_consult_enter);
  }
}
