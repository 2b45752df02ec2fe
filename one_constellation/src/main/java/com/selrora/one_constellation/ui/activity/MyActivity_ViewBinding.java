/*
 * Binds MyActivity's annotated views from a source view and sends back-button clicks to its
 * OnClick. unbind undoes both and can be called only once.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.selrora.one_constellation.R;

public class MyActivity_ViewBinding implements Unbinder {
    private MyActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View viewRlBack;

    @UiThread
    public MyActivity_ViewBinding(final MyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string names the expected
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        viewRlBack = view;
        // The debouncing listener ignores rapid repeat clicks before passing the view to OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.title_name = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;

        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
