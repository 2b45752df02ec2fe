/*
 * Declares a typed reference for each view of the fragment_live_details layout that code reaches,
 * plus a bindable LiveDetailsFragment.ProxyClick and LiveViewModel, and the static factories that
 * inflate or bind that layout. The protected constructor receives each view already cast by a
 * concrete subclass and stores it in a final field, so the set of views is fixed for the life of
 * the binding. Overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which pass R.layout.fragment_live_details to ViewDataBinding. setClick and
 * setViewmodel are left abstract.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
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

import com.lihang.ShadowLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.app.weight.gifview.CustomRoundView;
import com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveDetailsFragment;
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.EaseChatMessageList;
import com.dalnonor.touhaoxingzuo.viewmodel.state.LiveViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * setClick and setViewmodel have no body here, so only a subclass can be instantiated.
 */
public abstract class FragmentLiveDetailsBinding extends ViewDataBinding {
  /**
   * Fields are public and final: callers reach the views directly but cannot replace one after
   * construction.
   */
  @NonNull
  public final Button btnExit;

  @NonNull
  public final AppCompatEditText etInput;

  /**
   * Declared as a RelativeLayout, like mIvMaiMore, so casting it to ImageView would fail.
   */
  @NonNull
  public final RelativeLayout ivPublicchat;

  @NonNull
  public final LinearLayout llinputparent;

  @NonNull
  public final Chronometer mChronometer;

  @NonNull
  public final ImageView mIv1Mai;

  @NonNull
  public final ImageView mIv2Mai;

  @NonNull
  public final ImageView mIv3Mai;

  @NonNull
  public final ImageView mIvConnMai;

  @NonNull
  public final ImageView mIvConnMicIcon;

  @NonNull
  public final ImageView mIvGift;

  @NonNull
  public final ImageView mIvHaveYhq;

  /**
   * mIvIsMute and mIvPrivateChat are typed Button, unlike the ImageView fields around them.
   */
  @NonNull
  public final Button mIvIsMute;

  @NonNull
  public final ImageView mIvLiveBack;

  @NonNull
  public final ImageView mIvLiveMore;

  @NonNull
  public final ImageView mIvLiveShare;

  @NonNull
  public final CustomRoundView mIvLiveUserIcon;

  @NonNull
  public final RelativeLayout mIvMaiMore;

  @NonNull
  public final ImageView mIvMoreLiveOperation;

  @NonNull
  public final Button mIvPrivateChat;

  @NonNull
  public final ImageView mIvShowLive;

  @NonNull
  public final ImageView mIvSignUrl;

  @NonNull
  public final ImageView mIvTaLuoGame;

  /**
   * mIvUser1 and mSVGAKninghtood are both SVGAImageView, the animation view from the SVGA player
   * library.
   */
  @NonNull
  public final SVGAImageView mIvUser1;

  @NonNull
  public final LinearLayout mLLLiveBottom;

  @NonNull
  public final RelativeLayout mLLLiveInfoView;

  @NonNull
  public final FrameLayout mLiveBottom;

  @NonNull
  public final LinearLayout mLlTop3User;

  @NonNull
  public final RelativeLayout mRlDefaultView;

  @NonNull
  public final RelativeLayout mRlMic1;

  @NonNull
  public final RelativeLayout mRlTopListCount;

  /**
   * Both lists are SwipeRecyclerView, a RecyclerView subclass, so adapters and layout managers are
   * set on them as on any RecyclerView.
   */
  @NonNull
  public final SwipeRecyclerView mRvNowMicList;

  @NonNull
  public final SwipeRecyclerView mRvTopList;

  @NonNull
  public final SVGAImageView mSVGAKninghtood;

  @NonNull
  public final ShadowLayout mShadowExitTaluo;

  @NonNull
  public final LinearLayout mShadowMaiList;

  @NonNull
  public final TextView mSysNotice;

  @NonNull
  public final TextView mTvFollows;

  @NonNull
  public final TextView mTvLoveValue;

  @NonNull
  public final TextView mTvNickName;

  @NonNull
  public final TextView mTvOnlineUserCount;

  @NonNull
  public final TextView mTvWelcomeTxt;

  /**
   * messageList is the project's EaseChatMessageList from the hxsdk package, not a platform list
   * view.
   */
  @NonNull
  public final EaseChatMessageList messageList;

  @NonNull
  public final TextView sendInput;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webcontent;

  /**
   * Protected so the subclass setter can write it; getClick returns whatever was last stored, null
   * before any setClick.
   */
  @Bindable
  protected LiveDetailsFragment.ProxyClick mClick;

  @Bindable
  protected LiveViewModel mViewmodel;

  /**
   * Parameters are positional and many share a type, fourteen ImageView and seven TextView, so
   * swapping two in the subclass call compiles yet wires the wrong views; the order must follow
   * this list.
   */
  protected FragmentLiveDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExit, AppCompatEditText etInput, RelativeLayout ivPublicchat,
      LinearLayout llinputparent, Chronometer mChronometer, ImageView mIv1Mai, ImageView mIv2Mai,
      ImageView mIv3Mai, ImageView mIvConnMai, ImageView mIvConnMicIcon, ImageView mIvGift,
      ImageView mIvHaveYhq, Button mIvIsMute, ImageView mIvLiveBack, ImageView mIvLiveMore,
      ImageView mIvLiveShare, CustomRoundView mIvLiveUserIcon, RelativeLayout mIvMaiMore,
      ImageView mIvMoreLiveOperation, Button mIvPrivateChat, ImageView mIvShowLive,
      ImageView mIvSignUrl, ImageView mIvTaLuoGame, SVGAImageView mIvUser1,
      LinearLayout mLLLiveBottom, RelativeLayout mLLLiveInfoView, FrameLayout mLiveBottom,
      LinearLayout mLlTop3User, RelativeLayout mRlDefaultView, RelativeLayout mRlMic1,
      RelativeLayout mRlTopListCount, SwipeRecyclerView mRvNowMicList,
      SwipeRecyclerView mRvTopList, SVGAImageView mSVGAKninghtood,
      ShadowLayout mShadowExitTaluo, LinearLayout mShadowMaiList, TextView mSysNotice,
      TextView mTvFollows, TextView mTvLoveValue, TextView mTvNickName,
      TextView mTvOnlineUserCount, TextView mTvWelcomeTxt, EaseChatMessageList messageList,
      TextView sendInput, WebView webView, LinearLayout webcontent) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // chooses the number.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.etInput = etInput;
    this.ivPublicchat = ivPublicchat;
    this.llinputparent = llinputparent;
    this.mChronometer = mChronometer;
    this.mIv1Mai = mIv1Mai;
    this.mIv2Mai = mIv2Mai;
    this.mIv3Mai = mIv3Mai;
    this.mIvConnMai = mIvConnMai;
    this.mIvConnMicIcon = mIvConnMicIcon;
    this.mIvGift = mIvGift;
    this.mIvHaveYhq = mIvHaveYhq;
    this.mIvIsMute = mIvIsMute;
    this.mIvLiveBack = mIvLiveBack;
    this.mIvLiveMore = mIvLiveMore;
    this.mIvLiveShare = mIvLiveShare;
    this.mIvLiveUserIcon = mIvLiveUserIcon;
    this.mIvMaiMore = mIvMaiMore;
    this.mIvMoreLiveOperation = mIvMoreLiveOperation;
    this.mIvPrivateChat = mIvPrivateChat;
    this.mIvShowLive = mIvShowLive;
    this.mIvSignUrl = mIvSignUrl;
    this.mIvTaLuoGame = mIvTaLuoGame;
    this.mIvUser1 = mIvUser1;
    this.mLLLiveBottom = mLLLiveBottom;
    this.mLLLiveInfoView = mLLLiveInfoView;
    this.mLiveBottom = mLiveBottom;
    this.mLlTop3User = mLlTop3User;
    this.mRlDefaultView = mRlDefaultView;
    this.mRlMic1 = mRlMic1;
    this.mRlTopListCount = mRlTopListCount;
    this.mRvNowMicList = mRvNowMicList;
    this.mRvTopList = mRvTopList;
    this.mSVGAKninghtood = mSVGAKninghtood;
    this.mShadowExitTaluo = mShadowExitTaluo;
    this.mShadowMaiList = mShadowMaiList;
    this.mSysNotice = mSysNotice;
    this.mTvFollows = mTvFollows;
    this.mTvLoveValue = mTvLoveValue;
    this.mTvNickName = mTvNickName;
    this.mTvOnlineUserCount = mTvOnlineUserCount;
    this.mTvWelcomeTxt = mTvWelcomeTxt;
    this.messageList = messageList;
    this.sendInput = sendInput;
    this.webView = webView;
    this.webcontent = webcontent;
  }

  public abstract void setClick(@Nullable LiveDetailsFragment.ProxyClick Click);

  @Nullable
  public LiveDetailsFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable LiveViewModel Viewmodel);

  @Nullable
  public LiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument lets a caller supply its own DataBindingComponent; the public
    // overloads pass the default one.
    return ViewDataBinding.<FragmentLiveDetailsBinding>inflateInternal(inflater, R.layout.fragment_live_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root view has no parent and no parent
    // layout parameters.
    return ViewDataBinding.<FragmentLiveDetailsBinding>inflateInternal(inflater, R.layout.fragment_live_details, null, false, component);
  }

  public static FragmentLiveDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view that is already inflated; the cast assumes it came from
    // fragment_live_details.
    return (FragmentLiveDetailsBinding)bind(component, view, R.layout.fragment_live_details);
  }
}
