/*
 * Binds the fragment_hepan layout: it maps the view tree, holds an included include_recyclerview
 * binding, and routes taps on seven views to methods on the HePanFragment.ProxyClick handler. The
 * constructor builds the view array, registers the included binding as a child, creates one
 * listener for each source id from 1 to 7, and then calls invalidateAll. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the child, so both
 * bindings stay in step. Taps look up mClick at tap time and switch on the listener's source id,
 * so the handler may be set or replaced after the listeners are in place.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnonor.touhaoxingzuo.R;

public class FragmentHepanBindingImpl extends FragmentHepanBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 19 slots match the count given to mapBindings at construction. The include entry
        // says the view in slot 5 holds an include_recyclerview layout whose binding goes into
        // slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(5, 
            new String[] {"include_recyclerview"},
            new int[] {10},
            new int[] {com.dalnonor.touhaoxingzuo.R.layout.include_recyclerview});
        // Slots 11 to 18 are found by id. Slots 0 to 9 are found through the binding tags on views
        // that carry expressions or includes, and the constructor clears those tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mIvHePanIcon1, 11);
        sViewsWithIds.put(R.id.mIvHePanIcon3, 12);
        sViewsWithIds.put(R.id.mLlAddRecord, 13);
        sViewsWithIds.put(R.id.mIvHePanIcon2, 14);
        sViewsWithIds.put(R.id.mTvRecordTxt, 15);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.floatbtn, 16);
        sViewsWithIds.put(R.id.mTvShredTip, 17);
        sViewsWithIds.put(R.id.mLlShareBottom, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView5;
    @NonNull
    private final com.dalnonor.touhaoxingzuo.databinding.IncludeRecyclerviewBinding mboundView51;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public FragmentHepanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHepanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order; for
        // example, floatbtn is slot 16 while mIvHePanIcon1 is slot 11. A wrong index or type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            );
        this.mLlHePan.setTag(null);
        this.mLlJieMeng.setTag(null);
        this.mLlStartMem.setTag(null);
        this.mLlTaLuo.setTag(null);
        this.mRlDefaultView.setTag(null);
        this.mTvStartHepan.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Slot 10 holds the included layout's binding object, not a view, as sIncludes arranged.
        this.mboundView51 = (com.dalnonor.touhaoxingzuo.databinding.IncludeRecyclerviewBinding) bindings[10];
        // Registers the child with this binding as its container, so the child's rebind requests
        // go through this binding.
        setContainedBinding(this.mboundView51);
        setRootTag(root);
        // listeners
        mCallback47 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 6);
        mCallback48 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 7);
        mCallback45 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 4);
        mCallback46 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 5);
        mCallback43 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        // Runs after every listener exists, because the first pass attaches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone requests the full pass that attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so its own views are rebound on the next pass.
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 selects the view model and id 1 the click handler; any other id returns false.
        if (4 == variableId) {
            setVm((com.dalnonor.touhaoxingzuo.viewmodel.state.HePanViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.discover.HePanFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.HePanViewModel Vm) {
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.discover.HePanFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 is the click variable, and executeBindings acts only on 0x4, so this rebind
            // changes no listeners. The new handler is still used because taps read mClick
            // directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        this.mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and then clear under the lock; a bit that a setter raises during the pass stays
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnonor.touhaoxingzuo.ui.fragment.discover.HePanFragment.ProxyClick click = mClick;

        // Example: the constructor leaves the flags at 0x4, so the first pass attaches all seven
        // listeners. A later setClick leaves them at 0x2, and 0x2 & 0x4 is 0, so nothing is
        // reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mLlHePan.setOnClickListener(mCallback46);
            this.mLlJieMeng.setOnClickListener(mCallback47);
            this.mLlStartMem.setOnClickListener(mCallback48);
            this.mLlTaLuo.setOnClickListener(mCallback45);
            this.mTvStartHepan.setOnClickListener(mCallback44);
            this.mboundView2.setOnClickListener(mCallback42);
            this.mboundView3.setOnClickListener(mCallback43);
        }
        // Runs the included binding's pending work as part of this pass, whatever bits were set
        // here.
        executeBindingsOn(mboundView51);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map as follows: 1 for mboundView2 and 2 for mboundView3, both calling
        // addRecord; 3 for mTvStartHepan, calling startHepan; 4 for mLlTaLuo, calling
        // shareWeiChat; 5 for mLlHePan, calling shareWeiChatPYQ; 6 for mLlJieMeng, calling
        // shareQQ; 7 for mLlStartMem, calling shareSinaWeibo. An id outside 1 to 7 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.discover.HePanFragment.ProxyClick Click = mClick;



                // A tap before setClick, or after setClick(null), fails this test and does
                // nothing; every case below follows the same rule.
                clickJavaLangObjectNull = (Click) != (null);
                if (clickJavaLangObjectNull) {



                    Click.addRecord();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.discover.HePanFragment.ProxyClick Click = mClick;



                // Same action as source id 1, so two different views both lead to addRecord.
                clickJavaLangObjectNull = (Click) != (null);
                if (clickJavaLangObjectNull) {



                    Click.addRecord();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.discover.HePanFragment.ProxyClick Click = mClick;



                clickJavaLangObjectNull = (Click) != (null);
                if (clickJavaLangObjectNull) {



                    Click.startHepan();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.discover.HePanFragment.ProxyClick Click = mClick;



                clickJavaLangObjectNull = (Click) != (null);
                if (clickJavaLangObjectNull) {



                    Click.shareWeiChat();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.discover.HePanFragment.ProxyClick Click = mClick;



                clickJavaLangObjectNull = (Click) != (null);
                if (clickJavaLangObjectNull) {



                    Click.shareWeiChatPYQ();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.discover.HePanFragment.ProxyClick Click = mClick;



                clickJavaLangObjectNull = (Click) != (null);
                if (clickJavaLangObjectNull) {



                    Click.shareQQ();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.discover.HePanFragment.ProxyClick Click = mClick;



                clickJavaLangObjectNull = (Click) != (null);
                if (clickJavaLangObjectNull) {



                    Click.shareSinaWeibo();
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
