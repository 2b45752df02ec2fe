/*
 * Exposes the auth-name layout's seventeen views as typed fields, plus two bindable slots: a
 * HePanViewModel in mVm and the click handler in mClick. Every static inflate and bind overload
 * hands R.layout.fragment_auth_name to the data binding library, which returns the concrete
 * subclass; setVm and setClick are left abstract for that subclass. The views are fixed once the
 * constructor runs, while mVm and mClick change only through the setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.AuthNameFragment;
import com.dalnonor.touhaoxingzuo.viewmodel.state.HePanViewModel;

public abstract class FragmentAuthNameBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so a reference taken from it stays
   * the same for the binding's lifetime.
   */
  @NonNull
  public final EditText mEtBankCard;

  @NonNull
  public final EditText mEtID;

  @NonNull
  public final EditText mEtName;

  @NonNull
  public final EditText mEtPhone;

  /**
   * Typed as RecyclerView, so callers can attach an adapter without a cast.
   */
  @NonNull
  public final RecyclerView mInfoRecyclerView;

  @NonNull
  public final ImageView mIvID1;

  @NonNull
  public final ImageView mIvID2;

  @NonNull
  public final ImageView mIvStatusIcon;

  @NonNull
  public final LinearLayout mLLID1;

  @NonNull
  public final LinearLayout mLLID2;

  @NonNull
  public final LinearLayout mLLStatusView;

  @NonNull
  public final NestedScrollView mSVAuthInfo;

  @NonNull
  public final TextView mTvCommTitle;

  @NonNull
  public final Button mTvReCommit;

  @NonNull
  public final TextView mTvStatusTxt;

  @NonNull
  public final TextView mTvStatusTxt2;

  @NonNull
  public final TextView mTvStatusTxt3;

  /**
   * Read back through getVm; it is written only through the subclass's setVm.
   */
  @Bindable
  protected HePanViewModel mVm;

  /**
   * getClick returns null until setClick stores a handler.
   */
  @Bindable
  protected AuthNameFragment.ProxyClick mClick;

  protected FragmentAuthNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText mEtBankCard, EditText mEtID, EditText mEtName, EditText mEtPhone,
      RecyclerView mInfoRecyclerView, ImageView mIvID1, ImageView mIvID2, ImageView mIvStatusIcon,
      LinearLayout mLLID1, LinearLayout mLLID2, LinearLayout mLLStatusView,
      NestedScrollView mSVAuthInfo, TextView mTvCommTitle, Button mTvReCommit,
      TextView mTvStatusTxt, TextView mTvStatusTxt2, TextView mTvStatusTxt3) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.mEtBankCard = mEtBankCard;
    this.mEtID = mEtID;
    this.mEtName = mEtName;
    this.mEtPhone = mEtPhone;
    this.mInfoRecyclerView = mInfoRecyclerView;
    this.mIvID1 = mIvID1;
    this.mIvID2 = mIvID2;
    this.mIvStatusIcon = mIvStatusIcon;
    this.mLLID1 = mLLID1;
    this.mLLID2 = mLLID2;
    this.mLLStatusView = mLLStatusView;
    this.mSVAuthInfo = mSVAuthInfo;
    this.mTvCommTitle = mTvCommTitle;
    this.mTvReCommit = mTvReCommit;
    this.mTvStatusTxt = mTvStatusTxt;
    this.mTvStatusTxt2 = mTvStatusTxt2;
    this.mTvStatusTxt3 = mTvStatusTxt3;
  }

  /**
   * Abstract: the subclass decides whether setting it marks the binding dirty or schedules a
   * rebind.
   */
  public abstract void setVm(@Nullable HePanViewModel vm);

  @Nullable
  public HePanViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable AuthNameFragment.ProxyClick click);

  @Nullable
  public AuthNameFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentAuthNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes root and attachToRoot straight to the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated overloads call these component-taking ones, which inflate
    // fragment_auth_name.
    return ViewDataBinding.<FragmentAuthNameBinding>inflateInternal(inflater, R.layout.fragment_auth_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view is created detached and no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthNameBinding>inflateInternal(inflater, R.layout.fragment_auth_name, null, false, component);
  }

  public static FragmentAuthNameBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_auth_name.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library returns, so this cast holds.
    return (FragmentAuthNameBinding)bind(component, view, R.layout.fragment_auth_name);
  }
}
