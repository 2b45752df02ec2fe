/*
 * Binds the fragment's recyclerView field to the view with id recyclerView inside the given root
 * when constructed. unbind nulls that field and forgets the target, so a second unbind throws
 * IllegalStateException.
 */
package com.selrora.one_constellation.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;

public class NotificationMsgFragment_ViewBinding implements Unbinder {
    private NotificationMsgFragment target;

    @UiThread
    public NotificationMsgFragment_ViewBinding(NotificationMsgFragment target, View source) {
        this.target = target;

        // The lookup requires the view to exist and be a RecyclerView, so a layout without it
        // fails here and not later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationMsgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
