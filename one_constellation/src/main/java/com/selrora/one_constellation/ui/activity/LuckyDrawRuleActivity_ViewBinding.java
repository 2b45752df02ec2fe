/*
 * Connects LuckyDrawRuleActivity to its layout: the constructor finds each required view under
 * source, casts it into the matching activity field, and gives rl_back a debounced click listener
 * that forwards to OnClick. unbind undoes all of it and may be called only once.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;

public class LuckyDrawRuleActivity_ViewBinding implements Unbinder {
  private LuckyDrawRuleActivity target;

  /**
   * Held separately from target.rl_back so unbind can still detach the listener after the field
   * has been cleared.
   */
  private View rlBackView;

  @UiThread
  public LuckyDrawRuleActivity_ViewBinding(final LuckyDrawRuleActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyDrawRuleActivity target = this.target;
    // target doubles as the bound flag: the first call nulls it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.webView = null;
    target.text = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
