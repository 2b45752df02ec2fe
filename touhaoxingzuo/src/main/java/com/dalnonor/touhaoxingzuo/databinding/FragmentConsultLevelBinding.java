/*
 * Declares the typed view fields and the two bindable variables of the consult-level layout, plus
 * static entry points that inflate or bind it. The views fall into three row groups (One, Two,
 * Three), each with three text views and a checkbox, alongside the level icon, the level text and
 * a confirm button. A subclass supplies setClick and setViewmodel; the getters here return what
 * those setters stored. The view-model type is ConsultInfoViewModel, the same type the
 * consult-info binding uses.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultLevelFragment;
import com.dalnonor.touhaoxingzuo.viewmodel.state.ConsultInfoViewModel;

/**
 * Concrete instances come from the inflate and bind methods below, which resolve
 * R.layout.fragment_consult_level.
 */
public abstract class FragmentConsultLevelBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mBtnConfirm;
    @NonNull
    public final ImageView mIvLevelIcon;
    @NonNull
    public final TextView mTvCommTitle;
    @NonNull
    public final TextView mTvConsultInfo;
    @NonNull
    public final TextView mTvItemOne1;
    @NonNull
    public final TextView mTvItemOne2;
    @NonNull
    public final TextView mTvItemOne3;
    /**
     * mTvItemOne4, mTvItemTwo4 and mTvItemThree4 are CheckBox views, so checked state is read from
     * them, not just text.
     */
    @NonNull
    public final CheckBox mTvItemOne4;
    @NonNull
    public final TextView mTvItemThree1;
    @NonNull
    public final TextView mTvItemThree2;
    @NonNull
    public final TextView mTvItemThree3;
    @NonNull
    public final CheckBox mTvItemThree4;
    @NonNull
    public final TextView mTvItemTwo1;
    @NonNull
    public final TextView mTvItemTwo2;
    @NonNull
    public final TextView mTvItemTwo3;
    @NonNull
    public final CheckBox mTvItemTwo4;
    @NonNull
    public final TextView mTvLevelTxt;
    /**
     * mTvSkilled is an ImageView, not a text view.
     */
    @NonNull
    public final ImageView mTvSkilled;
    @NonNull
    public final View viewItem1;
    @Bindable
    protected ConsultLevelFragment.ProxyClick mClick;
    @Bindable
    protected ConsultInfoViewModel mViewmodel;

    /**
     * The subclass must pass the views in exactly this order, since they are assigned by position.
     */
    protected FragmentConsultLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton mBtnConfirm
        , ImageView mIvLevelIcon
        , TextView mTvCommTitle
        , TextView mTvConsultInfo
        , TextView mTvItemOne1
        , TextView mTvItemOne2
        , TextView mTvItemOne3
        , CheckBox mTvItemOne4
        , TextView mTvItemThree1
        , TextView mTvItemThree2
        , TextView mTvItemThree3
        , CheckBox mTvItemThree4
        , TextView mTvItemTwo1
        , TextView mTvItemTwo2
        , TextView mTvItemTwo3
        , CheckBox mTvItemTwo4
        , TextView mTvLevelTxt
        , ImageView mTvSkilled
        , View viewItem1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBtnConfirm = mBtnConfirm;
        this.mIvLevelIcon = mIvLevelIcon;
        this.mTvCommTitle = mTvCommTitle;
        this.mTvConsultInfo = mTvConsultInfo;
        this.mTvItemOne1 = mTvItemOne1;
        this.mTvItemOne2 = mTvItemOne2;
        this.mTvItemOne3 = mTvItemOne3;
        this.mTvItemOne4 = mTvItemOne4;
        this.mTvItemThree1 = mTvItemThree1;
        this.mTvItemThree2 = mTvItemThree2;
        this.mTvItemThree3 = mTvItemThree3;
        this.mTvItemThree4 = mTvItemThree4;
        this.mTvItemTwo1 = mTvItemTwo1;
        this.mTvItemTwo2 = mTvItemTwo2;
        this.mTvItemTwo3 = mTvItemTwo3;
        this.mTvItemTwo4 = mTvItemTwo4;
        this.mTvLevelTxt = mTvLevelTxt;
        this.mTvSkilled = mTvSkilled;
        this.viewItem1 = viewItem1;
    }

    /**
     * Abstract: the subclass decides whether setting the handler marks flags or schedules a
     * rebind.
     */
    public abstract void setClick(@Nullable ConsultLevelFragment.ProxyClick Click);

    public ConsultInfoViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Abstract: the subclass decides whether setting the view model triggers a rebind.
     */
    public abstract void setViewmodel(@Nullable ConsultInfoViewModel Viewmodel);

    public ConsultLevelFragment.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentConsultLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; with attachToRoot true, the inflated
        // view joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConsultLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload with an explicit component, passed through to inflateInternal.
        return ViewDataBinding.<FragmentConsultLevelBinding>inflateInternal(inflater, R.layout.fragment_consult_level, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentConsultLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent (null root, attachToRoot false).
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConsultLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentConsultLevelBinding>inflateInternal(inflater, R.layout.fragment_consult_level, null, false, component);
    }
    /**
     * Binds an existing view that is expected to be the root of fragment_consult_level.
     */
    public static FragmentConsultLevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentConsultLevelBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding looked up for this layout to this type.
        return (FragmentConsultLevelBinding)bind(component, view, R.layout.fragment_consult_level);
    }
}
