/*
 * Declares the view fields and the click handler slot for the recharge details layout, plus static
 * factories that inflate or bind fragment_recharge_details. Overloads without a component argument
 * supply DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with the layout id. A subclass implements setClick and
 * attaches the listener for mTvCopy.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRechargeDetailsBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView mNsvBack;
    @NonNull
    public final TextView mTvCopy;
    @NonNull
    public final TextView mTvamount;
    @NonNull
    public final TextView mTvendTime;
    @NonNull
    public final TextView mTvorderNo;
    @NonNull
    public final TextView mTvpayTime;
    @NonNull
    public final TextView mTvprice;
    @NonNull
    public final TextView mTvstatus;
    @NonNull
    public final TextView meInfo;
    @NonNull
    public final LinearLayout meLinear;
    /**
     * Null until setClick runs; getClick returns whatever reference is currently held.
     */
    @Bindable
    protected com.dalnonor.touhaoxingzuo.ui.fragment.me.RechargeDetailsFragment.ProxyClick mClick;

    /**
     * The subclass passes these ten views in this order, taking each one from a fixed slot of its
     * mapped array.
     */
    protected FragmentRechargeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollView mNsvBack, TextView mTvCopy, TextView mTvamount, TextView mTvendTime
        , TextView mTvorderNo, TextView mTvpayTime, TextView mTvprice, TextView mTvstatus
        , TextView meInfo, LinearLayout meLinear
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mNsvBack = mNsvBack;
        this.mTvCopy = mTvCopy;
        this.mTvamount = mTvamount;
        this.mTvendTime = mTvendTime;
        this.mTvorderNo = mTvorderNo;
        this.mTvpayTime = mTvpayTime;
        this.mTvprice = mTvprice;
        this.mTvstatus = mTvstatus;
        this.meInfo = meInfo;
        this.meLinear = meLinear;
    }
    public abstract void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.RechargeDetailsFragment.ProxyClick Click);
    @Nullable
    public com.dalnonor.touhaoxingzuo.ui.fragment.me.RechargeDetailsFragment.ProxyClick getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // provides layout parameters.
        return ViewDataBinding.<FragmentRechargeDetailsBinding>inflateInternal(inflater, com.dalnonor.touhaoxingzuo.R.layout.fragment_recharge_details, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent, so the inflated view is not attached and gets no parent layout
        // parameters.
        return ViewDataBinding.<FragmentRechargeDetailsBinding>inflateInternal(inflater, com.dalnonor.touhaoxingzuo.R.layout.fragment_recharge_details, null, false, component);
    }
    public static FragmentRechargeDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRechargeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for view using this layout id, then narrows the result to
        // this type.
        return (FragmentRechargeDetailsBinding)bind(component, view, com.dalnonor.touhaoxingzuo.R.layout.fragment_recharge_details);
    }
}
