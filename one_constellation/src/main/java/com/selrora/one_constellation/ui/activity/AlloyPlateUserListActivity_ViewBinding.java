/*
 * Connects AlloyPlateUserListActivity's fields and click handlers to views found by id, and
 * disconnects them again. The constructor looks up each required view in source and assigns it to
 * the activity's field. It also routes clicks on rl_back and right_name through
 * DebouncingOnClickListener into the activity's OnClick. unbind nulls the fields and detaches
 * those two listeners. It can succeed only once per binding, and a second call throws
 * IllegalStateException.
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

public class AlloyPlateUserListActivity_ViewBinding implements Unbinder {
    private AlloyPlateUserListActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View rlBackView;
    private View rightNameView;

    @UiThread
    public AlloyPlateUserListActivity_ViewBinding(final AlloyPlateUserListActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is missing from source.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_name, "field 'right_name' and method 'OnClick'");
        target.right_name = Utils.castView(view, R.id.right_name, "field 'right_name'", TextView.class);
        rightNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlloyPlateUserListActivity target = this.target;
        // target is nulled right after this check, so a repeated unbind fails here rather than
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.title_name = null;
        target.right_name = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;

        // Detaching the listeners drops their references to the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rightNameView.setOnClickListener(null);
        rightNameView = null;
    }
}
