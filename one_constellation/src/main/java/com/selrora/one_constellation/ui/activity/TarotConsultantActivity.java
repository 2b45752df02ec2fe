/*
 * Shows a consultant's profile: a header with avatar, nickname, star number, sex icon and a
 * compatibility-score bar, then a paged list of history items, with follow, chat, report and
 * avatar-zoom actions. Requests go through ConsultantPresenter, which answers through the
 * ConsultantView callbacks with a status of 1 (loading), 2 (success) or 3 (failure). Most state
 * lives in baseInfo, pageIndex and consultantUid: page-1 responses replace baseInfo, and later
 * pages only append list items. Follow and score changes come back as EventBus events, which this
 * activity also subscribes to so that baseInfo stays in step with other screens.
 */
package com.selrora.one_constellation.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.MatchRecordsBean;
import com.selrora.one_constellation.bean.StartBlogInfoBean;
import com.selrora.one_constellation.bean.TarotConsultantBean;
import com.selrora.one_constellation.event.FollowEvent;
import com.selrora.one_constellation.event.ScoreUpdateEvent;
import com.selrora.one_constellation.db.bean.ChatItemBean;
import com.selrora.one_constellation.mvp.view.ConsultantView;
import com.selrora.one_constellation.mvp.presenter.ConsultantPresenter;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.manager.ImageWatcherLoader;
import com.selrora.one_constellation.manager.ProfileNavigator;
import com.selrora.one_constellation.ui.adapter.TarotConsultantAdapter;
import com.selrora.one_constellation.ui.dialog.AlloyPlateDialog;
import com.selrora.one_constellation.ui.dialog.HomeItemMoreDialog;
import com.selrora.one_constellation.ui.dialog.LongClickDialog;
import com.selrora.one_constellation.ui.dialog.TipSelectDialog;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import skin.support.widget.SkinCompatSupportable;

public class TarotConsultantActivity extends BaseActivity<ConsultantPresenter> implements ConsultantView, OnRefreshListener, View.OnClickListener, SkinCompatSupportable {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.btn_follow)
    TextView btn_follow;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.img_seting)
    ImageView img_seting;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.btn_chat)
    TextView btn_chat;

    /**
     * One-based page number sent with each list request. Load-more raises it, pull-to-refresh
     * resets it to 1, and a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Read from the "uid" intent extra in initView. It is 0 when the extra is missing, and it is
     * turned into a string for most presenter calls and event matches.
     */
    private Long consultantUid;
    private int pageSize = 10;
    /**
     * Created in initAdapter before the headers, since both header builders call addHeaderView on
     * it.
     */
    private TarotConsultantAdapter adapter;
    /**
     * Placeholder header for an empty history. It is removed once a page returns at least one
     * item.
     */
    private View emptyHeaderView;
    private ImageView avatarView;
    private TextView nickNameView;
    //vip标识
    private ImageView vipView;
    private TextView uidView;
    //性别标识
    private ImageView sexView;
    private TextView tarotView;
    private RelativeLayout alloyPlateLayout;
    private TextView alloyPlateBgView;
    private TextView alloyPlateView;
    /**
     * Null until a page-1 response arrives. refreshInfoViews uses null to switch to the retry
     * layout, and onClick ignores header taps while it is null.
     */
    private TarotConsultantBean.BaseInfoBean baseInfo;
    /**
     * Passed to the adapter at setup. It is replaced by the page-1 list and then handed back
     * through setNewData.
     */
    private List<TarotConsultantBean.HistoryBean> historyList = new ArrayList<>();

    private ImageWatcherHelper imageWatcher;
    private AlloyPlateDialog alloyPlateDialog;

    /**
     * Inflates the profile header against the RecyclerView's parent without attaching it, so its
     * layout params are resolved but the adapter still owns it. Because it is added before the
     * empty header, it always sits on top. Its alloy-plate row and avatar send clicks to
     * onClick(View).
     */
    private void initStarHeader() {
        View headerView = getLayoutInflater().inflate(R.layout.header_star_friend_layout, (ViewGroup) recyclerView.getParent(), false);
        avatarView = headerView.findViewById(R.id.iv_head);
        nickNameView = headerView.findViewById(R.id.tv_nick_name);
        uidView = headerView.findViewById(R.id.tv_uid);
        tarotView = headerView.findViewById(R.id.tv_tarot);
        sexView = headerView.findViewById(R.id.iv_sex);
        vipView = headerView.findViewById(R.id.iv_vip);
        ImageView signView = headerView.findViewById(R.id.iv_sign);
        tarotView.setVisibility(View.VISIBLE);
        alloyPlateLayout = headerView.findViewById(R.id.item_layout_alloy_plate);
        alloyPlateBgView = headerView.findViewById(R.id.item_alloy_plate_bg);
        alloyPlateView = headerView.findViewById(R.id.item_alloy_plate);
        alloyPlateLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        adapter.addHeaderView(headerView);
    }

    /**
     * Builds the empty-history header with its own text and a visible tv_gone view. It is added as
     * the second header and taken out in onConsultantInfo when a page has items.
     */
    private void initEmptyHeader() {
        emptyHeaderView = LayoutInflater.from(this).inflate(R.layout.recycler_release_details_empty_layout, null, false);
        TextView textView = emptyHeaderView.findViewById(R.id.tv_text);
        textView.setText("还没有动态哦");
        emptyHeaderView.findViewById(R.id.tv_gone).setVisibility(View.VISIBLE);
        ImageView imageView = emptyHeaderView.findViewById(R.id.image_view);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adapter.addHeaderView(emptyHeaderView);

    }

    @Override
    public ConsultantPresenter getPresenter() {
        return new ConsultantPresenter();
    }

    /**
     * Order matters here: the adapter must exist before initStarHeader and initEmptyHeader add
     * headers, and the adapter is attached to the RecyclerView last. setHeaderAndEmpty(true) keeps
     * the headers visible while the empty view shows.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TarotConsultantAdapter(historyList);
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before initData reads pageIndex. If the request fails,
                // onConsultantInfo steps pageIndex back.
                pageIndex++;
                initData();
            }
        }, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setHeaderAndEmpty(true);
        initImageWatcher();
        initStarHeader();
        initEmptyHeader();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets up the full-screen image viewer used for the avatar. A long press opens the save menu;
     * the state-change callbacks are left empty.
     */
    private void initImageWatcher() {
        imageWatcher = ImageWatcherHelper.with(this, new ImageWatcherLoader());
        imageWatcher.setTranslucentStatus(0);
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView view, Uri uri, int position) {
                showImageLongClickMenu(uri);
            }
        });
        imageWatcher.addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChanged(ImageWatcher i, int position, Uri uri, int res) {

            }

            @Override
            public void onStateChangeUpdate(ImageWatcher i, ImageView imageView, int position, Uri uri, float rate, int rateRes) {

            }
        });
    }

    /**
     * Fills the compatibility dialog with side A taken from the logged-in user in MyApp and side B
     * from the consultant's info. The dialog is created once and reused on later taps.
     */
    private void showAlloyPlate(final TarotConsultantBean.BaseInfoBean info) {
        if (alloyPlateDialog == null) {
            alloyPlateDialog = new AlloyPlateDialog(this);
        }
        MatchRecordsBean bean = new MatchRecordsBean();
        bean.setMatchReScore(info.getRevScore());
        bean.setMatchScore(info.getScore());
        bean.setNameA(MyApp.getUserInfo().getNickname());
        bean.setNameB(info.getNickname());
        bean.setHeadA(MyApp.getUserInfo().getHeadUrl());
        bean.setHeadB(info.getHeadUrl());
        bean.setAid(MyApp.getUserInfo().getId());
        bean.setBid(consultantUid.toString());
        bean.setSexA(MyApp.getUserInfo().getSex());
        bean.setSexB(info.getSex());
        bean.setSignA(MyApp.getUserInfo().getSign());
        bean.setSignB(info.getSign());
        alloyPlateDialog.setMatchRecord(bean);
        alloyPlateDialog.setPopupAnimationStyle(R.style.take_photo_anim);
        alloyPlateDialog.updateFollowButton(info.getRel(), info.getRevRel());
        alloyPlateDialog.setListener(new AlloyPlateDialog.FollowListener() {
            @Override
            public void onFollow() {
                // Toggles the relation: a current rel of 1 sends -1, and any other value sends 1.
                mPresenter.follow(consultantUid.toString(), info.getScore(), info.getRevScore(),
                        info.getRel() == 1 ? -1 : 1);
            }

            @Override
            public void onUnfollow() {
                // Opens the chat screen. The item id joins the user's id, "chat" and the
                // consultant uid; for example, user "42" and uid 7 give "42chat7".
                ChatItemBean itemData = new ChatItemBean();
                itemData.itemId = MyApp.getUserInfo().getId() + "chat" + String.valueOf(consultantUid);
                Intent intent = new Intent(TarotConsultantActivity.this, MsgDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemData", itemData);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        alloyPlateDialog.showPopupWindow();
    }

    @OnClick({R.id.rl_back, R.id.layout_empty, R.id.btn_follow, R.id.img_seting, R.id.btn_chat})
    public void OnClick(View view) {
        // Click handler for the views bound through ButterKnife.
        switch (view.getId()) {
            case R.id.layout_empty:
                // Retries with the current pageIndex, which is still 1 if the first load failed.
                initData();
                break;
            case R.id.img_seting:
                showMoreDialog();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_chat:
                // A follow button that is not GONE means the user does not follow the consultant
                // yet, so chat is gated behind the follow prompt.
                if (btn_follow.getVisibility() != View.GONE) {
                    showFollowTip();
                } else {
                    ChatItemBean itemData = new ChatItemBean();
                    itemData.itemId = MyApp.getUserInfo().getId() + "chat" + consultantUid;

                    Intent intent = new Intent(this, MsgDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("itemData", itemData);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.btn_follow:
                // Uses baseInfo's current rel to choose between follow (1) and unfollow (-1).
                // onFollowResult and the FollowEvent handler then update the button and rel.
                mPresenter.follow(consultantUid.toString(), baseInfo.getScore(), baseInfo.getRevScore(), baseInfo.getRel() == 1 ? -1 : 1);
                break;
        }
    }

    /**
     * Long-press menu for the zoomed avatar. Action 3 saves the image, action 5 only shows a
     * toast, and any other code does nothing.
     */
    private void showImageLongClickMenu(Uri img) {
        LongClickDialog longClickDialog = new LongClickDialog(this);
        longClickDialog.setListener(new LongClickDialog.OnLongClickListener() {
            @Override
            public void onAction(int i) {
                switch (i) {
                    case 3:
                        ImageManager.saveImage(TarotConsultantActivity.this, img);
                        break;
                    case 5:
                        ToastUtils.show("转发");
                        break;

                }
            }
        });
        longClickDialog.showPopupWindow();
    }

    /**
     * Overflow menu seeded with both relation directions. Code 0 opens chat, 1 toggles follow the
     * same way as the follow button, and 2 opens a report for this uid with type "user".
     */
    private void showMoreDialog() {
        HomeItemMoreDialog dialog = new HomeItemMoreDialog(this);
        dialog.updateAttentionState(baseInfo.getRel(), baseInfo.getRevRel());
        dialog.setPopupAnimationStyle(R.style.take_photo_anim);
        dialog.setListener(new HomeItemMoreDialog.OnMoreActionListener() {
            @Override
            public void onAction(int code) {
                switch (code) {
                    case 0:
                        ChatItemBean itemData = new ChatItemBean();
                        itemData.itemId = MyApp.getUserInfo().getId() + "chat" + String.valueOf(consultantUid);
                        Intent intent = new Intent(TarotConsultantActivity.this, MsgDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("itemData", itemData);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 1:
                        mPresenter.follow(consultantUid.toString(), baseInfo.getScore(), baseInfo.getRevScore(), baseInfo.getRel() == 1 ? -1 : 1);
                        break;
                    case 2:
                        ProfileNavigator.openReport(TarotConsultantActivity.this, consultantUid.toString(), "user");
                        break;
                }
            }
        });
        dialog.showPopupWindow();
    }

    /**
     * Prompt shown when chat needs a follow first. Confirming sends the follow request and opens
     * chat 500 ms later, without waiting for the follow result.
     */
    private void showFollowTip() {
        TipSelectDialog dialog = new TipSelectDialog(this);
        dialog.setContent("需要关注对方才可以发消息", "提醒", "我在想想", "关注并私聊");
        dialog.setListener(new TipSelectDialog.OnSelectListener() {
            @Override
            public void onConfirm() {
                mPresenter.follow(consultantUid.toString(), baseInfo.getScore(), baseInfo.getRevScore(), baseInfo.getRel() == 1 ? -1 : 1);
                btn_chat.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChatItemBean itemData = new ChatItemBean();
                        itemData.itemId = MyApp.getUserInfo().getId() + "chat" + String.valueOf(consultantUid);
                        Intent intent = new Intent(TarotConsultantActivity.this, MsgDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("itemData", itemData);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }, 500);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.showPopupWindow();
    }

    // 状态：1 开始加载，2 请求成功，3 请求失败
    @Override
    public void onConsultantInfo(SingleBaseResponse<TarotConsultantBean> response, int status, String userImg) {
        // Base info is read from page 1 whether or not the history page is empty. An empty page
        // also ends load-more.
        switch (status) {
            // Success path. closeLoading and finishRefresh run even when the body reports an
            // error, so the spinner and pull-to-refresh always stop.
            case 2:
                closeLoading();
                if (response != null) {
                    if (response.isSuccess() && response.getData() != null) {
                        TarotConsultantBean data = response.getData();
                        List<TarotConsultantBean.HistoryBean> list = data.getHistory();
                        if (list != null && list.size() > 0) {
                            adapter.removeHeaderView(emptyHeaderView);
                            // Page 1 replaces the list and reloads the relation and score info
                            // through loadStarBlogInfo, which replies in onRelationUpdated. Later
                            // pages only append and mark the load-more as complete.
                            if (pageIndex == 1) {
                                baseInfo = data.getBaseInfo();
                                refreshInfoViews();
                                mPresenter.loadStarBlogInfo(consultantUid.toString(), null, 1);
                                historyList = list;
                                adapter.setNewData(historyList);
                            } else {
                                adapter.addData(list);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // No more items: on page 1 base info and the header are still
                            // filled in.
                            if (pageIndex == 1) {
                                baseInfo = data.getBaseInfo();
                                refreshInfoViews();
                                mPresenter.loadStarBlogInfo(consultantUid.toString(), null, 1);
                            }
                            adapter.loadMoreEnd();
                        }

                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                mRefreshLayout.finishRefresh();
                break;
            // Failure path. refreshInfoViews shows the retry layout only while baseInfo is still
            // null. A failed load-more rolls pageIndex back, so the next attempt asks for the same
            // page; for example, a failed page 3 leaves pageIndex at 2, and the next load-more
            // tries 3 again.
            case 3:
                refreshInfoViews();
                if (pageIndex > 1) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
                closeLoading();
                // On failure the third argument carries the text shown in the toast.
                ToastUtils.show(userImg);
                mRefreshLayout.finishRefresh();
                break;
            case 1:
                showLoading();
                break;
        }
    }

    @Override
    public void onFollowResult(SingleBaseResponse response, int code, String message, String uid, int followVal) {
        switch (code) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        boolean follow = followVal == 1;
                        ToastUtils.show(follow ? "关注成功" : "取关成功");
                        if (follow) {
                            btn_follow.setVisibility(View.GONE);
                        } else {
                            btn_follow.setVisibility(View.VISIBLE);
                        }
                        EventBus.getDefault().post(new FollowEvent(uid, followVal));
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(message);
                break;
        }
    }

    @Override
    public void onScoreResult(BaseResponse<Double> response, int code, String message, String uid) {
        switch (code) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            baseInfo.setScore(response.getData().get(0).intValue());
                            baseInfo.setRevScore(response.getData().get(1).intValue());
                            showAlloyPlate(baseInfo);
                            EventBus.getDefault().post(new ScoreUpdateEvent(uid, response.getData().get(0).intValue(),
                                    response.getData().get(1).intValue()));
                        }

                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(message);
                break;
        }
    }

    @Override
    public void applySkin() {
    }

    /**
     * 接收合盘分变更事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(ScoreUpdateEvent event) {
        // Only events for this consultant's uid, compared as strings, change baseInfo and the bar.
        if (event != null) {
            if (event.getUserId().equals(consultantUid.toString())) {
                baseInfo.setScore(event.getScore());
                baseInfo.setRevScore(event.getRevScore());
                alloyPlateLayout.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = alloyPlateBgView.getLayoutParams();
                int score = (baseInfo.getScore() + baseInfo.getRevScore()) / 2;
                // Percentage of a 400 combined maximum. For example, 150 + 170 = 320 gives 80, so
                // the bar is 80% of DensityUtil.dp2px(75). Sums over 400 are capped at 100 on the next line.
                int sc = (int) ((baseInfo.getScore() + baseInfo.getRevScore()) / 400.0 * 100);
                sc = sc > 100 ? 100 : sc;
                // The branch follows the integer average, not the percentage. For example, scores
                // 1 and 0 average to 0, so the prompt text shows even though the sum is positive.
                if (score > 0) {
                    layoutParams.width = DensityUtil.dp2px(75) * sc / 100;
                    alloyPlateBgView.setLayoutParams(layoutParams);
                    alloyPlateBgView.setBackground(getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_15_read));
                    alloyPlateView.setTextColor(getResources().getColor(R.color.white));
                    alloyPlateView.setText("契合度：" + String.valueOf(sc));
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    alloyPlateBgView.setLayoutParams(layoutParams);
                    alloyPlateBgView.setBackground(getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_15_read));
                    alloyPlateView.setTextColor(getResources().getColor(R.color.white));
                    alloyPlateView.setText("查看合盘分");
                }
            }
        }
    }

    /**
     * 接收关注变更事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(FollowEvent event) {
        if (event != null) {
            if (event.getUserId().equals(consultantUid.toString())) {
                // Updates only rel; the follow button itself was already set in onFollowResult.
                baseInfo.setRel(event.getRel());
            }
        }

    }

    @Override
    public void onRelationUpdated(SingleBaseResponse<StartBlogInfoBean> response, int status, String message) {
        switch (status) {
            case 2:
                if (response != null) {
                    if (response.isSuccess() && response.getData() != null) {
                        baseInfo.setRel(response.getData().getRel());
                        baseInfo.setRevRel(response.getData().getRevRel());
                        baseInfo.setScore(response.getData().getScore());
                        baseInfo.setRevScore(response.getData().getRevScore());
                        refreshInfoViews();
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
        }
    }

    /**
     * Redraws the screen from baseInfo. When baseInfo is null, the list, bottom bar and settings
     * icon are hidden and the retry layout is shown; otherwise the reverse happens and the header
     * fields are filled.
     */
    private void refreshInfoViews() {
        if (baseInfo == null) {
            recyclerView.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.GONE);
            layout_empty.setVisibility(View.VISIBLE);
            img_seting.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.VISIBLE);
            layout_empty.setVisibility(View.GONE);
            vipView.setVisibility(View.GONE);
            img_seting.setVisibility(View.VISIBLE);
            ImageManager.loadHead(this, baseInfo.getHeadUrl(), avatarView, baseInfo.getSign());
            nickNameView.setText(baseInfo.getNickname());
            sexView.setImageResource(baseInfo.getSex() == 1 ? R.drawable.man_icon : R.drawable.woman_icon);
            // The star number line is hidden when the uid is null or an empty string.
            if (baseInfo.getUid() != null && !"".equals(baseInfo.getUid())) {
                uidView.setVisibility(View.VISIBLE);
                uidView.setText("星号:" + baseInfo.getUid());
            } else {
                uidView.setVisibility(View.GONE);
            }
            ImageManager.applySignStyle(this, nickNameView, baseInfo.getSign());
            ViewGroup.LayoutParams layoutParams = alloyPlateBgView.getLayoutParams();
            // Same bar calculation as the score event handler. For example, scores 0 and 0 give an
            // average of 0, so the bar spans the full width with the prompt text. Scores 100 and
            // 100 give 50%, which is half of dp2px(75): 75 px if dp2px(75) is 150. Multiplying
            // before dividing keeps that width exact in integer math.
            int score = (baseInfo.getScore() + baseInfo.getRevScore()) / 2;
            int sc = (int) ((baseInfo.getScore() + baseInfo.getRevScore()) / 400.0 * 100);
            sc = sc > 100 ? 100 : sc;
            if (score > 0) {
                layoutParams.width = DensityUtil.dp2px(75) * sc / 100;
                alloyPlateBgView.setLayoutParams(layoutParams);
                alloyPlateBgView.setBackground(getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_15_read));
                alloyPlateView.setTextColor(getResources().getColor(R.color.white));
                alloyPlateView.setText("契合度：" + String.valueOf(sc));
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                alloyPlateBgView.setLayoutParams(layoutParams);
                alloyPlateBgView.setBackground(getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_15_read));
                alloyPlateView.setTextColor(getResources().getColor(R.color.white));
                alloyPlateView.setText("查看合盘分");
            }

            // Only rel values 1 and 0 change the follow button. Any other value, such as -1 after
            // an unfollow event, leaves it as it is; the button label depends on whether the
            // consultant already follows the user.
            if (baseInfo.getRel() == 1) {
                btn_follow.setVisibility(View.GONE);
            } else if (baseInfo.getRel() == 0) {
                btn_follow.setVisibility(View.VISIBLE);
                btn_follow.setText(baseInfo.getRevRel() == 1 ? "回粉" : "关注");
            }
        }

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_tarot_consultant);
    }

    @Override
    protected void initData() {
        // The single entry point for list requests. Refresh, load-more and retry all set pageIndex
        // first and then call this.
        mPresenter.loadConsultantInfo(consultantUid, pageIndex, pageSize);
    }

    /**
     * The score comes back through onScoreResult, which then shows the dialog.
     */
    private void requestAlloyPlate(String userId) {
        mPresenter.loadMatchScore(userId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        consultantUid = getIntent().getLongExtra("uid", 0L);
        mRefreshLayout.setOnRefreshListener(this);
        tvText.setText("哎呀没有找到ta哦，点击重试");
        title_name.setText("咨询师简介");
        layout_empty.setVisibility(View.GONE);
        initAdapter();
    }

    @Override
    public void onClick(View v) {
        // Header taps do nothing until base info has loaded, because both cases read baseInfo.
        if (baseInfo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.item_layout_alloy_plate:
                // With no score in either direction the score is fetched first; otherwise the
                // dialog opens at once with the stored scores.
                if (baseInfo.getScore() <= 0 && baseInfo.getRevScore() <= 0) {
                    requestAlloyPlate(consultantUid.toString());
                } else {
                    showAlloyPlate(baseInfo);
                }
                break;
            case R.id.iv_head:
                // Opens the viewer with a single image at position 0, using the tapped avatar view
                // as the starting view, and builds the image URI by adding a prefix to the stored
                // head path.
                List<Uri> imageList = new ArrayList<>();
                SparseArray<ImageView> views = new SparseArray<>();
                imageList.add(Uri.parse("http://cdn.app.example/" + baseInfo.getHeadUrl()));
                views.put(0, (ImageView) v);
                imageWatcher.show((ImageView) v, views, imageList);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so that no further events reach this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes the next response replace the list and reload base info
        // instead of appending.
        pageIndex = 1;
        initData();
    }
}
