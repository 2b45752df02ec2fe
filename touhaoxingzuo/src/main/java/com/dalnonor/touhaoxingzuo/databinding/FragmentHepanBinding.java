/*
 * Declares the typed view handles and bindable variables for the fragment_hepan layout, and the
 * static ways to obtain them. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_hepan, and the forms without a
 * component supply DataBindingUtil's default component. The concrete binding hands each view to
 * the constructor once, so the public view fields stay fixed for the life of the binding, while
 * mClick and mVm are written only through the abstract setters.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.HePanFragment;
import com.dalnonor.touhaoxingzuo.viewmodel.state.HePanViewModel;

public abstract class FragmentHepanBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null and is set once by the constructor from the mapped view
   * tree, so reading one is a plain field read with no hierarchy search.
   */
  @NonNull
  public final FloatingActionButton floatbtn;

  @NonNull
  public final ImageView mIvHePanIcon1;

  @NonNull
  public final ImageView mIvHePanIcon2;

  @NonNull
  public final ImageView mIvHePanIcon3;

  @NonNull
  public final LinearLayout mLlAddRecord;

  @NonNull
  public final LinearLayout mLlHePan;

  @NonNull
  public final LinearLayout mLlJieMeng;

  @NonNull
  public final LinearLayout mLlShareBottom;

  @NonNull
  public final LinearLayout mLlStartMem;

  @NonNull
  public final LinearLayout mLlTaLuo;

  @NonNull
  public final RelativeLayout mRlDefaultView;

  @NonNull
  public final TextView mTvRecordTxt;

  @NonNull
  public final TextView mTvShredTip;

  @NonNull
  public final TextView mTvStartHepan;

  @Bindable
  protected HePanFragment.ProxyClick mClick;

  @Bindable
  protected HePanViewModel mVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding and gives the number of observable fields
   * the subclass tracks.
   */
  protected FragmentHepanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton floatbtn, ImageView mIvHePanIcon1, ImageView mIvHePanIcon2,
      ImageView mIvHePanIcon3, LinearLayout mLlAddRecord, LinearLayout mLlHePan,
      LinearLayout mLlJieMeng, LinearLayout mLlShareBottom, LinearLayout mLlStartMem,
      LinearLayout mLlTaLuo, RelativeLayout mRlDefaultView, TextView mTvRecordTxt,
      TextView mTvShredTip, TextView mTvStartHepan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatbtn = floatbtn;
    this.mIvHePanIcon1 = mIvHePanIcon1;
    this.mIvHePanIcon2 = mIvHePanIcon2;
    this.mIvHePanIcon3 = mIvHePanIcon3;
    this.mLlAddRecord = mLlAddRecord;
    this.mLlHePan = mLlHePan;
    this.mLlJieMeng = mLlJieMeng;
    this.mLlShareBottom = mLlShareBottom;
    this.mLlStartMem = mLlStartMem;
    this.mLlTaLuo = mLlTaLuo;
    this.mRlDefaultView = mRlDefaultView;
    this.mTvRecordTxt = mTvRecordTxt;
    this.mTvShredTip = mTvShredTip;
    this.mTvStartHepan = mTvStartHepan;
  }

  /**
   * The concrete binding implements this; getClick only returns what that implementation stored.
   */
  public abstract void setClick(@Nullable HePanFragment.ProxyClick Click);

  @Nullable
  public HePanFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable HePanViewModel Vm);

  @Nullable
  public HePanViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHepanBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component, so this form and the deprecated four-argument
    // form give the same binding when that default is the component wanted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   *
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead by calling
   * {@link DataBindingUtil#setDefaultComponent} In the Application class.
   */
  @Deprecated
  @NonNull
  public static FragmentHepanBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<FragmentHepanBinding>inflateInternal(inflater, R.layout.fragment_hepan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHepanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   *
   * Use {@link #inflate(LayoutInflater)} instead by calling
   * {@link DataBindingUtil#setDefaultComponent} In the Application class.
   */
  @Deprecated
  @NonNull
  public static FragmentHepanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated without parent layout parameters and is
    // left unattached.
    return ViewDataBinding.<FragmentHepanBinding>inflateInternal(inflater, R.layout.fragment_hepan, null, false, component);
  }

  @NonNull
  public static FragmentHepanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   *
   * Use {@link #bind(View)} instead by calling {@link DataBindingUtil#setDefaultComponent} In the
   * Application class.
   */
  @Deprecated
  @NonNull
  public static FragmentHepanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_hepan layout.
    return (FragmentHepanBinding)bind(component, view, R.layout.fragment_hepan);
  }
}
