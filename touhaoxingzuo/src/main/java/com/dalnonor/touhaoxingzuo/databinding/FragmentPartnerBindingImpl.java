/*
 * Binds the partner screen layout to a PartnerFragment.ProxyClick handler and wires ten clickable
 * views to its methods. The constructor maps a 33-slot view array from the inflated root and
 * passes those views to the superclass fields. It then builds one OnClickListener per clickable
 * view, each with a distinct source id from 1 to 10, and calls invalidateAll. Each listener calls
 * back into _internalCallbackOnClick, which reads mClick when the click happens, so listeners are
 * attached once in executeBindings and need no rewiring when setClick changes the handler.
 * mDirtyFlags, read and cleared under synchronized(this), records what still needs binding.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPartnerBindingImpl extends FragmentPartnerBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts whose bindings must be built.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 11 to 32 are views found by
        // id, while slots 0 to 10 are the root and the views the layout marks for binding. Each
        // slot must match the cast at its argument position in the private constructor; for
        // example mCvConsultItem1 at slot 26 is passed first, as the CardView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mView1, 11);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvCommTitle, 12);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mLineLayou, 13);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mView2, 14);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mView3, 15);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mView4, 16);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvCurrentFlag, 17);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvCurrentFlag2, 18);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvBottomView1, 19);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvBottomView2, 20);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvBottomView3, 21);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvBottomView4, 22);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvBottomView5, 23);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvBottomView6, 24);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvBottomView7, 25);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mCvConsultItem1, 26);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvConsultLevel, 27);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvHowMY, 28);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvPartnerText, 29);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvPartnerText2, 30);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvYhMoney, 31);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvYhImg, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * There is one listener per clickable view, and the number in a field name is not its source
     * id: mCallback80 carries id 1 and mCallback89 carries id 10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    public FragmentPartnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 33 slots covering indexes 0 to 32. The count must stay one
        // above the highest index used below, or the array reads in the constructor go out of
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentPartnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, then the views in the superclass constructor's
        // parameter order rather than in slot order. Each cast must match the view type actually
        // found at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            );
        // The tags on the tagged views were needed only to locate them during mapping, so they are
        // cleared now that the views are held in fields.
        this.mIvBack.setTag(null);
        this.mIvTipTxt.setTag(null);
        this.mRlBtn.setTag(null);
        this.mTvTopView1.setTag(null);
        this.mTvTopView2.setTag(null);
        this.mTvTopView3.setTag(null);
        this.mTvTopView4.setTag(null);
        this.mTvTopView5.setTag(null);
        this.mTvTopView6.setTag(null);
        this.mTvTopView7.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same root finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback89 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 10);
        mCallback87 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 8);
        mCallback86 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 7);
        mCallback84 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 5);
        mCallback82 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 3);
        mCallback80 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        mCallback88 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 9);
        mCallback85 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 6);
        mCallback83 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 4);
        mCallback81 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 2);
        // Must run after the listeners exist. It replaces the all-ones field default with just
        // 0x2, so the first executeBindings attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.me.PartnerFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.PartnerFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnonor.touhaoxingzuo.ui.fragment.me.PartnerFragment.ProxyClick Click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {
            this.mIvBack.setOnClickListener(mCallback80);
            this.mIvTipTxt.setOnClickListener(mCallback89);
            this.mRlBtn.setOnClickListener(mCallback88);
            this.mTvTopView1.setOnClickListener(mCallback81);
            this.mTvTopView2.setOnClickListener(mCallback82);
            this.mTvTopView3.setOnClickListener(mCallback83);
            this.mTvTopView4.setOnClickListener(mCallback84);
            this.mTvTopView5.setOnClickListener(mCallback85);
            this.mTvTopView6.setOnClickListener(mCallback86);
            this.mTvTopView7.setOnClickListener(mCallback87);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each listener; an id outside 1 to 10 matches no
        // case and does nothing. In every case a null mClick drops the click silently.
        switch(sourceId) {
            // Id 1 comes from mIvBack through mCallback80.
            case 1: {
                // localize variables for thread safety
                // Click != null
                boolean Click1 = false;
                // Click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.PartnerFragment.ProxyClick Click = mClick;



                Click1 = (Click) != (null);
                if (Click1) {


                    Click.goBack();
                }
                break;
            }
            // Id 10 comes from mIvTipTxt through mCallback89.
            case 10: {
                // localize variables for thread safety
                // Click != null
                boolean Click1 = false;
                // Click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.PartnerFragment.ProxyClick Click = mClick;



                Click1 = (Click) != (null);
                if (Click1) {


                    Click.goCopyWechat();
                }
                break;
            }
            // Id 8 comes from mTvTopView7 through mCallback87.
            case 8: {
                // localize variables for thread safety
                // Click != null
                boolean Click1 = false;
                // Click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.PartnerFragment.ProxyClick Click = mClick;



                Click1 = (Click) != (null);
                if (Click1) {


                    Click.mTvDefClick7();
                }
                break;
            }
            // Id 7 comes from mTvTopView6 through mCallback86.
            case 7: {
                // localize variables for thread safety
                // Click != null
                boolean Click1 = false;
                // Click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.PartnerFragment.ProxyClick Click = mClick;



                Click1 = (Click) != (null);
                if (Click1) {


                    Click.mTvDefClick6();
                }
                break;
            }
            // Id 5 comes from mTvTopView4 through mCallback84.
            case 5: {
                // localize variables for thread safety
                // Click != null
                boolean Click1 = false;
                // Click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.PartnerFragment.ProxyClick Click = mClick;



                Click1 = (Click) != (null);
                if (Click1) {


                    Click.mTvDefClick4();
                }
                break;
            }
            // Id 3 comes from mTvTopView2 through mCallback82.
            case 3: {
                // localize variables for thread safety
                // Click != null
                boolean Click1 = false;
                // Click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.PartnerFragment.ProxyClick Click = mClick;



                Click1 = (Click) != (null);
                if (Click1) {


                    Click.mTvDefClick2();
                }
                break;
            }
            // Id 9 comes from mRlBtn through mCallback88.
            case 9: {
                // localize variables for thread safety
                // Click != null
                boolean Click1 = false;
                // Click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.PartnerFragment.ProxyClick Click = mClick;



                Click1 = (Click) != (null);
                if (Click1) {


                    Click.updateBtn();
                }
                break;
            }
            // Id 6 comes from mTvTopView5 through mCallback85.
            case 6: {
                // localize variables for thread safety
                // Click != null
                boolean Click1 = false;
                // Click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.PartnerFragment.ProxyClick Click = mClick;



                Click1 = (Click) != (null);
                if (Click1) {


                    Click.mTvDefClick5();
                }
                break;
            }
            // Id 4 comes from mTvTopView3 through mCallback83.
            case 4: {
                // localize variables for thread safety
                // Click != null
                boolean Click1 = false;
                // Click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.PartnerFragment.ProxyClick Click = mClick;



                Click1 = (Click) != (null);
                if (Click1) {


                    Click.mTvDefClick3();
                }
                break;
            }
            // Id 2 comes from mTvTopView1 through mCallback81.
            case 2: {
                // localize variables for thread safety
                // Click != null
                boolean Click1 = false;
                // Click
                com.dalnonor.touhaoxingzuo.ui.fragment.me.PartnerFragment.ProxyClick Click = mClick;



                Click1 = (Click) != (null);
                if (Click1) {


                    Click.mTvDefClick1();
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
