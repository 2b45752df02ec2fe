/*
 * Declares the typed handle for the start-live layout: eight public view fields plus two bindable
 * variables, a StartLiveViewModel and a StartLiveFragment.ProxyClick. Callers obtain an instance
 * through inflate or bind, which resolve R.layout.fragment_start_live through ViewDataBinding. The
 * concrete subclass supplies the constructor arguments and the setter bodies. The getters return
 * whatever the setters last stored, or null before any call.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.live.StartLiveFragment;
import com.dalnonor.touhaoxingzuo.viewmodel.state.StartLiveViewModel;

public abstract class FragmentStartLiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText mEtInputLiveTitle;

  @NonNull
  public final NestedScrollView mNsvBack;

  @NonNull
  public final RecyclerView mRvLiveBack;

  @NonNull
  public final RecyclerView mRvLiveCover;

  @NonNull
  public final TextView mTvConsultInfo;

  @NonNull
  public final TextView mTvConsultTag2;

  @NonNull
  public final TextView mTvInpuTxtNum;

  @NonNull
  public final Button startLive;

  /**
   * Written by the subclass's setViewmodel; read back through getViewmodel.
   */
  @Bindable
  protected StartLiveViewModel mViewmodel;

  /**
   * Written by the subclass's setClick; read back through getClick.
   */
  @Bindable
  protected StartLiveFragment.ProxyClick mClick;

  /**
   * The view arguments arrive already cast from the mapped bindings array and are stored as final
   * fields. Their order here must match the subclass's super call.
   */
  protected FragmentStartLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText mEtInputLiveTitle, NestedScrollView mNsvBack, RecyclerView mRvLiveBack,
      RecyclerView mRvLiveCover, TextView mTvConsultInfo, TextView mTvConsultTag2,
      TextView mTvInpuTxtNum, Button startLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEtInputLiveTitle = mEtInputLiveTitle;
    this.mNsvBack = mNsvBack;
    this.mRvLiveBack = mRvLiveBack;
    this.mRvLiveCover = mRvLiveCover;
    this.mTvConsultInfo = mTvConsultInfo;
    this.mTvConsultTag2 = mTvConsultTag2;
    this.mTvInpuTxtNum = mTvInpuTxtNum;
    this.startLive = startLive;
  }

  /**
   * The implementation decides whether assigning the view model marks anything dirty.
   */
  public abstract void setViewmodel(@Nullable StartLiveViewModel viewmodel);

  @Nullable
  public StartLiveViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable StartLiveFragment.ProxyClick click);

  @Nullable
  public StartLiveFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Delegates to the four-argument form with the default binding component, attaching to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentStartLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_start_live through inflateInternal, which picks the matching concrete
   * binding for the layout.
   */
  @NonNull
  @Deprecated
  public static FragmentStartLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStartLiveBinding>inflateInternal(inflater, R.layout.fragment_start_live, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentStartLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached.
    return ViewDataBinding.<FragmentStartLiveBinding>inflateInternal(inflater, R.layout.fragment_start_live, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  @NonNull
  public static FragmentStartLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_start_live.
    return (FragmentStartLiveBinding)bind(component, view, R.layout.fragment_start_live);
  }
}
