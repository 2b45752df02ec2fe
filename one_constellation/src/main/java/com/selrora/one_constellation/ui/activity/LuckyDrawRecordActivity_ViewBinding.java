/*
 * Connects LuckyDrawRecordActivity to its layout. The constructor finds rl_back, title_name,
 * recyclerView and refreshLayout by id, assigns them to the activity's fields, and wires a
 * debounced click listener on rl_back to the activity's OnClick. unbind clears those fields and
 * the listener, and throws if it is called a second time.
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

public class LuckyDrawRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses the null to detect a repeated call.
     */
    private LuckyDrawRecordActivity target;

    /**
     * Kept only so unbind can detach the back button's click listener.
     */
    private View rlBackView;

    @UiThread
    public LuckyDrawRecordActivity_ViewBinding(final LuckyDrawRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The refreshLayout view is cast to the RefreshLayout interface type that the activity's
        // field declares.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuckyDrawRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.title_name = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
