/*
 * Base binding type for the fragment_wallet layout. It holds final references to eight views, the
 * WalletFragment ProxyClick handler and WalletViewModel variables, and static inflate and bind
 * entry points. The subclass implements setClick and setViewmodel and the binding logic. The
 * getters return whatever those setters last stored, or null before any set. The inflate and bind
 * overloads without a component forward to the deprecated ones, passing DataBindingUtil's default
 * component, and those call inflateInternal or the base bind with R.layout.fragment_wallet.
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

public abstract class FragmentWalletBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button mBtnSaveUserInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mEtInputStarNum;
    @NonNull
    public final com.yanzhenjie.recyclerview.SwipeRecyclerView mRecyclerViewWallet;
    @NonNull
    public final android.widget.TextView mTvRechargeRecord;
    @NonNull
    public final android.widget.TextView mTvShowTxt;
    @NonNull
    public final android.widget.TextView mTvStarBill;
    @NonNull
    public final android.widget.TextView mTvStarNum;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Written only through setClick. WalletFragmentBindingImpl's click callbacks read it at the
     * moment a wired view is tapped.
     */
    @Bindable
    protected com.dalnonor.touhaoxingzuo.ui.fragment.me.WalletFragment.ProxyClick mClick;
    /**
     * Stored by setViewmodel and returned by getViewmodel. It is null until set.
     */
    @Bindable
    protected com.dalnonor.touhaoxingzuo.viewmodel.state.WalletViewModel mViewmodel;

    /**
     * The subclass passes the views already cast from its bindings array, in this parameter order.
     * This constructor only stores them, so a swapped argument would put the wrong view in a
     * field.
     */
    protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button mBtnSaveUserInfo, androidx.appcompat.widget.AppCompatEditText mEtInputStarNum, com.yanzhenjie.recyclerview.SwipeRecyclerView mRecyclerViewWallet, android.widget.TextView mTvRechargeRecord, android.widget.TextView mTvShowTxt, android.widget.TextView mTvStarBill, android.widget.TextView mTvStarNum, androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBtnSaveUserInfo = mBtnSaveUserInfo;
        this.mEtInputStarNum = mEtInputStarNum;
        this.mRecyclerViewWallet = mRecyclerViewWallet;
        this.mTvRechargeRecord = mTvRechargeRecord;
        this.mTvShowTxt = mTvShowTxt;
        this.mTvStarBill = mTvStarBill;
        this.mTvStarNum = mTvStarNum;
        this.toolbar = toolbar;
    }
    public abstract void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.WalletFragment.ProxyClick Click);
    @Nullable
    public com.dalnonor.touhaoxingzuo.ui.fragment.me.WalletFragment.ProxyClick getClick() {
        return mClick;
    }
    public abstract void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.WalletViewModel Viewmodel);
    @Nullable
    public com.dalnonor.touhaoxingzuo.viewmodel.state.WalletViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot true adds the inflated root to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so this always inflates fragment_wallet whatever component is
        // given.
        return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, com.dalnonor.touhaoxingzuo.R.layout.fragment_wallet, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, com.dalnonor.touhaoxingzuo.R.layout.fragment_wallet, null, false, component);
    }
    public static FragmentWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_wallet layout. The binding found for
        // it is cast to this type.
        return (FragmentWalletBinding)bind(component, view, com.dalnonor.touhaoxingzuo.R.layout.fragment_wallet);
    }
}
