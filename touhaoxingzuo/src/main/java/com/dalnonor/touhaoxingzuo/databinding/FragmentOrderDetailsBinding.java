/*
 * Base binding for the fragment_order_details layout. It holds fifteen final view references (a
 * Button, a LinearLayout, twelve TextViews and a Toolbar) plus a bindable ProxyClick in mClick.
 * Concrete subclasses fill the views through the constructor and must implement setClick, while
 * getClick reads the stored handler. The static inflate and bind overloads create or wrap the
 * layout, and the overloads lacking a component pass the default binding component on.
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

public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {
    /**
     * Together with mTvCopy, this is one of the two views the implementation wires to click
     * callbacks.
     */
    @NonNull
    public final android.widget.Button mBtnLogin;
    @NonNull
    public final android.widget.LinearLayout mLLcouponQuota;
    @NonNull
    public final android.widget.TextView mTvCopy;
    @NonNull
    public final android.widget.TextView mTvamount;
    @NonNull
    public final android.widget.TextView mTvconsultantName;
    @NonNull
    public final android.widget.TextView mTvcouponQuota;
    @NonNull
    public final android.widget.TextView mTveffectTime;
    @NonNull
    public final android.widget.TextView mTvendTime;
    @NonNull
    public final android.widget.TextView mTvorderNo;
    @NonNull
    public final android.widget.TextView mTvpayTime;
    @NonNull
    public final android.widget.TextView mTvprice;
    @NonNull
    public final android.widget.TextView mTvstartTime;
    @NonNull
    public final android.widget.TextView mTvstatus;
    @NonNull
    public final android.widget.TextView mTvtotalTime;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected com.dalnonor.touhaoxingzuo.ui.fragment.me.OrderDetailsFragment.ProxyClick mClick;

    /**
     * Each view argument is stored unchanged; _localFieldCount goes to ViewDataBinding as the
     * count of observed fields.
     */
    protected FragmentOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button mBtnLogin, android.widget.LinearLayout mLLcouponQuota, android.widget.TextView mTvCopy, android.widget.TextView mTvamount, android.widget.TextView mTvconsultantName, android.widget.TextView mTvcouponQuota, android.widget.TextView mTveffectTime, android.widget.TextView mTvendTime, android.widget.TextView mTvorderNo, android.widget.TextView mTvpayTime, android.widget.TextView mTvprice, android.widget.TextView mTvstartTime, android.widget.TextView mTvstatus, android.widget.TextView mTvtotalTime, androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBtnLogin = mBtnLogin;
        this.mLLcouponQuota = mLLcouponQuota;
        this.mTvCopy = mTvCopy;
        this.mTvamount = mTvamount;
        this.mTvconsultantName = mTvconsultantName;
        this.mTvcouponQuota = mTvcouponQuota;
        this.mTveffectTime = mTveffectTime;
        this.mTvendTime = mTvendTime;
        this.mTvorderNo = mTvorderNo;
        this.mTvpayTime = mTvpayTime;
        this.mTvprice = mTvprice;
        this.mTvstartTime = mTvstartTime;
        this.mTvstatus = mTvstatus;
        this.mTvtotalTime = mTvtotalTime;
        this.toolbar = toolbar;
    }
    public abstract void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.OrderDetailsFragment.ProxyClick Click);
    @Nullable
    public com.dalnonor.touhaoxingzuo.ui.fragment.me.OrderDetailsFragment.ProxyClick getClick() {
        // Returns whatever was last stored, which may be null.
        return mClick;
    }
    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the app-wide default component; callers
        // normally use this one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; only with attachToRoot true is the new tree added to it.
        return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, com.dalnonor.touhaoxingzuo.R.layout.fragment_order_details, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the view detached, so the caller adds the returned
        // root to a container.
        return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, com.dalnonor.touhaoxingzuo.R.layout.fragment_order_details, null, false, component);
    }
    public static FragmentOrderDetailsBinding bind(@NonNull View view) {
        // Same delegation as inflate: the default component is passed to the deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated fragment_order_details.
        return (FragmentOrderDetailsBinding)bind(component, view, com.dalnonor.touhaoxingzuo.R.layout.fragment_order_details);
    }
}
