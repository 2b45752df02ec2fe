/*
 * Connects the consult-level screen's views to a click handler object. The constructor fills a
 * 21-slot view array, clears the lookup tags and builds two click listeners. invalidateAll then
 * marks bit 0x4 and schedules the first executeBindings, which attaches those listeners to
 * mTvSkilled and mBtnConfirm. A tap runs _internalCallbackOnClick with the listener's source id,
 * which reads the current mClick and calls helpClick or startConsult on it. mDirtyFlags is the
 * state shared with other threads: setClick and invalidateAll set bits under the instance lock,
 * and executeBindings takes and clears them under the same lock.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrora.one_constellation.R;

public class FragmentConsultLevelBindingImpl extends FragmentConsultLevelBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-located view to its slot in the bindings array. Slots 0 to 3 are absent
        // here, so mapBindings finds those views by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTvCommTitle, 4);
        sViewsWithIds.put(R.id.mIvLevelIcon, 5);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.viewItem1, 6);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvConsultInfo, 7);
        sViewsWithIds.put(R.id.mTvLevelTxt, 8);
        sViewsWithIds.put(R.id.mTvItemOne1, 9);
        sViewsWithIds.put(R.id.mTvItemOne2, 10);
        sViewsWithIds.put(R.id.mTvItemOne3, 11);
        sViewsWithIds.put(R.id.mTvItemOne4, 12);
        sViewsWithIds.put(R.id.mTvItemTwo1, 13);
        sViewsWithIds.put(R.id.mTvItemTwo2, 14);
        sViewsWithIds.put(R.id.mTvItemTwo3, 15);
        sViewsWithIds.put(R.id.mTvItemTwo4, 16);
        sViewsWithIds.put(R.id.mTvItemThree1, 17);
        sViewsWithIds.put(R.id.mTvItemThree2, 18);
        sViewsWithIds.put(R.id.mTvItemThree3, 19);
        sViewsWithIds.put(R.id.mTvItemThree4, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback50;
    /**
     * Each listener is built with this binding and a source id, 1 or 2, which
     * _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback51;

    public FragmentConsultLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 21-entry array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentConsultLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            );
        // Clears the tags mapBindings used to find these views before setRootTag records this
        // binding on the root.
        this.mBtnConfirm.setTag(null);
        this.mTvSkilled.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 2);
        // Must run last: it sets bit 0x4 so the first executeBindings attaches both listeners, and
        // requestRebind schedules that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because executeBindings acts on bit 0x4 alone.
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
        // Only ids 1 and 3 are accepted; setVariable(2, x) stores nothing and returns false.
        if (1 == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultLevelFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.dalnonor.touhaoxingzuo.viewmodel.state.ConsultInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultLevelFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 alone does not reattach listeners in executeBindings. None is needed,
            // because both listeners read mClick at tap time, so a new handler takes effect on the
            // next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.ConsultInfoViewModel Viewmodel) {
        // Only stores the reference: no flag is set, no rebind is requested, and executeBindings
        // never reads mViewmodel.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor received a field count of 0, so no observable is registered and
        // every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock, so bits set by another thread during this
        // pass remain for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultLevelFragment.ProxyClick Click = mClick;
        // Listeners are attached only after a full invalidate; with just the 0x1 bit from
        // setClick, this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mBtnConfirm.setOnClickListener(mCallback51);
            this.mTvSkilled.setOnClickListener(mCallback50);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 belongs to mCallback50, which is set on mTvSkilled; if no click handler
            // has been set, the tap does nothing.
            case 1: {
                // localize variables for thread safety
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultLevelFragment.ProxyClick Click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.helpClick();
                }
                break;
            }
            // Source id 2 belongs to mCallback51 on mBtnConfirm; it uses whichever handler
            // setClick stored last.
            case 2: {
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultLevelFragment.ProxyClick Click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.startConsult();
                }
                break;
            }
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
