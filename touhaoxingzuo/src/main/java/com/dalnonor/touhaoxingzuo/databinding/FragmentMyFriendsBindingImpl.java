/*
 * Holds the views of the friends screen without binding any data to them. The constructor maps the
 * inflated tree into seven slots, stores the views and marks the binding dirty. Because there are
 * no variables or listeners, executeBindings only clears that flag. hasPendingBindings reports
 * true from construction until that first pass.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMyFriendsBindingImpl extends FragmentMyFriendsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layout is included, so mapBindings uses only the id table.
        sIncludes = null;
        // All six non-root views are located only by id, in slots 1 to 6. Every id resolves
        // through the com.selrora.one_constellation R class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvFrieds, 1);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvFollows, 2);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvFands, 3);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.collect_viewpager_linear, 4);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.collect_magic_indicator, 5);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.collect_view_pager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slot 0 is the root LinearLayout, and slots 1 to 6 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMyFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 5 indicator, 6 pager, 4 container, 3 mTvFands, 2 mTvFollows and 1
        // mTvFrieds; the local field count is 0 because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once the root view is stored.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidation and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so the pass just resets the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
