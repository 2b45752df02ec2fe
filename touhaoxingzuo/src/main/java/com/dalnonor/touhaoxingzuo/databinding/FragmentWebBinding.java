package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of the web pages' layouts (fragment_web, and fragment_web_taluo through FragmentWebTaluoBindingImpl). */
public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTitle;

  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
  }
}
