/*
 * Binds the comment fragment's layout: a RelativeLayout root, a CoordinatorLayout holding an
 * included include_recyclerview layout, and three views found by id, with no variables of its own.
 * mapBindings fills a six-slot array from the static tables. The constructor hands out the slots
 * and schedules a first pass. Invalidation, pending checks, the lifecycle owner and execution are
 * each passed on to the included binding, so both refresh together.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCommentBindingImpl extends FragmentCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the view in slot 1, and its binding object goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_recyclerview"},
            new int[] {2},
            new int[] {com.dalnonor.touhaoxingzuo.R.layout.include_recyclerview});
        sViewsWithIds = new SparseIntArray();
        // Views with these ids get fixed slots 3, 4 and 5 even though no expression binds them.
        sViewsWithIds.put(com.selrora.one_constellation.R.id.floatbtn, 3);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mViewLine1, 4);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvSendComment, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @NonNull
    private final com.dalnonor.touhaoxingzuo.databinding.IncludeRecyclerviewBinding mboundView11;

    public FragmentCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 5 and 4 follow the base constructor's parameter order, not slot order; zero
        // local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dalnonor.touhaoxingzuo.databinding.IncludeRecyclerviewBinding) bindings[2];
        // Registers the include as a child binding so it is rebound along with this one.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before any work, so an invalidateAll that
            // arrives during execution sets them again rather than being lost.
            mDirtyFlags = 0;
        }
        // Nothing is set on this layout's own views; only the include's pending bindings run.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
