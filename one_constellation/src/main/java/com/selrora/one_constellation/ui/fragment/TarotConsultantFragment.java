/*
 * Shows the consultation history for the user id from MyApp.getUserInfo() in pages of pageSize
 * through ConsultantPresenter, with pull-to-refresh and an empty-state layout. initData requests
 * page pageNo; refresh resets pageNo to 1, and load-more increments it before calling initData.
 * The presenter answers in onHistoryResult with a phase code: 1 starts loading, 2 carries the
 * response and 3 reports an error with a description. The other ConsultantView callbacks do
 * nothing here.
 */
package com.selrora.one_constellation.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseFragment;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.StartBlogInfoBean;
import com.selrora.one_constellation.bean.TarotConsultantBean;
import com.selrora.one_constellation.mvp.view.ConsultantView;
import com.selrora.one_constellation.mvp.presenter.ConsultantPresenter;
import com.selrora.one_constellation.ui.adapter.TarotConsultantAdapter;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TarotConsultantFragment extends BaseFragment<ConsultantPresenter> implements ConsultantView, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.tv_text)
    TextView tvText;

    private TarotConsultantAdapter adapter;
    /**
     * 1-based page number; the failure branches step it back after a failed later page.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    private List<TarotConsultantBean.HistoryBean> historyList = new ArrayList<>();

    public static TarotConsultantFragment newInstance(String title) {
        TarotConsultantFragment tarotDetailFrag = new TarotConsultantFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        tarotDetailFrag.setArguments(bundle);
        return tarotDetailFrag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tarot_consultant;
    }

    @Override
    protected void initData() {
        // Sends the current pageNo, so callers must set it before calling: onRefresh sets 1 and
        // load-more increments it.
        mPresenter.getConsultantHistory(MyApp.getUserInfo().getId(), pageNo, pageSize);
    }

    @Override
    protected void initView(View view) {
        mRefreshLayout.setOnRefreshListener(this);
        String title = (String) getArguments().get("title");
        // The empty layout starts hidden, and only the result handler shows it, after a response
        // leaves the adapter with no rows.
        tvText.setText("哎呀还没有回答，点击重试");
        layout_empty.setVisibility(View.GONE);
        initRecyclerView();
    }

    @Override
    public ConsultantPresenter getPresenter() {
        return new ConsultantPresenter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        initData();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        adapter = new TarotConsultantAdapter(historyList);
        adapter.setEnableLoadMore(false);
        // Increments first, so page 2 is requested after page 1. If that fetch fails, pageNo drops
        // back to 1 and the next load-more asks for page 2 again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                initData();
            }
        }, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPriceResult(BaseResponse<Double> data, int resID, String desc, String item) {

    }

    @Override
    public void onConsultantDetail(SingleBaseResponse data, int resID, String desc, String item, int pos) {

    }

    @Override
    public void onHistoryResult(SingleBaseResponse<TarotConsultantBean> data, int resID, String desc) {
        switch (resID) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (data != null) {
                    if (data.isSuccess() && data.getData() != null) {
                        List<TarotConsultantBean.HistoryBean> history = data.getData().getHistory();
                        if (history != null && history.size() > 0) {
                            // Page 1 replaces the adapter's rows, so a refresh discards earlier
                            // pages; later pages are appended and load-more is told to resume.
                            if (pageNo == 1) {
                                historyList = history;
                                adapter.setNewData(history);
                                layout_empty.setVisibility(View.GONE);
                            } else {
                                adapter.addData(history);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // An empty page shows the empty layout only if nothing is listed, and
                            // ends load-more so no further page is requested.
                            if (adapter.getItemCount() == 0) {
                                layout_empty.setVisibility(View.VISIBLE);
                            } else {
                                layout_empty.setVisibility(View.GONE);
                            }
                            adapter.loadMoreEnd();
                        }
                    } else {
                        if (adapter.getItemCount() == 0) {
                            layout_empty.setVisibility(View.VISIBLE);
                        } else {
                            layout_empty.setVisibility(View.GONE);
                        }
                        // On an unsuccessful reply the server message is shown. For a page past
                        // the first, pageNo is decremented and load-more is marked failed so the
                        // same page can be retried; page 1 needs no rollback.
                        ToastUtils.show(data.getMessage());
                        if (pageNo > 1) {
                            pageNo--;
                            adapter.loadMoreFail();
                        }
                    }
                }
                // Runs for every phase-2 reply, including a null one, so the pull-to-refresh
                // spinner always stops.
                mRefreshLayout.finishRefresh();
                break;
            case 3:
                // Phase 3 is a request error with no data: it follows the same empty-layout and
                // rollback rules as an unsuccessful reply, but the toast shows desc.
                if (adapter.getItemCount() == 0) {
                    layout_empty.setVisibility(View.VISIBLE);
                } else {
                    layout_empty.setVisibility(View.GONE);
                }
                closeLoading();
                ToastUtils.show(desc);
                if (pageNo > 1) {
                    pageNo--;
                    adapter.loadMoreFail();
                }
                mRefreshLayout.finishRefresh();
                break;
        }
    }

    @Override
    public void onRelationUpdated(SingleBaseResponse<StartBlogInfoBean> data, int resID, String desc) {

    }

}
