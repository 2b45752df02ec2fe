/*
 * Assigns AstrolabeActivity's astrolabe field to the AstrolabeView with id astrolabe found in
 * source, and unbind clears it again. A second unbind throws IllegalStateException because the
 * first one nulls target.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ui.view.AstrolabeView;

public class AstrolabeActivity_ViewBinding implements Unbinder {
    private AstrolabeActivity target;

    @UiThread
    public AstrolabeActivity_ViewBinding(AstrolabeActivity target, View source) {
        this.target = target;

        // Fails when the view is missing or is not an AstrolabeView.
        target.astrolabe = Utils.findRequiredViewAsType(source, R.id.astrolabe, "field 'astrolabe'", AstrolabeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AstrolabeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.astrolabe = null;
    }
}
