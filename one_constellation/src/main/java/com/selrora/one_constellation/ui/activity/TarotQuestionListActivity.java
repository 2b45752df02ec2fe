/*
 * Shows the tarot question area as a tab pager and runs the flow for a consultant grabbing a
 * question to answer. initView reads roles from the stored token to pick between the normal-user
 * and consultant layouts, sets up the tabs and builds the confirm dialog. Tapping the grab button
 * calls the presenter, and onAcceptResult either gets a question id at once or enters a waiting
 * state with a 60-second countdown, which the sticky TarotQuestionEvent ends when a question
 * arrives. Either path opens the dialog with a 10-second give-up countdown: confirming opens the
 * detail screen, while cancelling or timing out tells the presenter to give up. questionId and
 * both countdowns are state shared across these callbacks.
 */
package com.selrora.one_constellation.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.TokenBase64Bean;
import com.selrora.one_constellation.event.TarotQuestionEvent;
import com.selrora.one_constellation.fragment.factory.TabFragmentFactory;
import com.selrora.one_constellation.mvp.contract.TarotQuestionListView;
import com.selrora.one_constellation.mvp.presenter.TarotQuestionListPresenter;
import com.selrora.one_constellation.ui.adapter.TarotPagerAdapter;
import com.selrora.one_constellation.ui.dialog.TipSelectDialog;
import com.selrora.one_constellation.ui.fragment.HomeFrag.ConsultantTabSelectedListener;
import com.selrora.one_constellation.ui.view.CustomViewPager;
import com.selrora.one_constellation.utils.Base64Utils;
import com.selrora.one_constellation.utils.LogUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatSupportable;

public class TarotQuestionListActivity extends BaseActivity<TarotQuestionListPresenter> implements TarotQuestionListView, SkinCompatSupportable  {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.right_name1)
    TextView right_name1;
    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;
    @BindView(R.id.view_page)
    CustomViewPager mVp;
    @BindView(R.id.iv_btn_a)
    ImageView iv_btn_a;
    @BindView(R.id.iv_btn_q)
    ImageView iv_btn_q;
    @BindView(R.id.layout_tarot_a_ing)
    RelativeLayout layout_tarot_a_ing;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Starts true and is cleared in initView only if the token lists the consultant role. It picks
     * the right-hand button target and label, the starting tab, and whether the grab button shows.
     */
    private boolean isNormalUser = true;

    /**
     * Starting values for the two countdowns. Each countdown field is reset to these before its
     * timer is restarted or after it expires.
     */
    private static int ACCEPT_TIMEOUT_SECONDS = 60;
    private static int GIVE_UP_TIMEOUT_SECONDS = 10;
    private int acceptCountdown = ACCEPT_TIMEOUT_SECONDS;
    private int giveUpCountdown = GIVE_UP_TIMEOUT_SECONDS;
    private TipSelectDialog tipDialog;
    private Long questionId; //放弃或者确认 回答的问题id
    /**
     * One handler for all five bound clicks. The binding class routes each view's click here, and
     * the switch on the view id picks the action.
     */
    @OnClick({R.id.rl_back, R.id.right_name1, R.id.iv_btn_a, R.id.iv_btn_q, R.id.layout_tarot_a_ing})
    public void OnClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.right_name1:
                if(isNormalUser){
                    intent = new Intent(this, TarotMyQuestionListActivity.class);
                }else{
                    intent = new Intent(this, TarotMyConsultantActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.iv_btn_a:
                // Only reachable for consultants, since iv_btn_a is hidden for normal users. The
                // outcome arrives in onAcceptResult.
                mPresenter.acceptQuestion();
                break;
            case R.id.iv_btn_q:
                intent = new Intent(this, TarotActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_tarot_a_ing:
                // While a grab is pending, the waiting layout also works as a cancel button. The
                // result arrives in onCancelAcceptResult.
                mPresenter.cancelAccept();
                break;
            default:
                break;
        }
    }

    @Override
    public TarotQuestionListPresenter getPresenter() {
        return new TarotQuestionListPresenter();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_tarot_question);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The subscriber is sticky, so EventBus hands over the last posted TarotQuestionEvent
        // during this call. getEvent ignores it unless the waiting layout is visible. The
        // subscriber is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        title_name.setText("问答区");

        right_name1.setVisibility(View.VISIBLE);
        String token = MyApp.getToken();
        // Takes the second dot-separated segment of the token and appends "==" as Base64 padding
        // before decoding it to JSON. The token must contain at least one dot, or indexing [1]
        // throws.
        token = token.split("\\.")[1] + "==";
        byte[] bs = Base64Utils.decode(token);
        String json = new String(bs);
        Gson gson = new Gson();
        TokenBase64Bean tokenBase64Bean = gson.fromJson(json, TokenBase64Bean.class);
        List<String> authorities = tokenBase64Bean.getAuthorities();
        // Any authority equal to ROLE_tarot_c marks the user as a consultant. An absent or empty
        // list leaves them a normal user.
        if (authorities != null && authorities.size() > 0) {
            for (int i = 0; i < authorities.size(); i++) {
                if ("ROLE_tarot_c".equals(authorities.get(i))) {
                    isNormalUser = false;
                }
            }
        }

        right_name1.setText(isNormalUser ? "我的提问" : "我的");
        if (isNormalUser) {
            iv_btn_a.setVisibility(View.GONE);
        } else {
            iv_btn_a.setVisibility(View.VISIBLE);
        }

        mVp.setScanScroll(true);
        TarotPagerAdapter mAdapter = new TarotPagerAdapter(getSupportFragmentManager(),TarotQuestionListActivity.this);
        mVp.setAdapter(mAdapter);
        tl_tabs.setupWithViewPager(mVp, true);
        tl_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.main_bottom_color_select));
        tl_tabs.setTabTextColors(getResources().getColor(R.color.main_bottom_color), getResources().getColor(R.color.main_bottom_color_select));
        tl_tabs.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Normal users start on tab 0 and consultants on tab 1. The same index picks which custom
        // tab title gets the selected colour below.
        mVp.setCurrentItem(isNormalUser ? 0 : 1);
        tl_tabs.setupWithViewPager(mVp);
        // Replaces each tab with a custom view whose title colour comes from a helper TextView.
        // The starting tab takes its text colour and the other tabs take its hint colour; the red
        // badge starts hidden on every tab.
        for (int i = 0; i < tl_tabs.getTabCount(); i++) {
            View tabView = mAdapter.createTabView(i);
            TextView tvRed = tabView.findViewById(R.id.iv_tab_red);
            TextView tvColor = tabView.findViewById(R.id.tv_tab_color);
            tvRed.setVisibility(View.GONE);

            TextView tvTitle;
            if (i == (isNormalUser ? 0 : 1)) {
                tvTitle = tabView.findViewById(R.id.tv_tab_title);
                tvTitle.setTextColor(tvColor.getCurrentTextColor());
            } else {
                tvTitle = tabView.findViewById(R.id.tv_tab_title);
                tvTitle.setTextColor(tvColor.getCurrentHintTextColor());
            }
            tl_tabs.getTabAt(i).setCustomView(tabView);
        }
        tl_tabs.addOnTabSelectedListener(new ConsultantTabSelectedListener(this));

        // The dialog cannot be dismissed by tapping outside, so the user must confirm, cancel, or
        // let the give-up countdown expire.
        tipDialog = new TipSelectDialog(this);
        tipDialog.setOutSideDismiss(false);
        tipDialog.setContent("抢到问题啦","提醒","自动放弃(10s)","确认答题");
        tipDialog.setCancelText("自动放弃(10s)", false);
        tipDialog.setListener(new TipSelectDialog.OnSelectListener() {
            @Override
            public void onConfirm() {
                // Stops both timers so the give-up countdown cannot call giveUp for a question
                // that is now being answered.
                giveUpHandler.removeCallbacks(giveUpTimerTask);
                acceptHandler.removeCallbacks(acceptTimerTask);
                Intent intent = new Intent(TarotQuestionListActivity.this, TarotDetailActivity.class);
                intent.putExtra("questionId", questionId);
                intent.putExtra("type", "accept");
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                // Stops only the give-up timer, then gives up at once with the current questionId.
                giveUpHandler.removeCallbacks(giveUpTimerTask);
                mPresenter.giveUp(questionId);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(TarotQuestionEvent data) {//抢到问题
        LogUtils.log("SSSSS", "TarotQuestionAEvent---data=" + data.getResponse());

        // Acts only while the waiting layout is visible, which is after onAcceptResult returned no
        // id, so a stale sticky event delivered on registration is ignored. The accept countdown
        // stops and the give-up countdown restarts from 10, with its first tick posted without
        // delay.
        if (data != null && data.getResponse() != null && layout_tarot_a_ing.getVisibility() == View.VISIBLE) {
            layout_tarot_a_ing.setVisibility(View.GONE);
            iv_btn_a.setVisibility(View.VISIBLE);
            acceptHandler.removeCallbacks(acceptTimerTask);
            questionId = data.getResponse().getData().getId();
            tipDialog.showPopupWindow();
            giveUpCountdown = GIVE_UP_TIMEOUT_SECONDS;
            giveUpHandler.postDelayed(giveUpTimerTask, 0);
        }
    }

    @Override
    public void onQuestionListRefresh() {

    }

    @SuppressLint("HandlerLeak")
    Handler acceptHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (acceptCountdown <= 0) {
                ToastUtils.show("抢答失败，请稍后重试");
                acceptHandler.removeCallbacks(acceptTimerTask);
                acceptCountdown = ACCEPT_TIMEOUT_SECONDS;
                layout_tarot_a_ing.setVisibility(View.GONE);
                iv_btn_a.setVisibility(View.VISIBLE);
            } else {
                tv_time.setText(acceptCountdown + "s");
            }
        }
    };

    /**
     * Decrements before sending the message, then reposts itself every 1000 ms. When the handler
     * sees zero, removeCallbacks drops the repost that is already queued.
     */
    Runnable acceptTimerTask = new Runnable() {
        @Override
        public void run() {
            acceptCountdown--;
            acceptHandler.sendEmptyMessage(0);
            acceptHandler.postDelayed(this, 1000);
        }
    };

    @SuppressLint("HandlerLeak")
    Handler giveUpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (giveUpCountdown <= 0) {
                ToastUtils.show("自动放弃答题");
                giveUpHandler.removeCallbacks(giveUpTimerTask);
                mPresenter.giveUp(questionId);
                giveUpCountdown = GIVE_UP_TIMEOUT_SECONDS;
                tipDialog.dismiss();
            } else {
                tipDialog.setCancelText("自动放弃(" + giveUpCountdown + "s)", false);
            }
        }
    };

    Runnable giveUpTimerTask = new Runnable() {
        @Override
        public void run() {
            giveUpCountdown--;
            giveUpHandler.sendEmptyMessage(0);
            giveUpHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        TabFragmentFactory.clearCache();
        // Clears pending runnables and messages on both handlers, so no tick touches views or the
        // presenter after the activity is destroyed.
        acceptHandler.removeCallbacksAndMessages(null);
        giveUpHandler.removeCallbacksAndMessages(null);
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }


    /**
     * handlerState 1 means the request started (show loading), 2 means a server reply arrived, and
     * 3 means a failure described by errorMsg.
     */
    @Override
    public void onAcceptResult(SingleBaseResponse<Long> result, int handlerState, String errorMsg) {
        switch (handlerState) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (result.isSuccess()) {
                    // A non-null id means a question was assigned at once, so the flow goes
                    // straight to the dialog. A null id means the grab is pending, so the waiting
                    // layout and the 60-second countdown show until getEvent or the timeout ends
                    // them.
                    if (result.getData() != null) {
                        questionId = result.getData();
                        tipDialog.showPopupWindow();
                        giveUpCountdown = GIVE_UP_TIMEOUT_SECONDS;
                        giveUpHandler.postDelayed(giveUpTimerTask, 0);
                    } else {
                        layout_tarot_a_ing.setVisibility(View.VISIBLE);
                        iv_btn_a.setVisibility(View.GONE);
                        acceptCountdown = ACCEPT_TIMEOUT_SECONDS;
                        acceptHandler.postDelayed(acceptTimerTask, 0);
                    }
                } else {
                    ToastUtils.show(result.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(errorMsg);
                break;
        }
    }

    @Override
    public void onCancelAcceptResult(SingleBaseResponse s, int handlerState, String errorMsg) {
        switch (handlerState) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                // On success the waiting state is undone as on timeout, but acceptCountdown is not
                // reset here; onAcceptResult resets it before the next countdown starts.
                if (s.isSuccess()) {
                    ToastUtils.show("已取消抢答");
                    layout_tarot_a_ing.setVisibility(View.GONE);
                    iv_btn_a.setVisibility(View.VISIBLE);
                    acceptHandler.removeCallbacks(acceptTimerTask);
                } else {
                    ToastUtils.show(s.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(errorMsg);
                break;
        }
    }

    @Override
    public void onGiveUpResult(SingleBaseResponse s, int handlerState, String errorMsg) {
        switch (handlerState) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                // The same toast handling serves both the manual cancel and the automatic give-up
                // on timeout.
                ToastUtils.show(s.isSuccess() ? "已放弃答题" : s.getMessage());
                break;
            case 3:
                closeLoading();
                ToastUtils.show(errorMsg);
                break;
        }
    }
}
