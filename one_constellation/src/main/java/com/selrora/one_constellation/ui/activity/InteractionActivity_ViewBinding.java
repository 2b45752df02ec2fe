/*
 * Binds the back row, title, list and refresh layout from a source view tree onto an
 * InteractionActivity. Only the back row gets a click listener, which forwards to OnClick; unbind
 * nulls all four fields, detaches that listener and throws if called a second time.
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

public class InteractionActivity_ViewBinding implements Unbinder {
	private InteractionActivity target;

	/**
	 * Kept so unbind can still detach the back-row listener after the target field is nulled.
	 */
	private View viewRlBack;

	@UiThread
	public InteractionActivity_ViewBinding(final InteractionActivity target, View source) {
		this.target = target;

		View view;
		// A missing id fails here with a message naming the field and the click method.
		view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
		target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
		viewRlBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
		target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		// The found view is cast to RefreshLayout, so the view under this id must implement that
		// type.
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Read into a local and nulled first, which turns a second unbind into an
		// IllegalStateException.
		InteractionActivity target = this.target;
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.rl_back = null;
		target.title_name = null;
		target.recyclerView = null;
		target.mRefreshLayout = null;

		// Detaching the listener drops its hold on the activity.
		viewRlBack.setOnClickListener(null);
		viewRlBack = null;
	}
}
