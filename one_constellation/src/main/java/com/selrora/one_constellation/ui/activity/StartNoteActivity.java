/*
 * Runs the star-coin screen, which shows a sign-in calendar, daily tasks, invite missions and the
 * coin balance. initView hides every section and builds the three lists, and initData asks the
 * presenter for four independent loads; pull-to-refresh repeats those loads. Each show or result
 * callback receives a status: 1 shows the loading indicator, 2 carries the response, and 3 carries
 * an error message. A section becomes visible only when its data arrives. Successful sign-in,
 * make-up sign-in and mission claims update the local beans and post AlloyPlateRefreshEvent, which
 * this activity also receives in order to reload the balance. Sign-in state is also saved as JSON
 * keyed by user id.
 */
package com.selrora.one_constellation.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.DailyTaskBean;
import com.selrora.one_constellation.bean.InviteMissionInfoBean;
import com.selrora.one_constellation.bean.StartNoteAdapterBean;
import com.selrora.one_constellation.event.AlloyPlateRefreshEvent;
import com.selrora.one_constellation.mvp.view.StarNoteView;
import com.selrora.one_constellation.mvp.presenter.StarNotePresenter;
import com.selrora.one_constellation.manager.ShareManager;
import com.selrora.one_constellation.ui.adapter.StarNoteDailyTaskAdapter;
import com.selrora.one_constellation.ui.adapter.StarNoteSignInAdapter;
import com.selrora.one_constellation.ui.adapter.StarNoteTaskAdapter;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.AppUtils;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.TimeUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatSupportable;

public class StartNoteActivity extends BaseActivity<StarNotePresenter> implements StarNoteView, OnRefreshListener, SkinCompatSupportable {
    @BindView(R.id.right_name)
    TextView right_name;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.layout_day)
    LinearLayout layout_day;
    @BindView(R.id.layout_share)
    LinearLayout layout_share;
    @BindView(R.id.layout_new_task)
    LinearLayout layout_new_task;
    @BindView(R.id.layout_limit_task)
    LinearLayout layout_limit_task;
    @BindView(R.id.layout_signin)
    LinearLayout layout_signin;
    @BindView(R.id.layout_scroll)
    ScrollView layout_scroll;
    @BindView(R.id.btn_sign)
    TextView btnSign;
    @BindView(R.id.recyclerView_invite_missions)
    RecyclerView recyclerView_invite_missions;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_day)
    RecyclerView recyclerView_day;
    @BindView(R.id.recyclerView_invite_choice_missions)
    RecyclerView recyclerView_invite_choice_missions;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_limit_finsh_btn)
    TextView tv_limit_finsh_btn;
    @BindView(R.id.tv_sign_coin)
    TextView tv_sign_coin;
    @BindView(R.id.tv_limit_btn)
    TextView tv_limit_btn;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Seconds left on the countdown. updateCountdown decrements it once per tick, and it is reset
     * to 0 when it goes below zero or the activity is destroyed.
     */
    private int countdownSeconds; //总秒数
    /**
     * Last successful sign-in response. markSignedIn stamps it and saves it again after changing
     * beans, so it must have been set by showSignInInfo before any sign-in result arrives.
     */
    private BaseResponse<StartNoteAdapterBean> signInResponse; //签到信息

    private StarNoteSignInAdapter signInAdapter; //每日签到Adapter
    private StarNoteTaskAdapter inviteTaskAdapter;
    private StarNoteDailyTaskAdapter dailyTaskAdapter;

    /**
     * Full sign-in list. It is replaced on every successful load, and its beans are the response's
     * own data objects whenever data is non-null.
     */
    private List<StartNoteAdapterBean> signInBeans = new ArrayList<>();
    /**
     * The seven-entry slice containing today. It holds the same bean objects as signInBeans and is
     * rebuilt on each load.
     */
    private List<StartNoteAdapterBean> weekSignInBeans = new ArrayList<>();
    /**
     * Day number of the entry flagged as today. Only earlier days may be signed in late, and the
     * result of a normal sign-in marks this day.
     */
    private int currentSignDay;
    /**
     * Chooses whether the adapter shows signInBeans (true) or weekSignInBeans. markSignedIn uses
     * it to decide which list's positions to notify.
     */
    private boolean showAllDays = true;

    private List<InviteMissionInfoBean.MissionsBean> inviteMissions = new ArrayList<>();
    private List<DailyTaskBean> dailyTasks = new ArrayList<>();

    @Override
    public StarNotePresenter getPresenter() {
        return new StarNotePresenter();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_start_note);
    }

    @Override
    protected void initData() {
        // The four loads report separately, and each callback finishes the refresh indicator on
        // its own.
        mPresenter.loadSignInInfo();
        mPresenter.loadSignCoin();
        mPresenter.loadDailyTasks();
        mPresenter.loadInviteMissions();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration is paired with the unregister call in onDestroy, which happens before the
        // activity is torn down.
        EventBus.getDefault().register(this);

        title_name.setText("\u661f\u5e01");
        right_name.setBackgroundColor(getResources().getColor(R.color.white));
        right_name.setTextColor(getResources().getColor(R.color.md_grey_700));
        right_name.setText("\u89c4\u5219");
        // Every section starts hidden and is shown only by the callback that receives non-empty
        // data for it.
        layout_day.setVisibility(View.GONE);

        layout_share.setVisibility(View.GONE);
        layout_new_task.setVisibility(View.GONE);
        layout_limit_task.setVisibility(View.GONE);
        layout_signin.setVisibility(View.GONE);
        //限时任务计时器按钮隐藏
        tv_limit_finsh_btn.setVisibility(View.GONE);
        tv_limit_btn.setVisibility(View.GONE);
        // The adapters must exist before any callback calls setNewData on them.
        initSignInList();
        initDailyTaskList();
        initInviteTaskList();
        // This activity is the refresh listener, so a pull runs onRefresh, which reruns all loads.
        mRefreshLayout.setOnRefreshListener(this);
        getIntent().getBooleanExtra("type", false);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Removing the runnable ends the once-per-second chain, so it stops posting ticks once the
        // activity is gone.
        countdownSeconds = 0;
        countdownHandler.removeCallbacks(countdownRunnable);
    }

    /**
     * 初始化签到列表
     **/
    private void initSignInList() {
        //GridLayoutManager：网格布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        // Seven columns give one week per row.
        recyclerView.setLayoutManager(gridLayoutManager);
        signInAdapter = new StarNoteSignInAdapter(signInBeans);
        // The whole list arrives in one response, so paging stays off.
        signInAdapter.setEnableLoadMore(false);
        signInAdapter.setLoadMoreView(new CustomLoadMoreView());
        signInAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the item_type child act, and already signed entries are ignored.
                // For example, with today as day 10, an unsigned day 10 calls signIn, an unsigned
                // day 8 calls supplementSignIn(8), and day 12 does nothing.
                StartNoteAdapterBean bean = (StartNoteAdapterBean) adapter.getData().get(position);
                if (view.getId() == R.id.item_type) {
                    if (!bean.isSingIn()) {
                        if (bean.isToday()) {
                            // 签到
                            mPresenter.signIn();
                        } else if (bean.getDay() < currentSignDay) {
                            // 补签
                            mPresenter.supplementSignIn(bean.getDay());
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(signInAdapter);

    }

    /**
     * 初始化今日任务列表
     */
    private void initDailyTaskList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView_day.setLayoutManager(linearLayoutManager);
        dailyTaskAdapter = new StarNoteDailyTaskAdapter(dailyTasks);
        dailyTaskAdapter.setEnableLoadMore(false);

        dailyTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on item_layout_btn open the daily task screen only while a task is
                // unfinished: 2 of 3 navigates, while 3 of 3 does nothing.
                DailyTaskBean taskInfo = (DailyTaskBean) dailyTaskAdapter.getItem(position);
                if (view.getId() == R.id.item_layout_btn) {
                    if (taskInfo.getFinished() < taskInfo.getTotal()) {
                        MyApp.goToDailyTask();
                    }
                }
            }
        });
        recyclerView_day.setAdapter(dailyTaskAdapter);
    }

    /**
     * 初始化邀请任务列表
     */
    private void initInviteTaskList(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView_invite_missions.setLayoutManager(linearLayoutManager);
        inviteTaskAdapter = new StarNoteTaskAdapter(inviteMissions);
        inviteTaskAdapter.setEnableLoadMore(false);

        inviteTaskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_layout_btn) {
                // Already claimed missions ignore taps. Otherwise the invite count shown by the
                // adapter decides the action. For example, with 2 invited and a mission needing 3,
                // the share sheet opens; with 3 invited, the reward is claimed through
                // drawInviteMission.
                InviteMissionInfoBean.MissionsBean missionsBean = inviteTaskAdapter.getItem(position);
                if (!missionsBean.isDraw()) {
                    if (inviteTaskAdapter.getFinishedCount() < missionsBean.getInviteCount()) {
                        ShareManager.share(this);
                    } else {
                        mPresenter.drawInviteMission(missionsBean.getId());
                    }
                }
            }
        });
        recyclerView_invite_missions.setAdapter(inviteTaskAdapter);
    }

    @Override
    public void onDataEmpty() {
    }

    /**
     * A single handler serves the coin-record link, the sign button and the back button, and it
     * switches on the view id.
     */
    @OnClick({R.id.btn_sign, R.id.rl_back, R.id.btn_sign_coid_record})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sign_coid_record:
                Intent intent = new Intent(this, StartNoteRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_sign:
                // 立即签到
                mPresenter.signIn();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread. This activity posts the event after sign-in and claims, so the
     * balance display is reloaded here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceive(AlloyPlateRefreshEvent event) {
        if (event != null) {
            mPresenter.loadSignCoin();
        }
    }

    // 查询星币数量
    @Override
    public void showSignCoin(SingleBaseResponse<String> response, int status, String msg) {
        // This callback has no loading status. A null or empty coin string is shown as "0".
        switch (status) {
            case 2:
                mRefreshLayout.finishRefresh();
                if (response != null) {
                    if (response.isSuccess()) {
                        String coin = response.getData();
                        if (coin == null || "".equals(coin)) {
                            tv_sign_coin.setText("0");
                        } else {
                            tv_sign_coin.setText(coin);
                        }
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                mRefreshLayout.finishRefresh();
                ToastUtils.show(msg);
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateCountdown();
        }
    };

    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run reschedules itself 1000 ms ahead before sending the tick. removeCallbacks
            // therefore breaks the chain, but a message already sent is still handled.
            countdownHandler.postDelayed(this, 1000L);
            countdownHandler.sendEmptyMessage(0);
        }
    };

    private void updateCountdown() {
        // The counter is decremented before the check. Starting from 1, one tick shows the
        // formatted 0. The next tick reaches -1, which hides the button, changes the label, resets
        // the counter to 0 and stops the runnable.
        countdownSeconds--;
        tv_limit_btn.setVisibility(View.VISIBLE);
        if (countdownSeconds >= 0) {
            String showTime = AppUtils.formatCountdown(countdownSeconds);
            tv_limit_btn.setText(showTime);
        } else {
            tv_limit_btn.setVisibility(View.GONE);
            tv_limit.setText("\u9650\u65f6\u4efb\u52a1(\u4efb\u52a1\u7ed3\u675f)");
            countdownSeconds = 0;
            countdownHandler.removeCallbacks(countdownRunnable);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Refreshing simply reruns all four loads through initData.
        initData();
    }

    /*
     *  签到信息
     * */
    @Override
    public void showSignInInfo(BaseResponse<StartNoteAdapterBean> response, final int status, String msg) {
        switch (status) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                mRefreshLayout.finishRefresh();
                if (response != null) {
                    if (response.isSuccess()) {
                        // Null data becomes an empty list, which leaves the sign-in section
                        // hidden.
                        signInBeans = response.getData() != null ? response.getData() : new ArrayList<>();
                        if (signInBeans != null && signInBeans.size() > 0) {
                            layout_signin.setVisibility(View.VISIBLE);
                        }
                        // The slice is cleared first, so repeated refreshes do not append a second
                        // week.
                        weekSignInBeans.clear();
                        signInResponse = response;
                        // The response is stamped with today's date before it is saved as JSON
                        // under "sign" plus the user id.
                        response.setDate(TimeUtils.getCurrentDate());
                        SpUtils.put(this, "sign" + MyApp.getUserInfo().getId(),
                                new Gson().toJson(response));
                        // The button defaults to the disabled state and is enabled only when an
                        // entry flagged as today is unsigned. If no entry is today, it stays
                        // disabled and currentSignDay keeps its old value.
                        btnSign.setText("\u5df2\u7b7e\u5230");
                        btnSign.setTextColor(getResources().getColor(R.color.md_grey_40));
                        btnSign.setEnabled(false);
                        btnSign.setBackground(getResources().getDrawable(R.drawable.rounded_gray_bg_15));
                        for (int i = 0; i < signInBeans.size(); i++) {
                            StartNoteAdapterBean item = signInBeans.get(i);
                            if (item.isToday()) {
                                if (item.isSingIn()) {
                                    btnSign.setText("\u5df2\u7b7e\u5230");
                                    btnSign.setEnabled(false);
                                    btnSign.setTextColor(getResources().getColor(R.color.md_grey_40));
                                    btnSign.setBackground(getResources().getDrawable(R.drawable.rounded_gray_bg_15));
                                } else {
                                    btnSign.setText("\u7acb\u5373\u7b7e\u5230");
                                    btnSign.setEnabled(true);
                                    btnSign.setTextColor(getResources().getColor(R.color.white));
                                    btnSign.setBackground(getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_15));
                                }
                                currentSignDay = item.getDay();
                                // The code assumes 1-based days. For example, day 10 gives week
                                // index (10 - 1) / 7 = 1, which copies list positions 7 through
                                // 13. If the list has only 12 entries, the end is clamped to 12
                                // and positions 7 through 11 are copied.
                                int currentWeekIndex = (currentSignDay - 1) / 7;
                                // 当前周的开始位置和结束位置
                                int weekStartIndex = currentWeekIndex * 7;
                                int weekEndIndex = (currentWeekIndex + 1) * 7;
                                if (weekEndIndex > signInBeans.size()) {
                                    weekEndIndex = signInBeans.size();
                                }
                                for (int j = weekStartIndex; j < weekEndIndex; j++) {
                                    weekSignInBeans.add(signInBeans.get(j));
                                }
                            }
                        }
                        // The adapter shows the full list or the week slice depending on
                        // showAllDays.
                        signInAdapter.setNewData(showAllDays ? signInBeans : weekSignInBeans);
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                closeLoading();
                mRefreshLayout.finishRefresh();
                ToastUtils.show(msg);
                break;
        }

    }

    @Override
    public void showDailyTasks(BaseResponse<DailyTaskBean> response, int status, String msg) {
        switch (status) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                mRefreshLayout.finishRefresh();
                if (response != null) {
                    if (response.isSuccess()) {
                        // An empty or null task list leaves the section hidden and keeps the
                        // adapter's previous data.
                        if (response.getData() != null && response.getData().size() > 0) {
                            layout_day.setVisibility(View.VISIBLE);
                            dailyTaskAdapter.setNewData(response.getData());
                        }
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                closeLoading();
                mRefreshLayout.finishRefresh();
                ToastUtils.show(msg);
                break;
        }
    }

    @Override
    public void showInviteMissions(SingleBaseResponse<InviteMissionInfoBean> response, int status, String msg) {
        switch (status) {
            case 2:
                mRefreshLayout.finishRefresh();
                if (response != null) {
                    if (response.isSuccess()) {
                        if (response.getData() != null) {
                            if (response.getData().getMissions().size() > 0) {
                                layout_share.setVisibility(View.VISIBLE);
                                layout_new_task.setVisibility(View.VISIBLE);
                                // The local list is replaced by the response's list. Each record
                                // id then marks the first mission with that id as claimed, so
                                // those rows show as drawn.
                                inviteMissions = response.getData().getMissions();
                                for (int i = 0; i < response.getData().getRecords().size(); i++) {
                                    int id = response.getData().getRecords().get(i);
                                    for (int j = 0; j < inviteMissions.size(); j++) {
                                        if (inviteMissions.get(j).getId() == id) {
                                            inviteMissions.get(j).setDraw(true);
                                            break;
                                        }
                                    }
                                }
                                // The invite count is set before setNewData so the rows bind with
                                // it. The tap handler compares this count against each mission's
                                // requirement.
                                inviteTaskAdapter.setFinishedCount(response.getData().getInviteCount());
                                inviteTaskAdapter.setNewData(inviteMissions);
                            }

                        }
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                mRefreshLayout.finishRefresh();
                ToastUtils.show(msg);
                break;
        }
    }

    //立即签到
    @Override
    public void onSignInResult(SingleBaseResponse response, int status, String msg) {
        switch (status) {
            case 1:
                showLoading();
                break;
            case 2:
                // Unlike the load callbacks, this one does not finish the refresh. It closes the
                // loading indicator after either outcome.
                if (response != null) {
                    if (response.isSuccess()) {
                        ToastUtils.show("\u7b7e\u5230\u6210\u529f");
                        btnSign.setText("\u5df2\u7b7e\u5230");
                        btnSign.setEnabled(false);
                        btnSign.setBackground(getResources().getDrawable(R.drawable.rounded_gray_bg_15));
                        // The day marked is currentSignDay from the last sign-in load.
                        markSignedIn(currentSignDay);
                        EventBus.getDefault().post(new AlloyPlateRefreshEvent());
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                closeLoading();
                break;
            case 3:
                ToastUtils.show(msg);
                closeLoading();
                break;
        }
    }

    // 领取邀请任务
    @Override
    public void onInviteMissionDrawn(SingleBaseResponse response, int status, String msg, int id) {
        switch (status) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                mRefreshLayout.finishRefresh();
                if (response != null) {
                    if (response.isSuccess()) {
                        // The presenter passes back the claimed mission id, and only the first
                        // matching mission is marked before the list is rebound.
                        EventBus.getDefault().post(new AlloyPlateRefreshEvent());
                        for (int i = 0; i < inviteMissions.size(); i++) {
                            if (inviteMissions.get(i).getId() == id) {
                                inviteMissions.get(i).setDraw(true);
                                break;
                            }
                        }
                        inviteTaskAdapter.setNewData(inviteMissions);
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                closeLoading();
                mRefreshLayout.finishRefresh();
                ToastUtils.show(msg);
                break;
        }

    }

    //补签
    @Override
    public void onSupplementSignInResult(SingleBaseResponse response, int status, String msg, int day) {

        switch (status) {
            case 1:
                showLoading();
                break;
            case 2:

                if (response != null) {
                    if (response.isSuccess()) {
                        ToastUtils.show("\u8865\u7b7e\u6210\u529f");
                        // The day passed back from supplementSignIn is marked, not today.
                        markSignedIn(day);
                        EventBus.getDefault().post(new AlloyPlateRefreshEvent());
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                closeLoading();
                break;
            case 3:
                ToastUtils.show(msg);
                closeLoading();
                break;
        }
    }

    //更新本地签到的状态
    private void markSignedIn(int day) {

        // The matching bean is flagged in both lists, but only the list on screen is notified at
        // its own position. For the list not on screen, the loop just sets the flag and keeps
        // scanning.
        for (int i = 0; i < weekSignInBeans.size(); i++) {
            if (weekSignInBeans.get(i).getDay() == day) {
                weekSignInBeans.get(i).setSingIn(true);
                if (!showAllDays) {
                    signInAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        for (int i = 0; i < signInBeans.size(); i++) {
            if (signInBeans.get(i).getDay() == day) {
                signInBeans.get(i).setSingIn(true);
                if (showAllDays) {
                    signInAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        // 保存签到信息到本地
        signInResponse.setDate(TimeUtils.getCurrentDate());
        SpUtils.put(this, "sign" + MyApp.getUserInfo().getId(),
                new Gson().toJson(signInResponse));
    }


}
