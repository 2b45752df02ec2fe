/*
 * Shows the star-coin record list. initData asks the presenter for the records, and the presenter
 * answers through onStartNoteRecordResult with a status code for loading started, response
 * received or request failed. That callback toggles the loading dialog, puts the returned rows
 * into the adapter or turns on the empty view, and stops the pull-to-refresh animation. A pull
 * calls initData again, so every refresh reloads the whole list rather than a page of it.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.bean.StartNoteRecordBean;
import com.selrora.one_constellation.mvp.view.StartNoteRecordView;
import com.selrora.one_constellation.mvp.presenter.StartNoteRecordPresenter;
import com.selrora.one_constellation.ui.adapter.StartNoteRecordAdapter;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatSupportable;

/**
 * desc: 星币记录页面
 */
public class StartNoteRecordActivity extends BaseActivity<StartNoteRecordPresenter> implements OnRefreshListener, StartNoteRecordView, SkinCompatSupportable {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private StartNoteRecordAdapter adapter;
    /**
     * Handed to the adapter when it is built; after a non-empty response this field is pointed at
     * the response's list instead.
     */
    private List<StartNoteRecordBean> recordList = new ArrayList<>();

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_start_note_record);
    }

    @Override
    protected void initData() {
        mPresenter.getStartNoteRecordList();
    }

    @Override
    public StartNoteRecordPresenter getPresenter() {
        return new StartNoteRecordPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("星币记录");
        // The activity is its own refresh listener, so a pull gesture lands in onRefresh.
        mRefreshLayout.setOnRefreshListener(this);
        setupRecyclerView();
    }

    /**
     * 设置RecyclerView
     */
    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new StartNoteRecordAdapter(recordList);
        // Load-more stays off because this screen only ever issues the single full-list request
        // from initData.
        adapter.setEnableLoadMore(false);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        View empty = LayoutInflater.from(this).inflate(R.layout.recycler_release_details_empty_layout, null, false);
        TextView textView = (TextView) empty.findViewById(R.id.tv_text);
        textView.setText("还没有星币记录哦");
        empty.findViewById(R.id.image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        adapter.setEmptyView(empty);
        // The empty view is prepared now but kept hidden, so the no-records message does not flash
        // before the first response; the result callback turns it on when there is nothing to
        // show.
        adapter.isUseEmpty(false);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.rl_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void applySkin() {

    }

    @Override
    public void onStartNoteRecordResult(BaseResponse<StartNoteRecordBean> response, int statusCode, String result) {
        // 1: start loading, 2: response received, 3: request failed
        switch (statusCode) {
            case 1:
                showLoading();
                break;

            case 2:
                closeLoading();
                // A null response still closes the loading dialog and finishes the refresh below,
                // but leaves the list and empty view as they were.
                if (response != null) {
                    if (response.isSuccess()) {
                        // On an empty result the rows already shown are cleared and the empty view
                        // is switched on.
                        if (response.getData() != null && response.getData().size() > 0) {
                            recordList = response.getData();
                            adapter.setNewData(recordList);
                        } else {
                            recordList.clear();
                            adapter.isUseEmpty(true);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // A response that arrives but reports failure turns on the empty view and
                        // toasts the server message; rows already in recordList are left in place.
                        adapter.isUseEmpty(true);
                        adapter.notifyDataSetChanged();
                        ToastUtils.show(response.getMessage());
                    }
                }
                // Reached for every status-2 outcome, null response included, so the refresh
                // header always stops spinning after an answer.
                mRefreshLayout.finishRefresh();
                break;
            case 3:
                // On a failed request, result carries the error text shown in the toast, and the
                // refresh is finished just as in case 2.
                closeLoading();
                adapter.isUseEmpty(true);
                adapter.notifyDataSetChanged();
                ToastUtils.show(result);
                mRefreshLayout.finishRefresh();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reuses initData, so a pull repeats the same request and its outcome comes back through
        // onStartNoteRecordResult.
        initData();
    }
}
