/*
 * Connects an AlloyPlateActivity to the views of a layout that has already been inflated, and
 * later disconnects it. The constructor finds each view by its resource ID under source, casts it
 * to the field's type and assigns it into the activity. It then attaches click listeners to six of
 * those views, and all six forward to the activity's one onViewClicked handler. This object keeps
 * its own references to those six views so that unbind can detach the listeners. unbind may run
 * only once, and it clears the fields and the listeners in that single pass.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ui.view.IndicatorSeekBar;
import com.selrora.one_constellation.ui.view.WaveProgressBarView;
import com.selrora.one_constellation.ui.view.WaveView;

public class AlloyPlateActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind, and unbind treats null here as the sign
     * that the bindings were already released.
     */
    private AlloyPlateActivity target;

    /**
     * Each of these six fields holds a view that got a click listener in the constructor. They
     * exist so unbind can remove those listeners after the activity's own fields are nulled.
     */
    private View viewRlBack;
    private View viewRightName;
    private View viewBtnFenxianng;
    private View viewLayoutLeft;
    private View viewIvHeadRight;
    private View viewBtnAlloyPlate;

    @UiThread
    public AlloyPlateActivity_ViewBinding(final AlloyPlateActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception message when the ID is missing,
        // naming both the field and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
        // The lookup and the cast are separate steps because the same untyped view is also stored
        // in viewRlBack and given the listener below.
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        viewRlBack = view;
        // The anonymous listener captures target, so while it stays attached the view keeps the
        // activity reachable, which is why unbind removes it. The debouncing base class filters
        // out rapid repeat taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views share this handler, so the activity must tell them apart
                // by the ID of v.
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one call and need no field of their
        // own in this class.
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_name, "field 'right_name' and method 'onViewClicked'");
        target.right_name = Utils.castView(view, R.id.right_name, "field 'right_name'", TextView.class);
        viewRightName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
        target.tvNickNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_left, "field 'tvNickNameLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_left, "field 'layoutLeft' and method 'onViewClicked'");
        target.layoutLeft = Utils.castView(view, R.id.layout_left, "field 'layoutLeft'", RelativeLayout.class);
        viewLayoutLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight' and method 'onViewClicked'");
        target.ivHeadRight = Utils.castView(view, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
        viewIvHeadRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNickNameRight = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_right, "field 'tvNickNameRight'", TextView.class);
        // Unlike layoutLeft above, layoutRight gets no listener, so taps on it never reach
        // onViewClicked.
        target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_alloy_plate, "field 'btnAlloyPlate' and method 'onViewClicked'");
        target.btnAlloyPlate = Utils.castView(view, R.id.btn_alloy_plate, "field 'btnAlloyPlate'", TextView.class);
        viewBtnAlloyPlate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.wave_view = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'wave_view'", WaveView.class);
        target.waveProView = Utils.findRequiredViewAsType(source, R.id.wave_pro_view, "field 'waveProView'", WaveProgressBarView.class);
        target.layout_top_rotate = Utils.findRequiredViewAsType(source, R.id.layout_top_rotate, "field 'layout_top_rotate'", RelativeLayout.class);
        target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", RelativeLayout.class);
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", RelativeLayout.class);
        target.layout_wave = Utils.findRequiredViewAsType(source, R.id.layout_wave, "field 'layout_wave'", RelativeLayout.class);
        target.tv_nick_name_top = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_top, "field 'tv_nick_name_top'", TextView.class);
        target.tv_nick_name_bottom = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_bottom, "field 'tv_nick_name_bottom'", TextView.class);
        target.iv_head_top = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'iv_head_top'", ImageView.class);
        target.iv_head_bottom = Utils.findRequiredViewAsType(source, R.id.iv_head_bottom, "field 'iv_head_bottom'", ImageView.class);
        target.iv_sex_top = Utils.findRequiredViewAsType(source, R.id.iv_sex_top, "field 'iv_sex_top'", ImageView.class);
        target.iv_sex_bottom = Utils.findRequiredViewAsType(source, R.id.iv_sex_bottom, "field 'iv_sex_bottom'", ImageView.class);
        target.indicator_top = Utils.findRequiredViewAsType(source, R.id.indicator_top, "field 'indicator_top'", IndicatorSeekBar.class);
        target.indicator_bottom = Utils.findRequiredViewAsType(source, R.id.indicator_bottom, "field 'indicator_bottom'", IndicatorSeekBar.class);
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
        // Follows the same pattern as the other clickable views and is the sixth and last
        // listener, stored in viewBtnFenxianng.
        view = Utils.findRequiredView(source, R.id.btn_fenxianng, "field 'btn_fenxianng' and method 'onViewClicked'");
        target.btn_fenxianng = Utils.castView(view, R.id.btn_fenxianng, "field 'btn_fenxianng'", ImageView.class);
        viewBtnFenxianng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local before the field is cleared so the rest of the method can still null
        // out the activity's fields.
        AlloyPlateActivity target = this.target;
        // A second call to unbind finds null here and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this object no longer refers to the activity and any later call is
        // rejected.
        this.target = null;

        // Nulling each bound field drops the activity's references to views from a layout that may
        // be discarded.
        target.rl_back = null;
        target.title_name = null;
        target.right_name = null;
        target.ivHeadLeft = null;
        target.tvNickNameLeft = null;
        target.layoutLeft = null;
        target.ivHeadRight = null;
        target.tvNickNameRight = null;
        target.layoutRight = null;
        target.btnAlloyPlate = null;
        target.wave_view = null;
        target.waveProView = null;
        target.layout_top_rotate = null;
        target.layout_top = null;
        target.layout_bottom = null;
        target.layout_wave = null;
        target.tv_nick_name_top = null;
        target.tv_nick_name_bottom = null;
        target.iv_head_top = null;
        target.iv_head_bottom = null;
        target.iv_sex_top = null;
        target.iv_sex_bottom = null;
        target.indicator_top = null;
        target.indicator_bottom = null;
        target.top_layout = null;
        target.btn_fenxianng = null;

        // Listeners are removed through the stored view references because the activity's matching
        // fields were set to null above. Removing them also drops each listener's captured
        // reference to the activity.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewRightName.setOnClickListener(null);
        viewRightName = null;
        viewLayoutLeft.setOnClickListener(null);
        viewLayoutLeft = null;
        viewIvHeadRight.setOnClickListener(null);
        viewIvHeadRight = null;
        viewBtnAlloyPlate.setOnClickListener(null);
        viewBtnAlloyPlate = null;
        viewBtnFenxianng.setOnClickListener(null);
        viewBtnFenxianng = null;
    }
}
