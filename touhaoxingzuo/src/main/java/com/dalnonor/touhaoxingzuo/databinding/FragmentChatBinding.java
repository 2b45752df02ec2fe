/*
 * Defines the typed binding for the fragment_chat layout. It exposes three views as fields, a
 * FloatingActionButton, a SwipeRecyclerView and a SwipeRefreshLayout, and declares no variables.
 * The subclass passes the view references through the protected constructor, and they then stay
 * fixed for the life of the binding. Static inflate and bind overloads resolve
 * R.layout.fragment_chat and hand off to ViewDataBinding. The overloads without a component fill
 * in DataBindingUtil's default one.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton floatbtn;

  @NonNull
  public final com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * The subclass passes the views it found while mapping the layout, and they are kept as final
   * public fields so callers reach them without findViewById.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.floatingactionbutton.FloatingActionButton floatbtn,
      com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatbtn = floatbtn;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflated root take layout params from the parent even when
    // attachToRoot is false.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the tree is created detached, and the caller adds binding.getRoot() where it
    // belongs.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree that is already inflated from fragment_chat, and the cast narrows
    // the base type that ViewDataBinding.bind returns.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
