/*
 * Binds the level-update screen's layout to a LevelUpdateFragment.ProxyClick handler through three
 * click listeners that forward taps to it. The constructor maps the inflated views into a
 * seven-slot array and keeps the ones it needs. It then creates callbacks numbered 1 to 3 and
 * calls invalidateAll, whose bit 0x2 makes the next executeBindings attach them to the back icon,
 * the middle text view and mTvtip. setClick stores the handler and sets bit 0x1; every callback
 * reads mClick at tap time, so a handler set after binding is still used. mDirtyFlags is read and
 * written only inside synchronized(this).
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;

public class FragmentLevelUpdateBindingImpl extends FragmentLevelUpdateBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression get fixed slots 4 to 6, after slots 0 to 3 found
        // through layout tags; these indices must match the casts in the private constructor.
        sViewsWithIds.put(R.id.mView1, 4);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvCommTitle, 5);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvAccoutNum, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    public FragmentLevelUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size, one slot for each index 0 through 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLevelUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Clearing these tags removes the markers mapBindings used to find the views.
        this.mIvBack.setTag(null);
        this.mTvtip.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 3);
        mCallback63 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        mCallback64 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones starting value of mDirtyFlags,
                // so after construction only bit 0x2 is pending.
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
        // Variable id 1 is click; any other id returns false so the caller can tell the layout has
        // no such variable. A value of the wrong type makes the cast throw ClassCastException.
        if (1 == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.me.LevelUpdateFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.LevelUpdateFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that id 1 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is registered and there is
        // never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a bit set during the rebind for the next
            // pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnonor.touhaoxingzuo.ui.fragment.me.LevelUpdateFragment.ProxyClick Click = mClick;
        // Only bit 0x2 leads to work: after setClick alone the flags are 0x1, 0x1 & 0x2 is 0 and
        // nothing is reapplied, which is enough because the listeners fetch mClick on each tap.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mIvBack.setOnClickListener(mCallback63);
            this.mTvtip.setOnClickListener(mCallback65);
            this.mboundView2.setOnClickListener(mCallback64);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.LevelUpdateFragment.ProxyClick click = mClick;



                // Copying mClick into a local means one value is both checked and used even if
                // setClick runs on another thread; with a null handler the tap does nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.goBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.LevelUpdateFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.goCopy();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.LevelUpdateFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.goCopyWechat();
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
