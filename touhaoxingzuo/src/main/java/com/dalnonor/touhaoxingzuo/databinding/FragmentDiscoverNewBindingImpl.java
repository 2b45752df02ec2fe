/*
 * Binds fragment_discover_new and turns clicks on three TextViews, at slots 1 to 3, into calls on
 * the DiscoverFragment handler. Each view gets a generated OnClickListener that carries a source
 * id. The listener calls back into _internalCallbackOnClick, which maps 1 to live, 2 to consult
 * and 3 to liveVideo. Dirty bit 0x1 records a new handler and 0x2 records a full invalidate.
 * executeBindings attaches the listeners only when 0x2 is set, and each click reads mHandler at
 * that moment, so swapping the handler needs no reattachment.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrora.one_constellation.R;

public class FragmentDiscoverNewBindingImpl extends FragmentDiscoverNewBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 18 hold the views with ids, and slots 0 to 3 hold the root and the three
        // click targets. swipeRefresh takes its id from com.selrora.one_constellation.R, the rest
        // from com.dalnonor.touhaoxingzuo.R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.bannerView, 5);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mLlTaLuo, 6);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mLlHePan, 7);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mLlJieMeng, 8);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mLlStartMem, 9);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.layoutLive, 10);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvLive, 11);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.ryLive, 12);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.layoutConsult, 13);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvConsult, 14);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.rlConsult, 15);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.layoutRelax, 16);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvRelax, 17);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.rlRelax, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 3 are the click targets that receive mCallback39, mCallback40 and mCallback41, in
     * that order.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Field order differs from source-id order: mCallback41 carries id 3 and mCallback40 carries
     * id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    /**
     * -1L sets both bits 0x1 and 0x2, so the first executeBindings attaches the listeners.
     */
    private long mDirtyFlags = -1L;

    public FragmentDiscoverNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root and three click targets at 0 to 3, plus the fifteen id views at 4 to
        // 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, so slots are picked out of order;
        // for example, bannerView is slot 5 and swipeRefresh is slot 4.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        // Each listener stores this binding and its source id. They are built before
        // invalidateAll, so executeBindings never sees a null listener.
        mCallback41 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it, so a pending 0x1 from setHandler is replaced.
                // executeBindings only tests 0x2, so the listeners are still attached.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the handler variable
        if (2 == variableId) {
            // A variable of any other type than DiscoverFragment throws ClassCastException here.
            setHandler((com.dalnonor.touhaoxingzuo.ui.fragment.discover.DiscoverFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.discover.DiscoverFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The OR keeps any pending 0x2. After setHandler alone, dirtyFlags is 0x1, so the next
            // executeBindings skips reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        // 2 is the same variable id that setVariable accepts, so property-change observers see the
        // new handler.
        notifyPropertyChanged(2);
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
            // The flags are copied and cleared under the lock. A setHandler that arrives during
            // binding then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnonor.touhaoxingzuo.ui.fragment.discover.DiscoverFragment Handler = mHandler;
        // True on the first pass, where dirtyFlags is -1, and after each invalidateAll. It stays
        // false when only 0x1 is pending.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback39);
            this.mboundView2.setOnClickListener(mCallback40);
            this.mboundView3.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The switch is keyed by the id given to each listener at construction. Ids other than 1
        // to 3 do nothing.
        switch(sourceId) {
            case 1: {
                // Handler
                com.dalnonor.touhaoxingzuo.ui.fragment.discover.DiscoverFragment Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;



                // A click before setHandler, or after setHandler(null), is dropped silently.
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.live();
                }
                break;
            }
            // Source id 3 comes from mboundView3 through mCallback41.
            case 3: {
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                com.dalnonor.touhaoxingzuo.ui.fragment.discover.DiscoverFragment Handler = mHandler;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.liveVideo();
                }
                break;
            }
            // Source id 2 comes from mboundView2 through mCallback40.
            case 2: {
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                // Handler
                com.dalnonor.touhaoxingzuo.ui.fragment.discover.DiscoverFragment Handler = mHandler;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.consult();
                }
                break;
            }
        }
    }
}
