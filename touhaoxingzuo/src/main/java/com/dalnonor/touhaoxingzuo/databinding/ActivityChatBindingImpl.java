/*
 * Concrete binding for activity_chat. It maps 21 view ids to slots in an array that mapBindings
 * fills from the inflated tree, then passes those slots to the parent constructor as typed views.
 * Slot 0 holds the root RelativeLayout, which is kept privately. The layout binds no variables, so
 * the dirty flag only records that a rebind was requested: invalidateAll sets it, requestRebind
 * asks ViewDataBinding to run executeBindings later, and executeBindings clears it without
 * touching any view.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrora.one_constellation.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; views whose ids are not listed are
        // not captured. For example, mIvLiveBack lands in bindings[1], which the constructor then
        // passes as the parent's mIvLiveBack argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mIvLiveBack, 1);
        sViewsWithIds.put(R.id.mLLLiveInfoView, 2);
        sViewsWithIds.put(R.id.mIvLiveUserIcon, 3);
        sViewsWithIds.put(R.id.mTvNickName, 4);
        sViewsWithIds.put(R.id.mIvSignUrl, 5);
        sViewsWithIds.put(R.id.mTvLoveValue, 6);
        sViewsWithIds.put(R.id.mTvFollows, 7);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.txt_room_name, 8);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.txt_account, 9);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.btn_music, 10);
        sViewsWithIds.put(R.id.mRvTopList, 11);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.btn_contacts, 12);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.btn_detail, 13);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.btn_share, 14);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.btn_exit, 15);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tv_room_type, 16);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.tv_type_desc, 17);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.container_member, 18);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.iv_request_tobe_talker, 19);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.container_chat, 20);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.placeholder, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with all bits set, but the constructor's call to invalidateAll replaces this at once
     * with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 for the root plus the 21 ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields. Each cast picks a slot by the number given in sViewsWithIds,
        // for example btnContacts from slot 12 and txtRoomName from slot 8. Changing a slot number
        // there means changing it here too.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[14]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (com.dalnonor.touhaoxingzuo.app.weight.gifview.CustomRoundView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag before setRootTag attaches this binding to root, so a later
        // bind on the root view finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a pending bind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this object's lock, so invalidateAll,
        // hasPendingBindings and executeBindings see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling does not run while the flag is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means a bind is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId even though nothing is stored, because the layout
        // declares no variables to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag. No view property depends on a variable, so there is
            // nothing to apply.
            mDirtyFlags = 0;
        }
    }

}
