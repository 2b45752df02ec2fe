/*
 * Shows the sign name and date from a LuckInfoModel in mTvStarTxt and mTvStarDate and keeps them
 * current. setViewmodel marks bit 0x2 and schedules a pass. executeBindings then reads
 * viewmodel.getLuckDetails(), registers that ObservableField as observed slot 0, and walks
 * get().getSign() down to getName() and getDate(). When the field's value changes, onFieldChange
 * routes to onChangeViewmodelLuckDetails, which sets bit 0x1 and returns true so another pass
 * runs. Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;

public class FragmentDisLuckBindingImpl extends FragmentDisLuckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 9 are found by view id. Slots 0 to 2 (root, mTvStarTxt, mTvStarDate) come
        // from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mRlLcukTop, 3);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.toolbar, 4);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvStarIcon, 5);
        sViewsWithIds.put(R.id.mIvStarFlagIcon, 6);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.collect_viewpager_linear, 7);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.collect_magic_indicator, 8);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.collect_view_pager, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDisLuckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDisLuckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which holds viewmodel.luckDetails.
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clears the lookup tags on the tag-located views before setRootTag records this binding
        // on the root.
        this.mTvStarDate.setTag(null);
        this.mTvStarTxt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a pass even before any variable is set; the 0x7 mask in
                // executeBindings includes it.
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
        if (3 == variableId) {
            setViewmodel((com.dalnonor.touhaoxingzuo.viewmodel.state.LuckInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.LuckInfoModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass rereads the whole chain from the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot returns false and
                // schedules nothing.
                return onChangeViewmodelLuckDetails((androidx.databinding.ObservableField<com.dalnonor.touhaoxingzuo.data.model.bean.luck.DailyLuckDetailsResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLuckDetails(androidx.databinding.ObservableField<com.dalnonor.touhaoxingzuo.data.model.bean.luck.DailyLuckDetailsResponse> ViewmodelLuckDetails, int fieldId) {
        // ObservableField.set reports its change with field id 0; returning true makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLuckDetailsSignDate = null;
        java.lang.String viewmodelLuckDetailsSignName = null;
        com.dalnonor.touhaoxingzuo.viewmodel.state.LuckInfoModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<com.dalnonor.touhaoxingzuo.data.model.bean.luck.DailyLuckDetailsResponse> viewmodelLuckDetails = null;
        com.dalnonor.touhaoxingzuo.data.model.bean.luck.DailyLuckDetailsResponse viewmodelLuckDetailsGet = null;
        com.dalnonor.touhaoxingzuo.data.model.bean.luck.Sign viewmodelLuckDetailsSign = null;

        // Any of the three bits triggers a full reread. For example, after
        // luckDetails.set(response) the flags are 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.luckDetails
                    viewmodelLuckDetails = viewmodel.getLuckDetails();
                }
                // Runs even when viewmodelLuckDetails is null. Registering null in slot 0 drops
                // the listener on an earlier field, so a replaced model's field no longer triggers
                // passes.
                updateRegistration(0, viewmodelLuckDetails);


                if (viewmodelLuckDetails != null) {
                    // read viewmodel.luckDetails.get()
                    viewmodelLuckDetailsGet = viewmodelLuckDetails.get();
                }


                if (viewmodelLuckDetailsGet != null) {
                    // read viewmodel.luckDetails.get().sign
                    viewmodelLuckDetailsSign = viewmodelLuckDetailsGet.getSign();
                }


                // Any missing link (no model, empty field or no sign) leaves both strings null.
                if (viewmodelLuckDetailsSign != null) {
                    // read viewmodel.luckDetails.get().sign.name and .date
                    viewmodelLuckDetailsSignName = viewmodelLuckDetailsSign.getName();
                    viewmodelLuckDetailsSignDate = viewmodelLuckDetailsSign.getDate();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null strings reach the TextViews as empty text, so the old values do not stay on
            // screen.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvStarDate, viewmodelLuckDetailsSignDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvStarTxt, viewmodelLuckDetailsSignName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.luckDetails
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
