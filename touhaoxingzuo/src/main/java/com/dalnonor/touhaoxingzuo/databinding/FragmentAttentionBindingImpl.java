/*
 * Binds the attention layout, which nests an included include_list layout with its own child
 * binding. Invalidation, pending checks, the lifecycle owner and execution are all forwarded to
 * that child, because this layout binds no values of its own. The root and the two id-mapped views
 * are captured once in the constructor.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalnonor.touhaoxingzuo.R;

public class FragmentAttentionBindingImpl extends FragmentAttentionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four binding slots; setIncludes on slot 0, the root, records that include_list fills slot 1,
    // so mapBindings places an IncludeListBinding there.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"include_list"},
        new int[] {1},
        new int[] {com.dalnonor.touhaoxingzuo.R.layout.include_list});
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 are found by view id, and slot 0 is the root.
    sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvSendCode, 2);
    sViewsWithIds.put(R.id.mLLIsNoData, 3);
  }
  // views
  @NonNull
  private final IncludeListBinding mboundView0;
  @NonNull
  private final LinearLayout mboundView01;

  public FragmentAttentionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 covers slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentAttentionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        );
    this.mboundView0 = (com.dalnonor.touhaoxingzuo.databinding.IncludeListBinding) bindings[1];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    setRootTag(root);
    // Through the override below, this also invalidates the included binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough because executeBindings has no per-field work; it only clears the flags.
      mDirtyFlags = 0x1L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here, so a caller that checks this
    // binding also covers the child.
    if (mboundView0.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for every id and stores nothing.
    return variableSet;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding uses the same lifecycle owner as this one.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags; the view updates happen in the included binding, which runs next.
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs the child's pending bindings as part of this pass.
    executeBindingsOn(mboundView0);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
