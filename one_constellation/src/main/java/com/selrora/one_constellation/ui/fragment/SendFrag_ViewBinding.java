/*
 * Binds SendFrag's sound field to the SoundView with id sound in the given root view when
 * constructed. unbind clears that field and the stored target; calling unbind again throws
 * IllegalStateException because the target is already null.
 */
package com.selrora.one_constellation.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ui.view.SoundView;

public class SendFrag_ViewBinding implements Unbinder {
    private SendFrag target;

    @UiThread
    public SendFrag_ViewBinding(SendFrag target, View source) {
        this.target = target;

        target.sound = Utils.findRequiredViewAsType(source, R.id.sound, "field 'sound'", SoundView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind hit the check above.
        this.target = null;

        target.sound = null;
    }
}
