/*
 * Binds the user-profile screen. It places the layout's views in the parent's fields, shows five
 * text properties of the AppUserInfo held in the view model's observable userInfo, and routes six
 * clicks to the ProxyClick handler. Setters and changes to the observable field set bits in
 * mDirtyFlags and call requestRebind. executeBindings later copies and clears those bits and
 * updates only the views whose bits are set. Click listeners are attached only on the
 * full-invalidation bit, which the constructor sets through invalidateAll. Each listener reads
 * mClick at tap time, so a later setClick takes effect without a rebind.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnonor.touhaoxingzuo.R;

public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array, covering slots 1 to 7 and 9. Slots 0
        // and 8 have no id entry; the constructor reads them directly and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mIvUserIcon, 1);
        sViewsWithIds.put(R.id.mSwitchSex, 2);
        sViewsWithIds.put(R.id.mTvBirTime, 3);
        sViewsWithIds.put(R.id.mTvBirAddress, 4);
        sViewsWithIds.put(R.id.mTvNowCityAddress, 5);
        sViewsWithIds.put(R.id.mTvNickName, 6);
        sViewsWithIds.put(R.id.mEtIntroduction, 7);
        sViewsWithIds.put(R.id.mInfoRecyclerView, 9);
    }
    /**
     * Root LinearLayout from slot 0, held so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * TextView from slot 8; a click on it runs saveUserInfo through mCallback6.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * There is one listener per clickable view. The number passed when each listener is built is
     * the source id that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Collects the layout's views into an 11-slot array, using sViewsWithIds to place id views,
     * before the private constructor casts the entries.
     */
    public FragmentUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is later registered to the view
        // model's userInfo. Each cast must match the view type at that slot, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the views held directly by this class are cleared once they are stored in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        mCallback1 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 6);
        // Replaces the all-ones initial mDirtyFlags with 0x8 alone. The first executeBindings then
        // both fills the texts and attaches the six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, so earlier bits are dropped. This is harmless because
        // executeBindings treats 0x8 as covering both the text block (mask 0xd) and the listener
        // block.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still set: 0x1 for userInfo content, 0x2 for click, 0x4 for the
        // view model, 0x8 for everything.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids are matched as the literals 1 and 3, while the setters notify BR.click and
        // BR.viewmodel. Any other id returns false. A value of the wrong type throws
        // ClassCastException on the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.me.UserInfoFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.dalnonor.touhaoxingzuo.viewmodel.state.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which executeBindings never tests, so no view is rebound. The new handler is
     * still used because each click reads mClick when it fires.
     */
    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.UserInfoFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dalnonor.touhaoxingzuo.BR.click);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, so the next pass reads getUserInfo from the new model, re-registers local
     * field 0 on it and rewrites the five texts. A null model clears those texts.
     */
    public void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.UserInfoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dalnonor.touhaoxingzuo.BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the userInfo ObservableField registered in executeBindings. It is the
        // only id, since the constructor declares a single field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelUserInfo((androidx.databinding.ObservableField<com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelUserInfo(androidx.databinding.ObservableField<com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo> ViewmodelUserInfo, int fieldId) {
        // Only a whole-value change, reported as BR._all as ObservableField.set does, marks 0x1
        // and returns true so the base class schedules a rebind. Any other property id returns
        // false and leaves the views alone.
        if (fieldId == com.dalnonor.touhaoxingzuo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A setter running during this pass therefore
        // sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnonor.touhaoxingzuo.viewmodel.state.UserInfoViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo> viewmodelUserInfo = null;
        com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo viewmodelUserInfoGet = null;
        java.lang.String viewmodelUserInfoNickname = null;
        java.lang.String viewmodelUserInfoBirthday = null;
        java.lang.String viewmodelUserInfoBirthPlace = null;
        java.lang.String viewmodelUserInfoLivePlace = null;
        java.lang.String viewmodelUserInfoSelfState = null;
        // 0xd is 0x1 | 0x4 | 0x8, so texts refresh when the user info value changes, the model is
        // replaced or everything is invalidated. A setClick alone gives 0x2 & 0xd = 0 and skips
        // this block.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodel != null) {
                    viewmodelUserInfo = viewmodel.getUserInfo();
                }
                // Runs even when viewmodelUserInfo is null, so switching to a null model also
                // drops the observer on the previous field. Otherwise it moves slot 0's listener
                // to the current field.
                updateRegistration(0, viewmodelUserInfo);
                if (viewmodelUserInfo != null) {
                    viewmodelUserInfoGet = viewmodelUserInfo.get();
                }
                // With no model, no field, or a null AppUserInfo, all five strings stay null and
                // every view below gets null text.
                if (viewmodelUserInfoGet != null) {
                    viewmodelUserInfoNickname = viewmodelUserInfoGet.getNickname();
                    viewmodelUserInfoBirthday = viewmodelUserInfoGet.getBirthday();
                    viewmodelUserInfoBirthPlace = viewmodelUserInfoGet.getBirthPlace();
                    viewmodelUserInfoLivePlace = viewmodelUserInfoGet.getLivePlace();
                    viewmodelUserInfoSelfState = viewmodelUserInfoGet.getSelfState();
                }
            // The nickname goes to mTvNickName and the self-state text to mEtIntroduction. The
            // adapter leaves a view untouched when its current text already equals the new value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvNickName, viewmodelUserInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvBirTime, viewmodelUserInfoBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvBirAddress, viewmodelUserInfoBirthPlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvNowCityAddress, viewmodelUserInfoLivePlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mEtIntroduction, viewmodelUserInfoSelfState);
        }
        // Listeners are attached only on the full-invalidation pass. They need no later rebinding
        // because they look up mClick at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mIvUserIcon.setOnClickListener(mCallback1);
            this.mSwitchSex.setOnClickListener(mCallback2);
            this.mTvBirTime.setOnClickListener(mCallback3);
            this.mTvBirAddress.setOnClickListener(mCallback4);
            this.mTvNowCityAddress.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
        }
    }
    /**
     * Each listener calls this with its source id: 1 from mIvUserIcon runs updatePhone, 2 from
     * mSwitchSex runs switchSex, 3 from mTvBirTime runs setBirthDay, 4 from mTvBirAddress runs
     * broAddress, 5 from mTvNowCityAddress runs nowAddress, and 6 from mboundView8 runs
     * saveUserInfo. The view argument is not used.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Each case reads mClick once into a local, so the null check and the call use the
                // same reference. With no handler set, the tap does nothing.
                com.dalnonor.touhaoxingzuo.ui.fragment.me.UserInfoFragment.ProxyClick click = mClick;
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.updatePhone();
                }
                break;
            }
            case 2: {
                com.dalnonor.touhaoxingzuo.ui.fragment.me.UserInfoFragment.ProxyClick click = mClick;
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.switchSex();
                }
                break;
            }
            case 3: {
                com.dalnonor.touhaoxingzuo.ui.fragment.me.UserInfoFragment.ProxyClick click = mClick;
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.setBirthDay();
                }
                break;
            }
            case 4: {
                com.dalnonor.touhaoxingzuo.ui.fragment.me.UserInfoFragment.ProxyClick click = mClick;
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.broAddress();
                }
                break;
            }
            case 5: {
                com.dalnonor.touhaoxingzuo.ui.fragment.me.UserInfoFragment.ProxyClick click = mClick;
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.nowAddress();
                }
                break;
            }
            case 6: {
                com.dalnonor.touhaoxingzuo.ui.fragment.me.UserInfoFragment.ProxyClick click = mClick;
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.saveUserInfo();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding pass. Every write to it is made under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
