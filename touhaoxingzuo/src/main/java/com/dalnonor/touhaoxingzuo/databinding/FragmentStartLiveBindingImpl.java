/*
 * Maps the start-live layout into a nine-slot bindings array: the root LinearLayout in slot 0 and
 * the eight id'd views in slots 1 to 8. It then hands those views to the superclass in its
 * declared parameter order. setVariable routes id 1 to the click handler and id 3 to the view
 * model. Both setters only store the reference. No expression in this class reads them, so
 * executeBindings reduces to clearing the dirty flags.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrora.one_constellation.R;

public class FragmentStartLiveBindingImpl extends FragmentStartLiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The numbers are slot indices used by the private constructor's casts. For example,
    // mEtInputLiveTitle lands in slot 4 and is passed first to super.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mNsvBack, 1);
    sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvConsultInfo, 2);
    sViewsWithIds.put(R.id.mRvLiveBack, 3);
    sViewsWithIds.put(R.id.mEtInputLiveTitle, 4);
    sViewsWithIds.put(R.id.mTvInpuTxtNum, 5);
    sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvConsultTag2, 6);
    sViewsWithIds.put(R.id.mRvLiveCover, 7);
    sViewsWithIds.put(R.id.startLive, 8);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentStartLiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the eight ids plus the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentStartLiveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.Button) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is nulled before setRootTag(root) records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 stands for a full invalidation. It keeps hasPendingBindings true until the next
        // executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 1 selects the click handler and id 3 the view model. Any other id returns false, meaning
    // this layout does not declare that variable.
    if (1 == variableId) {
      setClick((com.dalnonor.touhaoxingzuo.ui.fragment.live.StartLiveFragment.ProxyClick) variable);
    }
    else if (3 == variableId) {
      setViewmodel((com.dalnonor.touhaoxingzuo.viewmodel.state.StartLiveViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.live.StartLiveFragment.ProxyClick Click) {
    // Only stores the reference; no dirty bit is set and no rebind is requested.
    this.mClick = Click;
  }
  public void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.StartLiveViewModel Viewmodel) {
    // Stores the reference without marking anything dirty.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view reads either variable, so a rebind only resets the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
