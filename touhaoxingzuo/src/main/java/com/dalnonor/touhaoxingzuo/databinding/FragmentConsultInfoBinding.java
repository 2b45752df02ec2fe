/*
 * Declares the typed view fields and the two bindable variables of the consult-info layout, plus
 * static entry points that inflate or bind it. The inflate and bind overloads go through
 * DataBindingUtil with R.layout.fragment_consult_info, which yields the concrete subclass that
 * implements setClick and setViewmodel. The subclass constructor hands over each view once, and
 * the fields stay final. mClick and mViewmodel are written only through the subclass setters and
 * read back through the getters here.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultInfoFragment;
import com.dalnonor.touhaoxingzuo.viewmodel.state.ConsultInfoViewModel;

/**
 * Subclasses must supply setClick and setViewmodel. The getters below only return whatever those
 * setters stored.
 */
public abstract class FragmentConsultInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addTag;
    @NonNull
    public final ImageView addWellIn;
    @NonNull
    public final LinearLayout layoutAddTag;
    @NonNull
    public final LinearLayout layoutAddWellIns;
    @NonNull
    public final Button mBtnSaveUserInfo;
    @NonNull
    public final RecyclerView mRvTagList1;
    @NonNull
    public final RecyclerView mRvTagList2;
    @NonNull
    public final TextView mTvCommTitle;
    @NonNull
    public final TextView mTvConsultInfo;
    @NonNull
    public final TextView mTvConsultTag2;
    /**
     * meSwipe is the root of the layout: the subclass passes bindings[0] here.
     */
    @NonNull
    public final SwipeRefreshLayout meSwipe;
    @NonNull
    public final View viewItem1;
    @NonNull
    public final View viewItem2;
    @Bindable
    protected ConsultInfoFragment.ProxyClick mClick;
    @Bindable
    protected ConsultInfoViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
     * already cast, in this parameter order.
     */
    protected FragmentConsultInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView addTag
        , ImageView addWellIn
        , LinearLayout layoutAddTag
        , LinearLayout layoutAddWellIns
        , Button mBtnSaveUserInfo
        , RecyclerView mRvTagList1
        , RecyclerView mRvTagList2
        , TextView mTvCommTitle
        , TextView mTvConsultInfo
        , TextView mTvConsultTag2
        , SwipeRefreshLayout meSwipe
        , View viewItem1
        , View viewItem2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addTag = addTag;
        this.addWellIn = addWellIn;
        this.layoutAddTag = layoutAddTag;
        this.layoutAddWellIns = layoutAddWellIns;
        this.mBtnSaveUserInfo = mBtnSaveUserInfo;
        this.mRvTagList1 = mRvTagList1;
        this.mRvTagList2 = mRvTagList2;
        this.mTvCommTitle = mTvCommTitle;
        this.mTvConsultInfo = mTvConsultInfo;
        this.mTvConsultTag2 = mTvConsultTag2;
        this.meSwipe = meSwipe;
        this.viewItem1 = viewItem1;
        this.viewItem2 = viewItem2;
    }

    public abstract void setClick(@Nullable ConsultInfoFragment.ProxyClick Click);

    public ConsultInfoViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setViewmodel(@Nullable ConsultInfoViewModel Viewmodel);

    public ConsultInfoFragment.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentConsultInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConsultInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentConsultInfoBinding>inflateInternal(inflater, R.layout.fragment_consult_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentConsultInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConsultInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The same inflation as the parent-less overload, with a caller-given component.
        return ViewDataBinding.<FragmentConsultInfoBinding>inflateInternal(inflater, R.layout.fragment_consult_info, null, false, component);
    }
    /**
     * Binds a view that is already inflated; the view is expected to be the root of
     * fragment_consult_info.
     */
    public static FragmentConsultInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentConsultInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result to this type.
        return (FragmentConsultInfoBinding)bind(component, view, R.layout.fragment_consult_info);
    }
}
