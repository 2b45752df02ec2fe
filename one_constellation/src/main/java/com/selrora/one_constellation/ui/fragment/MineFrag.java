/*
 * Shows the signed-in user's profile page: nickname, avatar, VIP expiry, social counts, coin
 * balance and invite code, plus red dots for new skins and app updates. initData first paints from
 * the user cached in MyApp, then fires five presenter requests; the MineView callbacks below each
 * update their own part of the screen. EventBus events, registered in initView and unregistered in
 * onDestroy, re-run all or part of this load, and so does pull-to-refresh. A Handler-driven
 * countdown shows how long a newly registered account may still fill in an inviter's code. The row
 * clicks open other screens or act in place.
 */
package com.selrora.one_constellation.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;

import com.xuexiang.xupdate.XUpdate;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseFragment;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.SkinBean;
import com.selrora.one_constellation.bean.UpdateBean;
import com.selrora.one_constellation.bean.UserBean;
import com.selrora.one_constellation.constant.AppConstants;
import com.selrora.one_constellation.event.AlloyPlateRefreshEvent;
import com.selrora.one_constellation.event.DataRefreshEvent;
import com.selrora.one_constellation.event.FollowEvent;
import com.selrora.one_constellation.event.LoadUserEvent;
import com.selrora.one_constellation.mvp.view.MineView;
import com.selrora.one_constellation.mvp.presenter.MinePresenter;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.manager.ImageWatcherLoader;
import com.selrora.one_constellation.ui.activity.AboutAsActivity;
import com.selrora.one_constellation.ui.activity.AlloyPlateForMeActivity;
import com.selrora.one_constellation.ui.activity.AttentionListActivity;
import com.selrora.one_constellation.ui.activity.MyActivity;
import com.selrora.one_constellation.ui.activity.OpinionActivity;
import com.selrora.one_constellation.ui.activity.SettingActivity;
import com.selrora.one_constellation.ui.activity.SkinActivity;
import com.selrora.one_constellation.ui.activity.StartNoteActivity;
import com.selrora.one_constellation.ui.dialog.FillShareDialog;
import com.selrora.one_constellation.ui.dialog.LongClickDialog;
import com.selrora.one_constellation.utils.AppUtils;
import com.selrora.one_constellation.utils.LogUtils;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.TimeUtils;
import com.selrora.one_constellation.utils.ToastUtils;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFrag extends BaseFragment<MinePresenter> implements MineView, OnRefreshListener {
    /**
     * Parsed from onSkinCountResult and 0 until that callback succeeds; updateSkinRedDot reads it
     * together with skinCount.
     */
    private int newSkinCount;
    @BindView(R.id.btn_setting)
    ImageView btn_setting;
    @BindView(R.id.img_red_skin)
    ImageView img_red_skin;
    @BindView(R.id.img_red_update)
    ImageView img_red_update;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.layout_about)
    LinearLayout layout_about;
    @BindView(R.id.layout_alloy_plate)
    LinearLayout layout_alloy_plate;
    @BindView(R.id.layout_clear)
    LinearLayout layout_clear;
    @BindView(R.id.layout_dynamic)
    LinearLayout layout_dynamic;
    @BindView(R.id.layout_follow)
    LinearLayout layout_follow;
    @BindView(R.id.layout_follower)
    LinearLayout layout_follower;
    @BindView(R.id.layout_interaction)
    LinearLayout layout_interaction;
    @BindView(R.id.layout_opinion)
    LinearLayout layout_opinion;
    @BindView(R.id.layout_share)
    LinearLayout layout_share;
    @BindView(R.id.layout_share_fill)
    LinearLayout layout_share_fill;
    @BindView(R.id.layout_star_firend)
    LinearLayout layout_star_firend;
    @BindView(R.id.layout_start_note)
    LinearLayout layout_start_note;
    @BindView(R.id.layout_vip)
    LinearLayout layout_vip;
    @BindView(R.id.layout_work)
    LinearLayout layout_work;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Created once by initImageWatcher during initView. Both the avatar click and the back-key
     * listener use it, so both depend on initView having run.
     */
    private byc.imagewatcher.ImageWatcherHelper imageWatcher;
    /**
     * Size of the last non-empty skin list from onSkinListResult.
     */
    private int skinCount;
    /**
     * Seconds left for filling in an invite code, set by onUserInfoResult and lowered by one on
     * each tick.
     */
    private int shareFillCountdown;
    @BindView(R.id.tv_chage_size)
    TextView tv_chage_size;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_follower_count)
    TextView tv_follower_count;
    @BindView(R.id.tv_funs)
    TextView tv_funs;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_share_fill)
    TextView tv_share_fill;
    @BindView(R.id.tv_sign_coin)
    TextView tv_sign_coin;
    @BindView(R.id.tv_star_firend_count)
    TextView tv_star_firend_count;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.view_share_fill)
    View view_share_fill;
    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MineFrag.this.tickShareFillCountdown();
        }
    };
    /**
     * Schedules its own next run one second ahead before sending the tick message. Once started it
     * yields one tick per second until removeCallbacks drops the pending run.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            MineFrag.this.timerHandler.postDelayed(this, 1000L);
            MineFrag.this.timerHandler.sendEmptyMessage(0);
        }
    };

    /**
     * Handles the long-press menu on the enlarged avatar. Action type 3 saves the image at uri
     * through ImageManager.saveImage, type 5 only shows a toast, and any other type does nothing.
     */
    private void showImageLongClickDialog(final Uri uri) {
        LongClickDialog longClickDialog = new LongClickDialog(getActivity());
        longClickDialog.setListener(new LongClickDialog.OnLongClickListener() {
            @Override
            public void onAction(int type) {
                if (type != 3) {
                    if (type == 5) {
                        ToastUtils.show("转发好友");
                    }
                } else {
                    ImageManager.saveImage(MineFrag.this.getActivity(), uri);
                }
            }
        });
        longClickDialog.showPopupWindow();
    }

    private void updateSkinRedDot() {
        // The dot shows only when newSkinCount is positive and skinCount is at most 1. Either skin
        // callback may arrive first, so each one reads whatever the other has set so far, which
        // starts at 0.
        if (this.newSkinCount <= 0 || this.skinCount > 1) {
            this.img_red_skin.setVisibility(View.GONE);
        } else {
            this.img_red_skin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Decrements before it displays, so a fresh countdown of 400 shows 399 on the first tick.
     * While the value is 0 or more, the row stays up with the formatted time. Once it reaches -1,
     * the row and view_share_fill are hidden, the value is reset to 0 and the pending runnable is
     * removed, which ends the loop.
     */
    private void tickShareFillCountdown() {
        this.shareFillCountdown--;
        // 0 and 8 are View.VISIBLE and View.GONE. The row is re-shown on every tick, so it comes
        // back even if something hid it between ticks.
        this.layout_share_fill.setVisibility(0);
        this.view_share_fill.setVisibility(0);
        int i = this.shareFillCountdown;
        if (i >= 0) {
            String shareFillTimerStr = AppUtils.formatCountdown(i);
            this.tv_share_fill.setText(shareFillTimerStr);
            return;
        }
        this.tv_share_fill.setVisibility(8);
        this.layout_share_fill.setVisibility(8);
        this.view_share_fill.setVisibility(8);
        this.shareFillCountdown = 0;
        // Only the pending runnable is dropped; the handler stays usable, so onUserInfoResult can
        // start a new countdown later.
        this.timerHandler.removeCallbacks(this.countdownRunnable);
    }

    /**
     * Configures the full-screen image viewer once, with ImageWatcherLoader and an error
     * placeholder. Both state listeners are empty, so only the long-press hook adds behaviour.
     */
    private void initImageWatcher() {
        byc.imagewatcher.ImageWatcherHelper helper = byc.imagewatcher.ImageWatcherHelper.with(getActivity(), new ImageWatcherLoader());
        helper.setTranslucentStatus(0);
        helper.setErrorImageRes(R.mipmap.error_picture);
        helper.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView imageView, Uri uri, int position) {
                MineFrag.this.showImageLongClickDialog(uri);
            }
        });
        helper.addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChanged(ImageWatcher sourceView, int position, Uri url, int pageSize) {
            }

            @Override
            public void onStateChangeUpdate(ImageWatcher sourceView, ImageView imageSigle, int position, Uri url, float progress, int pageSize) {
            }
        });
        this.imageWatcher = helper;
    }

    /**
     * Creates the fragment with an empty arguments Bundle; nothing in this class reads those
     * arguments.
     */
    public static MineFrag newInstance() {
        MineFrag fragment = new MineFrag();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Asks for an inviter's code and passes it to MinePresenter.fillInviteCode; the outcome comes
     * back through onInviteCodeFilled.
     */
    private void showFillShareDialog() {
        FillShareDialog fillShareDialog = new FillShareDialog(getActivity());
        fillShareDialog.setTexts("补填邀请码", "取消", "确定");
        fillShareDialog.setListener(new FillShareDialog.OnSubmitListener() {
            @Override
            public void onSubmit(String code) {
                ((MinePresenter) MineFrag.this.mPresenter).fillInviteCode(code);
            }
        });
        fillShareDialog.showPopupWindow();
    }

    @OnClick({2131230872, 2131231270, 2131231251, 2131231119, 2131231250, 2131231205, 2131231246, 2131231206,
            2131231201, 2131231213, 2131231182, 2131231241, 2131231273, 2131231224, 2131231197, 2131231178, 2131231242})
    public void OnClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                return;
            case R.id.iv_head:
                // Builds a one-image gallery: the avatar URL from the cached user, with the
                // clicked ImageView stored at position 0 to pair with it.
                List<Uri> rawList = new ArrayList<>();
                SparseArray<ImageView> shallowList = new SparseArray<>();
                String headurl = ImageManager.getImageUrl(MyApp.getUserInfo().getHeadUrl());
                rawList.add(Uri.parse(headurl));
                ImageView imageSigle = (ImageView) v;
                shallowList.put(0, imageSigle);
                this.imageWatcher.show(imageSigle, shallowList, rawList);
                return;
            case R.id.layout_about:
                intent = new Intent(getActivity(), AboutAsActivity.class);
                break;
            case R.id.layout_alloy_plate:
                intent = new Intent(getActivity(), AlloyPlateForMeActivity.class);
                break;
            case R.id.layout_clear:
                ToastUtils.show("清理缓存");
                return;
            case R.id.layout_dynamic:
                intent = new Intent(getActivity(), MyActivity.class);
                break;
            case R.id.layout_follow:
                intent = new Intent(getActivity(), AttentionListActivity.class);
                intent.putExtra("title", AppConstants.ATTENTION_TITLES[2]);
                break;
            case R.id.layout_follower:
                intent = new Intent(getActivity(), AttentionListActivity.class);
                intent.putExtra("title", AppConstants.ATTENTION_TITLES[1]);
                break;
            case R.id.layout_interaction:
                ToastUtils.show("暂未开放");
                return;
            case R.id.layout_opinion:
                intent = new Intent(getActivity(), OpinionActivity.class);
                break;
            case R.id.layout_share:
                ToastUtils.show("已复制邀请码");
                // Copies the cached user's invite code, which onUserInfoResult replaces with the
                // server's value on each successful load.
                AppUtils.copyText(MyApp.getUserInfo().getInviteCode());
                return;
            case R.id.layout_share_fill:
                showFillShareDialog();
                return;
            case R.id.layout_skin:
                intent = new Intent(getActivity(), SkinActivity.class);
                break;
            case R.id.layout_star_firend:
                intent = new Intent(getActivity(), AttentionListActivity.class);
                intent.putExtra("title", AppConstants.ATTENTION_TITLES[0]);
                break;
            case R.id.layout_work:
                intent = new Intent(getActivity(), StartNoteActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onUpdateResult(UpdateBean baseResponse, int status, String message) {
        // The dot shows only when the server versionCode passes the UpdateUtils.getVersionCode check and its versionNo
        // also compares greater than the installed version name. Despite its name, isMust only
        // drives this dot. A failed or empty response leaves the dot as it was.
        if (status == 2 && baseResponse != null && baseResponse.isSuccess()) {
            UpdateBean.DataBean d = baseResponse.getData();
            int lVersion = d.getVersionCode();
            String nVersion = d.getVersionNo();
            boolean isMust = false;
            if (lVersion >= UpdateUtils.getVersionCode(XUpdate.getContext())) {
                String curVersion = AppUtils.getVersionName(MyApp.getContext());
                if (UpdateUtils.compareVersionName(nVersion, curVersion) > 0) {
                    isMust = true;
                }
            }
            if (!isMust) {
                this.img_red_update.setVisibility(View.GONE);
            } else {
                this.img_red_update.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Any DataRefreshEvent repaints from the cache and re-issues all five requests, the same as a
     * pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceive(DataRefreshEvent refreshEvent) {
        if (refreshEvent != null) {
            initData();
        }
    }

    /**
     * Repaints name, sign style and avatar from the cached user without a network call, then
     * decides whether to reload the skin. With no skin name set, it always refreshes. Otherwise it
     * refreshes only when the current skin is a skin_sign_ skin other than this user's. Example:
     * sign 3 gives skin_sign_3, so a current skin_sign_1 triggers refreshSkin, while skin_sign_3,
     * or a name without the skin_sign_ prefix, is left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceive(LoadUserEvent loadUserEvent) {
        if (loadUserEvent != null) {
            this.tv_nick_name.setText(MyApp.getUserInfo().getNickname());
            ImageManager.applySignStyle(getActivity(), this.tv_nick_name, MyApp.getUserInfo().getSign());
            ImageManager.loadHead(getActivity(), MyApp.getUserInfo().getHeadUrl(), this.iv_head, MyApp.getUserInfo().getSign());
            String skinSign = "skin_sign_" + MyApp.getUserInfo().getSign();
            if (!"".equals(MyApp.getSkinName())) {
                if (!skinSign.equals(MyApp.getSkinName()) && MyApp.getSkinName().contains("skin_sign_")) {
                    MyApp.refreshSkin();
                    return;
                }
                return;
            }
            MyApp.refreshSkin();
        }
    }

    /**
     * Only the coin balance is reloaded for this event; the answer lands in onSignCoinResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceive(AlloyPlateRefreshEvent plateRefreshEvent) {
        if (plateRefreshEvent != null) {
            this.mPresenter.loadSignCoin();
        }
    }

    /**
     * Status 3 ends the refresh and shows the message; any other value besides 2 is ignored and
     * does not finish the refresh. With status 2, a successful body shows its count, or 0 when the
     * count is null or empty. An unsuccessful body shows its own message.
     */
    @Override
    public void onSignCoinResult(SingleBaseResponse<String> baseResponse, int status, String message) {
        if (status != 2) {
            if (status == 3) {
                this.mRefreshLayout.finishRefresh();
                ToastUtils.show(message);
                return;
            }
            return;
        }
        this.mRefreshLayout.finishRefresh();
        if (baseResponse != null) {
            if (baseResponse.isSuccess()) {
                String count = baseResponse.getData();
                if (count != null && !"".equals(count)) {
                    this.tv_sign_coin.setText(count);
                    return;
                } else {
                    this.tv_sign_coin.setText("0");
                    return;
                }
            }
            ToastUtils.show(baseResponse.getMessage());
        }
    }

    /**
     * Because the subscription is sticky, a FollowEvent posted before this fragment registers is
     * delivered as soon as initView registers it. The counts then refresh through loadUserInfo.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(FollowEvent event) {
        if (event != null) {
            this.mPresenter.loadUserInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MinePresenter getPresenter() {
        return new MinePresenter();
    }

    /**
     * Paints from MyApp's cached user first, so the screen is filled before any answer arrives.
     * getVip_vip is compared with System.currentTimeMillis, so it acts as an epoch-millisecond
     * expiry time. onUserInfoResult later overwrites the same views with fresh data.
     */
    @Override
    protected void initData() {
        this.tv_nick_name.setText(MyApp.getUserInfo().getNickname());
        ImageManager.loadHead(getActivity(), MyApp.getUserInfo().getHeadUrl(), this.iv_head, MyApp.getUserInfo().getSign());
        ImageManager.applySignStyle(getActivity(), this.tv_nick_name, MyApp.getUserInfo().getSign());
        if (MyApp.getUserInfo().getRoles().getVip_vip() > System.currentTimeMillis()) {
            this.iv_vip.setVisibility(0);
            this.iv_vip.setImageResource(R.drawable.vip1);
            this.tv_vip.setText("到期时间：" + TimeUtils.formatTime(MyApp.getUserInfo().getRoles().getVip_vip(), "yyyy-MM-dd"));
        } else {
            this.iv_vip.setVisibility(8);
            this.tv_vip.setText("");
        }
        this.mPresenter.loadUserInfo();
        this.mPresenter.loadSignCoin();
        this.mPresenter.loadSkinCount();
        this.mPresenter.loadSkinList();
        this.mPresenter.checkUpdate();
    }

    /**
     * Registering here also delivers any pending sticky FollowEvent at once. Both red dots start
     * hidden until their callbacks decide.
     */
    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        this.mRefreshLayout.setOnRefreshListener(this);
        this.img_red_update.setVisibility(View.GONE);
        this.img_red_skin.setVisibility(View.GONE);
        initImageWatcher();
    }

    /**
     * Uses the same status handling as onSignCoinResult. On success the countdown stops and
     * initData reloads everything, so the next onUserInfoResult decides again whether the fill-in
     * row is shown.
     */
    @Override
    public void onInviteCodeFilled(SingleBaseResponse baseResponse, int status, String message) {
        if (status != 2) {
            if (status == 3) {
                this.mRefreshLayout.finishRefresh();
                ToastUtils.show(message);
                return;
            }
            return;
        }
        this.mRefreshLayout.finishRefresh();
        if (baseResponse != null) {
            if (baseResponse.isSuccess()) {
                ToastUtils.show("补填邀请码成功！");
                this.timerHandler.removeCallbacks(this.countdownRunnable);
                initData();
                return;
            }
            ToastUtils.show(baseResponse.getMessage());
        }
    }

    /**
     * A failed or empty list leaves skinCount at its previous value, so the dot keeps its last
     * state.
     */
    @Override
    public void onSkinListResult(BaseResponse<SkinBean> baseResponse, int status, String message) {
        if (status == 2 && baseResponse != null && baseResponse.isSuccess() && baseResponse.getData() != null && baseResponse.getData().size() > 0) {
            this.skinCount = baseResponse.getData().size();
            updateSkinRedDot();
        }
    }

    /**
     * The count must be a decimal integer string, since Integer.valueOf throws
     * NumberFormatException otherwise. A null or empty count leaves newSkinCount unchanged.
     */
    @Override
    public void onSkinCountResult(SingleBaseResponse<String> baseResponse, int status, String message) {
        if (status == 2 && baseResponse != null && baseResponse.isSuccess()) {
            String count = baseResponse.getData();
            if (count != null && !"".equals(count)) {
                this.newSkinCount = Integer.valueOf(count).intValue();
                updateSkinRedDot();
            }
        }
    }

    /**
     * Pending ticks and queued messages are cleared before teardown, so no tick touches the views
     * once the fragment is gone. The EventBus registration made in initView is undone afterwards.
     */
    @Override
    public void onDestroy() {
        this.timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The root view must be focusable and focused to receive key events. The key listener is
     * replaced on every resume rather than added.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Keycode 4 is the back key. It is consumed only when imageWatcher.handleBackPressed() returns
                // true; otherwise normal back handling runs.
                return keyCode == 4 && MineFrag.this.imageWatcher.handleBackPressed();
            }
        });
    }

    /**
     * Pull-to-refresh runs the full initData load; onUserInfoResult and onSignCoinResult each call
     * finishRefresh to end it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    /**
     * Uses the same status handling as onSignCoinResult. A successful user fills every profile
     * view, starts or stops the invite-code countdown and replaces the cached user.
     */
    @Override
    public void onUserInfoResult(SingleBaseResponse<UserBean> baseResponse, int status, String message) {
        if (status != 2) {
            if (status == 3) {
                this.mRefreshLayout.finishRefresh();
                ToastUtils.show(message);
                return;
            }
            return;
        }
        // finishRefresh runs before the body checks, so a failed or empty response still ends the
        // refresh.
        this.mRefreshLayout.finishRefresh();
        if (baseResponse != null) {
            if (baseResponse.isSuccess()) {
                UserBean user = baseResponse.getData();
                if (user != null) {
                    this.tv_nick_name.setText(user.getNickname());
                    ImageManager.applySignStyle(getActivity(), this.tv_nick_name, user.getSign());
                    this.tv_star_firend_count.setText("" + user.getFriends());
                    this.tv_funs.setText("" + user.getFans());
                    this.tv_follower_count.setText("" + user.getFollows());
                    this.tv_code.setText(user.getInviteCode());
                    this.tv_sign_coin.setText(user.getCoinAmount());
                    if (user.getRoles().getVip_vip() > System.currentTimeMillis()) {
                        this.iv_vip.setVisibility(0);
                        this.iv_vip.setImageResource(R.drawable.vip1);
                        this.tv_vip.setText("到期时间：" + TimeUtils.formatTime(user.getRoles().getVip_vip(), "yyyy-MM-dd"));
                    } else {
                        this.iv_vip.setVisibility(8);
                        this.iv_vip.setImageResource(R.drawable.vip_not);
                        this.tv_vip.setText("");
                    }
                    // Seconds since registration. Example: an account added 1000 seconds ago gives
                    // passtime 1000 and a countdown of 86400 - 1000 = 85400 seconds. A passtime of
                    // zero or less, or an existing inviter, hides the row.
                    long time = System.currentTimeMillis() - user.getAddTime();
                    int passtime = (int) (time / 1000);
                    LogUtils.log("SSSSS", "*******" + user.getInviterId() + ",time=" + passtime);
                    // Within a day of registering and without an inviter, the invite code can still be filled in.
                    if ((user.getInviterId() == null || "".equals(user.getInviterId())) && passtime > 0 && passtime < 86400) {
                        this.shareFillCountdown = 86400 - passtime;
                        this.layout_share_fill.setVisibility(0);
                        this.view_share_fill.setVisibility(0);
                        // Removing before posting keeps a single runnable chain. Without it, each
                        // user-info result would add another chain, and the countdown would drop
                        // more than once a second.
                        this.timerHandler.removeCallbacks(this.countdownRunnable);
                        this.timerHandler.postDelayed(this.countdownRunnable, 0L);
                    } else {
                        this.timerHandler.removeCallbacks(this.countdownRunnable);
                        this.layout_share_fill.setVisibility(8);
                        this.view_share_fill.setVisibility(8);
                    }
                    // Persist the fresh user and replace the cached one, since initData and the
                    // click handlers read MyApp.getUserInfo().
                    SpUtils.put(getActivity(), "user", new Gson().toJson(user));
                    MyApp.setUser(user);
                    return;
                }
                return;
            }
            ToastUtils.show(baseResponse.getMessage());
        }
    }
}
