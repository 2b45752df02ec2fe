/*
 * Drives the discount screen's views. The constructor maps the inflated tree into an 8-slot array,
 * stores the views, creates two click listeners and marks everything dirty. A long dirty-flag
 * field, guarded by synchronized(this), records what must be redrawn. Setters set bits and request
 * a rebind; executeBindings takes and clears the bits, wires the listeners and runs the included
 * recycler binding. Clicks on the two text views come back through _internalCallbackOnClick with a
 * source id of 1 or 2. That method reads mClick at click time and calls the matching handler
 * method when one is set.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnonor.touhaoxingzuo.R;

public class FragmentMeDiscountBindingImpl extends FragmentMeDiscountBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 8 binding slots; the view in slot 2 hosts one include_recyclerview layout,
        // whose binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"include_recyclerview"},
            new int[] {4},
            new int[] {R.layout.include_recyclerview});
        // Views located only by id take slots 5 to 7. The toolbar and floatbtn ids resolve through
        // the com.selrora.one_constellation R class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mRlTitle, 5);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.toolbar, 6);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.floatbtn, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView2;
    /**
     * This binding invalidates the included recycler binding, forwards its lifecycle owner to it,
     * counts its pending work and runs its bindings in the same pass.
     */
    @NonNull
    private final com.dalnonor.touhaoxingzuo.databinding.IncludeRecyclerviewBinding mboundView21;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * mCallback10 (id 1) and this listener (id 2) are created once; each passes every click to
     * _internalCallbackOnClick tagged with its id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public FragmentMeDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-slot array from sIncludes and sViewsWithIds before
        // the private constructor reads the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMeDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 7 floatbtn, 5 mRlTitle, 3 mTvInvalidDiscount, 1 mTvRight and 6 toolbar;
        // the local field count is 0 because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Clears the layout tags by which mapBindings found these views, once they are stored.
        this.mTvInvalidDiscount.setTag(null);
        this.mTvRight.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.dalnonor.touhaoxingzuo.databinding.IncludeRecyclerviewBinding) bindings[4];
        // Marks the included binding as contained, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView21);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // listeners
        mCallback10 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: executeBindings only does work under 0x4, so earlier
                // bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included binding so it redraws fully in the same pass.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding has dirty bits or the included binding
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 4 = vm, 1 = click
        if (4 == variableId) {
            setVm((com.dalnonor.touhaoxingzuo.viewmodel.state.FriendsViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.me.DiscountFragment.ProxyClick) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.FriendsViewModel Vm) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads mVm.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.DiscountFragment.ProxyClick Click) {
        // Sets flag 0x2, announces property id 1 and requests a rebind. executeBindings has no
        // work for 0x2 alone because the listeners read mClick at click time, so a new handler
        // takes effect on the next click.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes under the same lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnonor.touhaoxingzuo.ui.fragment.me.DiscountFragment.ProxyClick click = mClick;
        // Listeners are attached only on a full invalidation; because they read mClick when
        // clicked, a new handler needs no reattaching.
        if ((dirtyFlags & 0x4L) != 0) {
                this.mTvInvalidDiscount.setOnClickListener(mCallback11);
                this.mTvRight.setOnClickListener(mCallback10);
        }
        // Runs the included binding's pending work within this same pass.
        executeBindingsOn(mboundView21);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from mCallback10 on mTvRight and id 2 from mCallback11 on mTvInvalidDiscount;
        // any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.DiscountFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // With no handler set, the click is dropped.
                if (clickJavaLangObjectNull) {



                    click.rightClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.DiscountFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull1 = false;
                // click != null
                clickJavaLangObjectNull1 = (click) != (null);
                // Same rule as id 1: without a handler the click on mTvInvalidDiscount is ignored.
                if (clickJavaLangObjectNull1) {



                    click.invalidDiscount();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
