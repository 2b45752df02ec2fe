/*
 * Maps nineteen views into slots, passes seventeen of them to the superclass constructor, and
 * keeps the root and a Button itself. It routes clicks on four views to an
 * AuthNameFragment.ProxyClick. The constructor creates listeners numbered 1 to 4, and the 0x4 bit
 * set by invalidateAll makes the first executeBindings attach them. Each click reaches
 * _internalCallbackOnClick, which looks up the current mClick, so setClick only has to store the
 * handler.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;

public class FragmentAuthNameBindingImpl extends FragmentAuthNameBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 18 are assigned by view id here. Slots 0 to 4 are not in this map; together
        // the two ranges make the 19 slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTvCommTitle, 5);
        sViewsWithIds.put(R.id.mSVAuthInfo, 6);
        sViewsWithIds.put(R.id.mIvID1, 7);
        sViewsWithIds.put(R.id.mIvID2, 8);
        sViewsWithIds.put(R.id.mInfoRecyclerView, 9);
        sViewsWithIds.put(R.id.mEtName, 10);
        sViewsWithIds.put(R.id.mEtPhone, 11);
        sViewsWithIds.put(R.id.mEtID, 12);
        sViewsWithIds.put(R.id.mEtBankCard, 13);
        sViewsWithIds.put(R.id.mLLStatusView, 14);
        sViewsWithIds.put(R.id.mIvStatusIcon, 15);
        sViewsWithIds.put(R.id.mTvStatusTxt, 16);
        sViewsWithIds.put(R.id.mTvStatusTxt2, 17);
        sViewsWithIds.put(R.id.mTvStatusTxt3, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentAuthNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAuthNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass constructor's parameter order. Each index is a slot
        // from the map above, so R.id.mEtBankCard at slot 13 arrives as the first view.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Slots 1 to 3 were found through their binding tags. The tags are cleared here, as they
        // are for slots 0 and 4 below.
        this.mLLID1.setTag(null);
        this.mLLID2.setTag(null);
        this.mTvReCommit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 4);
        // Runs after the four callbacks are created, because the executeBindings it schedules
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping below and is the only bit executeBindings checks.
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
        // Compares against BR ids: vm goes to setVm and click goes to setClick. Any other id
        // returns false to report it was not accepted, and a value of the wrong type fails the
        // cast.
        if (com.dalnonor.touhaoxingzuo.BR.vm == variableId) {
            setVm((com.dalnonor.touhaoxingzuo.viewmodel.state.HePanViewModel) variable);
        }
        else if (com.dalnonor.touhaoxingzuo.BR.click == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.discover.AuthNameFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.HePanViewModel Vm) {
        // Only stores the view model; unlike setClick, it sets no dirty bit and requests no
        // rebind.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.discover.AuthNameFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks flag 1, but executeBindings acts only on 0x4. After the first bind, setClick
            // leaves the flags at 0x2; 0x2 & 0x4 is 0, so no listeners are reattached, since they
            // already read mClick on each click.
            mDirtyFlags |= 0x2L;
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
            // Flags are copied and zeroed together under the lock, so bits set by another thread
            // during binding wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mLLID1.setOnClickListener(mCallback1);
            this.mLLID2.setOnClickListener(mCallback2);
            this.mTvReCommit.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalnonor.touhaoxingzuo.ui.fragment.discover.AuthNameFragment.ProxyClick click = mClick;
        // With no handler set, every click is ignored.
        if (click == null) {
            return;
        }
        // sourceId selects the action: 1 btnID1, 2 btnID2, 3 btnReCommit, 4 btnCommit. Any other
        // number does nothing.
        switch(sourceId) {
            case 1: {
                click.btnID1();
                break;
            }
            case 2: {
                click.btnID2();
                break;
            }
            case 3: {
                click.btnReCommit();
                break;
            }
            case 4: {
                click.btnCommit();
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
