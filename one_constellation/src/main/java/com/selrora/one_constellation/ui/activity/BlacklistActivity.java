/*
 * Shows the user's blacklist in a pull-to-refresh list. initData asks the presenter for page
 * pageNum, and onBlacklistResult replaces the whole adapter contents with the returned list and
 * ends the refresh animation. Pulling down resets to page 1 and repeats the request, and load-more
 * is turned off, so this screen requests only the first page of pageSize entries. Tapping an entry
 * opens MsgDetailsMoreActivity for that user with details copied from the row.
 */
package com.selrora.one_constellation.ui.activity;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.bean.BlackBean;
import com.selrora.one_constellation.db.bean.ChatItemBean;
import com.selrora.one_constellation.mvp.presenter.BlacklistPresenter;
import com.selrora.one_constellation.mvp.view.BlacklistView;
import com.selrora.one_constellation.ui.adapter.BlackUserListAdapter;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatSupportable;

public class BlacklistActivity extends BaseActivity<BlacklistPresenter> implements OnRefreshListener, BlacklistView, SkinCompatSupportable {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Page sent by initData; onRefresh resets it to 1, and nothing in this class advances it.
     */
    private int pageNum = 1;
    private int pageSize = 10;


    private BlackUserListAdapter adapter;

    /**
     * Backing list handed to the adapter; a response replaces it rather than appending to it.
     */
    private List<BlackBean> blackList = new ArrayList<>();

    @Override
    public BlacklistPresenter getPresenter() {
        return new BlacklistPresenter();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_blact_list);
    }

    @Override
    protected void initData() {
        // Requests the current page; onRefresh also calls this after resetting pageNum.
        mPresenter.getBlacklist(pageNum, pageSize);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRefreshLayout.setOnRefreshListener(this);
        title_name.setText("黑名单列表");
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BlackUserListAdapter(blackList);
        // 是否启动上拉加载
        adapter.setEnableLoadMore(false);

        // 自定义加载更多样式
        adapter.setLoadMoreView(new CustomLoadMoreView());

        // The adapter shows this view whenever the list has no items, for example when the server
        // returns an empty blacklist.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.recycler_release_details_empty_layout, null, false);

        TextView tv_text = emptyView.findViewById(R.id.tv_text);
        tv_text.setText("黑名单还没有人哦");

        View image_view = emptyView.findViewById(R.id.image_view);
        image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the activity's adapter field rather than from the listener
                // argument; both refer to the same adapter.
                BlackBean bean = BlacklistActivity.this.adapter.getItem(position);
                // Copies only the display fields of the blacklisted user into a ChatItemBean,
                // which is passed as the serializable "itemData" extra along with the user id and
                // relation type.
                ChatItemBean bean2 = new ChatItemBean();
                bean2.headUrl = bean.getHeadUrl();
                bean2.sign = bean.getSign();
                bean2.remarkname = bean.getRemarkname();
                bean2.nickname = bean.getNickname();
                Intent intent = new Intent(BlacklistActivity.this, MsgDetailsMoreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemData", bean2);
                intent.putExtras(bundle);
                intent.putExtra("uid", bean.getId());
                intent.putExtra("type", bean.getRelation());
                BlacklistActivity.this.startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.rl_back)
    public void OnClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts from the first page before fetching again.
        pageNum = 1;
        initData();
    }

    @Override
    public void onBlacklistResult(BaseResponse<BlackBean> response, int flag, String msg) {
        // flag: 2 = response received, 3 = request failed; other states are ignored
        switch (flag) {
            case 2:
                // A successful response with null data keeps the current list, while a non-null
                // list, even an empty one, replaces it.
                if (response != null) {
                    if (response.isSuccess()) {
                        if (response.getData() != null) {
                            blackList = response.getData();
                            adapter.setNewData(blackList);
                        }
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(msg);
                break;
            // Returning here skips finishRefresh, so only a final success or failure ends the
            // pull-to-refresh animation.
            default:
                return;
        }

        mRefreshLayout.finishRefresh();
    }

    @Override
    public void applySkin() {

    }
}
