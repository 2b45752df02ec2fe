/*
 * Binds the finish-me-record layout: it maps the view tree into a 17-slot array, keeps the root
 * LinearLayout, and routes taps on mSwitchSex to the ProxyClick handler's switchSex. The
 * constructor creates the one listener and then calls invalidateAll, and the pass that call
 * schedules attaches the listener. Setters, invalidateAll and executeBindings share mDirtyFlags
 * under the instance lock: writers raise bits and request a rebind, and executeBindings takes the
 * bits and clears them. The tap handler reads mClick only when a tap arrives, so the handler can
 * be set or replaced after the listener is attached.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnonor.touhaoxingzuo.R;

public class FragmentFinishMeRecordBindingImpl extends FragmentFinishMeRecordBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 2 to 16. Slot 0 (the root) and slot 1 are found through
        // binding tags instead, and the constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mStatusHeight, 2);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mNsvBack, 3);
        sViewsWithIds.put(R.id.mTvFinishTip, 4);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvUserIcon, 5);
        sViewsWithIds.put(R.id.mTvNickNameTxt, 6);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvNickName, 7);
        sViewsWithIds.put(R.id.viewItem3, 8);
        sViewsWithIds.put(R.id.mTvSexTxt, 9);
        sViewsWithIds.put(R.id.viewItem4, 10);
        sViewsWithIds.put(R.id.mTvBirTimeTxt, 11);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvBirTime, 12);
        sViewsWithIds.put(R.id.viewItem5, 13);
        sViewsWithIds.put(R.id.mTvBirAddressTxt, 14);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvBirAddress, 15);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mBtnSaveUserInfo, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    public FragmentFinishMeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot, 16, so every mapped view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentFinishMeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the base constructor's parameters, not slot order, so
        // moving a slot means changing both places. A type mismatch throws ClassCastException
        // here. The 0 means no observable fields are tracked, which matches onFieldChange.
        super(bindingComponent, root, 0
            , (Button) bindings[16]
            , (ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            );
        this.mSwitchSex.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback101 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback101 exists because the pass it schedules attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 marks a full pass, and executeBindings attaches the
                // listener only when it sees this bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 selects the click handler and id 3 the view model; any other id returns false.
        if (1 == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.discover.FinishMeRecordFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.dalnonor.touhaoxingzuo.viewmodel.state.AddRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.discover.FinishMeRecordFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 does not trigger listener setup, so this rebind attaches nothing. The new
            // handler still takes effect because taps read mClick directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.AddRecordViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a bit that a setter raises during this pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnonor.touhaoxingzuo.ui.fragment.discover.FinishMeRecordFragment.ProxyClick click = mClick;

        // Example: after invalidateAll the flags are 0x4, 0x4 & 0x4 is nonzero, and the listener
        // is set. After only setClick they are 0x1, 0x1 & 0x4 is 0, and nothing happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mSwitchSex.setOnClickListener(mCallback101);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.dalnonor.touhaoxingzuo.ui.fragment.discover.FinishMeRecordFragment.ProxyClick Click = mClick;



        // No source id check is needed because mCallback101 is the only listener. A tap before
        // setClick, or after setClick(null), does nothing.
        clickJavaLangObjectNull = (Click) != (null);
        if (clickJavaLangObjectNull) {



            Click.switchSex();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
