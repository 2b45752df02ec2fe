/*
 * Declares the view handles and bindable variables for the fragment_me layout, and the static
 * entry points that create a binding from it. Each public final field holds one view from the
 * layout and is set once by the constructor from arguments a subclass passes in a fixed order. Two
 * bindable variables, a MeViewModel and a MeFragment.ProxyClick handler, are read through getters
 * here. Their setters are abstract, so the concrete subclass decides how setting them marks the
 * binding for a rebind. The inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.me.MeFragment;
import com.dalnonor.touhaoxingzuo.viewmodel.state.MeViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Abstract because setVm and setClick have no body here. Callers obtain an instance through
 * inflate or bind, which go through ViewDataBinding for R.layout.fragment_me.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView item1;

  @NonNull
  public final CardView mCvConsultItem1;

  @NonNull
  public final ImageView mIvAppMenuIcon;

  @NonNull
  public final TextView mIvAppMenuName;

  @NonNull
  public final TextView mIvAppMenuSubTxt;

  @NonNull
  public final ImageView mIvSendYq;

  @NonNull
  public final ImageView mIvSign;

  @NonNull
  public final ImageView mIvStyle;

  @NonNull
  public final RelativeLayout mLLItemConsult1;

  @NonNull
  public final LinearLayout mLLSendYq;

  @NonNull
  public final LinearLayout mLLUserName;

  @NonNull
  public final LinearLayout mLLzxsSy;

  @NonNull
  public final NestedScrollView mNsvBack;

  @NonNull
  public final RecyclerView mRvconsultSkilledTag;

  @NonNull
  public final RecyclerView mRvconsultTag;

  @NonNull
  public final LinearLayout mStyleTag;

  @NonNull
  public final TextView mTvConsultLevelTxt;

  @NonNull
  public final TextView mTvConsultScore;

  @NonNull
  public final TextView mTvConsultScoreNum;

  @NonNull
  public final TextView mTvConsultTag;

  @NonNull
  public final TextView mTvFeeComm;

  @NonNull
  public final TextView mTvFeeCommTxt;

  @NonNull
  public final TextView mTvMeFans;

  @NonNull
  public final TextView mTvMeFollows;

  @NonNull
  public final TextView mTvPartner;

  @NonNull
  public final TextView mTvSendYqTxt;

  @NonNull
  public final TextView mTvSkilled;

  @NonNull
  public final LinearLayout mTvTag1;

  @NonNull
  public final TextView mTvYhq;

  @NonNull
  public final ImageView mUserInfoIv;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View mViewLine2;

  @NonNull
  public final TextView meInfo;

  @NonNull
  public final ConstraintLayout meLinear;

  @NonNull
  public final TextView meName;

  @NonNull
  public final SwipeRefreshLayout meSwipe;

  /**
   * Typed as SwipeRecyclerView from the com.yanzhenjie.recyclerview library, unlike mRvconsultTag
   * and mRvconsultSkilledTag, which are plain RecyclerViews.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvSelfState;

  /**
   * Holds whatever was passed to setVm. getVm returns it as is, so it is null until a caller sets
   * one.
   */
  @Bindable
  protected MeViewModel mVm;

  /**
   * Holds the handler whose methods the subclass's click listeners call. It is null until setClick
   * runs.
   */
  @Bindable
  protected MeFragment.ProxyClick mClick;

  /**
   * Parameters are sorted by field name, not by layout order. A subclass must pass the views in
   * exactly this order because each one is stored in the field of the same name. _localFieldCount
   * tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView item1, CardView mCvConsultItem1, ImageView mIvAppMenuIcon,
      TextView mIvAppMenuName, TextView mIvAppMenuSubTxt, ImageView mIvSendYq, ImageView mIvSign,
      ImageView mIvStyle, RelativeLayout mLLItemConsult1, LinearLayout mLLSendYq,
      LinearLayout mLLUserName, LinearLayout mLLzxsSy, NestedScrollView mNsvBack,
      RecyclerView mRvconsultSkilledTag, RecyclerView mRvconsultTag, LinearLayout mStyleTag,
      TextView mTvConsultLevelTxt, TextView mTvConsultScore, TextView mTvConsultScoreNum,
      TextView mTvConsultTag, TextView mTvFeeComm, TextView mTvFeeCommTxt, TextView mTvMeFans,
      TextView mTvMeFollows, TextView mTvPartner, TextView mTvSendYqTxt, TextView mTvSkilled,
      LinearLayout mTvTag1, TextView mTvYhq, ImageView mUserInfoIv, View mViewLine2, TextView meInfo,
      ConstraintLayout meLinear, TextView meName, SwipeRefreshLayout meSwipe,
      SwipeRecyclerView recyclerView, TextView tvSelfState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.item1 = item1;
    this.mCvConsultItem1 = mCvConsultItem1;
    this.mIvAppMenuIcon = mIvAppMenuIcon;
    this.mIvAppMenuName = mIvAppMenuName;
    this.mIvAppMenuSubTxt = mIvAppMenuSubTxt;
    this.mIvSendYq = mIvSendYq;
    this.mIvSign = mIvSign;
    this.mIvStyle = mIvStyle;
    this.mLLItemConsult1 = mLLItemConsult1;
    this.mLLSendYq = mLLSendYq;
    this.mLLUserName = mLLUserName;
    this.mLLzxsSy = mLLzxsSy;
    this.mNsvBack = mNsvBack;
    this.mRvconsultSkilledTag = mRvconsultSkilledTag;
    this.mRvconsultTag = mRvconsultTag;
    this.mStyleTag = mStyleTag;
    this.mTvConsultLevelTxt = mTvConsultLevelTxt;
    this.mTvConsultScore = mTvConsultScore;
    this.mTvConsultScoreNum = mTvConsultScoreNum;
    this.mTvConsultTag = mTvConsultTag;
    this.mTvFeeComm = mTvFeeComm;
    this.mTvFeeCommTxt = mTvFeeCommTxt;
    this.mTvMeFans = mTvMeFans;
    this.mTvMeFollows = mTvMeFollows;
    this.mTvPartner = mTvPartner;
    this.mTvSendYqTxt = mTvSendYqTxt;
    this.mTvSkilled = mTvSkilled;
    this.mTvTag1 = mTvTag1;
    this.mTvYhq = mTvYhq;
    this.mUserInfoIv = mUserInfoIv;
    this.mViewLine2 = mViewLine2;
    this.meInfo = meInfo;
    this.meLinear = meLinear;
    this.meName = meName;
    this.meSwipe = meSwipe;
    this.recyclerView = recyclerView;
    this.tvSelfState = tvSelfState;
  }

  /**
   * Left abstract so the subclass can decide whether setting the view model marks anything dirty.
   */
  public abstract void setVm(@Nullable MeViewModel vm);

  @Nullable
  public MeViewModel getVm() {
    return mVm;
  }

  /**
   * Left abstract so the subclass can decide how a new handler is recorded and whether a rebind
   * follows.
   */
  public abstract void setClick(@Nullable MeFragment.ProxyClick click);

  @Nullable
  public MeFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Inflates fragment_me using the given parent. With attachToRoot false, the parent only supplies
   * layout params, and the caller must add the root view itself.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id R.layout.fragment_me so that inflateInternal builds the binding for this
   * layout; the result is cast to FragmentMeBinding.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The root therefore has no parent-derived layout
   * params until the caller adds it to a container.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_me instead of inflating a new one.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, which is cast to FragmentMeBinding here.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
