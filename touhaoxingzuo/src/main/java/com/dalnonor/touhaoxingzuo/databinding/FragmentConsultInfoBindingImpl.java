/*
 * Binds the consult-info layout and forwards clicks on three views to a ProxyClick handler. The
 * constructor maps a 15-slot view array, passes 13 views to the superclass, creates three
 * source-id listeners and calls invalidateAll. The first executeBindings then attaches those
 * listeners while the 0x4 flag is set. Each click goes through _internalCallbackOnClick, which
 * calls the current handler only when one is set. setClick marks bit 0x1 and requests a rebind.
 * setViewmodel only stores its value.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrora.one_constellation.R;

public class FragmentConsultInfoBindingImpl extends FragmentConsultInfoBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This id table fills slots 6 to 14. Slots 0 to 5 are the six views whose tags the
        // constructor clears: meSwipe, mboundView1, mboundView2, addWellIn, addTag and
        // mBtnSaveUserInfo.
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvCommTitle, 6);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.viewItem1, 7);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvConsultInfo, 8);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mRvTagList1, 9);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.layoutAddWellIns, 10);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.viewItem2, 11);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvConsultTag2, 12);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mRvTagList2, 13);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.layoutAddTag, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback104;
    /**
     * Source ids: mCallback103 carries 1, mCallback104 carries 2, and mCallback105 carries 3.
     */
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback103;

    public FragmentConsultInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 15 entries, indexes 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentConsultInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields; each slot is cast to the type the superclass expects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            );
        this.addTag.setTag(null);
        this.addWellIn.setTag(null);
        this.mBtnSaveUserInfo.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.meSwipe.setTag(null);
        // Records this binding on the root so later binding lookups on that view find it.
        setRootTag(root);
        // listeners
        mCallback104 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 2);
        mCallback105 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 3);
        mCallback103 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        // Ensures the listeners are attached on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, the only bit executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, such as 0x1 after setClick, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 selects click and id 3 selects viewmodel; any other id returns false.
        if (1 == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultInfoFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.dalnonor.touhaoxingzuo.viewmodel.state.ConsultInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1, notifies property id 1 and schedules a rebind. Clicks read mClick directly,
     * so the new handler applies at once.
     */
    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultInfoFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets no flag and requests no rebind, since executeBindings reads nothing from mViewmodel.
     */
    public void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.ConsultInfoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a bit set concurrently is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field mClick
        com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultInfoFragment.ProxyClick Click = mClick;

        // With only 0x1 set (a setClick), 0x1 & 0x4 is 0, so the listeners are not reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addTag.setOnClickListener(mCallback104);
            this.addWellIn.setOnClickListener(mCallback103);
            this.mBtnSaveUserInfo.setOnClickListener(mCallback105);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map as follows: 1 addWellIn to addWellIns, 2 addTag to addTag, 3
        // mBtnSaveUserInfo to goSaveTag. Any other id does nothing.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // Click != null
            boolean ClickJavaLangObjectNull = false;
            // Click
            com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultInfoFragment.ProxyClick Click = mClick;



            // The local copy means a concurrent setClick(null) cannot slip in between the check
            // and the call. With no handler set, the click is dropped.
            ClickJavaLangObjectNull = (Click) != (null);
            if (ClickJavaLangObjectNull) {




                Click.addWellIns();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // Click != null
            boolean ClickJavaLangObjectNull = false;
            // Click
            com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultInfoFragment.ProxyClick Click = mClick;



            ClickJavaLangObjectNull = (Click) != (null);
            if (ClickJavaLangObjectNull) {




                Click.addTag();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // Click != null
            boolean ClickJavaLangObjectNull = false;
            // Click
            com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultInfoFragment.ProxyClick Click = mClick;



            // Same guard for the save button; no save call runs while the handler is unset.
            ClickJavaLangObjectNull = (Click) != (null);
            if (ClickJavaLangObjectNull) {




                Click.goSaveTag();
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        (0x1L): click
        (0x4L): null
    flag mapping end*/
}
