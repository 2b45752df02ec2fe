/*
 * Binds TarotListFrag's recyclerView and mRefreshLayout fields from the given root view when
 * constructed. Both lookups are required and typed, so a missing id or wrong view type fails at
 * binding. unbind nulls both fields and the stored target, after which a second unbind throws
 * IllegalStateException.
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

public class TarotListFrag_ViewBinding implements Unbinder {
    private TarotListFrag target;

    @UiThread
    public TarotListFrag_ViewBinding(TarotListFrag target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TarotListFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields is what turns a repeated unbind into the exception
        // above.
        this.target = null;

        target.recyclerView = null;
        target.mRefreshLayout = null;
    }
}
