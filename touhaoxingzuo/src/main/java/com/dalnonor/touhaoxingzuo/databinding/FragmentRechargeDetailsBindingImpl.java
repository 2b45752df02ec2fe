/*
 * Binds the recharge details layout to a RechargeDetailsFragment.ProxyClick handler whose copy
 * method runs when mTvCopy is clicked. The constructor maps eleven view slots, passes ten of them
 * to the superclass, builds one listener with source id 1 and calls invalidateAll, and the first
 * executeBindings then attaches that listener. setClick only stores the handler and sets flag 0x1,
 * because the listener looks up mClick each time it fires. mDirtyFlags is read and cleared under
 * synchronized(this).
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRechargeDetailsBindingImpl extends FragmentRechargeDetailsBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 10 are found by id; slot 0 is the root RelativeLayout and slot 1 is mTvCopy.
        // mapBindings below sizes the array at 11 to reach slot 10, so a new slot here needs that
        // count raised.
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mNsvBack, 2);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.me_linear, 3);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.me_info, 4);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvamount, 5);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvstatus, 6);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvendTime, 7);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvprice, 8);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvpayTime, 9);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvorderNo, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;

    public FragmentRechargeDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRechargeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in superclass parameter order, not slot order; for example meInfo from slot 4
        // and meLinear from slot 3 are passed last.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Only mTvCopy and the root were marked for binding, so only their tags need clearing.
        this.mTvCopy.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just 0x2 so that the next executeBindings attaches the copy listener.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the only one handled; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.me.RechargeDetailsFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.RechargeDetailsFragment.ProxyClick Click) {
        // The handler is stored before the rebind request, so a click handled after this point
        // calls copy on the new handler, or does nothing if the handler is null.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnonor.touhaoxingzuo.ui.fragment.me.RechargeDetailsFragment.ProxyClick Click = mClick;
        // Only a pass with 0x2 set attaches the listener, so a setClick alone (flag 0x1) leaves
        // the views untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mTvCopy.setOnClickListener(mCallback52);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean Click1 = false;
        // Click
        com.dalnonor.touhaoxingzuo.ui.fragment.me.RechargeDetailsFragment.ProxyClick Click = mClick;



        // Does not check sourceId. With a single listener every click maps to copy, and the click
        // is skipped when mClick is null.
        Click1 = (Click) != (null);
        if (Click1) {


            Click.copy();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
