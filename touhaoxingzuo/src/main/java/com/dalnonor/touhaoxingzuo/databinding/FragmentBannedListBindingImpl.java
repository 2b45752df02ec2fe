/*
 * Implements the banned-list binding, whose only tracked view is the root LinearLayout. Pending
 * work is held as bits in mDirtyFlags, guarded by this object's monitor. The constructor maps the
 * views, clears the root's tag, records the binding on the root and calls invalidateAll, which
 * sets bit 0x4 and requests a rebind. executeBindings only takes and clears those bits.
 * setVariable sends variable ids 1 and 4 to the two setters, which store their argument and touch
 * no view.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBannedListBindingImpl extends FragmentBannedListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBannedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of length 1, and with sIncludes and sViewsWithIds both null
        // only the tagged root is collected, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentBannedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find the binding from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so the all-ones start value or any earlier
                // bits are replaced by the single 0x4 bit.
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
        if (1 == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.live.BannedListFragment.ProxyClick) variable);
        }
        else if (4 == variableId) {
            setVm((com.dalnonor.touhaoxingzuo.viewmodel.state.BannedListViewModel) variable);
        }
        else {
            // Unknown ids leave the flag false, so, for example, setVariable(2, x) returns false
            // and stores nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.live.BannedListFragment.ProxyClick Click) {
        this.mClick = Click;
    }
    /**
     * Only stores the reference and sets no dirty bit, which matches executeBindings here reading
     * no variables.
     */
    public void setVm(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.BannedListViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during the pass adds its
            // bits to a fresh batch, and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // no bindings
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
