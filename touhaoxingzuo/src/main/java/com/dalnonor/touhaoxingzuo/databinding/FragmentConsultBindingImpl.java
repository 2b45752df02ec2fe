/*
 * Binds the consult layout: a LinearLayout root, a RelativeLayout, the description button and
 * sixteen views found by id, mapped into nineteen slots. Only the button carries an expression. A
 * single OnClickListener, created in the constructor, forwards its clicks with source id 1 to
 * _internalCallbackOnClick, which calls goOrderInfo on whichever handler is set at that moment.
 * executeBindings attaches the listener only when the constant bit 0x4 is set, so a new handler
 * never needs re-attaching.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrora.one_constellation.R;

public class FragmentConsultBindingImpl extends FragmentConsultBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTvCommTitle, 3);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mCvConsultItem2, 4);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvLiveInfo, 5);
        sViewsWithIds.put(R.id.mTvLiveTime, 6);
        sViewsWithIds.put(R.id.mTvWeetOrder, 7);
        sViewsWithIds.put(R.id.mTvMonthGift, 8);
        sViewsWithIds.put(R.id.mTvMonthSY, 9);
        sViewsWithIds.put(R.id.mTvMonthAllMoney, 10);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvWithdrawTxt, 11);
        sViewsWithIds.put(R.id.mTvWithdrawNum, 12);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvJieS, 13);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mCvConsultItem3, 14);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvHonorInfo, 15);
        sViewsWithIds.put(R.id.mTvHonorValue, 16);
        sViewsWithIds.put(R.id.mTvNoDataShowView, 17);
        sViewsWithIds.put(R.id.mRvHonorList, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public FragmentConsultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: 0 is the root, 1 the RelativeLayout, 2 the button, and 3 to 18 come from
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentConsultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order; for example, slot 2 comes
        // first for the button and slot 18 fourth for the list.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // The button has no entry in the id table, so mapBindings found it by its tag; clearing
        // the tag afterwards frees it.
        this.mBtnDesc.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // One listener serves for the life of the binding; source id 1 is handed back on every
        // click.
        mCallback37 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the constant bit, which is what makes executeBindings attach the
                // listener.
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
        // variable ids: 1 is click, 3 is viewmodel
        if (1 == variableId) {
            // A non-null value of another type fails this cast.
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.dalnonor.touhaoxingzuo.viewmodel.state.ConsultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the click bit; executeBindings does nothing for that bit alone, since the
            // listener reads mClick at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.ConsultViewModel Viewmodel) {
        // Only stored: no flag is set, no rebind is requested, and executeBindings never reads it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter running during the pass still marks new
            // work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultFragment.ProxyClick click = mClick;

        // True on the first pass after construction or invalidateAll, for example flags 0x5 when
        // setClick ran before the first frame; with 0x1 alone the button is left as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mBtnDesc.setOnClickListener(mCallback37);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultFragment.ProxyClick click = mClick;



        // mClick is read once into a local, so a concurrent setClick(null) cannot slip in between
        // the check and the call; with no handler set, the click is dropped. sourceId is not
        // checked because only one callback exists.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.goOrderInfo();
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
