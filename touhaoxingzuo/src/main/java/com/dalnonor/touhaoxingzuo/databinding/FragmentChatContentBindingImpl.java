/*
 * Implements the chat-content binding, which wires one click listener and keeps the other views as
 * plain references. The id table puts seven views in slots 2 to 8, while the root LinearLayout and
 * one tagged TextView take slots 0 and 1. The constructor builds a callback listener with source
 * id 1 that points back at this object, and invalidateAll then sets bit 0x2 so the first
 * executeBindings attaches that listener to the TextView. On a click, _internalCallbackOnClick
 * reads mClick at that moment and calls its sendMsg, so the handler can be set or replaced without
 * a rebind.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnonor.touhaoxingzuo.R;

public class FragmentChatContentBindingImpl extends FragmentChatContentBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 2 because slots 0 and 1 hold the two tagged views, the root and
        // mboundView1, which are found without ids.
        sViewsWithIds.put(R.id.mIvBack, 2);
        sViewsWithIds.put(R.id.mTvCommTitle, 3);
        sViewsWithIds.put(R.id.mTvRight, 4);
        sViewsWithIds.put(R.id.swipeRefresh, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.floatbtn, 7);
        sViewsWithIds.put(R.id.iv_publicchat, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentChatContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 9 is two tagged views plus seven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChatContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Kept private because it is the click target wired in executeBindings and not a public
        // view field.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is created, so the rebind it requests has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit that the listener wiring checks, and setClick never sets
                // a bit, so only invalidateAll leads to the listener being attached.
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
        // Matches against BR.click, and any other id leaves variableSet false.
        if (com.dalnonor.touhaoxingzuo.BR.click == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.msg.ChatContentFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.msg.ChatContentFragment.ProxyClick Click) {
        // Only stores the handler, and no rebind is needed because the callback reads mClick each
        // time a click arrives.
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a later invalidateAll start a
            // fresh batch.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.dalnonor.touhaoxingzuo.ui.fragment.msg.ChatContentFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Reading mClick into a local first means a concurrent setClick(null) cannot clear it
        // between this check and the call.
        clickJavaLangObjectNull = (click) != (null);
        // With no handler, for example before setClick runs, the click is dropped, and sourceId is
        // not checked because 1 is the only callback.
        if (clickJavaLangObjectNull) {


            click.sendMsg();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
