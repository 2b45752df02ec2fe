/*
 * Binds the fragment's RecyclerView and RefreshLayout fields by id from the inflated view, and
 * clears them on unbind. Both lookups are required, so ButterKnife throws at bind time if the
 * layout lacks either id or it has the wrong type.
 */
package com.selrora.one_constellation.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.selrora.one_constellation.R;

public class AttentionListFragment_ViewBinding implements Unbinder {
    private AttentionListFragment target;

    @UiThread
    public AttentionListFragment_ViewBinding(AttentionListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout= Utils.findRequiredViewAsType(source,R.id.refreshLayout,"field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind call throw instead of running twice.
        this.target = null;

        target.recyclerView = null;
        target.mRefreshLayout=null;
    }
}
