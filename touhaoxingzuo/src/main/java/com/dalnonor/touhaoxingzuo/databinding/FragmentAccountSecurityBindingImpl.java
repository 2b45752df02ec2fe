/*
 * Connects the account-security layout's two clickable views to the fragment's click handler. The
 * constructor captures three views from the inflated root, builds two click listeners with ids 1
 * and 2, and marks the binding dirty. The first executeBindings then attaches those listeners.
 * Each click goes through _internalCallbackOnClick, which reads the current handler at that
 * moment. Replacing the handler with setClick therefore needs no new listeners, and a null handler
 * makes clicks do nothing.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAccountSecurityBindingImpl extends FragmentAccountSecurityBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both values are null, so mapBindings finds the three views by their binding tags alone,
        // with no included layouts and no id lookups.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;

    public FragmentAccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the slot count: index 0 is the root layout, and indices 1 and 2 are the two
        // clickable children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag once the view is captured keeps the tag used during mapping from
        // staying on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 2);
        // Sets the flags to 0x4 so the first binding pass attaches the listeners; this replaces
        // the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the one executeBindings checks before attaching listeners; assigning
                // instead of OR-ing drops any other pending bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setClick alone, even though
            // executeBindings does nothing for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 3 are the only variables accepted; any other id leaves both fields untouched
        // and returns false.
        if (1 == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.me.AccountSecurityFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.dalnonor.touhaoxingzuo.viewmodel.state.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.AccountSecurityFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 records the handler change; executeBindings does not act on it because
            // clicks read mClick when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.SettingViewModel Viewmodel) {
        // Only stores the reference; no dirty bit, notification or rebind follows.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setClick that arrives during this pass
            // sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnonor.touhaoxingzuo.ui.fragment.me.AccountSecurityFragment.ProxyClick click = mClick;

        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 0x4 was set, which happens after invalidateAll, including the
            // call in the constructor, so listeners are not reattached on every rebind.
            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with; any id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.AccountSecurityFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // mClick is copied to a local first, so the null check and the call see the same
                // object.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.bindPhone();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.AccountSecurityFragment.ProxyClick click = mClick;



                // Same null guard as case 1: with no handler set, the tap is ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.threeBind();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
