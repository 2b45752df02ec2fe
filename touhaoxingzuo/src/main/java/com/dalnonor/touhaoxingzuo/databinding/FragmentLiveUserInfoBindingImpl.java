/*
 * Wires five clickable views of the live user info layout to a LiveUserInfoFragment handler. The
 * constructor maps 29 view slots from the inflated root and passes them in order to
 * FragmentLiveUserInfoBinding. It also creates five OnClickListener objects with source ids 1 to
 * 5. invalidateAll sets bit 0x2, so the first executeBindings pass attaches the listeners to
 * tvTip, ivBack, ivMore, mboundView4 and tvFollow. Each click returns through
 * _internalCallbackOnClick, which reads mHandler at click time and calls the handler method for
 * that id, or does nothing when no handler is set.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLiveUserInfoBindingImpl extends FragmentLiveUserInfoBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so null is handed to mapBindings for the
     * included-layout table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 28 come from this id table. Slots 0 to 5 are the root SwipeRefreshLayout and
        // the five click targets, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mNsvBack, 6);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.ivAvatar, 7);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvName, 8);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvSelfStatus, 9);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvGZ, 10);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvGZNum, 11);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvFans, 12);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvFansNum, 13);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.layoutLevel, 14);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvInfoTitle, 15);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.layoutInfo, 16);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvLevel, 17);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvLevelName, 18);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvCost, 19);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvFee, 20);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvGoodAt, 21);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.layoutGoodAt, 22);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvStyle, 23);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.layoutStyle, 24);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvEvaluate, 25);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvScore, 26);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tvNoData, 27);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.layoutBottom, 28);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Together with mCallback74 above, these listeners are built once in the constructor with
     * fixed source ids: 5 for 74, 3 for 72, 1 for 70, 4 for 73 and 2 for 71.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public FragmentLiveUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 29-element array in one walk of root. The count must cover the
        // highest slot used, 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentLiveUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is slot 0 and is passed as swipeRefresh. The leading 0 means no
        // observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            );
        this.ivBack.setTag(null);
        this.ivMore.setTag(null);
        // mboundView4 has no field in the base class, so this class keeps it as the place to
        // attach its click listener.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.swipeRefresh.setTag(null);
        this.tvFollow.setTag(null);
        this.tvTip.setTag(null);
        // Records this binding on the root view so that a later lookup of the root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback74 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 5);
        mCallback72 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 3);
        mCallback70 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        mCallback73 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 4);
        mCallback71 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 2);
        // Sets 0x2 and schedules the first pass. Until that pass runs, none of the five views has
        // a listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the full-rebind bit in the flag mapping below
                // and the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 left by setHandler, until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted and routed to setHandler. Other ids return false. A value
        // that is not a LiveUserInfoFragment throws ClassCastException at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setHandler((com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveUserInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveUserInfoFragment Handler) {
        // The field is written before bit 0x1 is raised, so clicks after this line reach the new
        // handler even before any rebind. notifyPropertyChanged(2) tells property observers of the
        // change.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered, so no field change can
        // schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setHandler call during this
            // pass sets its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveUserInfoFragment handler = mHandler;
        // Example: after construction the flags are 0x2, and after one setHandler they are 0x3.
        // 0x3 & 0x2 is non-zero, so the five listeners are attached. Later setHandler calls leave
        // only 0x1, so this block is skipped and the existing listeners keep working, because they
        // read mHandler lazily.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback71);
            this.ivMore.setOnClickListener(mCallback72);
            this.mboundView4.setOnClickListener(mCallback73);
            this.tvFollow.setOnClickListener(mCallback74);
            this.tvTip.setOnClickListener(mCallback70);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each case reads mHandler fresh and skips the call when it is null, and an id outside
            // 1 to 5 does nothing. Id 5 comes from tvFollow through mCallback74.
            case 5: {
                // handler != null
                boolean handlerJavaLangObjectNull_1 = false;
                // handler
                com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveUserInfoFragment handler_1 = mHandler;


                handlerJavaLangObjectNull_1 = (handler_1) != (null);
                if (handlerJavaLangObjectNull_1) {
                    // handler.follow()
                    handler_1.follow();
                }
                break;
            }
            // Id 3 comes from ivMore through mCallback72.
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull_2 = false;
                // handler
                com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveUserInfoFragment handler_2 = mHandler;


                handlerJavaLangObjectNull_2 = (handler_2) != (null);
                if (handlerJavaLangObjectNull_2) {
                    // handler.more()
                    handler_2.more();
                }
                break;
            }
            // Id 1 comes from tvTip through mCallback70.
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull_3 = false;
                // handler
                com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveUserInfoFragment handler_3 = mHandler;


                handlerJavaLangObjectNull_3 = (handler_3) != (null);
                if (handlerJavaLangObjectNull_3) {
                    // handler.checkLiveTip()
                    handler_3.checkLiveTip();
                }
                break;
            }
            // Id 4 comes from mboundView4 through mCallback73.
            case 4: {
                // handler != null
                boolean handlerJavaLangObjectNull_4 = false;
                // handler
                com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveUserInfoFragment handler_4 = mHandler;


                handlerJavaLangObjectNull_4 = (handler_4) != (null);
                if (handlerJavaLangObjectNull_4) {
                    // handler.chat()
                    handler_4.chat();
                }
                break;
            }
            // Id 2 comes from ivBack through mCallback71.
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull_5 = false;
                // handler
                com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveUserInfoFragment handler_5 = mHandler;


                handlerJavaLangObjectNull_5 = (handler_5) != (null);
                if (handlerJavaLangObjectNull_5) {
                    // handler.back()
                    handler_5.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
