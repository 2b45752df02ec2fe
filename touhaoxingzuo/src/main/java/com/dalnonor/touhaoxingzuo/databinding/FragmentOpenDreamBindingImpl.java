/*
 * Concrete binding for the open-dream fragment layout. The constructor maps the root LinearLayout
 * plus eight views found by id into a nine-slot array, hands the views to the base constructor and
 * creates one click callback with source id 1. A binding pass wires that callback onto mEtSearch
 * only when flag 0x2 is set, which invalidateAll does. setClick stores the ProxyClick in mClick
 * and marks flag 0x1. The callback reads mClick at click time, so a handler set after wiring still
 * takes effect.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOpenDreamBindingImpl extends FragmentOpenDreamBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slot indexes in the mapped array; index 0 is kept for the root.
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mRlDefaultView, 1);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mIvOpenDreamFlag, 2);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mLlAllSearch, 3);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mEtSearch, 4);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvConsultInfo, 5);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.viewItem1, 6);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mRvTagList1, 7);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mRvTagList2, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentOpenDreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the id-mapped views at 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOpenDreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[7]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the view-setup flag. 0x1 is left clear, yet the next pass still
                // attaches the listener.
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
        // Only BR.click is accepted; any other id returns false and the variable is ignored.
        if (com.dalnonor.touhaoxingzuo.BR.click == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.discover.OpenDreamFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.discover.OpenDreamFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // If the first pass has not run yet, this gives 0x2 | 0x1 = 0x3. executeBindings has
            // no branch for 0x1, so the rebind it triggers only clears the flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalnonor.touhaoxingzuo.BR.click);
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
            // Copying and clearing the flags under the lock keeps a flag set by another thread
            // during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mEtSearch.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.dalnonor.touhaoxingzuo.ui.fragment.discover.OpenDreamFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // A click before setClick, or after setClick(null), finds click null and does nothing;
        // sourceId is not read.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.searchEt();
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
