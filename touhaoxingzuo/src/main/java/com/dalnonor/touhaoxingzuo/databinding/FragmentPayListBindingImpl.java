/*
 * Binds the pay list layout to a PayChoiceFragment.ProxyClick handler; the one clickable view,
 * mBtnLogin, calls goPay when clicked. The constructor maps eight view slots, builds a single
 * listener with source id 1 and calls invalidateAll, so the first executeBindings attaches that
 * listener. setClick only stores the handler and sets flag 0x1, because the listener reads mClick
 * at click time. The flags live in mDirtyFlags under synchronized(this).
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPayListBindingImpl extends FragmentPayListBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 are found by id. Slots 0 to 2 are the root LinearLayout, a RelativeLayout
        // and mBtnLogin, which are marked for binding. mapBindings below is given 8 slots to reach
        // index 7.
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mStatusHeight, 3);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvCommTitle, 4);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvamount, 5);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvstatus, 6);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mRecyclerViewPayList, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback117;

    public FragmentPayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; for example
        // mBtnLogin sits in slot 2 but is the first view passed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mBtnLogin.setTag(null);
        // mboundView0 and mboundView1 have no public field and are used here only to clear their
        // tags.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just 0x2, the only flag that executeBindings acts on.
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
        if (1 == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.me.PayChoiceFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.PayChoiceFragment.ProxyClick Click) {
        // Null is accepted; clicks then do nothing until a handler is set.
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
        // The flags are copied and cleared under the lock. The listener is attached only on a pass
        // that sees 0x2, meaning the first pass after construction or after invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnonor.touhaoxingzuo.ui.fragment.me.PayChoiceFragment.ProxyClick Click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {
            this.mBtnLogin.setOnClickListener(mCallback117);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean Click1 = false;
        // Click
        com.dalnonor.touhaoxingzuo.ui.fragment.me.PayChoiceFragment.ProxyClick Click = mClick;



        // Does not check sourceId. With only one listener, id 1, every call reaches goPay when a
        // handler is set and is dropped when mClick is null.
        Click1 = (Click) != (null);
        if (Click1) {


            Click.goPay();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
