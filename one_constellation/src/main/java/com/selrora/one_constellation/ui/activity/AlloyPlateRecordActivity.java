/*
 * Shows a refreshable list of past match records and lets the user delete a record with a long
 * press. `initData` asks `AlloyPlatePresenter` for the records, and the answer arrives in
 * `onRecordsResult` with a stage code: 1 means started, 2 means a response arrived, 3 means it
 * failed with a message. A long press opens a one-item menu; choosing delete sends the record id
 * and row position to `deleteRecord`. `onDeleteResult` then removes that row if the server reports
 * a non-zero result.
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
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.MatchRecordsBean;
import com.selrora.one_constellation.mvp.view.AlloyPlateView;
import com.selrora.one_constellation.mvp.presenter.AlloyPlatePresenter;
import com.selrora.one_constellation.ui.adapter.AlloyPlateRecordAdapter;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.ui.view.LongPressMenu;
import com.selrora.one_constellation.utils.LogUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatSupportable;

public class AlloyPlateRecordActivity extends BaseActivity<AlloyPlatePresenter> implements AlloyPlateView, com.scwang.smartrefresh.layout.listener.OnRefreshListener, SkinCompatSupportable {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private AlloyPlateRecordAdapter adapter;
    /**
     * Backing list for the adapter; a successful non-empty load swaps in the response's list.
     */
    private List<MatchRecordsBean> records = new ArrayList<>();

    @Override
    public void initContentView() { setContentView(R.layout.alloy_plate_record_activity); }

    /**
     * Also called from `onRefresh`, so a pull reloads every record.
     */
    @Override
    protected void initData() { mPresenter.loadRecords(); }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("合盘记录");

        mRefreshLayout.setOnRefreshListener(this);

        setupList();
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AlloyPlateRecordAdapter(records);
        // Paging is off, and each load replaces the whole list.
        adapter.setEnableLoadMore(false);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        View emptyView = LayoutInflater.from(this).inflate(R.layout.recycler_release_details_empty_layout, null, false);
        TextView tv_text = emptyView.findViewById(R.id.tv_text);
        tv_text.setText("还没有合盘记录哦");

        emptyView.findViewById(R.id.image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adapter.setEmptyView(emptyView);
        // The placeholder stays hidden until a load returns nothing or fails.
        adapter.isUseEmpty(false);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The record is captured at press time, so the delete uses this id even if the
                // list changes while the menu is open.
                final MatchRecordsBean record = AlloyPlateRecordActivity.this.adapter.getItem(position);
                final List<String> items = new ArrayList<>();
                items.add("删除");
                LongPressMenu menu = new LongPressMenu(view.getContext());
                menu.setShowArrow(false);
                menu.setItemHeight(50f);
                // The menu is anchored at the row's horizontal centre and top edge, in the
                // parent's coordinates. For example, a row with left 0 and width 1080 gives x =
                // 540.
                menu.show(view, position, view.getLeft() + view.getWidth() / 2, view.getTop(), items, new LongPressMenu.LongPressMenuListener() {
                    @Override
                    public boolean shouldShow(View v, View longPressView, int longPressPosition) {
                        // Always true, so every long press shows the menu.
                        return true;
                    }

                    @Override
                    public void onMenuItemClick(View v, int longPressPosition, int clickPosition) {
                        // Actions are chosen by matching the label text, so a renamed or added
                        // menu item needs a matching case here or it maps to -1 and does nothing.
                        String type = items.get(clickPosition);
                        int index = -1;
                        switch(type) {
                            case "删除":
                                index = 0;
                                break;
                        }
                        switch (index) {
                            case 0:
                                // The position is passed along so `onDeleteResult` removes the
                                // same row.
                                mPresenter.deleteRecord(record.getId(), longPressPosition);
                                break;
                        }
                    }
                });
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @OnClick({
            R.id.rl_back
    })
    public void OnClick(View v) {
        switch(v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Stage 1 shows the loader and returns; stages 2 and 3 reach `closeLoading` at the end, and
     * unknown codes return with the loader state untouched.
     */
    @Override
    public void onDeleteResult(SingleBaseResponse<Integer> response, int index, String message, int position) {
        switch(index) {
            case 1:
                showLoading();
                return;
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        // A result of 0 means nothing was deleted; the id is logged and the row
                        // stays.
                        if(response.getData() == 0) {
                            LogUtils.log("SSSSS", "删除失败，ID=" + adapter.getItem(position).getId());
                        } else {
                            // A non-zero result removes the row at the position sent with the
                            // request.
                            adapter.remove(position);
                        }
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(message);
                break;
            default:
                return;
        }
        closeLoading();
    }

    /**
     * Same stage handling as the match list: `finishRefresh` runs only after stage 2 or 3, and a
     * null response in stage 2 leaves the list unchanged.
     */
    @Override
    public void onRecordsResult(BaseResponse<MatchRecordsBean> response, int index, String message) {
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
                            this.records = response.getData();
                            adapter.setNewData(this.records);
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
     * Detail answers are received here but not used on this screen.
     */
    @Override
    public void onDetailResult(SingleBaseResponse<MatchRecordsBean> response, int index, String message) {

    }

    @Override
    public void applySkin() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) { initData(); }

    @Override
    public AlloyPlatePresenter getPresenter() {
        // Returns a new presenter on every call.
        return new AlloyPlatePresenter();
    }
}
