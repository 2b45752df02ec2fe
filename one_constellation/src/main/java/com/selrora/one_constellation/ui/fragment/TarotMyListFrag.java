/*
 * Shows one tab's paged list of tarot questions. The tab title comes from the arguments, and it
 * picks a status filter (TRUE, FALSE or null) that is sent to the presenter with the page number.
 * initView reads the title, registers with EventBus and builds the adapter. initData then uses
 * that title to request a page. onResponse merges the results into the adapter: type 2 is a reply
 * and type 3 is a failure. Pull-to-refresh and a sticky RefreshEvent2 both reset to page 1, so the
 * next reply replaces the list.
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
import com.selrora.one_constellation.base.BaseFragment;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.bean.TarotMyQuestionListBean;
import com.selrora.one_constellation.constant.AppConstants;
import com.selrora.one_constellation.event.RefreshEvent2;
import com.selrora.one_constellation.mvp.view.TarotMyListView;
import com.selrora.one_constellation.mvp.presenter.TarotMyListPresenter;
import com.selrora.one_constellation.ui.activity.TarotDetailActivity;
import com.selrora.one_constellation.ui.activity.TarotSubmitQuestionActivity;
import com.selrora.one_constellation.ui.adapter.TarotMyListAdapter;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.LogUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TarotMyListFrag extends BaseFragment<TarotMyListPresenter> implements TarotMyListView, OnRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    //初始化页数
    private int page = 1;
    private int pageSize = 10;
    /**
     * Backing list given to the adapter; it is swapped for the reply's list whenever page 1 comes
     * back.
     */
    private List<TarotMyQuestionListBean> questions = new ArrayList<>();
    private String title;
    /**
     * Three-state filter: TRUE for the first title, FALSE for the second, null for any other. Null
     * also routes item taps to the edit screen.
     */
    private Boolean status;
    private TarotMyListAdapter adapter;

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new TarotMyListAdapter(questions);
        adapter.setEnableLoadMore(true);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_release_details_empty_layout, null, false);
        TextView tv_text = view.findViewById(R.id.tv_text);
        // Embeds the tab title, so title must already be read, which initView does before calling
        // initAdapter.
        tv_text.setText("还没有"+title+"的问答哦");
        view.findViewById(R.id.image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //当status为空时 进入修改页面
                Intent intent;
                // With a null status, tapping a question opens the submit screen with its id so it
                // can be edited. Otherwise the detail screen opens with type "my".
                if (status == null){
                    intent = new Intent(getActivity(), TarotSubmitQuestionActivity.class);
                    intent.putExtra("questionId", ((TarotMyQuestionListBean) TarotMyListFrag.this.adapter.getItem(position)).getId());
                }else {
                    intent = new Intent(getActivity(), TarotDetailActivity.class);
                    intent.putExtra("questionId", ((TarotMyQuestionListBean) TarotMyListFrag.this.adapter.getItem(position)).getId());
                    intent.putExtra("type", "my");
                }
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is bumped before the request. If the request fails, onResponse type 3
                // steps it back so the same page is retried.
                page++;
                initData();
            }
        }, recyclerView);

        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The empty view stays hidden until a reply arrives, so the "no questions" message does
        // not flash before the first load.
        adapter.isUseEmpty(false);
        recyclerView.setAdapter(adapter);
    }

    public static TarotMyListFrag newInstance(String string) {
        TarotMyListFrag tarotMyListFrag = new TarotMyListFrag();
        Bundle bundle = new Bundle();
        bundle.putString("title", string);
        tarotMyListFrag.setArguments(bundle);
        return tarotMyListFrag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tarot_list;
    }

    @Override
    protected void initData() {
        // Recomputed on every request. For example, a title equal to TAROT_QUESTION_TITLES[1]
        // gives FALSE, and a title matching neither entry gives null.
        status = AppConstants.TAROT_QUESTION_TITLES[0].equals(title) ? Boolean.TRUE : AppConstants.TAROT_QUESTION_TITLES[1].equals(title) ? Boolean.FALSE : null;
        LogUtils.log("SSSSS", title);
        mPresenter.getMyQuestionList(status, page, pageSize);
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroy. Because the subscriber is sticky, a
        // RefreshEvent2 posted earlier is delivered as soon as this runs.
        EventBus.getDefault().register(this);
        mRefreshLayout.setOnRefreshListener(this);      //刷新
        title = (String) getArguments().get("title");

        //加载适配器
        initAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public TarotMyListPresenter getPresenter() {
        return new TarotMyListPresenter();
    }

    @Override
    public void onResponse(BaseResponse<TarotMyQuestionListBean> res, int type, String message) {
        // Only types 2 and 3 are handled; any other type is ignored.
        switch (type) {
            case 2:
                if (res != null) {
                    if (res.isSuccess()) {
                        List<TarotMyQuestionListBean> lists = res.getData();
                        if (lists != null && lists.size() > 0) {
                            // The first page replaces the data and scrolls to the top. Later pages
                            // are appended, and the load-more footer is reset for the next scroll.
                            if (page == 1) {
                                this.questions = lists;
                                adapter.setNewData(lists);
                                recyclerView.scrollToPosition(0);
                            } else {
                                adapter.addData(lists);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // An empty page clears the list only on page 1. On any page it shows
                            // the empty view and ends load-more. For example, if page 3 returns 0
                            // items, the earlier items stay and no further loads fire.
                            if (page == 1) {
                                this.questions = new ArrayList<>();
                                adapter.setNewData(this.questions);
                            }
                            adapter.isUseEmpty(true);
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreEnd();
                        }
                    } else {
                        // A server-reported failure also ends load-more and shows the server's
                        // message.
                        adapter.isUseEmpty(true);
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreEnd();
                        ToastUtils.show(res.getMessage());
                    }
                }
                // Runs for every type 2 reply, including a null res, so the refresh spinner always
                // stops.
                mRefreshLayout.finishRefresh();
                break;
            case 3:
                // Rollback example: page 3 fails, so page drops to 2, and the next scroll
                // increments it back to 3. On page 1 there is nothing to roll back.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                adapter.isUseEmpty(true);
                adapter.notifyDataSetChanged();
                ToastUtils.show(message);
                mRefreshLayout.finishRefresh();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        initData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(RefreshEvent2 event) {
        // Any non-null event triggers a full reload from page 1.
        if (event != null) {
            onRefresh(mRefreshLayout);
        }
    }
}
