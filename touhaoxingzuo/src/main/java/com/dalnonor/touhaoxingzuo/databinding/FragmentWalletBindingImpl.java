/*
 * Wallet-screen binding that wires three clickable views to the WalletFragment ProxyClick handler
 * and reads no view-model data. The constructor maps the layout's views, creates one listener per
 * clickable view and invalidates everything, so the first executeBindings attaches the listeners.
 * setClick and setViewmodel only store the value, set a dirty bit and request a rebind.
 * executeBindings tests neither of those bits, and each click looks up mClick when it happens.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnonor.touhaoxingzuo.BR;

public class FragmentWalletBindingImpl extends FragmentWalletBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id entries cover slots 4 to 8. Root slot 0 and slots 1 to 3 (the save button, star bill
        // and recharge record views) are read from the array without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.toolbar, 4);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvStarNum, 5);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mRecyclerViewWallet, 6);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mEtInputStarNum, 7);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvShowTxt, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Fills a nine-slot array, with the root at index 0, before the private constructor casts the
     * entries.
     */
    public FragmentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observable local fields, so onFieldChange can always return false. Slot 1
        // becomes mBtnSaveUserInfo, slot 2 mTvStarBill and slot 3 mTvRechargeRecord; a wrong cast
        // fails at construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Tags are cleared only on the three clickable views and the root. The views found by id
        // are left as they are.
        this.mTvStarBill.setTag(null);
        this.mTvRechargeRecord.setTag(null);
        this.mBtnSaveUserInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial flags with 0x4, so the first pass attaches the three
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops pending 0x1 and 0x2 bits. This is harmless
                // because executeBindings tests only 0x4.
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
        // Both known ids cast the value, so a wrong type throws ClassCastException. Any other id
        // returns false.
        if (BR.click == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.me.WalletFragment.ProxyClick) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dalnonor.touhaoxingzuo.viewmodel.state.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x1 and notifies BR.click, but executeBindings ignores that bit. The next tap picks up
     * the stored handler.
     */
    @Override
    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.WalletFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Stores the model and marks 0x2. No view in this binding reads from the model.
     */
    @Override
    public void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.WalletViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets under the lock, so flags raised during the pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidation bit wires the listeners. With 0x1 or 0x2 set alone, the pass does
        // nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mTvStarBill.setOnClickListener(mCallback1);
            this.mTvRechargeRecord.setOnClickListener(mCallback2);
            this.mBtnSaveUserInfo.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once for all cases, so the null check and the call use the same handler; with no
        // handler, a tap does nothing. Source 1 (mTvStarBill) calls connOrder, 2
        // (mTvRechargeRecord) calls starBill and 3 (mBtnSaveUserInfo) calls goRecharge.
        com.dalnonor.touhaoxingzuo.ui.fragment.me.WalletFragment.ProxyClick Click = mClick;
        switch(sourceId) {
            case 1: {
                if (Click != null) {
                    Click.connOrder();
                }
                break;
            }
            case 2: {
                if (Click != null) {
                    Click.starBill();
                }
                break;
            }
            case 3: {
                if (Click != null) {
                    Click.goRecharge();
                }
                break;
            }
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
