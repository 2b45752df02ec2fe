/*
 * Defines the typed binding for the fragment_chat_content layout. It exposes seven views as final
 * fields: a FloatingActionButton, an AppCompatEditText, an ImageView, two TextViews, a
 * SwipeRecyclerView and a SwipeRefreshLayout. It also holds one bindable click-handler variable.
 * The subclass fills the view fields through the protected constructor and implements setClick,
 * while getClick returns the stored handler. Inflate overloads build a new tree from
 * R.layout.fragment_chat_content, and bind overloads attach to an existing one; both go through
 * ViewDataBinding with DataBindingUtil's default component unless a component is passed in.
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

public abstract class FragmentChatContentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton floatbtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText ivPublicchat;

  @NonNull
  public final android.widget.ImageView mIvBack;

  @NonNull
  public final android.widget.TextView mTvCommTitle;

  @NonNull
  public final android.widget.TextView mTvRight;

  @NonNull
  public final com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * The subclass's click callback reads this field when a click happens, so a null value means
   * that click does nothing.
   */
  @Bindable
  protected com.dalnonor.touhaoxingzuo.ui.fragment.msg.ChatContentFragment.ProxyClick mClick;

  /**
   * The parameter order must match the order in which the subclass casts its mapped views, since
   * swapping the two TextView arguments would still compile but bind the wrong views.
   */
  protected FragmentChatContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.floatingactionbutton.FloatingActionButton floatbtn,
      androidx.appcompat.widget.AppCompatEditText ivPublicchat,
      android.widget.ImageView mIvBack,
      android.widget.TextView mTvCommTitle,
      android.widget.TextView mTvRight,
      com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatbtn = floatbtn;
    this.ivPublicchat = ivPublicchat;
    this.mIvBack = mIvBack;
    this.mTvCommTitle = mTvCommTitle;
    this.mTvRight = mTvRight;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Abstract, so the subclass decides whether storing a new handler marks anything dirty.
   */
  public abstract void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.msg.ChatContentFragment.ProxyClick click);

  @Nullable
  public com.dalnonor.touhaoxingzuo.ui.fragment.msg.ChatContentFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentChatContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatContentBinding>inflateInternal(inflater, R.layout.fragment_chat_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root, and no parent layout params are
    // applied.
    return ViewDataBinding.<FragmentChatContentBinding>inflateInternal(inflater, R.layout.fragment_chat_content, null, false, component);
  }

  public static FragmentChatContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind returns for the
    // fragment_chat_content layout id.
    return (FragmentChatContentBinding)bind(component, view, R.layout.fragment_chat_content);
  }
}
