/*
 * Connects the fragment_me layout's views to a MeFragment.ProxyClick handler through click
 * listeners. mapBindings fills 43 slots: slots 16 through 42 come from sViewsWithIds, and slots 0
 * to 15 are the views whose tags the constructor clears. Slots 1 to 15 each get a listener whose
 * source id equals the slot number. invalidateAll sets dirty bit 0x4, and the next executeBindings
 * attaches all fifteen listeners. A later click reaches _internalCallbackOnClick, which switches
 * on the source id and calls the handler mClick holds at that moment. Every access to mDirtyFlags
 * after its initial value is synchronized on this.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrora.one_constellation.R;

/**
 * Implementing OnClickListener.Listener lets the fifteen listener objects built in the constructor
 * hand clicks back to this binding, each tagged with its source id.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 16 to 42 are listed here. Slots 0 to 15, which get their tags cleared and
        // receive listeners, have no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mNsvBack, 16);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.me_linear, 17);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mLLUserName, 18);
        sViewsWithIds.put(R.id.me_name, 19);
        sViewsWithIds.put(R.id.mIvSign, 20);
        sViewsWithIds.put(R.id.me_info, 21);
        sViewsWithIds.put(R.id.tvSelfState, 22);
        sViewsWithIds.put(R.id.mTvMeFollows, 23);
        sViewsWithIds.put(R.id.mTvMeFans, 24);
        sViewsWithIds.put(R.id.mTvYhq, 25);
        sViewsWithIds.put(R.id.mCvConsultItem1, 26);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mLLItemConsult1, 27);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvFeeComm, 28);
        sViewsWithIds.put(R.id.mTvFeeCommTxt, 29);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvConsultScore, 30);
        sViewsWithIds.put(R.id.mTvConsultScoreNum, 31);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvSkilled, 32);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mRvconsultSkilledTag, 33);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvConsultTag, 34);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mRvconsultTag, 35);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mIvAppMenuIcon, 36);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mIvAppMenuName, 37);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mViewLine2, 38);
        sViewsWithIds.put(R.id.mIvSendYq, 39);
        sViewsWithIds.put(R.id.mTvSendYqTxt, 40);
        sViewsWithIds.put(R.id.mIvAppMenuSubTxt, 41);
        sViewsWithIds.put(R.id.recyclerView, 42);
    }
    /**
     * Slots 3 to 6 and slot 10 have no public field in FragmentMeBinding. They are kept here so
     * that executeBindings can attach their listeners.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Each callback's number minus 12 is its source id. For example, mCallback27 carries 15 and is
     * attached to mLLSendYq in slot 15.
     */
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 slots cover indices 0 to 42, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is tracked, which is why onFieldChange
        // always returns false. The casts must match the superclass parameter order; for instance,
        // bindings[0], the SwipeRefreshLayout, lands in meSwipe.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[42]
            , (android.widget.TextView) bindings[22]
            );
        // Tags are cleared on every view in slots 0 to 15. Views in slots 16 to 42 are not
        // touched.
        this.imageView.setTag(null);
        this.item1.setTag(null);
        this.mIvStyle.setTag(null);
        this.mLLSendYq.setTag(null);
        this.mLLzxsSy.setTag(null);
        this.mStyleTag.setTag(null);
        this.mTvConsultLevelTxt.setTag(null);
        this.mTvPartner.setTag(null);
        this.mTvTag1.setTag(null);
        this.mUserInfoIv.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.meSwipe.setTag(null);
        setRootTag(root);
        // Callbacks are built after the super constructor and the field assignments but before
        // invalidateAll, so they exist when the first executeBindings attaches them.
        mCallback27 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 15);
        mCallback15 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 11);
        mCallback19 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 7);
        mCallback16 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 12);
        mCallback17 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 13);
        mCallback13 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 9);
        mCallback20 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 14);
        mCallback22 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 10);
        mCallback18 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 6);
        // Schedules the first binding pass, which attaches the listeners. Until that pass runs,
        // none of this binding's listeners are on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x2 from setClick is dropped. Nothing is
                // lost, because executeBindings acts only on 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit, including 0x2 from setClick, even though that bit
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model and id 1 is the click handler. Any other id stores
        // nothing and returns false. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (4 == variableId) {
            setVm((com.dalnonor.touhaoxingzuo.viewmodel.state.MeViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.me.MeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.MeViewModel Vm) {
        // Stores the view model without setting a dirty bit or requesting a rebind, so setting it
        // leaves the views unchanged.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.MeFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 marks the handler as changed. notifyPropertyChanged uses id 1, the same id
            // that setVariable maps to setClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // The rebind scheduled here leaves the listeners alone, since executeBindings tests only
        // 0x4. The new handler still takes effect because the listeners read mClick on each click.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them inside the lock means a bit set by another thread
        // during the view updates stays set for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnonor.touhaoxingzuo.ui.fragment.me.MeFragment.ProxyClick click = mClick;
        // Listeners are attached only on a full invalidation. They hold no reference to the
        // handler, so a handler change needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(mCallback13);
            this.item1.setOnClickListener(mCallback19);
            this.mIvStyle.setOnClickListener(mCallback25);
            this.mLLSendYq.setOnClickListener(mCallback27);
            this.mLLzxsSy.setOnClickListener(mCallback26);
            this.mStyleTag.setOnClickListener(mCallback24);
            this.mTvConsultLevelTxt.setOnClickListener(mCallback20);
            this.mTvPartner.setOnClickListener(mCallback21);
            this.mTvTag1.setOnClickListener(mCallback23);
            this.mUserInfoIv.setOnClickListener(mCallback14);
            this.mboundView10.setOnClickListener(mCallback22);
            this.mboundView3.setOnClickListener(mCallback15);
            this.mboundView4.setOnClickListener(mCallback16);
            this.mboundView5.setOnClickListener(mCallback17);
            this.mboundView6.setOnClickListener(mCallback18);
        }
    }
    /**
     * Receives every click from the fifteen listeners. sourceId equals the slot number of the
     * clicked view: a click on imageView (slot 1) calls login, and one on mLLSendYq (slot 15)
     * calls inviteSend. An id with no case does nothing, and callbackArg_0 is not used.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        com.dalnonor.touhaoxingzuo.ui.fragment.me.MeFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        java.lang.Object clickJavaLangObjectNulls = null;



        // Reading mClick once means the null test and the call below use the same handler even if
        // setClick runs in between. With no handler set, every case skips its call and the click
        // is ignored.
        clickJavaLangObjectNulls = click;
        clickJavaLangObjectNull = (clickJavaLangObjectNulls) != (null);

        switch(sourceId) {
            // Slot 15, mLLSendYq.
            case 15: {
                if (clickJavaLangObjectNull) {




                    click.inviteSend();
                }
                break;
            }
            // Slots 3 to 6 are the unnamed LinearLayouts; they call attention, fans, discount and
            // favorite in turn.
            case 3: {
                // click != null
                if (clickJavaLangObjectNull) {




                    click.attention();
                }
                break;
            }
            // Slots 11, 12 and 13 (mTvTag1, mStyleTag, mIvStyle) all lead to goConsultInfo.
            case 11: {
                // click != null
                if (clickJavaLangObjectNull) {




                    click.goConsultInfo();
                }
                break;
            }
            // Slots 7, 8 and 10 (item1, mTvConsultLevelTxt and the unnamed RelativeLayout) all
            // lead to goConsultLevel.
            case 7: {
                // click != null
                if (clickJavaLangObjectNull) {




                    click.goConsultLevel();
                }
                break;
            }
            case 4: {
                // click != null
                if (clickJavaLangObjectNull) {




                    click.fans();
                }
                break;
            }
            case 12: {
                // click != null
                if (clickJavaLangObjectNull) {




                    click.goConsultInfo();
                }
                break;
            }
            case 5: {
                // click != null
                if (clickJavaLangObjectNull) {




                    click.discount();
                }
                break;
            }
            case 13: {
                // click != null
                if (clickJavaLangObjectNull) {




                    click.goConsultInfo();
                }
                break;
            }
            // Slot 1, imageView.
            case 1: {
                // click != null
                if (clickJavaLangObjectNull) {




                    click.login();
                }
                break;
            }
            // Slot 9, mTvPartner.
            case 9: {
                // click != null
                if (clickJavaLangObjectNull) {




                    click.goPartnerPage();
                }
                break;
            }
            case 8: {
                // click != null
                if (clickJavaLangObjectNull) {




                    click.goConsultLevel();
                }
                break;
            }
            // Slot 2, mUserInfoIv.
            case 2: {
                // click != null
                if (clickJavaLangObjectNull) {




                    click.userInfo();
                }
                break;
            }
            // Slot 14, mLLzxsSy.
            case 14: {
                // click != null
                if (clickJavaLangObjectNull) {




                    click.consult();
                }
                break;
            }
            case 10: {
                // click != null
                if (clickJavaLangObjectNull) {




                    click.goConsultLevel();
                }
                break;
            }
            case 6: {
                // click != null
                if (clickJavaLangObjectNull) {




                    click.favorite();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction. invalidateAll in
     * the constructor then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
