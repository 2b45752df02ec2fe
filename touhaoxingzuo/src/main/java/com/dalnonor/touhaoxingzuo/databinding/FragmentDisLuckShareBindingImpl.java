/*
 * Binds the share-fragment layout by finding its nine id-bearing views and the root through a
 * fixed slot table, then hands them to the abstract base class. The layout declares no variables
 * and no observed fields, so the dirty-flag cycle is short: invalidateAll sets bit 0x1 and
 * executeBindings clears it. hasPendingBindings reports true between those two calls. The
 * constructor assigns the root before it calls invalidateAll, because requestRebind schedules
 * executeBindings.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnonor.touhaoxingzuo.R;

public class FragmentDisLuckShareBindingImpl extends FragmentDisLuckShareBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot from 1 to 9. mapBindings fills slot 0 with the root, which needs
        // no id. The ids come from two R classes, and each is resolved when mapBindings runs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mRlLcukTop, 1);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.toolbar, 2);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvStarIcon, 3);
        sViewsWithIds.put(R.id.mIvStarFlagIcon, 4);
        sViewsWithIds.put(R.id.mTvStarTxt, 5);
        sViewsWithIds.put(R.id.mTvStarDate, 6);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.collect_viewpager_linear, 7);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.collect_magic_indicator, 8);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.collect_view_pager, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * -1L sets every bit, so the binding counts as pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentDisLuckShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root at 0 plus the nine id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDisLuckShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count because nothing observable is registered. The casts follow
        // the base constructor's parameter order, not slot order; for example, slot 8 comes first.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the inflated layout left on the root, and setRootTag then stores this
        // binding on the view, so a later bind call on the same view finds it.
        this.mboundView0.setTag(null);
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

    /**
     * No variables exist, so every id is reported as set while nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since no expressions write to views.
            mDirtyFlags = 0;
        }
    }
}
