/*
 * Gives typed access to the views and the click variable of the fragment_open_dream layout. The
 * constructor receives eight views already located in the inflated tree and stores them in public
 * final fields. These include a search field, two SwipeRecyclerView lists, an image, a text view
 * and a plain View. One bindable OpenDreamFragment.ProxyClick is held in mClick; its setter is
 * abstract, so a subclass decides how setting it updates the views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_open_dream, and the bind overloads wrap
 * an already inflated view.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.OpenDreamFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentOpenDreamBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText mEtSearch;

  @NonNull
  public final ImageView mIvOpenDreamFlag;

  @NonNull
  public final LinearLayout mLlAllSearch;

  @NonNull
  public final RelativeLayout mRlDefaultView;

  @NonNull
  public final SwipeRecyclerView mRvTagList1;

  @NonNull
  public final SwipeRecyclerView mRvTagList2;

  @NonNull
  public final TextView mTvConsultInfo;

  @NonNull
  public final View viewItem1;

  /**
   * Holds the handler given to setClick; getClick returns it as stored, null before any set.
   */
  @Bindable
  protected OpenDreamFragment.ProxyClick mClick;

  /**
   * Views are stored exactly as passed, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentOpenDreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText mEtSearch, ImageView mIvOpenDreamFlag, LinearLayout mLlAllSearch,
      RelativeLayout mRlDefaultView, SwipeRecyclerView mRvTagList1, SwipeRecyclerView mRvTagList2,
      TextView mTvConsultInfo, View viewItem1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEtSearch = mEtSearch;
    this.mIvOpenDreamFlag = mIvOpenDreamFlag;
    this.mLlAllSearch = mLlAllSearch;
    this.mRlDefaultView = mRlDefaultView;
    this.mRvTagList1 = mRvTagList1;
    this.mRvTagList2 = mRvTagList2;
    this.mTvConsultInfo = mTvConsultInfo;
    this.viewItem1 = viewItem1;
  }

  /**
   * Implementations must store click in mClick for getClick to return it.
   */
  public abstract void setClick(@Nullable OpenDreamFragment.ProxyClick click);

  @Nullable
  public OpenDreamFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentOpenDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; either way the binding is
    // returned.
    return ViewDataBinding.<FragmentOpenDreamBinding>inflateInternal(inflater, R.layout.fragment_open_dream, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<FragmentOpenDreamBinding>inflateInternal(inflater, R.layout.fragment_open_dream, null, false, component);
  }

  public static FragmentOpenDreamBinding bind(@NonNull View view) {
    // Binds with the default component; view must already be inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenDreamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_open_dream layout.
    return (FragmentOpenDreamBinding)bind(component, view, R.layout.fragment_open_dream);
  }
}
