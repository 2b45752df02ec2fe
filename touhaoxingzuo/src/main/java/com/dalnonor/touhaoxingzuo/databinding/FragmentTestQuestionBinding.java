/*
 * Declares the typed handle for the test-question layout, which exposes one SwipeRecyclerView and
 * has no bindable variables. The static inflate and bind helpers all resolve
 * R.layout.fragment_test_question through ViewDataBinding. The non-deprecated overloads forward to
 * the deprecated ones, passing DataBindingUtil's default component.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentTestQuestionBinding extends ViewDataBinding {
  /**
   * Supplied by the subclass from the mapped bindings array and fixed for the binding's lifetime.
   */
  @NonNull
  public final SwipeRecyclerView mRvTagList1;

  protected FragmentTestQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView mRvTagList1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRvTagList1 = mRvTagList1;
  }

  /**
   * Uses the default binding component and honours attachToRoot against the given parent.
   */
  @NonNull
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_test_question and returns the concrete binding for it.
    return ViewDataBinding.<FragmentTestQuestionBinding>inflateInternal(inflater, R.layout.fragment_test_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root.
    return ViewDataBinding.<FragmentTestQuestionBinding>inflateInternal(inflater, R.layout.fragment_test_question, null, false, component);
  }

  @NonNull
  public static FragmentTestQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_test_question.
    return (FragmentTestQuestionBinding)bind(component, view, R.layout.fragment_test_question);
  }
}
