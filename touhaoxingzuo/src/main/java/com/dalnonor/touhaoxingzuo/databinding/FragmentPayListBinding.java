/*
 * Declares the view fields and the click handler slot for the pay list layout, along with static
 * factories that inflate or bind fragment_pay_list. Each inflate or bind overload without a
 * component argument fills in DataBindingUtil's default component and forwards to its deprecated
 * counterpart, which calls into ViewDataBinding with the layout id. The concrete subclass supplies
 * setClick and attaches the listener.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentPayListBinding extends ViewDataBinding {
    @NonNull
    public final Button mBtnLogin;
    @NonNull
    public final SwipeRecyclerView mRecyclerViewPayList;
    @NonNull
    public final View mStatusHeight;
    @NonNull
    public final TextView mTvCommTitle;
    @NonNull
    public final TextView mTvamount;
    @NonNull
    public final TextView mTvstatus;
    /**
     * The subclass reads this when a click happens. It stays null until setClick is called, and
     * getClick returns the current reference.
     */
    @Bindable
    protected com.dalnonor.touhaoxingzuo.ui.fragment.me.PayChoiceFragment.ProxyClick mClick;

    /**
     * The subclass passes the views in exactly this parameter order. The fields are final, so they
     * stay fixed for the life of the binding.
     */
    protected FragmentPayListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button mBtnLogin, SwipeRecyclerView mRecyclerViewPayList, View mStatusHeight
        , TextView mTvCommTitle, TextView mTvamount, TextView mTvstatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBtnLogin = mBtnLogin;
        this.mRecyclerViewPayList = mRecyclerViewPayList;
        this.mStatusHeight = mStatusHeight;
        this.mTvCommTitle = mTvCommTitle;
        this.mTvamount = mTvamount;
        this.mTvstatus = mTvstatus;
    }
    public abstract void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.PayChoiceFragment.ProxyClick Click);
    @Nullable
    public com.dalnonor.touhaoxingzuo.ui.fragment.me.PayChoiceFragment.ProxyClick getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentPayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentPayListBinding>inflateInternal(inflater, com.dalnonor.touhaoxingzuo.R.layout.fragment_pay_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is left detached and gets no parent layout
        // parameters.
        return ViewDataBinding.<FragmentPayListBinding>inflateInternal(inflater, com.dalnonor.touhaoxingzuo.R.layout.fragment_pay_list, null, false, component);
    }
    public static FragmentPayListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPayListBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for view using this layout id, then narrows the result to
        // this type.
        return (FragmentPayListBinding)bind(component, view, com.dalnonor.touhaoxingzuo.R.layout.fragment_pay_list);
    }
}
