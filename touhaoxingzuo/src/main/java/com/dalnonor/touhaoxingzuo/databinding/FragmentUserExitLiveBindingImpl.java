/*
 * Wires the user exit live layout's button to a click handler. One callback object with source id
 * 1 is created in the constructor and attached to the button in executeBindings when the
 * invalidate-all bit 0x4 is set. A click comes back through _internalCallbackOnClick, which reads
 * mClick at that moment and calls exitLive if it is non-null. setClick flags 0x1 and notifies
 * observers, but listeners are not re-attached, because the callback resolves the handler at click
 * time.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentUserExitLiveBindingImpl extends FragmentUserExitLiveBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table; the root and the button arrive in slots 0 and 1 of the bindings array.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * Carries source id 1 back to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;

    public FragmentUserExitLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout and the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentUserExitLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so it exists when the first pass attaches it.
        mCallback1 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit executeBindings tests before attaching the listener.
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
        // Id 1 goes to setClick and id 3 to setViewmodel. A wrong type throws ClassCastException,
        // and any other id returns false.
        if (1 == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.live.UserExitLiveFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.dalnonor.touhaoxingzuo.viewmodel.state.UserExitLiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.live.UserExitLiveFragment.ProxyClick Click) {
        // Stored before flagging, so any later click uses the new handler.
        this.mClick = Click;
        synchronized(this) {
            // 0x1 marks the click variable. It does not trigger re-attachment in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalnonor.touhaoxingzuo.BR.click);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.UserExitLiveViewModel Viewmodel) {
        // Only stores the reference: no flag is set and no rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor, the flags are 0x4 and the listener is attached. After a
        // later setClick, the flags are 0x1, 0x1 & 0x4 is 0, and the block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    /**
     * Only source id 1 exists. It calls exitLive on a snapshot of mClick if that snapshot is
     * non-null, so a click before setClick does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.dalnonor.touhaoxingzuo.ui.fragment.live.UserExitLiveFragment.ProxyClick click = mClick;
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.exitLive();
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
