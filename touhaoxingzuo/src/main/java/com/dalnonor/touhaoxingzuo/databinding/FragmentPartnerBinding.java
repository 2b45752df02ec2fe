/*
 * Base binding for the fragment_partner layout. It keeps thirty-two final view references of
 * CardView, ImageView, LinearLayout, RelativeLayout and TextView types, assigned once from the
 * constructor, plus a bindable PartnerFragment.ProxyClick in mClick. setClick is abstract, so the
 * concrete subclass decides how a new handler is stored and applied, and getClick returns the
 * stored one. The static inflate and bind methods create or wrap the layout, and the overloads
 * without a component pass the default binding component to the deprecated ones.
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
import com.dalnonor.touhaoxingzuo.ui.fragment.me.PartnerFragment;

public abstract class FragmentPartnerBinding extends ViewDataBinding {
  /**
   * The only CardView among the fields.
   */
  @NonNull
  public final androidx.cardview.widget.CardView mCvConsultItem1;

  @NonNull
  public final android.widget.ImageView mIvBack;

  /**
   * A TextView, unlike mIvBack and mIvYhImg, which are ImageViews.
   */
  @NonNull
  public final android.widget.TextView mIvTipTxt;

  @NonNull
  public final android.widget.ImageView mIvYhImg;

  @NonNull
  public final android.widget.LinearLayout mLineLayou;

  @NonNull
  public final android.widget.LinearLayout mRlBtn;

  @NonNull
  public final android.widget.TextView mTvBottomView1;

  @NonNull
  public final android.widget.TextView mTvBottomView2;

  @NonNull
  public final android.widget.TextView mTvBottomView3;

  @NonNull
  public final android.widget.TextView mTvBottomView4;

  @NonNull
  public final android.widget.TextView mTvBottomView5;

  @NonNull
  public final android.widget.TextView mTvBottomView6;

  @NonNull
  public final android.widget.TextView mTvBottomView7;

  @NonNull
  public final android.widget.TextView mTvCommTitle;

  @NonNull
  public final android.widget.TextView mTvConsultLevel;

  @NonNull
  public final android.widget.TextView mTvCurrentFlag;

  @NonNull
  public final android.widget.TextView mTvCurrentFlag2;

  @NonNull
  public final android.widget.TextView mTvHowMY;

  @NonNull
  public final android.widget.TextView mTvPartnerText;

  @NonNull
  public final android.widget.TextView mTvPartnerText2;

  @NonNull
  public final android.widget.TextView mTvTopView1;

  @NonNull
  public final android.widget.TextView mTvTopView2;

  @NonNull
  public final android.widget.TextView mTvTopView3;

  @NonNull
  public final android.widget.TextView mTvTopView4;

  @NonNull
  public final android.widget.TextView mTvTopView5;

  /**
   * mTvTopView6 and mTvTopView7 are RelativeLayouts, not TextViews, so text calls on them will not
   * compile.
   */
  @NonNull
  public final android.widget.RelativeLayout mTvTopView6;

  @NonNull
  public final android.widget.RelativeLayout mTvTopView7;

  @NonNull
  public final android.widget.TextView mTvYhMoney;

  /**
   * mView1 to mView4 differ in type: a RelativeLayout, two TextViews and a LinearLayout.
   */
  @NonNull
  public final android.widget.RelativeLayout mView1;

  @NonNull
  public final android.widget.TextView mView2;

  @NonNull
  public final android.widget.TextView mView3;

  @NonNull
  public final android.widget.LinearLayout mView4;

  @Bindable
  protected PartnerFragment.ProxyClick mClick;

  /**
   * All thirty-two view arguments are stored unchanged in declaration order; _localFieldCount goes
   * to ViewDataBinding as the count of observed fields.
   */
  protected FragmentPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView mCvConsultItem1, android.widget.ImageView mIvBack, android.widget.TextView mIvTipTxt, android.widget.ImageView mIvYhImg, android.widget.LinearLayout mLineLayou, android.widget.LinearLayout mRlBtn, android.widget.TextView mTvBottomView1, android.widget.TextView mTvBottomView2, android.widget.TextView mTvBottomView3, android.widget.TextView mTvBottomView4, android.widget.TextView mTvBottomView5, android.widget.TextView mTvBottomView6, android.widget.TextView mTvBottomView7, android.widget.TextView mTvCommTitle, android.widget.TextView mTvConsultLevel, android.widget.TextView mTvCurrentFlag, android.widget.TextView mTvCurrentFlag2, android.widget.TextView mTvHowMY, android.widget.TextView mTvPartnerText, android.widget.TextView mTvPartnerText2, android.widget.TextView mTvTopView1, android.widget.TextView mTvTopView2, android.widget.TextView mTvTopView3, android.widget.TextView mTvTopView4, android.widget.TextView mTvTopView5, android.widget.RelativeLayout mTvTopView6, android.widget.RelativeLayout mTvTopView7, android.widget.TextView mTvYhMoney, android.widget.RelativeLayout mView1, android.widget.TextView mView2, android.widget.TextView mView3, android.widget.LinearLayout mView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCvConsultItem1 = mCvConsultItem1;
    this.mIvBack = mIvBack;
    this.mIvTipTxt = mIvTipTxt;
    this.mIvYhImg = mIvYhImg;
    this.mLineLayou = mLineLayou;
    this.mRlBtn = mRlBtn;
    this.mTvBottomView1 = mTvBottomView1;
    this.mTvBottomView2 = mTvBottomView2;
    this.mTvBottomView3 = mTvBottomView3;
    this.mTvBottomView4 = mTvBottomView4;
    this.mTvBottomView5 = mTvBottomView5;
    this.mTvBottomView6 = mTvBottomView6;
    this.mTvBottomView7 = mTvBottomView7;
    this.mTvCommTitle = mTvCommTitle;
    this.mTvConsultLevel = mTvConsultLevel;
    this.mTvCurrentFlag = mTvCurrentFlag;
    this.mTvCurrentFlag2 = mTvCurrentFlag2;
    this.mTvHowMY = mTvHowMY;
    this.mTvPartnerText = mTvPartnerText;
    this.mTvPartnerText2 = mTvPartnerText2;
    this.mTvTopView1 = mTvTopView1;
    this.mTvTopView2 = mTvTopView2;
    this.mTvTopView3 = mTvTopView3;
    this.mTvTopView4 = mTvTopView4;
    this.mTvTopView5 = mTvTopView5;
    this.mTvTopView6 = mTvTopView6;
    this.mTvTopView7 = mTvTopView7;
    this.mTvYhMoney = mTvYhMoney;
    this.mView1 = mView1;
    this.mView2 = mView2;
    this.mView3 = mView3;
    this.mView4 = mView4;
  }

  /**
   * The parameter may be null; what a null handler means is left to the implementation.
   */
  public abstract void setClick(@Nullable PartnerFragment.ProxyClick click);

  @Nullable
  public PartnerFragment.ProxyClick getClick() {
    // Returns the last stored handler, possibly null.
    return mClick;
  }

  @NonNull
  public static FragmentPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This class has no inflater-only overload, so callers always pass root, possibly null, and
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root, if given, only supplies
    // layout params.
    return ViewDataBinding.<FragmentPartnerBinding>inflateInternal(inflater, R.layout.fragment_partner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPartnerBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload with the app-wide default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_partner.
    return (FragmentPartnerBinding)bind(component, view, R.layout.fragment_partner);
  }
}
