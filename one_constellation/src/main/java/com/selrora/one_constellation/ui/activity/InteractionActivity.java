/*
 * Shows the interaction list, a RecyclerView inside a pull-to-refresh layout whose title is set in
 * code. initView sets the title, registers the activity as refresh listener and builds the adapter
 * over dataList. initData refills that same list with five empty strings, hands it to the adapter
 * and ends the refresh. onRefresh goes through initData as well, so the adapter must exist before
 * either runs. The back row closes the activity.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.ui.adapter.InteractionAdapter;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the "互动" list. Each refresh callback reloads it through onRefresh.
 */
public class InteractionActivity extends BaseActivity implements OnRefreshListener {
	@BindView(R.id.rl_back)
	RelativeLayout rl_back;
	
	@BindView(R.id.title_name)
	TextView title_name;
	
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	
	@BindView(R.id.refreshLayout)
	RefreshLayout mRefreshLayout;
	
	/**
	 * The one list shared with the adapter; initData refills it in place and never replaces it.
	 */
	private List<String> dataList = new ArrayList<>();
	private InteractionAdapter adapter;
	
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_interaction);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		title_name.setText("互动");
		mRefreshLayout.setOnRefreshListener(this);

		initRecyclerView();
	}

	private void initRecyclerView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(linearLayoutManager);
		adapter = new InteractionAdapter(dataList);
		// Load-more is switched off, so this list only ever changes through a full refresh.
		adapter.setEnableLoadMore(false);
		adapter.setLoadMoreView(new CustomLoadMoreView());
		recyclerView.setAdapter(adapter);
	}

	@Override
	protected void initData() {
		// Clearing first keeps the list at five rows on every refresh; without it each pull would
		// add five more.
		dataList.clear();
		for (int i = 0; i < 5; i++) {
			dataList.add("");
		}
		// The same list instance goes back to the adapter, which redraws from it.
		adapter.setNewData(dataList);
		// Ends the refresh state whether initData ran from a pull or from the first load.
		mRefreshLayout.finishRefresh();
	}

	@OnClick({R.id.rl_back})
	public void OnClick(View view) {
		// Only rl_back is handled; any other id does nothing.
		switch (view.getId()) {
			case R.id.rl_back:
				finish();
		}
	}

	/**
	 * Callback from OnRefreshListener. Every call rebuilds the list from scratch through initData.
	 */
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		initData();
	}
}
