/*
 * Drives the message screen's views: the constructor maps the inflated tree into six slots, stores
 * the views, creates one click listener for an ImageView and marks everything dirty. A long
 * dirty-flag field, guarded by synchronized(this), records pending work; setClick sets a bit and
 * requests a rebind. executeBindings takes and clears the flags, and on a full invalidation
 * attaches the listener. A click on that image arrives in _internalCallbackOnClick, which calls
 * myFriends on the current handler if one is set.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnonor.touhaoxingzuo.R;

public class FragmentMsgBindingImpl extends FragmentMsgBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layout is included here, so mapBindings only needs the id table.
        sIncludes = null;
        // Views located only by id take slots 2 to 5. Slots 3 to 5 resolve through the
        // com.selrora.one_constellation R class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mStatusHeight, 2);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.collect_viewpager_linear, 3);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.collect_magic_indicator, 4);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.collect_view_pager, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 ImageView, located by its layout tag rather than an id; it is the only view that gets
     * a click listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public FragmentMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array: slot 0 is the root, slot 1 is found by tag, and slots
        // 2 to 5 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 4 indicator, 5 pager, 3 RelativeLayout and 2 mStatusHeight; the local
        // field count is 0 because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Clears the layout tags by which mapBindings found the root and the image view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation flag so the first executeBindings attaches mCallback9.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so assigning it replaces any earlier
                // bits without losing work.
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
        // variable ids: 1 = click, 3 = viewmodel
        if (1 == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.msg.MsgFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.dalnonor.touhaoxingzuo.viewmodel.state.MsgViewModel) variable);
        }
        else {
            // An unknown id returns false, telling the caller that the variable is not in this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.msg.MsgFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Click is flag 0x1 here, while property id 1 below is the variable id for click;
            // executeBindings has no work for 0x1 alone because the listener reads mClick at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.MsgViewModel Viewmodel) {
        // Only stores the value; no flag is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so bits set by a setter during this pass are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnonor.touhaoxingzuo.ui.fragment.msg.MsgFragment.ProxyClick click = mClick;
        if ((dirtyFlags & 0x4L) != 0) {
                // The listener is attached only on full invalidation; handler changes need no
                // reattaching.
                this.mboundView1.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.dalnonor.touhaoxingzuo.ui.fragment.msg.MsgFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click != null
        clickJavaLangObjectNull = (click) != (null);
        // There is no switch on sourceId because mCallback9 is the only listener; if no handler is
        // set, the click is dropped.
        if (clickJavaLangObjectNull) {


            click.myFriends();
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
