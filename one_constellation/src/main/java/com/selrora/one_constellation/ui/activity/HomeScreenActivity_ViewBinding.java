/*
 * Binds the views of a screening panel from a source view tree onto fields of a HomeScreenActivity
 * and sends clicks on five of them to that activity's OnClick method. The constructor looks up
 * each id, checks its type and assigns it to the matching target field, keeping the five clickable
 * views in its own fields as well. unbind undoes this in one pass: it nulls every target field,
 * then detaches and drops the five listeners. It must be called at most once per binding, because
 * a second call finds target already null and throws.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class HomeScreenActivity_ViewBinding implements Unbinder {
	private HomeScreenActivity target;

	/**
	 * The five clickable views are kept here as well as on the target, because unbind nulls the
	 * target fields first and still needs these to remove the listeners.
	 */
	private View viewLayoutCancel;

	private View viewBtnCancel;

	private View viewScreenOnline;

	private View viewBtnClear;

	private View viewBtnOk;

	@UiThread
	public HomeScreenActivity_ViewBinding(final HomeScreenActivity target, View source) {
		this.target = target;

		View view;
		// A missing id makes the lookup fail at once instead of leaving a null field; the text
		// names the field and method for that error.
		view = Utils.findRequiredView(source, R.id.layout_cancel, "field 'layout_cancel' and method 'OnClick'");
		// The cast is checked against LinearLayout, so a layout that declares another view type
		// under this id fails here rather than at first use.
		target.layout_cancel = Utils.castView(view, R.id.layout_cancel, "field 'layout_cancel'", LinearLayout.class);
		viewLayoutCancel = view;
		// All five listeners call the same OnClick, which must tell the views apart by id; the
		// debouncing listener drops rapid repeat clicks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'OnClick'");
		target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", ImageView.class);
		viewBtnCancel = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
		// These checkboxes get no listener, so lookup and cast are done in one call and no view is
		// kept for unbind.
		target.screen_sex_all = Utils.findRequiredViewAsType(source, R.id.screen_sex_all, "field 'screen_sex_all'", CheckBox.class);
		target.screen_sex_man = Utils.findRequiredViewAsType(source, R.id.screen_sex_man, "field 'screen_sex_man'", CheckBox.class);
		target.screen_sex_woman = Utils.findRequiredViewAsType(source, R.id.screen_sex_woman, "field 'screen_sex_woman'", CheckBox.class);
		// The twelve sign checkboxes map id n to field screen_sign_n, from 1 to 12; renumbering
		// one side needs the other changed too.
		target.screen_sign_1 = Utils.findRequiredViewAsType(source, R.id.screen_sign_1, "field 'screen_sign_1'", CheckBox.class);
		target.screen_sign_2 = Utils.findRequiredViewAsType(source, R.id.screen_sign_2, "field 'screen_sign_2'", CheckBox.class);
		target.screen_sign_3 = Utils.findRequiredViewAsType(source, R.id.screen_sign_3, "field 'screen_sign_3'", CheckBox.class);
		target.screen_sign_4 = Utils.findRequiredViewAsType(source, R.id.screen_sign_4, "field 'screen_sign_4'", CheckBox.class);
		target.screen_sign_5 = Utils.findRequiredViewAsType(source, R.id.screen_sign_5, "field 'screen_sign_5'", CheckBox.class);
		target.screen_sign_6 = Utils.findRequiredViewAsType(source, R.id.screen_sign_6, "field 'screen_sign_6'", CheckBox.class);
		target.screen_sign_7 = Utils.findRequiredViewAsType(source, R.id.screen_sign_7, "field 'screen_sign_7'", CheckBox.class);
		target.screen_sign_8 = Utils.findRequiredViewAsType(source, R.id.screen_sign_8, "field 'screen_sign_8'", CheckBox.class);
		target.screen_sign_9 = Utils.findRequiredViewAsType(source, R.id.screen_sign_9, "field 'screen_sign_9'", CheckBox.class);
		target.screen_sign_10 = Utils.findRequiredViewAsType(source, R.id.screen_sign_10, "field 'screen_sign_10'", CheckBox.class);
		target.screen_sign_11 = Utils.findRequiredViewAsType(source, R.id.screen_sign_11, "field 'screen_sign_11'", CheckBox.class);
		target.screen_sign_12 = Utils.findRequiredViewAsType(source, R.id.screen_sign_12, "field 'screen_sign_12'", CheckBox.class);
		view = Utils.findRequiredView(source, R.id.screen_online, "field 'screen_online' and method 'OnClick'");
		target.screen_online = Utils.castView(view, R.id.screen_online, "field 'screen_online'", LinearLayout.class);
		viewScreenOnline = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
		// The selection icon is bound apart from its clickable row, which takes the clicks itself.
		target.screen_online_select = Utils.findRequiredViewAsType(source, R.id.screen_online_select, "field 'screen_online_select'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btn_clear' and method 'OnClick'");
		target.btn_clear = Utils.castView(view, R.id.btn_clear, "field 'btn_clear'", TextView.class);
		viewBtnClear = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'OnClick'");
		target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
		viewBtnOk = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// The target is read into a local and then nulled before any other work, so a second
		// unbind throws instead of clearing twice.
		HomeScreenActivity target = this.target;
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Nulling every bound field lets the activity's view tree be released even if the activity
		// object lives on.
		target.layout_cancel = null;
		target.btn_cancel = null;
		target.screen_sex_all = null;
		target.screen_sex_man = null;
		target.screen_sex_woman = null;
		target.screen_sign_1 = null;
		target.screen_sign_2 = null;
		target.screen_sign_3 = null;
		target.screen_sign_4 = null;
		target.screen_sign_5 = null;
		target.screen_sign_6 = null;
		target.screen_sign_7 = null;
		target.screen_sign_8 = null;
		target.screen_sign_9 = null;
		target.screen_sign_10 = null;
		target.screen_sign_11 = null;
		target.screen_sign_12 = null;
		target.screen_online = null;
		target.screen_online_select = null;
		target.btn_clear = null;
		target.btn_ok = null;

		// Removing the listeners breaks the link from each view back to the activity, since each
		// anonymous listener holds the target.
		viewLayoutCancel.setOnClickListener(null);
		viewLayoutCancel = null;
		viewBtnCancel.setOnClickListener(null);
		viewBtnCancel = null;
		viewScreenOnline.setOnClickListener(null);
		viewScreenOnline = null;
		viewBtnClear.setOnClickListener(null);
		viewBtnClear = null;
		viewBtnOk.setOnClickListener(null);
		viewBtnOk = null;
	}
}
