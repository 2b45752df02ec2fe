/*
 * Holds typed references to three views of the comment fragment layout: a floating action button,
 * a send-comment text view and a divider view. Instances come from inflate or bind, and both go
 * through the ViewDataBinding base with the default binding component, which returns the binding
 * class registered for fragment_comment.
 */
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentCommentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton floatbtn;

  @NonNull
  public final TextView mTvSendComment;

  @NonNull
  public final View mViewLine1;

  /**
   * Each view argument is stored in the final field of the same name, so a subclass has to supply
   * all three views when it calls this.
   */
  protected FragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton floatbtn, TextView mTvSendComment, View mViewLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatbtn = floatbtn;
    this.mTvSendComment = mTvSendComment;
    this.mViewLine1 = mViewLine1;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, R.layout.fragment_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_comment.
   */
  public static FragmentCommentBinding bind(@NonNull View view) {
    return (FragmentCommentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_comment);
  }
}
