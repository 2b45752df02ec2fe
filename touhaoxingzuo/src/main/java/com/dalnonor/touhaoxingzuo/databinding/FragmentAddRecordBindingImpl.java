/*
 * Maps the add-record layout's views into the binding and wires its one clickable view,
 * mSwitchSex, to the fragment's click handler. Seventeen binding slots are filled. Slot 0 (the
 * root) and slot 1 (mSwitchSex) are found by tag, and slots 2 to 16 through the view-id table. The
 * first executeBindings attaches the single listener, and each click goes through
 * _internalCallbackOnClick to switchSex on whichever handler is current. The view model is only
 * stored; no view is updated from it.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.R;
import com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener;

public class FragmentAddRecordBindingImpl extends FragmentAddRecordBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slots 0 and 1 are absent because those
    // views are located by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mStatusHeight, 2);
    sViewsWithIds.put(com.selrora.one_constellation.R.id.mNsvBack, 3);
    sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvUserIcon, 4);
    sViewsWithIds.put(R.id.mTvNickNameTxt, 5);
    sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvNickName, 6);
    sViewsWithIds.put(R.id.viewItem3, 7);
    sViewsWithIds.put(R.id.mTvSexTxt, 8);
    sViewsWithIds.put(R.id.viewItem4, 9);
    sViewsWithIds.put(R.id.mTvBirTimeTxt, 10);
    sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvBirTime, 11);
    sViewsWithIds.put(R.id.viewItem5, 12);
    sViewsWithIds.put(R.id.mTvBirAddressTxt, 13);
    sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvBirAddress, 14);
    sViewsWithIds.put(R.id.mLlWeiChatTip, 15);
    sViewsWithIds.put(com.selrora.one_constellation.R.id.mBtnSaveUserInfo, 16);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback116;

  public FragmentAddRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is one slot for each index from 0 to 16 used by the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentAddRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass constructor's parameter order, not slot order; for example,
    // mBtnSaveUserInfo comes from slot 16 and mIvUserIcon from slot 4, so a layout change means
    // updating both this list and sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[16]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (android.view.View) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[12]
        );
    // Tags are cleared only on mSwitchSex and the root, the two slots not listed in sViewsWithIds.
    this.mSwitchSex.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback116 = new OnClickListener(this, 1);
    // Replaces the all-ones starting flags with 0x4 so the first binding pass attaches the
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 4 is bit 0x4, the only bit executeBindings acts on.
      mDirtyFlags = 4;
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
    // Id 1 sets the click handler and id 3 the view model; any other id returns false.
    if (1 == variableId) {
      setClick((com.dalnonor.touhaoxingzuo.ui.fragment.discover.AddRecordFragment.ProxyClick) variable);
    }
    else if (3 == variableId) {
      setViewmodel((com.dalnonor.touhaoxingzuo.viewmodel.state.AddRecordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClick(
      @Nullable com.dalnonor.touhaoxingzuo.ui.fragment.discover.AddRecordFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // Bit 0x1 records the handler change; no binding work depends on it because the listener
      // reads mClick on each click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setViewmodel(
      @Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.AddRecordViewModel Viewmodel) {
    // Kept for getViewmodel only; nothing here marks the binding dirty.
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
      // Taking and clearing the flags under the lock keeps bits set during this pass for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dalnonor.touhaoxingzuo.ui.fragment.discover.AddRecordFragment.ProxyClick click = mClick;

    if ((dirtyFlags & 0x4L) != 0) {

      // Attached only when 0x4 is set, that is after invalidateAll; a setClick alone (bit 0x1)
      // does not reattach.
      this.mSwitchSex.setOnClickListener(mCallback116);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // click != null
    boolean clickJavaLangObjectNull = false;
    // click
    com.dalnonor.touhaoxingzuo.ui.fragment.discover.AddRecordFragment.ProxyClick click = mClick;



    // The handler is copied to a local so the check and the call see the same object; with no
    // handler set, the tap is ignored.
    clickJavaLangObjectNull = (click) != (null);
    if (clickJavaLangObjectNull) {




      click.switchSex();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
