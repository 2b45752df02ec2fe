/*
 * Declares the consult fragment's binding API: 17 views as public final fields, a click handler
 * and a view model as bindable variables, and static inflate and bind entry points for
 * fragment_consult. The implementation class fills the view fields through the constructor and
 * supplies the two abstract setters. Callers read views and variables through this type.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultFragment;
import com.dalnonor.touhaoxingzuo.viewmodel.state.ConsultViewModel;

public abstract class FragmentConsultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton mBtnDesc;

  @NonNull
  public final CardView mCvConsultItem2;

  @NonNull
  public final CardView mCvConsultItem3;

  @NonNull
  public final RecyclerView mRvHonorList;

  @NonNull
  public final TextView mTvCommTitle;

  @NonNull
  public final TextView mTvHonorInfo;

  @NonNull
  public final TextView mTvHonorValue;

  @NonNull
  public final TextView mTvJieS;

  @NonNull
  public final TextView mTvLiveInfo;

  @NonNull
  public final TextView mTvLiveTime;

  @NonNull
  public final TextView mTvMonthAllMoney;

  @NonNull
  public final TextView mTvMonthGift;

  @NonNull
  public final TextView mTvMonthSY;

  @NonNull
  public final TextView mTvNoDataShowView;

  @NonNull
  public final TextView mTvWeetOrder;

  @NonNull
  public final TextView mTvWithdrawNum;

  @NonNull
  public final TextView mTvWithdrawTxt;

  /**
   * The implementation reads this at click time to route the button's click; it is null until
   * setClick is called.
   */
  @Bindable
  protected ConsultFragment.ProxyClick mClick;

  /**
   * Kept for callers; the implementation stores it, but no binding expression reads it.
   */
  @Bindable
  protected ConsultViewModel mViewmodel;

  protected FragmentConsultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton mBtnDesc, CardView mCvConsultItem2, CardView mCvConsultItem3,
      RecyclerView mRvHonorList, TextView mTvCommTitle, TextView mTvHonorInfo,
      TextView mTvHonorValue, TextView mTvJieS, TextView mTvLiveInfo, TextView mTvLiveTime,
      TextView mTvMonthAllMoney, TextView mTvMonthGift, TextView mTvMonthSY,
      TextView mTvNoDataShowView, TextView mTvWeetOrder, TextView mTvWithdrawNum,
      TextView mTvWithdrawTxt) {
    // The implementation passes zero, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is stored once and never changes, so it stays valid for the life of the
    // binding.
    this.mBtnDesc = mBtnDesc;
    this.mCvConsultItem2 = mCvConsultItem2;
    this.mCvConsultItem3 = mCvConsultItem3;
    this.mRvHonorList = mRvHonorList;
    this.mTvCommTitle = mTvCommTitle;
    this.mTvHonorInfo = mTvHonorInfo;
    this.mTvHonorValue = mTvHonorValue;
    this.mTvJieS = mTvJieS;
    this.mTvLiveInfo = mTvLiveInfo;
    this.mTvLiveTime = mTvLiveTime;
    this.mTvMonthAllMoney = mTvMonthAllMoney;
    this.mTvMonthGift = mTvMonthGift;
    this.mTvMonthSY = mTvMonthSY;
    this.mTvNoDataShowView = mTvNoDataShowView;
    this.mTvWeetOrder = mTvWeetOrder;
    this.mTvWithdrawNum = mTvWithdrawNum;
    this.mTvWithdrawTxt = mTvWithdrawTxt;
  }

  /**
   * In the implementation, storing a new handler also marks a flag and requests a rebind.
   */
  public abstract void setClick(@Nullable ConsultFragment.ProxyClick click);

  @Nullable
  public ConsultFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Also abstract; the implementation only stores the value.
   */
  public abstract void setViewmodel(@Nullable ConsultViewModel viewmodel);

  @Nullable
  public ConsultViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the view is also added to
    // it.
    return ViewDataBinding.<FragmentConsultBinding>inflateInternal(inflater, R.layout.fragment_consult, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<FragmentConsultBinding>inflateInternal(inflater, R.layout.fragment_consult, null, false, component);
  }

  public static FragmentConsultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsultBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from fragment_consult and casts the result to this
    // type.
    return (FragmentConsultBinding)bind(component, view, R.layout.fragment_consult);
  }
}
