/*
 * Runs the lucky draw screen. On start it asks the presenter for the prize list and for the user's
 * remaining draw count. The presenter answers through four result callbacks, each given a status
 * of 1 (request started), 2 (response arrived) or 3 (request failed). The LuckyView wheel raises
 * draw requests, spin results and prize confirmations through its listener, and this class passes
 * them on to the presenter or to the prize dialog. luckCount is the state shared by the count
 * callback and the wheel's draw request, and draw outcomes are posted on the default EventBus for
 * other listeners.
 */
package com.selrora.one_constellation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.LotteryBean;
import com.selrora.one_constellation.event.AlloyPlateRefreshEvent;
import com.selrora.one_constellation.event.FollowEvent;
import com.selrora.one_constellation.mvp.view.LuckyDrawView;
import com.selrora.one_constellation.mvp.presenter.LuckyDrawPresenter;
import com.selrora.one_constellation.manager.ShareManager;
import com.selrora.one_constellation.ui.dialog.LuckyDrawDialog;
import com.selrora.one_constellation.ui.view.LuckyView;
import com.selrora.one_constellation.ui.view.WaveView;
import com.selrora.one_constellation.utils.PermissionUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LuckyDrawActivity extends BaseActivity<LuckyDrawPresenter> implements LuckyDrawView {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.luckview)
    LuckyView luckview;

    @BindView(R.id.wave_view)
    WaveView wave_view;

    @BindView(R.id.tv_wave)
    TextView tv_wave;

    @BindView(R.id.layout_redeem)
    RelativeLayout layout_redeem;

    private TranslateAnimation waveAnimation;

    /**
     * Number of draws the user may still make. It stays 0 until onLuckCountResult succeeds, so a
     * draw requested before then is refused with a toast instead of reaching the presenter.
     */
    private int luckCount = 0;

    /**
     * Compared against 100 in onViewClicked: below 100, the redeem and wave areas only show an
     * invite prompt.
     */
    private int inviteCount = 0;

    /**
     * Only the value 1 lets a click on the redeem or wave area switch the wheel with
     * setMode(true).
     */
    private int redeemMode = 0;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_lucky_draw);
    }

    @Override
    protected void initData() {
        // The two requests are independent. The wheel takes its eight prizes from the first and
        // its draw count from the second, in whichever order they return.
        mPresenter.loadLotteryList();
        mPresenter.loadLuckCount();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (!PermissionUtils.setLightStatusBar(this, false)){
            PermissionUtils.setStatusBarColor(this, 1442840575);
        }
        // The redeem area starts hidden.
        layout_redeem.setVisibility(View.GONE);
        // Pushes the starting count of 0 so the wheel holds a value before the server count
        // arrives.
        luckview.setLuckCount(luckCount);
        luckview.setLuckAnimationEndListener(new LuckyView.LuckListener() {
            @Override
            public void confirmPrize(LotteryBean lotteryBean) {
                mPresenter.confirmDraw(lotteryBean);
            }

            @Override
            public void onDrawRequested() {
                // Checks the locally cached count. Zero or a negative value shows a toast and
                // sends no request; otherwise the presenter performs the draw.
                if(luckCount <= 0){
                    ToastUtils.show("抽奖次数不足");
                }else{
                    mPresenter.drawLottery();
                }
            }

            @Override
            public void onSpinResult(LotteryBean lotteryBean) {
                showLuckyDrawDialog(lotteryBean);
            }
        });
        // Moves the view from 10% of its own height below its place back to its place over 500 ms,
        // then reverses without end. setFillAfter keeps the final offset applied.
        waveAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.0f);
        waveAnimation.setDuration(500 );
        waveAnimation.setFillAfter(true);
        waveAnimation.setRepeatCount(Animation.INFINITE);
        waveAnimation.setRepeatMode(Animation.REVERSE);
        // The wave starts empty.
        wave_view.setProgress(0);
    }

    /**
     * Shows the won prize in a popup. Pressing its button opens the shipping address screen only
     * when getBig() is 1, and in every case closes the dialog and sets the wheel back with
     * setMode(false).
     */
    private void showLuckyDrawDialog(LotteryBean lotteryBean){
        LuckyDrawDialog luckyDrawDialog = new LuckyDrawDialog(this);
        luckyDrawDialog.showLottery(lotteryBean);
        luckyDrawDialog.setListener(new LuckyDrawDialog.OnLuckyDrawListener() {
            @Override
            public void onDrawClick() {
                if(lotteryBean.getBig() == 1){
                    Intent intent = new Intent(LuckyDrawActivity.this, ShippingAddressActivity.class);
                    intent.putExtra("isLuck", true);
                    startActivity(intent);
                }
                luckyDrawDialog.dismiss();
                luckview.setMode(false);
            }
        });
        luckyDrawDialog.showPopupWindow();
    }

    @Override
    public LuckyDrawPresenter getPresenter() {
        return new LuckyDrawPresenter();
    }

    /**
     * layout_redeem and layout_wave share one branch. For example, inviteCount 99 gives the invite
     * toast; 100 with redeemMode 1 calls setMode(true); 100 with redeemMode 0 does nothing.
     */
    @OnClick({R.id.rl_back,R.id.btn_rule,R.id.layout_record,R.id.btn_invite,R.id.layout_redeem,R.id.layout_wave})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_rule:
                startActivity(new Intent(LuckyDrawActivity.this, LuckyDrawRuleActivity.class));
                break;
            case R.id.layout_record:
                startActivity(new Intent(LuckyDrawActivity.this, LuckyDrawRecordActivity.class));
                break;
            case R.id.btn_invite:
                ShareManager.share(LuckyDrawActivity.this);
                break;
            case R.id.layout_redeem:
            case R.id.layout_wave:
                if(inviteCount < 100){
                    ToastUtils.show("快去邀请好友吧~");
                }else{
                    if(redeemMode == 1){
                        luckview.setMode(true);
                    }
                }
                break;
        }
    }

    @Override
    public void onLotteryListResult(BaseResponse<LotteryBean> baseResponse, int result, String errorMsg) {
        switch (result){
            case 1://开始加载
                showLoading();
                break;
            case 2://加载成功
                closeLoading();
                // With status 2 but a null response, only the loading indicator is closed.
                if(baseResponse!=null){
                    if(baseResponse.isSuccess()){
                        // The wheel needs exactly eight prizes. A list of 7 or 9, or a null list,
                        // is rejected with a data error toast, and the wheel keeps its previous
                        // data.
                        if(baseResponse.getData()!=null &&baseResponse.getData().size() == 8){
                            List<LotteryBean> list = baseResponse.getData();
                            luckview.setData(list);
                        }else{
                            ToastUtils.show("数据异常");
                        }
                    }else{
                        ToastUtils.show(baseResponse.getMessage());
                    }

                }
                break;
            case 3://加载失败
                closeLoading();
                ToastUtils.show(errorMsg);
                break;
        }
    }

    /**
     * On success the dialog shows the lotteryBean passed in by the caller, not the response data.
     * The response data is only checked for null.
     */
    @Override
    public void onDrawResult(SingleBaseResponse singleBaseResponse, int result, String errorMsg, LotteryBean lotteryBean) {
        switch (result){
            case 1://开始加载
                showLoading();
                break;
            case 2://加载成功
                closeLoading();
                if(singleBaseResponse!=null){
                    if(singleBaseResponse.isSuccess()){
                        if(singleBaseResponse.getData()!=null){
                            showLuckyDrawDialog(lotteryBean);
                            // SIGNCOIN posts an AlloyPlateRefreshEvent and VIP posts a FollowEvent
                            // with an empty string and 0. Any other draw type posts nothing.
                            switch (lotteryBean.getDrawType()){
                                case "SIGNCOIN":
                                    EventBus.getDefault().post(new AlloyPlateRefreshEvent());
                                    break;
                                case "VIP":
                                    EventBus.getDefault().post(new FollowEvent("", 0));
                                    break;
                            }
                        }
                    }else{
                        ToastUtils.show(singleBaseResponse.getMessage());
                    }

                }
                break;
            case 3://加载失败
                closeLoading();
                ToastUtils.show(errorMsg);
                break;
        }
    }

    @Override
    public void onDrawNumResult(SingleBaseResponse<LotteryBean> singleBaseResponse, int result, String errorMsg) {
        switch (result){
            case 1://开始加载
                showLoading();
                break;
            case 2://加载成功
                closeLoading();
                if(singleBaseResponse!=null){
                    if(singleBaseResponse.isSuccess()){
                        if(singleBaseResponse.getData()!=null){
                            // Follows the same posting rule as onDrawResult, but uses the draw
                            // type in the response itself. That response object is then handed to
                            // the wheel through setLuckNum.
                            switch (singleBaseResponse.getData().getDrawType()){
                                case "SIGNCOIN":
                                    EventBus.getDefault().post(new AlloyPlateRefreshEvent());
                                    break;
                                case "VIP":
                                    EventBus.getDefault().post(new FollowEvent("", 0));
                                    break;
                            }
                            luckview.setLuckNum(singleBaseResponse.getData());
                        }
                    }else{
                        ToastUtils.show(singleBaseResponse.getMessage());
                    }

                }
                break;
            case 3://加载失败
                closeLoading();
                ToastUtils.show(errorMsg);
                break;
        }
    }

    @Override
    public void onLuckCountResult(SingleBaseResponse<Integer> singleBaseResponse, int result, String errorMsg) {
        switch (result){
            // Unlike the other callbacks, the count request shows no loading indicator, so status
            // 1 does nothing here.
            case 1://开始加载
                break;
            case 2://加载成功
                if(singleBaseResponse!=null){
                    if(singleBaseResponse.isSuccess()){
                        if(singleBaseResponse.getData()!=null){
                            // onDrawRequested reads this cached value, and the wheel is given the
                            // same number.
                            luckCount = singleBaseResponse.getData();
                            luckview.setLuckCount(luckCount);
                        }
                    }else{
                        ToastUtils.show(singleBaseResponse.getMessage());
                    }

                }
                break;
            case 3://加载失败
                ToastUtils.show(errorMsg);
                break;
        }
    }
}
