/*
 * Connects LuckyDrawActivity to its inflated layout. The constructor looks up each required view
 * by id, stores the five typed widgets in the activity's fields, and attaches debounced click
 * listeners to six views, all of which call the activity's onViewClicked with the clicked view.
 * unbind may succeed only once after construction. It clears the activity's fields and detaches
 * every listener, so the views no longer hold a path back to the activity.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ui.view.LuckyView;
import com.selrora.one_constellation.ui.view.WaveView;

public class LuckyDrawActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target means the bindings have already been released.
     */
    private LuckyDrawActivity target;

    /**
     * Each clickable view is held here so unbind can remove its listener. btn_rule, layout_record,
     * btn_invite and layout_wave are kept only here and not on the activity.
     */
    private View rlBackView;
    private View redeemView;
    private View ruleView;
    private View recordView;
    private View inviteView;
    private View waveView;

    @UiThread
    public LuckyDrawActivity_ViewBinding(final LuckyDrawActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source. The description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast
        // double tap does not, for example, start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.luckview = Utils.findRequiredViewAsType(source, R.id.luckview, "field 'luckview'", LuckyView.class);
        target.wave_view = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'wave_view'", WaveView.class);
        target.tv_wave = Utils.findRequiredViewAsType(source, R.id.tv_wave, "field 'tv_wave'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_redeem, "field 'layout_redeem' and method 'onViewClicked'");
        target.layout_redeem = Utils.castView(view, R.id.layout_redeem, "field 'layout_redeem'", RelativeLayout.class);
        redeemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rule, "method 'onViewClicked'");
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_record, "method 'onViewClicked'");
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onViewClicked'");
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_wave, "method 'onViewClicked'");
        waveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LuckyDrawActivity target = this.target;
        // A second unbind call fails here rather than using view references that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.luckview = null;
        target.wave_view = null;
        target.tv_wave = null;
        target.layout_redeem = null;

        // Setting each listener to null breaks the reference from the view back to the activity
        // held by the anonymous listener class.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        redeemView.setOnClickListener(null);
        redeemView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
        waveView.setOnClickListener(null);
        waveView = null;
    }
}
