/*
 * Binds the three-bind layout and routes taps on five views to the ProxyClick handler. The
 * constructor maps a seven-slot array: root in slot 0, an ImageView and four LinearLayouts in
 * slots 1 to 5, and the title in slot 6. It then creates one OnClickListener per tappable view,
 * each tagged with a source id from 1 to 5. executeBindings attaches those listeners only when the
 * full-rebind bit 0x4 is set. Each tap lands in _internalCallbackOnClick, which reads mClick at
 * that moment and calls the matching handler method if it is non-null.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrora.one_constellation.R;

/**
 * Implementing the Listener interface lets each callback object report its source id back to
 * _internalCallbackOnClick.
 */
public class FragmentThreeBindBindingImpl extends FragmentThreeBindBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the title has an id. Slots 1 to 5 are the tagged, id-less views filled by mapBindings,
    // so 6 is the first free index.
    sViewsWithIds.put(R.id.mTvCommTitle, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.LinearLayout mboundView2;

  @NonNull
  private final android.widget.LinearLayout mboundView3;

  @NonNull
  private final android.widget.LinearLayout mboundView4;

  @NonNull
  private final android.widget.LinearLayout mboundView5;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback13;

  /**
   * Each listener holds the source id passed at construction. mCallback11 carries id 3.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback11;

  @Nullable
  private final android.view.View.OnClickListener mCallback12;

  @Nullable
  private final android.view.View.OnClickListener mCallback10;

  @Nullable
  private final android.view.View.OnClickListener mCallback9;

  public FragmentThreeBindBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots are root, five tagged views and the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentThreeBindBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each mapped view's tag is nulled once it is captured, so none keeps its binding marker.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback13 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 5);
    // The source ids follow view order: 1 for mboundView1 through 5 for mboundView5. The switch in
    // _internalCallbackOnClick keys on the same numbers.
    mCallback11 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 3);
    mCallback12 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 4);
    mCallback10 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 2);
    mCallback9 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-rebind flag. It is the only bit executeBindings checks before
        // attaching listeners.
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
    // Id 1 routes to setClick and id 3 to setViewmodel. Other ids return false.
    if (1 == variableId) {
      setClick((com.dalnonor.touhaoxingzuo.ui.fragment.me.ThreeBindFragment.ProxyClick) variable);
    }
    else if (3 == variableId) {
      setViewmodel((com.dalnonor.touhaoxingzuo.viewmodel.state.SettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.me.ThreeBindFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // Bit 0x1 marks a pending rebind. executeBindings clears it without attaching anything,
      // because the listeners read mClick on each tap anyway.
      mDirtyFlags |= 0x1L;
    }
    // Property id 1 is the same id setVariable uses for the click handler.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.SettingViewModel Viewmodel) {
    // Only stores the reference; no flag is set and no view reads it.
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
      // The flags are copied and zeroed under the lock, so a setter that runs during this pass
      // sets bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // click
    com.dalnonor.touhaoxingzuo.ui.fragment.me.ThreeBindFragment.ProxyClick click = mClick;

    // listeners are attached only on a full rebind
    if ((dirtyFlags & 0x4L) != 0) {
      // Listeners are attached once after invalidateAll. Later setClick calls do not need to
      // reattach them, since the callback reads mClick at tap time.
      this.mboundView1.setOnClickListener(mCallback9);
      this.mboundView2.setOnClickListener(mCallback10);
      this.mboundView3.setOnClickListener(mCallback11);
      this.mboundView4.setOnClickListener(mCallback12);
      this.mboundView5.setOnClickListener(mCallback13);
    }
  }
  // callback impls

  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Source id to handler: 1 goBack, 2 unBindWeiChat, 3 unBindQQ, 4 unBindSina, 5 unBindUserAuth.
    // For example, tapping mboundView3 fires mCallback11, which was created with id 3, so unBindQQ
    // runs.
    switch(sourceId) {
      case 5: {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.dalnonor.touhaoxingzuo.ui.fragment.me.ThreeBindFragment.ProxyClick click = mClick;



        // A tap before setClick, or after setClick(null), does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




          click.unBindUserAuth();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.dalnonor.touhaoxingzuo.ui.fragment.me.ThreeBindFragment.ProxyClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




          click.unBindQQ();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.dalnonor.touhaoxingzuo.ui.fragment.me.ThreeBindFragment.ProxyClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




          click.unBindSina();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.dalnonor.touhaoxingzuo.ui.fragment.me.ThreeBindFragment.ProxyClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




          click.unBindWeiChat();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.dalnonor.touhaoxingzuo.ui.fragment.me.ThreeBindFragment.ProxyClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




          click.goBack();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
