/*
 * Binds the root views of include_recyclerview. mapBindings walks the root array for two slots:
 * slot 0 is the SwipeRefreshLayout and slot 1 is the recycler view found by id, and both are
 * handed to the parent as fields. With no variables, binding passes only clear the dirty flags.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The binding of the merge layout include_recyclerview: its roots come as an array. */
public class IncludeRecyclerviewBindingImpl extends IncludeRecyclerviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.recyclerView, 1);
    }

    public IncludeRecyclerviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludeRecyclerviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] becomes the binding's root, so the array needs at least one view; setRootTag
        // below tags every view in it.
        super(bindingComponent, root[0], 0
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Only swipeRefresh's tag is cleared, because recyclerView was located by its id instead.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until invalidateAll in the constructor sets the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
