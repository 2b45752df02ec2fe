/*
 * Connects TarotMyListFrag's two view fields to the inflated layout, and clears them again. The
 * constructor finds recyclerView and refreshLayout by id in the source view and casts each one,
 * failing if an id is missing. unbind nulls both fields and drops the target.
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

public class TarotMyListFrag_ViewBinding implements Unbinder {
    private TarotMyListFrag target;

    @UiThread
    public TarotMyListFrag_ViewBinding(TarotMyListFrag target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TarotMyListFrag target = this.target;
        // A second unbind throws, because the target reference was already cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mRefreshLayout = null;
    }
}
