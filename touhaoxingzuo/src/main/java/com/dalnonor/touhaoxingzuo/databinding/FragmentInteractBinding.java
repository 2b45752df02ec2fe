package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;

/**
 * Base for R.layout.fragment_interact. It exposes only mTvShowEmtry and declares no binding
 * variables.
 */
public abstract class FragmentInteractBinding extends ViewDataBinding {
  @NonNull
  public final TextView mTvShowEmtry;

  /**
   * The field count is passed through to ViewDataBinding. Here the subclass always passes 0, so no
   * observables are tracked.
   */
  protected FragmentInteractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mTvShowEmtry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTvShowEmtry = mTvShowEmtry;
  }

  @NonNull
  public static FragmentInteractBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // This overload passes DataBindingUtil's default component to the deprecated form.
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
  public static FragmentInteractBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInteractBinding>inflateInternal(inflater, R.layout.fragment_interact, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInteractBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentInteractBinding>inflateInternal(inflater, R.layout.fragment_interact, null, false, component);
  }

  @NonNull
  public static FragmentInteractBinding bind(@NonNull View view) {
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
  public static FragmentInteractBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from fragment_interact for the cast to match.
    return (FragmentInteractBinding)bind(component, view, R.layout.fragment_interact);
  }
}
