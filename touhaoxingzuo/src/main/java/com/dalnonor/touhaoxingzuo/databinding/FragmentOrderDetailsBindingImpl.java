/*
 * Concrete binding for fragment_order_details. The constructor maps sixteen slots: the root at 0,
 * two views outside sViewsWithIds at 1 and 2, and thirteen id-mapped views at 3 to 15. It passes
 * the views to the base constructor and creates two click callbacks with source ids 1 and 2. The
 * first binding pass, driven by flag 0x2 from invalidateAll, attaches callback 1 to mTvCopy and
 * callback 2 to mBtnLogin. A click reads mClick at that moment and calls copy or goPay on it, so
 * setClick needs no rewiring.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnonor.touhaoxingzuo.BR;

public class FragmentOrderDetailsBindingImpl extends FragmentOrderDetailsBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // toolbar starts at 3 because slots 1 and 2 belong to mTvCopy and mBtnLogin.
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.toolbar, 3);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvstatus, 4);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvamount, 5);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvorderNo, 6);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvconsultantName, 7);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvstartTime, 8);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvendTime, 9);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvtotalTime, 10);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTveffectTime, 11);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvprice, 12);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mLLcouponQuota, 13);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvcouponQuota, 14);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvpayTime, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: root 0, mTvCopy 1, mBtnLogin 2, and the id-mapped views 3 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order; for example, mLLcouponQuota
        // is bindings[13] and mTvCopy is bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // The root and the two views at slots 1 and 2 have their tags cleared; the id-mapped views
        // keep theirs.
        this.mTvCopy.setTag(null);
        this.mBtnLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2; the pass checks this flag alone to attach both listeners.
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
        boolean variableSet = true;
        // Any other id returns false and leaves mClick unchanged.
        if (BR.click == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.me.OrderDetailsFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.OrderDetailsFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x1 has no branch in executeBindings, so the rebind this triggers just clears
            // it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding for BR.click.
        notifyPropertyChanged(BR.click);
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
            // Taking and clearing the flags under the lock keeps any flag raised meanwhile for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mTvCopy.setOnClickListener(mCallback1);
            this.mBtnLogin.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading mClick once into a local keeps the null check and the call on the same object if
        // another thread replaces it.
        com.dalnonor.touhaoxingzuo.ui.fragment.me.OrderDetailsFragment.ProxyClick Click = mClick;
        // Ids other than 1 and 2 match no case and nothing happens; with no handler set, a click
        // is dropped as well.
        switch(sourceId) {
            case 1: {
                if (Click != null) {
                    Click.copy();
                }
                break;
            }
            case 2: {
                if (Click != null) {
                    Click.goPay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
