/*
 * Binds the consult-entry layout's views to typed fields and routes clicks on five of them to a
 * ProxyClick handler. The constructor has mapBindings fill a 33-slot array from the inflated tree,
 * hands the views to the superclass, builds five click listeners that each carry a source id, and
 * calls invalidateAll. The next executeBindings sees the 0x4 flag and attaches those listeners.
 * Each click then comes back through _internalCallbackOnClick, which reads the current mClick and
 * calls the matching method only when a handler is set. Because mClick is read at click time,
 * changing the handler needs no new listeners. setVm only stores the view model.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrora.one_constellation.R;

public class FragmentConsultEnterBindingImpl extends FragmentConsultEnterBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for this table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view's resource id to its slot in the bindings array, so mapBindings can place
        // views that carry only an id.
        sViewsWithIds = new android.util.SparseIntArray();
        // This table fills slots 7 through 32. The seven slots 0 to 6 are not listed here; they
        // match the seven views whose tags the constructor clears.
        sViewsWithIds.put(R.id.mTvCommTitle, 7);
        sViewsWithIds.put(R.id.passView, 8);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mLLStatusView2, 9);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mIvFlagIcon, 10);
        sViewsWithIds.put(R.id.mIvVideoIcon, 11);
        sViewsWithIds.put(R.id.mTvItem1, 12);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mLLItem2, 13);
        sViewsWithIds.put(R.id.mTvItem2, 14);
        sViewsWithIds.put(R.id.mTvAuthTxt, 15);
        sViewsWithIds.put(R.id.mTvAuthStatus, 16);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mIvAppMenuName, 17);
        sViewsWithIds.put(R.id.mIvAppMenuSubTxt, 18);
        sViewsWithIds.put(R.id.mProtocolCheck, 19);
        sViewsWithIds.put(R.id.mLLStatusView, 20);
        sViewsWithIds.put(R.id.mIvStatusIcon, 21);
        sViewsWithIds.put(R.id.mTvStatusTxt, 22);
        sViewsWithIds.put(R.id.mTvStatusTxt2, 23);
        sViewsWithIds.put(R.id.mNsvBack, 24);
        sViewsWithIds.put(R.id.mEtName, 25);
        sViewsWithIds.put(R.id.mEtAge, 26);
        sViewsWithIds.put(R.id.radio_group, 27);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mRb_male, 28);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mRb_woman, 29);
        sViewsWithIds.put(R.id.mEtAgeLimit, 30);
        sViewsWithIds.put(R.id.mEtCity, 31);
        sViewsWithIds.put(R.id.mEtPhone, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * The two mboundView fields are slot 1 and slot 6. The superclass has no field for them.
     * mboundView6 is kept so executeBindings can attach mCallback96.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback96;
    /**
     * Each listener wraps this binding plus a source id: mCallback92 through mCallback96 carry ids
     * 1 through 5. For example, a click on the view holding mCallback94 arrives in
     * _internalCallbackOnClick as case 3.
     */
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback93;

    /**
     * mapBindings walks root and returns an array of 33 entries, indexes 0 to 32, before the
     * private constructor runs.
     */
    public FragmentConsultEnterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass expects; a layout whose view at a slot has
     * another type fails here with a ClassCastException. The third argument 0 means no observable
     * fields are tracked.
     */
    private FragmentConsultEnterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[30]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[31]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (com.dalnonor.touhaoxingzuo.app.weight.RImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.RadioGroup) bindings[27]
            );
        // Clears the tags that were used to find these views during mapping.
        this.mBtnConfirm.setTag(null);
        this.mLLView.setTag(null);
        this.mTvReCommit.setTag(null);
        this.mTvUserXy.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.menuItem.setTag(null);
        // Stores this binding on the root view so later binding lookups on that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback96 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 5);
        mCallback94 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 3);
        mCallback92 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        mCallback95 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 4);
        mCallback93 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x4 and schedules a rebind, so the listeners are attached on the first
        // executeBindings after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x2 bit is dropped. executeBindings only
                // acts on 0x4 anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including a 0x2 bit left by setClick before a
            // rebind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 selects vm and id 1 selects click. Any other id returns false. For example,
        // setVariable(1, handler) returns true and setVariable(2, x) returns false.
        if (4 == variableId) {
            setVm((com.dalnonor.touhaoxingzuo.viewmodel.state.HePanViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.discover.ConsultEnterFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no flag and requests no rebind, since executeBindings reads nothing from mVm.
     */
    public void setVm(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.HePanViewModel Vm) {
        this.mVm = Vm;
    }

    /**
     * Stores the handler, marks bit 0x2, notifies property id 1 and schedules a rebind. The new
     * handler serves the next click even before that rebind runs.
     */
    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.discover.ConsultEnterFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under one lock, so a setter racing with this either lands
        // before the snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field mClick
        com.dalnonor.touhaoxingzuo.ui.fragment.discover.ConsultEnterFragment.ProxyClick Click = mClick;

        // Only bit 0x4 attaches listeners. A lone setClick gives dirtyFlags 0x2, and 0x2 & 0x4 is
        // 0, so nothing is reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mBtnConfirm.setOnClickListener(mCallback94);
            this.mTvReCommit.setOnClickListener(mCallback95);
            this.mTvUserXy.setOnClickListener(mCallback93);
            this.mboundView6.setOnClickListener(mCallback96);
            this.menuItem.setOnClickListener(mCallback92);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to handler calls: 1 menuItem to btnAuth, 2 mTvUserXy to cooperationXy, 3
        // mBtnConfirm to startConsult, 4 mTvReCommit to btnReCommit, 5 mboundView6 to btnCommit.
        // Any other id does nothing.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // Click != null
            boolean ClickJavaLangObjectNull = false;
            // Click
            com.dalnonor.touhaoxingzuo.ui.fragment.discover.ConsultEnterFragment.ProxyClick Click = mClick;



            // mClick is copied to a local first, so a concurrent setClick(null) cannot clear it
            // between the check and the call. With no handler set, the click is ignored.
            ClickJavaLangObjectNull = (Click) != (null);
            if (ClickJavaLangObjectNull) {




                Click.btnAuth();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // Click != null
            boolean ClickJavaLangObjectNull = false;
            // Click
            com.dalnonor.touhaoxingzuo.ui.fragment.discover.ConsultEnterFragment.ProxyClick Click = mClick;



            // The same null check as case 1 guards every case below.
            ClickJavaLangObjectNull = (Click) != (null);
            if (ClickJavaLangObjectNull) {




                Click.cooperationXy();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // Click != null
            boolean ClickJavaLangObjectNull = false;
            // Click
            com.dalnonor.touhaoxingzuo.ui.fragment.discover.ConsultEnterFragment.ProxyClick Click = mClick;



            ClickJavaLangObjectNull = (Click) != (null);
            if (ClickJavaLangObjectNull) {




                Click.startConsult();
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            // Click != null
            boolean ClickJavaLangObjectNull = false;
            // Click
            com.dalnonor.touhaoxingzuo.ui.fragment.discover.ConsultEnterFragment.ProxyClick Click = mClick;



            ClickJavaLangObjectNull = (Click) != (null);
            if (ClickJavaLangObjectNull) {




                Click.btnReCommit();
            }
            break;
        }
        case 5: {
            // localize variables for thread safety
            // Click != null
            boolean ClickJavaLangObjectNull = false;
            // Click
            com.dalnonor.touhaoxingzuo.ui.fragment.discover.ConsultEnterFragment.ProxyClick Click = mClick;



            ClickJavaLangObjectNull = (Click) != (null);
            if (ClickJavaLangObjectNull) {




                Click.btnCommit();
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        (0x2L): click
        (0x4L): null
    flag mapping end*/
}
