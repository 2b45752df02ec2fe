/*
 * Pairs two chosen profiles and shows their match score as a staged animation. Profiles arrive one
 * side at a time through AlloyPlateUserEvent after the user opens AlloyPlateUserListActivity with
 * a "left" or "right" type. The match button asks the presenter for requestMatch, either after the
 * cost dialog is confirmed or directly when the "setting_tip" preference is off. The presenter
 * reports back through onMatchResult with codes 1, 2 and 3, and a successful payload drives
 * showMatchResult. That method chains the animations: button shrink, then rotation and scaling,
 * then indicator slides and the wave, and finally the scores and the resultShown flag. resultShown
 * decides whether the share button may capture a screenshot.
 */
package com.selrora.one_constellation.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.AlloyPlateUser;
import com.selrora.one_constellation.bean.MatchRecordsBean;
import com.selrora.one_constellation.event.AlloyPlateRefreshEvent;
import com.selrora.one_constellation.event.AlloyPlateUserEvent;
import com.selrora.one_constellation.mvp.view.AlloyPlateView;
import com.selrora.one_constellation.mvp.presenter.AlloyPlatePresenter;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.manager.ShareManager;
import com.selrora.one_constellation.ui.dialog.ShareDialog;
import com.selrora.one_constellation.ui.dialog.TipConsumeDialog;
import com.selrora.one_constellation.ui.view.IndicatorSeekBar;
import com.selrora.one_constellation.ui.view.WaveProgressBarView;
import com.selrora.one_constellation.ui.view.WaveView;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatSupportable;

/**
 * <pre>
 *     desc   : 合盘
 * </pre>
 */
public class AlloyPlateActivity extends BaseActivity<AlloyPlatePresenter> implements OnRefreshListener, AlloyPlateView, SkinCompatSupportable {
    @BindView(R.id.iv_head_right)
    ImageView ivHeadRight;
    @BindView(R.id.iv_head_left)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_nick_name_right)
    TextView tvNickNameRight;
    @BindView(R.id.tv_nick_name_left)
    TextView tvNickNameLeft;
    @BindView(R.id.layout_left)
    RelativeLayout layoutLeft;
    @BindView(R.id.layout_right)
    RelativeLayout layoutRight;
    @BindView(R.id.btn_alloy_plate)
    TextView btnAlloyPlate;
    @BindView(R.id.btn_fenxianng)
    ImageView btn_fenxianng;
    @BindView(R.id.layout_top_rotate)
    RelativeLayout layout_top_rotate;
    @BindView(R.id.indicator_top)
    IndicatorSeekBar indicator_top;
    @BindView(R.id.tv_nick_name_top)
    TextView tv_nick_name_top;
    @BindView(R.id.wave_pro_view)
    WaveProgressBarView waveProView;
    @BindView(R.id.tv_nick_name_bottom)
    TextView tv_nick_name_bottom;
    @BindView(R.id.indicator_bottom)
    IndicatorSeekBar indicator_bottom;
    @BindView(R.id.layout_top)
    RelativeLayout layout_top;
    @BindView(R.id.layout_bottom)
    RelativeLayout layout_bottom;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.right_name)
    TextView right_name;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.iv_head_top)
    ImageView iv_head_top;
    @BindView(R.id.iv_head_bottom)
    ImageView iv_head_bottom;
    @BindView(R.id.iv_sex_top)
    ImageView iv_sex_top;
    @BindView(R.id.iv_sex_bottom)
    ImageView iv_sex_bottom;
    @BindView(R.id.layout_wave)
    RelativeLayout layout_wave;
    @BindView(R.id.wave_view)
    WaveView wave_view;

    /**
     * Both sides stay null until an event selects them; the match button refuses to send a request
     * while either one is missing.
     */
    private AlloyPlateUser leftUser;
    private AlloyPlateUser rightUser;
    /**
     * Set true only when the last animation step ends and set false by every reset. While the
     * animation runs, and after a profile changes, sharing therefore shows the no-content toast.
     */
    private boolean resultShown = false;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_alloy_plate);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroy; without it,
        // AlloyPlateUserEvent would never reach eventBusReceive.
        EventBus.getDefault().register(this);
        right_name.setVisibility(View.VISIBLE);
        right_name.setBackground(null);
        right_name.setTextColor(getResources().getColor(R.color.text_color_1));
        right_name.setText("记录");
        title_name.setText("合盘");
        waveProView.setmSecondTextColor(getResources().getColor(R.color.black));
        // Each progress update from waveProView is copied to wave_view, so the wave's level and
        // color follow the progress bar's animator.
        waveProView.setOnAnimatorUpdateListener(new WaveProgressBarView.ProgressListener() {
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onProgressChanged(int progress, int color) {
                wave_view.setProgress(progress);
                wave_view.setWaveColor(color);
            }
        });
        // The screen opens in the reset state: result views are hidden and the match button is
        // visible.
        showMatchResult(false, null);
    }

    /**
     * onRefresh delegates here, so a refresh triggers no request.
     */
    @Override
    protected void initData() {

    }

    @Override
    public AlloyPlatePresenter getPresenter() {
        return new AlloyPlatePresenter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    /**
     * Only a successful response with non-null data shows the result and posts
     * AlloyPlateRefreshEvent to other subscribers. A failed response toasts its message.
     * closeLoading runs for codes 2 and 3, even when the response is null, and any other code is
     * ignored.
     */
    @Override
    public void onMatchResult(SingleBaseResponse<MatchRecordsBean> response, int CODE, String msg) {
        // 1: request started, 2: response received, 3: request failed
        switch (CODE) {
            case 1:
                showLoading();
                break;
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        if (response.getData() != null) {
                            showMatchResult(true, response.getData());
                            EventBus.getDefault().post(new AlloyPlateRefreshEvent());
                        }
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

    @Override
    public void onIntegerResult(SingleBaseResponse<Integer> response, int CODE, String msg, int action) {

    }

    @Override
    public void onMatchRecords(BaseResponse<MatchRecordsBean> response, int CODE, String msg) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * All six clickable views share this handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.btn_fenxianng, R.id.btn_alloy_plate, R.id.layout_left, R.id.iv_head_right, R.id.right_name, R.id.rl_back})
    public void onViewClicked(View view) {
        String msg = "";
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_fenxianng:
                if (resultShown) {
                    // The share button is hidden during the capture so it does not appear in the
                    // bitmap of top_layout taken at its current size, and it is shown again right
                    // after.
                    btn_fenxianng.setVisibility(View.GONE);
                    Bitmap bitmap = ImageManager.captureView(top_layout, top_layout.getWidth(), top_layout.getHeight());
                    showShareDialog(bitmap);
                    btn_fenxianng.setVisibility(View.VISIBLE);
                } else {
                    msg = "没有要分享的内容哦";
                    ToastUtils.show(msg);
                }
                break;
            case R.id.btn_alloy_plate:
                if (leftUser == null || rightUser == null) {
                    msg = "请先选择档案";
                    ToastUtils.show(msg);
                    return;
                }
                // The request is not sent here; showConsumeTip decides whether a confirmation
                // dialog comes first.
                showConsumeTip();
                break;
            case R.id.layout_left:
                intent = new Intent(AlloyPlateActivity.this, AlloyPlateUserListActivity.class);
                // The "type" extra uses the same "left" and "right" strings that eventBusReceive
                // compares against the event action.
                intent.putExtra("type", "left");
                startActivity(intent);
                break;
            case R.id.iv_head_right:
                intent = new Intent(AlloyPlateActivity.this, AlloyPlateUserListActivity.class);
                intent.putExtra("type", "right");
                startActivity(intent);
                break;
            case R.id.right_name:
                intent = new Intent(AlloyPlateActivity.this, AlloyPlateRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Delivered on the main thread, so the handler can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceive(AlloyPlateUserEvent event) {
        // Events with no action, or with an action other than "left" or "right", return before any
        // field or view changes.
        if (event == null || event.getAction() == null) {
            return;
        }
        String head = "";
        ImageView imageView = null;
        AlloyPlateUser user = null;
        if ("left".equals(event.getAction())) {
            leftUser = event.getUser();
            tvNickNameLeft.setText(leftUser.getName());
            head = leftUser.getHead();
            imageView = ivHeadLeft;
            user = leftUser;
        } else if ("right".equals(event.getAction())) {
            rightUser = event.getUser();
            tvNickNameRight.setText(rightUser.getName());
            head = rightUser.getHead();
            imageView = ivHeadRight;
            user = rightUser;
        } else {
            return;
        }
        //加载头像
        ImageManager.loadHead(this, head, imageView, user.getSign());
        // Picking a new profile clears the shown result and resultShown, so a score that belongs
        // to an earlier pair can no longer be shared.
        showMatchResult(false, null);
    }

    /**
     * With show true and a non-null bean, this starts the result animation chain; any other call
     * resets the result views and clears resultShown. A call with show true but a null bean
     * therefore also resets.
     */
    private void showMatchResult(boolean show, MatchRecordsBean matchRecordsBean) {
        if (show && matchRecordsBean != null) {
            // The percentage truncates and is capped. For example, 150 + 130 = 280 gives 280 / 400
            // * 100 = 70, and 281 gives 70.25, which becomes 70. A total of 430 gives 107, which
            // is capped to 100.
            double score = matchRecordsBean.getMatchScore() + matchRecordsBean.getMatchReScore();
            //默认两边都是满分二百分进行计算百分比
            int wavePro = (int) ((score / 400) * 100);
            wavePro = wavePro > 100 ? 100 : wavePro;
            final int finalWavePro = wavePro;
            //加载上面头像
            ImageManager.loadHead(this, matchRecordsBean.getHeadB(), iv_head_top, matchRecordsBean.getSignB());
            // A sex value of 1 selects the man icon; any other value, including 0, selects the
            // woman icon.
            iv_sex_top.setImageResource(matchRecordsBean.getSexB() == 1 ? R.drawable.man_icon : R.drawable.woman_icon);
            tv_nick_name_top.setText(matchRecordsBean.getNameB());
            ImageManager.applySignStyle(this, tv_nick_name_top, matchRecordsBean.getSignB());
            //加载下面头像
            ImageManager.loadHead(this, matchRecordsBean.getHeadA(), iv_head_bottom, matchRecordsBean.getSignA());
            iv_sex_bottom.setImageResource(matchRecordsBean.getSexA() == 1 ? R.drawable.man_icon : R.drawable.woman_icon);
            tv_nick_name_bottom.setText(matchRecordsBean.getNameA());
            ImageManager.applySignStyle(this, tv_nick_name_bottom, matchRecordsBean.getSignA());
            //上面控制条得分
            indicator_top.setScore(matchRecordsBean.getMatchReScore());
            //下面控制条得分
            indicator_bottom.setScore(matchRecordsBean.getMatchScore());
            // 创建RotateAnimation对象
            RotateAnimation rotate = new RotateAnimation(0, 360, layout_top_rotate.getWidth() / 2, layout_top_rotate.getHeight() / 2);
            // 设置动画持续时间
            rotate.setDuration(1000);
            rotate.setRepeatCount(0);
            //上面的缩放效果
            ScaleAnimation top_scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            top_scale.setDuration(1000);
            top_scale.setFillAfter(false);
            top_scale.setRepeatCount(0);
            //下面的缩放效果
            ScaleAnimation bottom_scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            bottom_scale.setDuration(1000);
            bottom_scale.setFillAfter(false);
            bottom_scale.setRepeatCount(0);
            //上面滑动条动画
            TranslateAnimation topAnim = new TranslateAnimation(indicator_top.getWidth(), 0, 0, 0);
            topAnim.setDuration(1000);
            topAnim.setFillAfter(false);
            topAnim.setRepeatCount(0);
            // This listener ends the chain. It fills the wave progress, sets both indicator counts
            // and finally sets resultShown; bottomAnim has the same duration and no listener.
            topAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    waveProView.setProgress(finalWavePro);
                    indicator_top.setCurrentCount(matchRecordsBean.getMatchReScore());
                    indicator_bottom.setCurrentCount(matchRecordsBean.getMatchScore());
                    resultShown = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            //底下滑动条动画
            TranslateAnimation bottomAnim = new TranslateAnimation(-indicator_bottom.getWidth(), 0, 0, 0);
            bottomAnim.setDuration(1000);
            bottomAnim.setFillAfter(false);
            bottomAnim.setRepeatCount(0);
            //波浪图的缩放效果
            ScaleAnimation wave_scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            wave_scale.setDuration(1000);
            wave_scale.setFillAfter(false);
            wave_scale.setRepeatCount(0);
            //合盘按钮的缩小效果
            ScaleAnimation btn_scale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            btn_scale.setDuration(500);
            btn_scale.setFillAfter(false);
            btn_scale.setRepeatCount(0);
            btn_scale.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //隐藏按钮后开始转圈和缩放动画
                    btnAlloyPlate.setVisibility(View.GONE);
                    layout_top_rotate.startAnimation(rotate);
                    layout_top.startAnimation(top_scale);
                    layout_bottom.startAnimation(bottom_scale);
                    // The nickname views take the same animation objects as the layouts started
                    // just above, rather than separate copies.
                    tv_nick_name_top.setAnimation(top_scale);
                    tv_nick_name_bottom.setAnimation(bottom_scale);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            //转圈圈效果动画
            rotate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Views become visible only when the rotation begins, and the indicators get
                    // the same -1 count the reset branch uses, so no earlier score shows during
                    // the slide.
                    layout_top_rotate.setVisibility(View.VISIBLE);
                    layout_top.setVisibility(View.VISIBLE);
                    layout_bottom.setVisibility(View.VISIBLE);
                    tv_nick_name_top.setVisibility(View.VISIBLE);
                    tv_nick_name_bottom.setVisibility(View.VISIBLE);
                    indicator_top.setCurrentCount(-1f);
                    indicator_bottom.setCurrentCount(-1f);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //滑动条效果
                    indicator_top.setVisibility(View.VISIBLE);
                    indicator_bottom.setVisibility(View.VISIBLE);
                    layout_wave.setVisibility(View.VISIBLE);
                    // The indicators and layout_wave are made visible first so the slide and the
                    // wave scale are drawn.
                    indicator_top.setAnimation(topAnim);
                    indicator_bottom.setAnimation(bottomAnim);
                    // Progress returns to zero here so the later setProgress(finalWavePro) starts
                    // from an empty wave.
                    waveProView.setProgress(0f);
                    layout_wave.startAnimation(wave_scale);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            btnAlloyPlate.startAnimation(btn_scale);
        } else {
            // Every view that the animation chain reveals is hidden again here, and the button is
            // restored so a new match can be requested.
            layout_top_rotate.setVisibility(View.INVISIBLE);
            layout_top.setVisibility(View.INVISIBLE);
            layout_bottom.setVisibility(View.INVISIBLE);
            layout_wave.setVisibility(View.INVISIBLE);
            waveProView.setProgress(0f);
            btnAlloyPlate.setVisibility(View.VISIBLE);
            tv_nick_name_top.setVisibility(View.INVISIBLE);
            tv_nick_name_bottom.setVisibility(View.INVISIBLE);
            indicator_top.setVisibility(View.INVISIBLE);
            // The top and bottom indicators get opposite orientation flags, matching their
            // opposite slide directions.
            indicator_top.setOrientation(false);
            indicator_top.setCurrentCount(-1f);
            indicator_bottom.setVisibility(View.INVISIBLE);
            indicator_bottom.setOrientation(true);
            indicator_bottom.setCurrentCount(-1f);
            resultShown = false;
        }
    }

    /**
     * The dialog previews the captured bitmap, and the bitmap its listener receives is passed to
     * ShareManager.shareBitmap with this activity.
     */
    private void showShareDialog(Bitmap bitmap) {
        final ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.showBitmap(bitmap);
        shareDialog.setListener(new ShareDialog.OnShareBitmapListener() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                ShareManager.shareBitmap(AlloyPlateActivity.this, bitmap);
            }
        });
        shareDialog.showPopupWindow();
    }

    /**
     * The dialog's confirm path and the no-dialog path send the same request with both profile
     * ids. The amount only changes the text the dialog shows.
     */
    private void showConsumeTip() {
        final TipConsumeDialog tipConsumeDialog = new TipConsumeDialog(this);
        tipConsumeDialog.setListener(new TipConsumeDialog.OnConsumeListener() {
            @Override
            public void onConfirm() {
                mPresenter.requestMatch(leftUser.getId(), rightUser.getId());
            }
        });
        String s;
        int amount;
        // getVip_vip is compared with System.currentTimeMillis, so it is a millisecond expiry
        // time. Members whose expiry is still in the future see a cost of 10, and everyone else
        // sees 20.
        if (MyApp.getUserInfo().getRoles().getVip_vip() > System.currentTimeMillis()) {
            s = "会员每次查看合盘分需要消耗";
            amount = 10;
        } else {
            s = "每次查看合盘分需要消耗";
            amount = 20;
        }
        tipConsumeDialog.setContent(s, amount);
        // The preference defaults to TRUE, so the dialog shows unless "setting_tip" has been
        // stored as false; in that case the request is sent immediately.
        boolean isShowTip = (Boolean) SpUtils.get(this, "setting_tip", Boolean.TRUE);
        if (isShowTip) {
            tipConsumeDialog.showPopupWindow();
        } else {
            mPresenter.requestMatch(leftUser.getId(), rightUser.getId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops AlloyPlateUserEvent delivery to an activity whose views are being
        // torn down.
        EventBus.getDefault().unregister(this);
    }
}
