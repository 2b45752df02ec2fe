/*
 * Shows a pageable list of tarot questions for one tab and opens TarotDetailActivity for a tapped
 * question. Paging uses a cursor, lastAddTime: null asks for the first page, and each load-more
 * sets it to the addTime of the last listed item before calling initData. Pull-to-refresh and any
 * RefreshEvent2 from EventBus reset the cursor and reload. The presenter answers in
 * onQuestionListResult with phase 1 (start, ignored), 2 (response) or 3 (error), and the cursor
 * decides whether rows are replaced or appended.
 */
package com.selrora.one_constellation.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.config.AppConstants;
import com.selrora.one_constellation.base.BaseFragment;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.TarotQuestionListBean;
import com.selrora.one_constellation.event.RefreshEvent2;
import com.selrora.one_constellation.mvp.view.TarotListView;
import com.selrora.one_constellation.mvp.presenter.TarotListPresenter;
import com.selrora.one_constellation.ui.activity.TarotDetailActivity;
import com.selrora.one_constellation.ui.adapter.TarotListAdapter;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TarotListFrag extends BaseFragment<TarotListPresenter> implements TarotListView, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Tab title from the arguments; it picks which list initData asks for.
     */
    private String tabTitle;
    /**
     * Paging cursor; null means the next reply is a first page and replaces the list.
     */
    private Long lastAddTime;
    private TarotListAdapter adapter;
    private List<TarotQuestionListBean.ResultsBean> questionList = new ArrayList<>();

    public static TarotListFrag newInstance(String title) {
        TarotListFrag tarotListFrag = new TarotListFrag();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        tarotListFrag.setArguments(bundle);
        return tarotListFrag;
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new TarotListAdapter(questionList);
        adapter.setEnableLoadMore(true);//开启自动加载功能
        // The empty view is built here but kept hidden by isUseEmpty(false) until a response has
        // arrived, so an empty list does not show it while the first page is loading.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_release_details_empty_layout, null, false);
        ((TextView) emptyView.findViewById(R.id.tv_text)).setText("还没有问答哦");
        emptyView.findViewById(R.id.image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Intent intent = new Intent(getActivity(), TarotDetailActivity.class);
                // Passes the question's id and the fixed type "Square" to the detail screen.
                intent.putExtra("questionId", ((TarotQuestionListBean.ResultsBean) adapter.getItem(position)).getId());
                intent.putExtra("type", "Square");
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With no rows the cursor is left as it is, so after a refresh it stays null and
                // load-more fetches the first page again.
                if (adapter.getData().size() > 0) {
                    TarotQuestionListBean.ResultsBean resultsBean = adapter.getData().get(adapter.getData().size() - 1);
                    lastAddTime = resultsBean.getAddTime();
                }
                initData();
            }
        }, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.isUseEmpty(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public TarotListPresenter getPresenter() {
        return new TarotListPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(RefreshEvent2 event) {
        // Every event reloads from the first page. Because the subscription is sticky, the latest
        // sticky RefreshEvent2 is also delivered when the fragment registers.
        if (event == null) return;
        onRefresh(mRefreshLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tarot_list;
    }

    @Override
    protected void initData() {
        // The boolean is true only when this tab's title equals the first entry of
        // AppConstants.TAROT_TITLES; the cursor is null for a first page.
        mPresenter.getQuestionList(AppConstants.TAROT_TITLES[0].equals(tabTitle),lastAddTime);
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        mRefreshLayout.setOnRefreshListener(this);
        tabTitle = (String) getArguments().get("title");
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onQuestionListResult(SingleBaseResponse<TarotQuestionListBean> data, int resID, String desc) {
        switch (resID) {
            case 1:
                break;
            case 2:
                if (data != null) {
                    if (data.isSuccess()) {
                        TarotQuestionListBean questionListBean = data.getData();
                        if (questionListBean != null && questionListBean.getResults().size() > 0) {
                            // A first page replaces the rows and scrolls to the top. A later page,
                            // for example one requested after lastAddTime was taken from the tenth
                            // row, is appended after that row and load-more continues.
                            if (lastAddTime==null) {
                                questionList= questionListBean.getResults();
                                adapter.setNewData(questionListBean.getResults());
                                recyclerView.scrollToPosition(0);
                            } else {
                                adapter.addData(questionListBean.getResults());
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // On an empty reply, clear the list if it is the first page, enable the
                            // empty view, redraw, and end load-more so scrolling stops requesting.
                            if (lastAddTime == null) {
                                questionList = new ArrayList<>();
                                adapter.setNewData(questionList);
                            }
                            adapter.isUseEmpty(true);
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreEnd();
                        }
                    } else {
                        // An unsuccessful reply enables the empty view, shows the server message
                        // and ends load-more, so no more pages are asked for until a refresh.
                        adapter.isUseEmpty(true);
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreEnd();
                        ToastUtils.show(data.getMessage());
                    }
                }
                mRefreshLayout.finishRefresh();
                break;
            case 3:
                // On an error the empty view is enabled, and only a failed later page marks
                // load-more failed, which lets the user retry from the same last row.
                adapter.isUseEmpty(true);
                adapter.notifyDataSetChanged();
                if (lastAddTime != null) {
                    adapter.loadMoreFail();
                }
                ToastUtils.show(desc);
                mRefreshLayout.finishRefresh();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the cursor makes the reply replace the list instead of appending to it.
        lastAddTime = null;
        initData();
    }
}
