/*
 * Binds an OneiromancyActivity's view fields to views found under a source view and sends clicks
 * on the back area and the search button to its onViewClicked method. The constructor does every
 * lookup at once, so a missing id or a view of the wrong type makes Utils throw before the
 * activity uses any field. unbind reverses the work: it nulls the activity's fields and detaches
 * both click listeners. The binding holds the target and the two clickable views until then, and
 * unbind may run only once.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ui.view.FlowLayout;

public class OneiromancyActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind and set to null there, which is how a second unbind call is detected.
     */
    private OneiromancyActivity target;

    /**
     * Kept only so unbind can remove the listener set on it; btnSearchView serves the same purpose
     * for the search button.
     */
    private View rlBackView;

    private View btnSearchView;

    @UiThread
    public OneiromancyActivity_ViewBinding(final OneiromancyActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once and used both for the typed field and for the listener, so the
        // description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        // Both listeners pass the clicked view to the same onViewClicked, so that one handler
        // serves the back area and the search button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
        target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hot_layout, "field 'hotLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
        target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", TextView.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OneiromancyActivity target = this.target;
        // A repeated call throws rather than running again on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.editSearch = null;
        target.flowLayout = null;
        target.hotLayout = null;
        target.recyclerView = null;
        target.btn_search = null;

        // Detaching the listeners drops the anonymous listeners' references to the activity along
        // with the view references.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
    }
}
