/*
 * Finds the list and refresh views in a layout root and assigns them to HomeListFrag's fields;
 * unbind clears them again, and target also marks whether the binding is still active.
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

public class HomeListFrag_ViewBinding implements Unbinder {
    private HomeListFrag target;

    @UiThread
    public HomeListFrag_ViewBinding(HomeListFrag target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Required lookups fail when an id is missing from source, so the layout must contain both
        // ids.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeListFrag target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;
    }
}
