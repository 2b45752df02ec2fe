/*
 * Shows the user's prize history in a pull-to-refresh list. initData asks the presenter for the
 * records, and a pull gesture calls initData again. The presenter answers through
 * onRecordListResult with status 1 (started), 2 (response) or 3 (failed). The adapter is created
 * once in setupRecyclerView over the records list, and each successful non-empty response replaces
 * both that list and the adapter's data.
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
import com.selrora.one_constellation.bean.LotteryBean;
import com.selrora.one_constellation.mvp.view.LuckyDrawRecordView;
import com.selrora.one_constellation.mvp.presenter.LuckyDrawRecordPresenter;
import com.selrora.one_constellation.ui.adapter.LuckyDrawRecordAdapter;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatSupportable;

public class LuckyDrawRecordActivity extends BaseActivity<LuckyDrawRecordPresenter> implements OnRefreshListener, LuckyDrawRecordView, SkinCompatSupportable {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private LuckyDrawRecordAdapter recordAdapter;
    /**
     * Starts empty so the adapter has a non-null list before the first response arrives. It is
     * replaced as a whole on each successful non-empty load.
     */
    private List<LotteryBean> records = new ArrayList<>();

    @Override
    public void initContentView() {
        setContentView(R.layout.luck_record_activity);
    }

    @Override
    protected void initData() {
        mPresenter.loadRecords();
    }

    @OnClick(R.id.rl_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("奖品记录");
        mRefreshLayout.setOnRefreshListener(this);
        setupRecyclerView();
    }

    /**
     * A pull refresh reloads the full list, because the records arrive in a single request with no
     * paging.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recordAdapter = new LuckyDrawRecordAdapter(records);
        // Load-more is switched off since one request returns all records, so the custom load-more
        // view set next is not shown by scrolling.
        recordAdapter.setEnableLoadMore(false);
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        recordAdapter.setLoadMoreView(loadMoreView);
        // The empty view is inflated without a parent; the adapter attaches it when it needs it.
        View mEmptyView = LayoutInflater.from(this).inflate(R.layout.recycler_release_details_empty_layout, null, false);
        TextView mTvText = (TextView)mEmptyView.findViewById(R.id.tv_text);
        mTvText.setText("还没有奖品记录哦");
        View mIvView = mEmptyView.findViewById(R.id.image_view);
        mIvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        recordAdapter.setEmptyView(mEmptyView);
        // The empty view stays hidden until the first response or failure, so the list does not
        // show the no-records message while the request is still running.
        recordAdapter.isUseEmpty(false);
        recyclerView.setAdapter(recordAdapter);
    }

    @Override
    public void onRecordsReset() {

    }

    @Override
    public LuckyDrawRecordPresenter getPresenter() {
        return new LuckyDrawRecordPresenter();
    }

    @Override
    public void onRecordListResult(BaseResponse<LotteryBean> baseResponse, int result, String errorMsg) {
        // Both status 2 and status 3 end the pull-to-refresh animation with finishRefresh; status
        // 1 leaves it running.
        switch (result){
            case 1:
                //如果是加载状态 提示加载
                showLoading();
                break;
            case 3:
                closeLoading();
                // On failure the empty view is enabled, so a list with no records shows the empty
                // message along with the error toast.
                recordAdapter.isUseEmpty(true);
                recordAdapter.notifyDataSetChanged();
                //如果是失败状态
                ToastUtils.show(errorMsg);
                mRefreshLayout.finishRefresh();
                break;
            case 2:
                closeLoading();
                // A null response with status 2 only closes the loading indicator and ends the
                // refresh.
                if(baseResponse!=null){
                    if(baseResponse.isSuccess()){
                        // A null or zero-length list counts as no records. The adapter data is
                        // left as it is, and the empty view is enabled.
                        if(baseResponse.getData()!=null &&baseResponse.getData().size()>0){
                            // Reassigning records keeps the field pointing at the list the adapter
                            // now displays.
                            records = baseResponse.getData();
                            recordAdapter.setNewData(records);
                        }else{
                            recordAdapter.isUseEmpty(true);
                        }
                        recordAdapter.notifyDataSetChanged();
                    }else{
                        recordAdapter.isUseEmpty(true);
                        recordAdapter.notifyDataSetChanged();
                        ToastUtils.show(baseResponse.getMessage());
                    }
                }
                mRefreshLayout.finishRefresh();
                break;
        }
    }
}
