/*
 * Binds TarotConsultantFragment's four view fields (the list, the refresh layout, the empty-state
 * layout and its text) from the given root view when constructed. Each lookup is required and
 * typed, so a layout missing one of these ids or using another view type fails at binding. unbind
 * nulls all four fields and the target, and a second unbind throws IllegalStateException.
 */
package com.selrora.one_constellation.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.selrora.one_constellation.R;

public class TarotConsultantFragment_ViewBinding implements Unbinder {
    private TarotConsultantFragment target;

    @UiThread
    public TarotConsultantFragment_ViewBinding(TarotConsultantFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The field is typed as the RefreshLayout interface, so the view with this id must
        // implement it.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TarotConsultantFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.layout_empty = null;
        target.tvText = null;
    }
}
