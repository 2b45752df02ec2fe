/*
 * Holds typed references to the views of the activity_chat layout and offers static factories that
 * either inflate that layout or attach to a view that is already inflated. Each public field is
 * final and is set once by the protected constructor, which a concrete subclass calls with the
 * views it has looked up. The inflate overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding.inflateInternal. bind does the same through ViewDataBinding's bind with that
 * layout id. The class declares no bindable variables, so callers use it only to reach views.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.app.weight.gifview.CustomRoundView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContacts;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnMusic;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final FrameLayout containerChat;

  @NonNull
  public final FrameLayout containerMember;

  @NonNull
  public final ImageView ivRequestTobeTalker;

  @NonNull
  public final ImageView mIvLiveBack;

  @NonNull
  public final CustomRoundView mIvLiveUserIcon;

  @NonNull
  public final ImageView mIvSignUrl;

  @NonNull
  public final LinearLayout mLLLiveInfoView;

  @NonNull
  public final SwipeRecyclerView mRvTopList;

  @NonNull
  public final TextView mTvFollows;

  @NonNull
  public final TextView mTvLoveValue;

  @NonNull
  public final TextView mTvNickName;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView tvTypeDesc;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtRoomName;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments are stored one to one
   * into the fields, so a subclass must pass them in exactly this parameter order. Many share a
   * type, such as the five Buttons or the seven TextViews, so a swapped argument would still
   * compile and point a field at the wrong view.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContacts, Button btnDetail, Button btnExit, Button btnMusic, Button btnShare,
      FrameLayout containerChat, FrameLayout containerMember, ImageView ivRequestTobeTalker,
      ImageView mIvLiveBack, CustomRoundView mIvLiveUserIcon, ImageView mIvSignUrl,
      LinearLayout mLLLiveInfoView, SwipeRecyclerView mRvTopList, TextView mTvFollows,
      TextView mTvLoveValue, TextView mTvNickName, ImageView placeholder, TextView tvRoomType,
      TextView tvTypeDesc, TextView txtAccount, TextView txtRoomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContacts = btnContacts;
    this.btnDetail = btnDetail;
    this.btnExit = btnExit;
    this.btnMusic = btnMusic;
    this.btnShare = btnShare;
    this.containerChat = containerChat;
    this.containerMember = containerMember;
    this.ivRequestTobeTalker = ivRequestTobeTalker;
    this.mIvLiveBack = mIvLiveBack;
    this.mIvLiveUserIcon = mIvLiveUserIcon;
    this.mIvSignUrl = mIvSignUrl;
    this.mLLLiveInfoView = mLLLiveInfoView;
    this.mRvTopList = mRvTopList;
    this.mTvFollows = mTvFollows;
    this.mTvLoveValue = mTvLoveValue;
    this.mTvNickName = mTvNickName;
    this.placeholder = placeholder;
    this.tvRoomType = tvRoomType;
    this.tvTypeDesc = tvTypeDesc;
    this.txtAccount = txtAccount;
    this.txtRoomName = txtRoomName;
  }

  /**
   * With attachToRoot false, root only supplies layout params. With true, the inflated tree is
   * also added to root.
   */
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_chat with the given parent and component, and
    // returns the binding created for that layout, typed as ActivityChatBinding.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree, so the caller must attach the
    // root view itself.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's protected bind resolves the binding for this view and layout id. The cast
    // assumes the view is the root of an activity_chat layout.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
