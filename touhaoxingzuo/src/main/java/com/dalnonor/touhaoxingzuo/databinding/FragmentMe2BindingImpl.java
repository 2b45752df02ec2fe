/*
 * Connects a screen layout to a MeViewModel and a MeFragment.ProxyClick. Four observable fields of
 * the view model fill an avatar image and three text views, and eleven views forward taps to named
 * ProxyClick methods. The shared state is a set of dirty bits guarded by the instance lock.
 * Setters and field-change callbacks set bits and request a rebind; executeBindings takes a
 * snapshot of the bits, clears them and updates only the views whose bits were set. The
 * constructor must end with invalidateAll so the first pass attaches the listeners and reads every
 * field.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrora.one_constellation.R;
import com.dalnonor.library.callback.databind.IntObservableField;
import com.dalnonor.library.callback.databind.StringObservableField;
import com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener;
import com.dalnonor.touhaoxingzuo.ui.fragment.me.MeFragment;
import com.dalnonor.touhaoxingzuo.viewmodel.state.MeViewModel;

/**
 * Implements the click-listener callback interface so each listener built in the constructor
 * reports back to this instance with its own source id.
 */
@SuppressWarnings("unchecked")
@SuppressLint("Range")
public class FragmentMe2BindingImpl extends FragmentMe2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps layout ids of views that carry no binding expression to slots 16–21 of the bindings
        // array, so mapBindings can place them next to the bound views in slots 0–15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mNsvBack, 16);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.me_linear, 17);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mLLUserName, 18);
        sViewsWithIds.put(R.id.mIvSign, 19);
        sViewsWithIds.put(R.id.mTvMeFollows, 20);
        sViewsWithIds.put(R.id.mTvMeFans, 21);
    }

    // views
    @NonNull
    private final LinearLayout mboundView10;
    /**
     * Containers that receive click listeners; the number in each name is the slot it was read
     * from in the bindings array.
     */
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback100;
    /**
     * Each listener carries the source id given in the constructor, not the number in its name,
     * and _internalCallbackOnClick uses that id to pick the ProxyClick method; for example,
     * mCallback99 carries 9 and ends in service().
     */
    private final View.OnClickListener mCallback99;
    private final View.OnClickListener mCallback96;
    private final View.OnClickListener mCallback94;
    private final View.OnClickListener mCallback92;
    private final View.OnClickListener mCallback98;
    private final View.OnClickListener mCallback101;
    private final View.OnClickListener mCallback97;
    private final View.OnClickListener mCallback95;
    private final View.OnClickListener mCallback93;
    private final View.OnClickListener mCallback91;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMe2BindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one entry for each slot 0–21 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMe2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding can register, matching local field ids
        // 0–3 in onFieldChange; slot 0 is the root refresh layout.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[18]
            , (NestedScrollView) bindings[16]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[2]
            , (SwipeRefreshLayout) bindings[0]
            );
        // Clearing the tag on each bound view after mapping removes the marker that located it,
        // leaving the tag free for other use.
        this.imageView.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.meInfo.setTag(null);
        this.meIntegral.setTag(null);
        this.meName.setTag(null);
        this.meSwipe.setTag(null);
        // Links the root view back to this binding instance.
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 10);
        mCallback99 = new OnClickListener(this, 9);
        mCallback96 = new OnClickListener(this, 6);
        mCallback94 = new OnClickListener(this, 4);
        mCallback92 = new OnClickListener(this, 2);
        mCallback98 = new OnClickListener(this, 8);
        mCallback101 = new OnClickListener(this, 11);
        mCallback97 = new OnClickListener(this, 7);
        mCallback95 = new OnClickListener(this, 5);
        mCallback93 = new OnClickListener(this, 3);
        mCallback91 = new OnClickListener(this, 1);
        // Must come after the listeners are created, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 is part of every mask in executeBindings, so
                // this one bit makes the next pass read all four fields and attach all listeners
                // even when the vm and click bits are clear.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3 sets the view model and id 1 sets the click handler. Any other id changes nothing and
     * returns false, telling the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((MeViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((MeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MeViewModel Vm) {
        // Only bit 0x10 is set, but the masks 0x51, 0x52, 0x54 and 0x58 all contain it, so a new
        // view model re-reads and re-registers all four fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable MeFragment.ProxyClick Click) {
        // Bit 0x20 is in no mask tested by executeBindings, so a new handler redraws nothing; the
        // callback reads mClick at tap time and picks up the new handler there.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateRegistration: 0 for the image URL, 1 for the
     * integral, 2 for info and 3 for name. Returning true asks the base class to schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmImageUrl((StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmIntegral((IntObservableField) object, fieldId);
            case 2 :
                return onChangeVmInfo((StringObservableField) object, fieldId);
            case 3 :
                return onChangeVmName((StringObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets a bit. Any other id returns false and
     * schedules nothing.
     */
    private boolean onChangeVmImageUrl(StringObservableField VmImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the integral text, so a score change leaves the image and the other texts
     * untouched.
     */
    private boolean onChangeVmIntegral(IntObservableField VmIntegral, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmInfo(StringObservableField VmInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmName(StringObservableField VmName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears it under the lock. A change that arrives during the
            // pass sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnonor.touhaoxingzuo.viewmodel.state.MeViewModel vm = mVm;
        com.dalnonor.touhaoxingzuo.ui.fragment.me.MeFragment.ProxyClick click = mClick;
        java.lang.String vmImageUrlGet = null;
        com.dalnonor.library.callback.databind.IntObservableField vmIntegral = null;
        java.lang.String vmInfoGet = null;
        com.dalnonor.library.callback.databind.StringObservableField vmImageUrl = null;
        java.lang.String vmNameGet = null;
        java.lang.String stringValueOfVmIntegralGet = null;
        com.dalnonor.library.callback.databind.StringObservableField vmInfo = null;
        com.dalnonor.library.callback.databind.StringObservableField vmName = null;

        // 0x5f covers bits 0–4 and bit 6 but not the click bit 0x20, so a pass caused only by a
        // new click handler skips all reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Each mask is the field's own bit plus 0x10 for vm and 0x40 for full invalidation;
            // for example, 0x51 = 0x1 | 0x10 | 0x40.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (vm != null) {
                        // read vm.imageUrl
                        vmImageUrl = vm.getImageUrl();
                    }
                    // Moves the observer to the current field object, or drops it when vmImageUrl
                    // is null, so set() calls on a replaced field no longer mark this binding
                    // dirty.
                    updateRegistration(0, vmImageUrl);


                    if (vmImageUrl != null) {
                        // read vm.imageUrl.get()
                        vmImageUrlGet = vmImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read vm.integral
                        vmIntegral = vm.getIntegral();
                    }
                    // safeUnbox turns a null value into 0, so the text reads "0" when vm or its
                    // integral field is null; an integral of 120 becomes "120".
                    updateRegistration(1, vmIntegral);


                    // read String.valueOf(vm.integral.get())
                    stringValueOfVmIntegralGet = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vmIntegral != null ? vmIntegral.get() : null));
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.info
                        vmInfo = vm.getInfo();
                    }
                    updateRegistration(2, vmInfo);


                    if (vmInfo != null) {
                        // read vm.info.get()
                        vmInfoGet = vmInfo.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
                    updateRegistration(3, vmName);


                    if (vmName != null) {
                        // read vm.name.get()
                        vmNameGet = vmName.get();
                    }
            }
        }
        // Listeners are attached only on full invalidation. They forward to this binding rather
        // than to a particular ProxyClick, so a new click handler never requires attaching them
        // again.
        if ((dirtyFlags & 0x40L) != 0) {

            this.imageView.setOnClickListener(mCallback91);
            this.mboundView11.setOnClickListener(mCallback98);
            this.mboundView13.setOnClickListener(mCallback99);
            this.mboundView14.setOnClickListener(mCallback100);
            this.mboundView15.setOnClickListener(mCallback101);
            this.mboundView4.setOnClickListener(mCallback92);
            this.mboundView5.setOnClickListener(mCallback93);
            this.mboundView6.setOnClickListener(mCallback94);
            this.mboundView7.setOnClickListener(mCallback95);
            this.mboundView8.setOnClickListener(mCallback96);
            this.mboundView9.setOnClickListener(mCallback97);
        }
        // Each view update uses the same mask as its read above, so a view is only written when
        // its value was recomputed in this pass.
        if ((dirtyFlags & 0x51L) != 0) {

            // vmImageUrlGet stays null when vm or its imageUrl field is null, and is passed on as
            // it is.
            com.dalnonor.touhaoxingzuo.data.bindadapter.CustomBindAdapter.circleImageUrl(this.imageView, vmImageUrlGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meInfo, vmInfoGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meIntegral, stringValueOfVmIntegralGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meName, vmNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.dalnonor.touhaoxingzuo.ui.fragment.me.MeFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // click is copied from mClick once, so a concurrent setClick cannot set it to null between
        // the check and the call. With no handler set, every tap is ignored.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {




                    // Source 1 comes from imageView through mCallback91.
                    click.login();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {




                    // Source 2 comes from mboundView4 through mCallback92.
                    click.userInfo();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {




                    click.attention();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {




                    click.fans();
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {




                    click.discount();
                }
                break;
            }
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {




                    click.favorite();
                }
                break;
            }
            case 7: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {




                    click.consult();
                }
                break;
            }
            case 8: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {




                    // Source 8 comes from mboundView11; mboundView10 gets no listener, so slot
                    // numbers and source ids drift apart from here on.
                    click.wallet();
                }
                break;
            }
            case 9: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {




                    click.service();
                }
                break;
            }
            case 10: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {




                    click.feedback();
                }
                break;
            }
            case 11: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {




                    // Source 11 comes from mboundView15 through mCallback101, the last listener;
                    // any other source id matches no case and does nothing.
                    click.setting();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.imageUrl
        flag 1 (0x2L): vm.integral
        flag 2 (0x4L): vm.info
        flag 3 (0x8L): vm.name
        flag 4 (0x10L): vm
        flag 5 (0x20L): click
        flag 6 (0x40L): null
    flag mapping end*/
}
