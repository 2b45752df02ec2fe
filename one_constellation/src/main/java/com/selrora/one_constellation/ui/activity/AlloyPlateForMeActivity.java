/*
 * Shows a refreshable list of match entries and lets the user open or unlock each one. `initData`
 * asks `MatchPresenter` for the list, and the presenter answers through `onMatchListResult` with a
 * stage code: 1 means started, 2 means a response arrived, 3 means it failed with a message.
 * Tapping a row either opens that user's profile or, for a hidden entry, goes through a cost
 * prompt that leads to `unlockMatch`. The unlock answer comes back through `onItemDetailResult`,
 * which updates that one row in place. Pull-to-refresh calls `initData` again.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.MatchToMeBean;
import com.selrora.one_constellation.mvp.view.MatchListView;
import com.selrora.one_constellation.mvp.presenter.MatchPresenter;
import com.selrora.one_constellation.manager.ProfileNavigator;
import com.selrora.one_constellation.ui.adapter.AlloyPlateForMeAdapter;
import com.selrora.one_constellation.ui.dialog.TipConsumeDialog;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatSupportable;

public class AlloyPlateForMeActivity extends BaseActivity<MatchPresenter> implements com.scwang.smartrefresh.layout.listener.OnRefreshListener, MatchListView, SkinCompatSupportable {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private AlloyPlateForMeAdapter adapter;
    /**
     * Backing list for the adapter; a successful non-empty load replaces this reference with the
     * response's list.
     */
    private List<MatchToMeBean> matches = new ArrayList<>();

    @Override
    public void initContentView() { setContentView(R.layout.activity_alloy_plate_for_me); }

    /**
     * Also called from `onRefresh`, so every pull reloads the whole list.
     */
    @Override
    protected void initData() { mPresenter.loadMatches(); }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before the list is built, so a pull always reaches `onRefresh`.
        mRefreshLayout.setOnRefreshListener(this);

        title_name.setText("与我合盘");
        setupList();
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AlloyPlateForMeAdapter(matches);
        // Paging is off, and each load replaces the data rather than appending to it.
        adapter.setEnableLoadMore(false);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        // Placeholder shown when there is nothing to list; tapping its image does nothing.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.recycler_release_details_empty_layout, null, false);
        TextView tv_text = emptyView.findViewById(R.id.tv_text);
        tv_text.setText("还没有记录哦");

        emptyView.findViewById(R.id.image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the child with id `item_layout` are handled; other child clicks
                // fall through silently.
                if (view.getId() == R.id.item_layout) {
                    MatchToMeBean match = AlloyPlateForMeActivity.this.adapter.getItem(position);
                    // A visible entry opens the profile by `getHisId`; a hidden one must first be
                    // unlocked for a cost.
                    if (match.isVisible()) {
                        ProfileNavigator.openProfile(AlloyPlateForMeActivity.this, match.getHisId());
                    } else {
                        showConsumeTip(match, position);
                    }
                }
            }
        });
        adapter.setEmptyView(emptyView);
        // The placeholder stays off until a load returns nothing or fails, so it does not appear
        // before the first answer.
        adapter.isUseEmpty(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The cost shown is 20, or 10 when the VIP expiry timestamp is later than the current time in
     * milliseconds. For example, an expiry one day ahead gives 10, and an expiry of 0 gives 20.
     */
    private void showConsumeTip(MatchToMeBean match, int position) {
        TipConsumeDialog dialog = new TipConsumeDialog(this);
        int expense = 20;
        String tip = "每次查看陌生人，需要消耗";
        if(MyApp.getUserInfo().getRoles().getVip_vip() > System.currentTimeMillis()) {
            expense = 10;
            tip = "会员每次查看陌生人，需要消耗";
        }
        dialog.setContent(tip, expense);

        // The "setting_tip" preference defaults to true, which shows the dialog and unlocks only
        // on confirm. When it is false, the unlock is requested straight away and the listener set
        // below is never used.
        boolean cancel = (boolean) SpUtils.get(this, "setting_tip", true);
        dialog.setListener(new TipConsumeDialog.OnConsumeListener() {
            @Override
            public void onConfirm() {
                // The row position travels with the request so the result can update the same row.
                mPresenter.unlockMatch(position, match.getIndex());
            }
        });
        if(cancel)
            dialog.showPopupWindow();
        else
            mPresenter.unlockMatch(position, match.getIndex());
    }

    /**
     * Stage 1 shows the loader and returns early, as do unknown codes, so `finishRefresh` runs
     * only after stage 2 or 3. In stage 2, a null response skips the list update but still stops
     * the refresh.
     */
    @Override
    public void onMatchListResult(BaseResponse<MatchToMeBean> response, int index, String message) {
        switch(index) {
            case 1:
                showLoading();
                return;
            case 2:
                closeLoading();
                if (response != null) {
                    if (response.isSuccess()) {
                        if(response.getData() != null && response.getData().size() > 0) {
                            // The adapter and this field now share the response's list object.
                            this.matches = response.getData();
                            adapter.setNewData(this.matches);
                        }
                        else
                            adapter.isUseEmpty(true);

                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.isUseEmpty(true);
                        adapter.notifyDataSetChanged();
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                closeLoading();
                adapter.isUseEmpty(true);
                adapter.notifyDataSetChanged();

                ToastUtils.show(message);
                break;
            default:
                return;
        }
        mRefreshLayout.finishRefresh();
    }

    /**
     * Follows the same stage codes as the list load, but does not touch the refresh layout.
     */
    @Override
    public void onItemDetailResult(SingleBaseResponse<MatchToMeBean> response, int index, String message, int position) {
        switch(index) {
            case 1:
                showLoading();
                return;
            case 2:
                closeLoading();
                if (response != null) {
                    if (response.isSuccess()) {
                        if(response.getData() != null) {
                            MatchToMeBean remoteData = response.getData();
                            // Depends on `position` still pointing at the row that was tapped when
                            // `unlockMatch` was called.
                            MatchToMeBean localData = this.adapter.getItem(position);
                            localData.setHeadUrl(remoteData.getHeadUrl());
                            localData.setHisId(remoteData.getHisId());
                            localData.setIndex(remoteData.getIndex());
                            localData.setNickname(remoteData.getNickname());
                            localData.setScoreOfHimToMe(remoteData.getScoreOfHimToMe());
                            localData.setSex(remoteData.getSex());
                            localData.setTime(remoteData.getTime());
                            localData.setSign(remoteData.getSign());
                            // Copying `isVisible` means a later tap on an unlocked row opens the
                            // profile instead of asking again.
                            localData.setVisible(remoteData.isVisible());
                            // Redraws only that row, leaving the others as they are.
                            this.adapter.notifyItemChanged(position);
                        }
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(message);
                break;
        }
    }

    @OnClick({
            R.id.rl_back
    })
    public void OnClick(View v) {
        switch(v.getId()) {
            // The back button is the only click handled here; it closes the screen.
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void applySkin() {
    }

    /**
     * The spinner this starts is stopped in `onMatchListResult` at stage 2 or 3.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) { initData(); }

    @Override
    public MatchPresenter getPresenter() {
        // Returns a new presenter on every call.
        return new MatchPresenter();
    }
}
