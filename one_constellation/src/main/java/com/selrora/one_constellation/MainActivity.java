package com.selrora.one_constellation;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.selrora.one_constellation.api.ApiCallback;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.ClientBean;
import com.selrora.one_constellation.bean.SkinBean;
import com.selrora.one_constellation.bean.StartNoteAdapterBean;
import com.selrora.one_constellation.bean.TokenBean;
import com.selrora.one_constellation.bean.UserBean;
import com.selrora.one_constellation.event.AlloyPlateRefreshEvent;
import com.selrora.one_constellation.event.BlackStateEvent;
import com.selrora.one_constellation.event.BlogEditEvent;
import com.selrora.one_constellation.event.ChatActionEvent;
import com.selrora.one_constellation.event.ChatChangeEvent;
import com.selrora.one_constellation.event.ChatItemEvent;
import com.selrora.one_constellation.event.ChatItemsEvent;
import com.selrora.one_constellation.event.ChatMessageEvent;
import com.selrora.one_constellation.event.CheckEvent;
import com.selrora.one_constellation.event.FollowEvent;
import com.selrora.one_constellation.event.InformUnreadEvent;
import com.selrora.one_constellation.event.LoadUserEvent;
import com.selrora.one_constellation.event.RefreshEvent;
import com.selrora.one_constellation.event.ReleasePostEvent;
import com.selrora.one_constellation.event.SkinApplyEvent;
import com.selrora.one_constellation.event.SkinLoadEvent;
import com.selrora.one_constellation.db.bean.ChatItemBean;
import com.selrora.one_constellation.db.bean.ChatMessage;
import com.selrora.one_constellation.mvp.presenter.MainPresenter;
import com.selrora.one_constellation.mvp.view.MainView;
import com.selrora.one_constellation.manager.NetWorkMonitorManager;
import com.selrora.one_constellation.notification.NotificationHelper;
import com.selrora.one_constellation.swisseph.SwissEph;
import com.selrora.one_constellation.ui.activity.ReleaseActivity;
import com.selrora.one_constellation.ui.adapter.ViewPagerAdapter;
import com.selrora.one_constellation.ui.dialog.NewcomerDialog;
import com.selrora.one_constellation.ui.dialog.SignInDialog;
import com.selrora.one_constellation.ui.dialog.TipSelectDialog;
import com.selrora.one_constellation.ui.view.CustomViewPager;
import com.selrora.one_constellation.utils.LogUtils;
import com.selrora.one_constellation.utils.PermissionUtils;
import com.selrora.one_constellation.utils.SkinHelper;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.TimeUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatSupportable;

/**
 * @function: 首页
 */

public class MainActivity extends BaseActivity<MainPresenter> implements MainView,SkinCompatSupportable{
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_1_bg)
    TextView tv_1_bg;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_2_bg)
    TextView tv_2_bg;
    @BindView(R.id.layout_2)
    LinearLayout layout_2;
    @BindView(R.id.btn_3)
    ImageView btn_3;
    @BindView(R.id.iv_4)
    ImageView iv_4;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_4_bg)
    TextView tv_4_bg;
    @BindView(R.id.tv_msg_unread)
    TextView tv_msg_unread;
    @BindView(R.id.layout_4)
    LinearLayout layout_4;
    @BindView(R.id.iv_5)
    ImageView iv_5;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_5_bg)
    TextView tv_5_bg;
    @BindView(R.id.tv_infrom_unread)
    TextView tv_infrom_unread;
    @BindView(R.id.layout_5)
    LinearLayout layout_5;
    @BindView(R.id.view_page)
    CustomViewPager mVp;

    /**
     * This is -1 until the first selectTab, so the first call to selectTab(0) recolors the tabs.
     */
    private int currentTab = -1;

    private List<ChatMessage> messageList = new ArrayList<>();

    private int unreadMessageCount = 0;

    private List<ChatItemBean> chatItems = new ArrayList<>();

    private int pageIndex = 1;
    private int pageSize = 50;

    private SignInDialog signInDialog;

    private SkinHelper skinHelper;

    static {
        //初始化SwissEph
        new SwissEph();
    }

    /**
     * Counts the messages that belong to each chat item, indexed the same as chatItems. Example:
     * items [A, B] and messages A, A, B give [2, 1]. A message whose itemId matches no item is not
     * counted. The result goes stale as soon as chatItems grows.
     */
    private int[] countUnreadPerItem(ChatMessage[] messages) {
        int[] counts = new int[chatItems.size()];
        for (int i = 0; i < messages.length; i++) {
            ChatMessage message = messages[i];

            for (int j = 0; j < chatItems.size(); j++) {
                ChatItemBean bean = chatItems.get(j);

                if (message.itemId.equals(bean.itemId)) {
                    counts[j]++;
                }
            }
        }
        return counts;
    }


    /**
     * Returns true once the current time is within 10 units of the stored expiry, or past it. Both
     * values use the same unit as TimeUtils.getCurrentTime(), because onTokenRefreshed builds the
     * expiry from it. Example: expiry 8200 and now 8190 gives 8200 - 8200 = 0, so it is true; at
     * now 8189 the difference is -1, so it is false. After onGiftReceived sets the expiry to 0,
     * this is true on the next check.
     */
    private boolean needsRefresh() {
        //上次存储的
        long preTime = MyApp.getTokenExpireTime();
        //结果时间【+10s】
        long endTime = TimeUtils.getCurrentTime() + 10;
        //时间差
        long diff = (endTime - preTime);
        //相差的时间
        return diff >= 0;
    }

    /**
     * The two queries run independently, so messageList and chatItems may be set in either order.
     * Only the message result refreshes the badge.
     */
    private void loadData() {

        Observable.create(new ObservableOnSubscribe<List<ChatMessage>>() {

            @Override
            public void subscribe(ObservableEmitter<List<ChatMessage>> emitter) throws Exception {

                List<ChatMessage> messages = MyApp.getDatabase().chatDao().getMessages(MyApp.getUserInfo().getId(), false);

                emitter.onNext(messages);
            }

        }).subscribeOn(Schedulers.io())//事件产生的线程
                .observeOn(AndroidSchedulers.mainThread())//事件消费的线程
                .subscribe(new Consumer<List<ChatMessage>>() {
                    @Override
                    public void accept(List<ChatMessage> messages) throws Exception {

                        messageList = messages;

                        updateMsgBadge();

                    }
                });

        Observable.create(new ObservableOnSubscribe<List<ChatItemBean>>() {

            @Override
            public void subscribe(ObservableEmitter<List<ChatItemBean>> emitter) throws Exception {

                List<ChatItemBean> items = MyApp.getDatabase().chatItemDao().getItems(MyApp.getUserInfo().getId(), false);

                emitter.onNext(items);
            }

        }).subscribeOn(Schedulers.io())//事件产生的线程
                .observeOn(AndroidSchedulers.mainThread())//事件消费的线程
                .subscribe(new Consumer<List<ChatItemBean>>() {
                    @Override
                    public void accept(List<ChatItemBean> items) throws Exception {

                        synchronized (MainActivity.this) {
                            chatItems = items;
                        }
                    }
                });
    }

    //设置底部Tab页
    private void selectTab(int position) {
        mVp.setCurrentItem(position, false);
        // The selected and unselected text colors are read from the hint colors of tv_1_bg and
        // tv_2_bg, so all tabs follow whatever those two views carry.
        int colorForT = tv_1_bg.getCurrentHintTextColor();
        int colorForF = tv_2_bg.getCurrentHintTextColor();

        // Only pager positions 0, 1, 3 and 4 are handled. Position 2 is never selected, because
        // btn_3 opens ReleaseActivity instead.
        switch (position) {
            case 1:
                iv_bg.setBackgroundResource(R.drawable.fortune_bg);
                //状态栏颜色
                if (!PermissionUtils.setLightStatusBar(this, tv_2_bg.getCurrentTextColor() == getResources().getColor(R.color.status_color_black))){
                    PermissionUtils.setStatusBarColor(this, getResources().getColor(R.color.main_status_color_fortune));
                }
                tv_1.setTextColor(colorForF);
                tv_2.setTextColor(colorForT);
                tv_4.setTextColor(colorForF);
                tv_5.setTextColor(colorForF);
                //Tab图标
                iv_1.setImageResource(R.drawable.ic_tab_home_false);
                iv_2.setImageResource(R.drawable.ic_tab_fortune_true);
                iv_4.setImageResource(R.drawable.ic_tab_msg_false);
                iv_5.setImageResource(R.drawable.ic_tab_mine_false);
                break;

            case 0:
                iv_bg.setBackgroundResource(R.drawable.home_bg);
                //状态栏颜色
                if (!PermissionUtils.setLightStatusBar(this, tv_1_bg.getCurrentTextColor() == getResources().getColor(R.color.status_color_black))) {
                    PermissionUtils.setStatusBarColor(this, getResources().getColor(R.color.main_status_color_home));
                }

                // Tapping the home tab while it is already selected does not recolor the tabs; it
                // only builds a RefreshEvent. Callers that need the recolor branch reset
                // currentTab to -1 first.
                if (currentTab == position) {
                    //首页Tab，是否需要刷新
                    EventBus.getDefault().post(new RefreshEvent("刷新"));
                } else {
                    tv_1.setTextColor(colorForT);
                    tv_2.setTextColor(colorForF);
                    tv_4.setTextColor(colorForF);
                    tv_5.setTextColor(colorForF);
                    //Tab图标
                    iv_1.setImageResource(R.drawable.ic_tab_home_true);
                    iv_2.setImageResource(R.drawable.ic_tab_fortune_false);
                    iv_4.setImageResource(R.drawable.ic_tab_msg_false);
                    iv_5.setImageResource(R.drawable.ic_tab_mine_false);
                }


                break;

            case 3:
                iv_bg.setBackgroundResource(R.drawable.msg_bg);
                //状态栏颜色
                if (!PermissionUtils.setLightStatusBar(this, tv_4_bg.getCurrentTextColor() == getResources().getColor(R.color.status_color_black))){
                    PermissionUtils.setStatusBarColor(this, getResources().getColor(R.color.main_status_color_msg));
                }
                tv_1.setTextColor(colorForF);
                tv_2.setTextColor(colorForF);
                tv_4.setTextColor(colorForT);
                tv_5.setTextColor(colorForF);
                //Tab图标
                iv_1.setImageResource(R.drawable.ic_tab_home_false);
                iv_2.setImageResource(R.drawable.ic_tab_fortune_false);
                iv_4.setImageResource(R.drawable.ic_tab_msg_true);
                iv_5.setImageResource(R.drawable.ic_tab_mine_false);
                break;

            case 4:
                iv_bg.setBackgroundResource(R.drawable.mine_bg);
                //状态栏颜色
                if (!PermissionUtils.setLightStatusBar(this, tv_5_bg.getCurrentTextColor() == getResources().getColor(R.color.status_color_black))){

                    PermissionUtils.setStatusBarColor(this, getResources().getColor(R.color.main_status_color_mine));
                }
                tv_1.setTextColor(colorForF);
                tv_2.setTextColor(colorForF);
                tv_4.setTextColor(colorForF);
                tv_5.setTextColor(colorForT);
                //Tab图标
                iv_1.setImageResource(R.drawable.ic_tab_home_false);
                iv_2.setImageResource(R.drawable.ic_tab_fortune_false);
                iv_4.setImageResource(R.drawable.ic_tab_msg_false);
                iv_5.setImageResource(R.drawable.ic_tab_mine_true);
                break;
        }
        currentTab = position;
    }

    private void showSignInDialog(BaseResponse<StartNoteAdapterBean> response) {
        // The dialog is reused across calls. The data and listener are set again on every show.
        if (signInDialog == null) {
            signInDialog = new SignInDialog(this);
        }
        signInDialog.setSignData(response);
        signInDialog.setListener(new SignInDialog.OnSignInListener() {
            @Override
            public void onRetroactiveSign(int day) {
                mPresenter.makeUpSignIn(day);
            }

            @Override
            public void onSignToday() {
                mPresenter.submitSignIn();
            }
        });
        signInDialog.showPopupWindow();
    }


    private void showSkinDialog(final String skinCode) {
        TipSelectDialog dialog = new TipSelectDialog(this);
        dialog.setContent("检测到您装扮的皮肤，是否装扮", "提醒", "不了", "装扮");
        dialog.setListener(new TipSelectDialog.OnSelectListener() {
            @Override
            public void onConfirm() {
                mPresenter.applySkin(skinCode);
            }

            @Override
            public void onCancel() {
                //用 default修改皮肤
                mPresenter.setSkin("default");
            }
        });
        dialog.showPopupWindow();
    }


    private void showNewcomerDialog() {
        NewcomerDialog dialog = new NewcomerDialog(this);
        dialog.setListener(new NewcomerDialog.OnNewcomerListener() {

            @Override
            public void onConfirm() {
                mPresenter.receiveGift();
            }
        });
        dialog.showPopupWindow();
    }

    private void updateMsgBadge() {
        // The badge counts every entry in messageList, so this runs only after loadData has set
        // it.
        unreadMessageCount = messageList.size();

        tv_msg_unread.setVisibility(unreadMessageCount > 0 ? View.VISIBLE : View.GONE);
        // A count of zero hides the badge, and any count above 99 shows "99+". Example: 150 unread
        // shows "99+".
        tv_msg_unread.setText(unreadMessageCount > 99 ? "99+" : "" + unreadMessageCount);
    }

    @Override
    public void onGiftStatus(SingleBaseResponse<Boolean> response, int status, String message) {
        switch (status) {
            case 3://吐司
                ToastUtils.show(message);
                break;
            case 2://成功
                if (response != null) {
                    if (response.isSuccess()) {
                        // A false value means the gift has not been claimed yet. A true value is
                        // cached so that initData skips this request later.
                        if (!response.getData()) {//未领取

                            showNewcomerDialog();
                        } else {//已领取
                            SpUtils.put(this, "gift" + MyApp.getUserInfo().getId(), true);
                        }
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public MainPresenter getPresenter() {
        return new MainPresenter();
    }

    @OnClick({R.id.layout_1, R.id.layout_2, R.id.btn_3, R.id.layout_4, R.id.layout_5})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_1:

                selectTab(0);
                break;

            case R.id.layout_2:

                selectTab(1);
                break;

            case R.id.btn_3:

                startActivity(new Intent(this, ReleaseActivity.class));
                break;

            case R.id.layout_4:

                selectTab(3);
                break;

            case R.id.layout_5:

                selectTab(4);
                break;
        }
    }

    @Override
    public void initListener() {

    }

    //事件：加载皮肤[一]订阅处理：接收 下载成功 [订阅处理]的更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceive(SkinLoadEvent event) {
        if (event != null) {
            switch (event.getStatus()) {
                case 1://显示 [开始下载]
                    showLoading();
                    ToastUtils.show("皮肤加载中...");
                    break;
                case 2://吐司 下载成功 [装载皮肤]
                    closeLoading();
                    ToastUtils.show("皮肤加载成功");
                    EventBus.getDefault().post(new AlloyPlateRefreshEvent());
                    MyApp.loadSkin(event.getSkinName());
                    break;
                // On a failed download the stored skin goes back to "default" before the loading
                // indicator is closed.
                case 3://装载默认[装扮失败]
                    mPresenter.setSkin("default");

                    ToastUtils.show("皮肤加载失败");
                    closeLoading();

                    EventBus.getDefault().post(new AlloyPlateRefreshEvent());
                    break;
            }
        }
    }

    //事件：加载皮肤[二]后台下载处理：皮肤URI - 》下载
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void eventBusReceive(final SkinApplyEvent event) {
        if (event != null) {
            //后台下载
            skinHelper.download(event.getUrl(), event.getName(), new ApiCallback() {
                /**
                 * @描述：开始
                 */
                @Override
                public void onStart() {
                    EventBus.getDefault().post(new SkinLoadEvent(1, event.getName()));
                }
                /**
                 * @描述：下载成功
                 */
                @Override
                public void onSuccess(String resultPath) {
                    EventBus.getDefault().post(new SkinLoadEvent(2, event.getName()));
                }
                /**
                 * @描述：下载失败
                 */
                @Override
                public void onFailure() {
                    EventBus.getDefault().post(new SkinLoadEvent(3, event.getName()));
                }
                /**
                 * @描述：进度
                 */
                @Override
                public void onProgress(int progress) {

                }
            });
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(BlogEditEvent event) {

        if (event != null) {
            String action = event.getAction();

            if ("add".equals(action)) {
                // Resetting to -1 makes selectTab(0) take the recolor branch even if home was
                // already the current tab, rather than only building a RefreshEvent.
                currentTab = -1;
                selectTab(0);
            }
        }
    }

    //帖子发布
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(ReleasePostEvent event) {

        if (event != null && event.getElement() != null) {
            String action = event.getAction();

            switch (action) {
                case "add":

                    currentTab = -1;
                    selectTab(0);
                    break;

            }
        }
    }


    //黑名单状态
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    public synchronized void getEvent(final BlackStateEvent event) {

        if (event != null) {
            // This must match the itemId format built in onClientListResult.
            String itemId = MyApp.getUserInfo().getId() + "chat" + event.getUserId();

            // State 1 marks the item that is already in memory and saves it. Any other state loads
            // the item fresh from the database and clears the flag.
            if (event.getState() == 1) {//黑名单

                for (int i = 0; i < chatItems.size(); i++) {

                    ChatItemBean item = chatItems.get(i);

                    if (item.itemId.equals(itemId)) {

                        item.isBlack = true;

                        MyApp.getDatabase().chatItemDao().update(item);

                        EventBus.getDefault().post(new ChatItemEvent("load"));

                        break;
                    }
                }
            } else {//解除黑名单

                ChatItemBean item = MyApp.getDatabase().chatItemDao().getItem(MyApp.getUserInfo().getId(), itemId);
                item.isBlack = false;
                MyApp.getDatabase().chatItemDao().update(item);

                EventBus.getDefault().post(new ChatItemEvent("load"));
            }
        }
    }

    //聊天数据库的修改
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public synchronized void getEvent(ChatActionEvent event) {

        if (event != null) {
            String action = event.getAction();
            int actionId = -1;
            // Actions not listed here leave actionId at -1, and that value matches no case below.
            // "load", "edit" and "delete" get ids that the second switch does not act on.
            switch (action) {

                case "load":
                    actionId = 0;
                    break;

                case "read"://已读标识
                    actionId = 1;
                    break;

                case "edit":
                    actionId = 2;
                    break;

                case "delete":
                    actionId = 3;
                    break;
            }

            switch (actionId) {
                case 0:

                    break;

                case 1:
                    // First pass: for each read message, the matching item gets a zero unread
                    // count and takes that message's content, genre and time. When several
                    // messages share an item, the last one in the array sets the preview.
                    for (int i = 0; i < event.getMessages().length; i++) {
                        ChatMessage message = event.getMessages()[i];

                        for (int j = 0; j < chatItems.size(); j++) {
                            if(message.itemId.equals(chatItems.get(j).itemId)){
                                chatItems.get(j).unReadCount = 0;
                                chatItems.get(j).content = message.content;
                                chatItems.get(j).genre = message.genre;
                                chatItems.get(j).time = message.time;

                                LogUtils.log("SSSSS", "首页 已读消息，itemId=" + message.itemId + ",content=" + message.content);

                                EventBus.getDefault().post(new ChatItemEvent("edit", chatItems.get(j)));

                                break;
                            }
                        }
                    }

                    // Second pass: every message of each matched item is removed from messageList.
                    // Decrementing k after a removal re-checks the element that moved into slot k.
                    for (int i = 0; i < event.getMessages().length; i++) {

                        for (int j = 0; j < chatItems.size(); j++) {
                            if(event.getMessages()[i].itemId.equals(chatItems.get(j).itemId)){

                                chatItems.get(j).unReadCount = 0;

                                for (int k = 0; k < messageList.size(); k++) {
                                    if (messageList.get(k).itemId.equals(event.getMessages()[i].itemId)) {

                                        messageList.remove(k);

                                        k--;
                                    }
                                }


                                updateMsgBadge();

                                break;
                            }
                        }
                    }
                    break;
            }
        }
    }

    //聊天数据库的修改[列表]【删除或者修改】
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public synchronized void getEvent(ChatItemsEvent event) {

        if (event != null) {
            ChatItemBean[] items = event.getItems();

            String action = event.getAction();

            int actionId = -1;

            switch (action) {

                case "edit":
                    actionId = 0;
                    break;

                case "delete":
                    actionId = 1;
                    break;
            }

            switch (actionId) {
                //更新
                case 0:
                    for (int i = 0; i < items.length; i++) {
                        ChatItemBean item = items[i];

                        LogUtils.log("SSSSS", "首页 更新消息，itemId=" + item.itemId + ",content=" + item.content);

                        //寻找ITEM
                        for (int j = 0; j < chatItems.size(); j++) {
                            if (chatItems.get(j).itemId.equals(item.itemId)) {//找到
                                //升级
                                chatItems.remove(j);

                                chatItems.add(j, item);

                                LogUtils.log("SSSSS", "首页 升级消息，itemId=" + item.itemId + ",content=" + item.content);

                                break;
                            }
                        }
                    }
                    break;

                case 1:

                    for (int i = 0; i < items.length; i++) {
                        //寻找ITEM
                        for (int j = 0; j < chatItems.size(); j++) {
                            // Only the first entry with this itemId is removed.
                            if (chatItems.get(j).itemId.equals(items[i].itemId)) {//找到
                                //删除
                                chatItems.remove(j);
                                break;
                            }
                        }
                    }
                    break;
            }
        }
    }

    //订阅事件[单个更新or删除/插入]
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    public synchronized void getEvent(final ChatItemEvent event) {

        if (event != null) {
            String action = event.getAction();

            int actionId = -1;

            switch (action) {

                case "load":
                    actionId = 0;
                    break;

                case "edit":
                    actionId = 1;
                    break;

                case "up_user_info":
                    actionId = 2;
                    break;
            }

            switch (actionId) {
                case 0:

                    loadData();
                    break;

                case 1:
                    // This runs on a background thread because of ThreadMode.ASYNC, so the
                    // database write stays off the main thread. The in-memory list is updated
                    // afterwards by the "edit" case of getEvent(ChatItemsEvent), which runs on the
                    // main thread.
                    MyApp.getDatabase().chatItemDao().update(event.getItems());

                    EventBus.getDefault().post(new ChatItemsEvent("edit", event.getItems()));
                    break;

                case 2:
                    for (ChatItemBean bean : event.getItems()) {
                        for (int j = 0; j < chatItems.size(); j++) {

                            ChatItemBean itemBean = chatItems.get(j);

                            if (itemBean.itemId.equals(bean.itemId)) {//找到
                                String nickName = "";
                                // The nickname is taken only when a head URL is present. Otherwise
                                // the literal strings "defoult" and "null" are stored as the head
                                // URL and nickname.
                                if (bean.headUrl != null && !"".equals(bean.headUrl)) {
                                    itemBean.headUrl = bean.headUrl;
                                    nickName = bean.nickname;

                                } else {
                                    itemBean.headUrl = "defoult";
                                    nickName = "null";
                                }

                                itemBean.nickname =nickName;

                                itemBean.sign = bean.sign;
                                itemBean.unReadCount = bean.unReadCount;

                                MyApp.getDatabase().chatItemDao().update(itemBean);

                                break;
                            }
                        }
                    }
                    break;
            }
        }
    }

    //界面聊天信息表
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(ChatChangeEvent event) {

        if (event != null) {
            int type = event.getType();
            switch (type) {

                case 2://本地数据临时发生变换通知

                    String action = event.getAction();

                    ChatMessage[] messages = null;
                    int actionId = -1;

                    switch (action) {

                        case "add":
                            actionId = 0;
                            break;
                        case "edit":
                            actionId = 1;
                            break;
                        case "delete":
                            actionId = 2;
                            break;
                    }

                    switch (actionId) {
                        case 0:

                            messages = event.getMessages();

                            for (ChatMessage message : messages) {
                                // Only unread messages count toward the badge.
                                if (!message.isRead) {//未读时

                                    messageList.add(message);
                                }
                            }

                            unreadMessageCount = messageList.size();

                            //消息提醒
                            if (unreadMessageCount > 0 && (Boolean) SpUtils.get(this, "setting_chat", true)) {
                                if (MyApp.isBackground()) {//应用程序是否退在后台
                                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                    NotificationHelper.getInstance().showNotification(this, notificationManager, "新消息", unreadMessageCount);
                                }
                            }

                            updateMsgBadge();

                            //更新首页聊天点
                            EventBus.getDefault().post(new ChatItemEvent("load"));

                            //更新底部信息栏
                            EventBus.getDefault().post(new ChatActionEvent("add", messages));
                            break;

                        case 1:
                            messages = event.getMessages();

                            for (ChatMessage message : messages) {
                                for (int i = 0; i < messageList.size(); i++) {
                                    // Edit and delete both drop only the first entry in
                                    // messageList with the same message id.
                                    if (message.id.equals(messageList.get(i).id)) {

                                        messageList.remove(i);

                                        break;
                                    }
                                }
                            }

                            updateMsgBadge();
                            break;

                        case 2:
                            messages = event.getMessages();

                            for (int i = 0; i < messages.length; i++) {
                                for (int j = 0; j < messageList.size(); j++) {
                                    if (messages[i].id.equals(messageList.get(j).id)) {

                                        messageList.remove(j);

                                        break;
                                    }
                                }
                            }

                            updateMsgBadge();
                            break;
                    }
                    break;

                case 3://接收聊天信息

                    String action3 = event.getAction();

                    if ("chat".equals(action3)) {//消息分段处理
                        // Restarts paging from the first page, and onClientListResult continues
                        // from pageIndex 2 onward.
                        pageIndex = 1;

                        mPresenter.loadClientList(pageSize, 1);
                    }
                    break;
            }
        }
    }

      //聊天[接收进行插入或者增加操作]
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    public synchronized void getEvent(final ChatMessageEvent event) {

        if (event != null) {
            int type  = event.getType();
            switch (type) {
                case 2://插入或者更新聊天
                    String action = event.getAction();

                    int actionId = -1;

                    switch (action) {

                        case "add":
                            actionId = 0;
                            break;
                    }

                    switch (actionId) {

                        case 0://插入条目处理 【数据DB】

                            ChatMessage[] messages = event.getMessages();

                            //增加数据
                            MyApp.getDatabase().chatDao().insert(messages);

                            //统计内容
                            int[] unreadCounts = countUnreadPerItem(messages);
                            Set<String> countedItems = new HashSet<>();

                            for (int i = 0; i < messages.length; i++) {
                                ChatMessage message = messages[i];

                                boolean itemAdd = true;

                                for (int j = 0; j < chatItems.size(); j++) {
                                    ChatItemBean bean = chatItems.get(j);

                                    if (message.itemId.equals(bean.itemId)) {
                                        //消息新条目
                                        if (message.time > bean.time) {
                                            bean.unReadCount += countedItems.add(bean.itemId) ? unreadCounts[j] : 0;

                                            bean.time = message.time;
                                            bean.genre = message.genre;
                                            bean.content = message.content;

                                            MyApp.getDatabase().chatItemDao().update(bean);

                                            LogUtils.log("SSSSS", "首页 已有条目数据 更新消息，itemId=" + bean.itemId + ",content=" + bean.content);
                                        }

                                        itemAdd = false;
                                    }
                                }

                                if (itemAdd) {//插入新条目

                                    ChatItemBean bean=new ChatItemBean();
                                    bean.itemId = message.itemId;
                                    bean.oneselfId = message.oneselfId;

                                    bean.time = message.time;
                                    bean.topTime = message.time;
                                    bean.genre = message.genre;
                                    bean.content = message.content;

                                    bean.isTop = false;
                                    bean.isBlack = false;

                                    chatItems.add(bean);

                                    //统计内容
                                    unreadCounts = countUnreadPerItem(messages);
                                    bean.unReadCount += unreadCounts[chatItems.size() - 1];
                                    countedItems.add(bean.itemId);

                                    MyApp.getDatabase().chatItemDao().insert(bean);

                                    LogUtils.log("SSSSS", "首页 没有条目数据 添加消息，itemId=" + bean.itemId + ",content=" + bean.content);

                                }
                            }

                            //底部消息---》界面【增加】
                            EventBus.getDefault().post(new ChatChangeEvent("add", 2, messages));
                            break;
                    }
                    break;
            }
        }
    }


    //事件：检测[订阅]
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    public void getEvent(CheckEvent event) {

        if (event != null) {

            //检测时间刷新
            if (needsRefresh()) {

                if (!MyApp.isChecking()) {

                    mPresenter.checkUpdate();
                }
            }
        }
    }

    //界面通知栏通知
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(InformUnreadEvent event) {

        if (event != null) {

            int count = event.getCount();
            // Same badge rule as the message badge: hidden at zero, "99+" above 99.
            tv_infrom_unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            tv_infrom_unread.setText(count > 99 ? "99+" : "" + count);
        }
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {
        //外部存储地址 读写授权
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        // Denial is only reported to the user. Setup continues anyway.
                        if (!report.areAllPermissionsGranted()) {
                            ToastUtils.show("请重启应用允许请求的权限");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {

                        token.continuePermissionRequest();
                    }

                }).check();

        //get [Key]
        String token=(String) SpUtils.get(this, "token", "token");
        String refToken=(String) SpUtils.get(this, "ref_token", "ref_token");
        long expireIn=(long) SpUtils.get(this, "expire_in", 0L);

         //get [userBean ->gson]
        String user=(String) SpUtils.get(this, "user", "");
        // Without a saved user the session is dropped and the rest of setup is skipped. Everything
        // after this point relies on MyApp.getUserInfo().
        if ("".equals(user)) {
            MyApp.logout("登录失效");
            return;
        }

        MyApp.setToken(token);
        MyApp.setRefreshToken(refToken);
        MyApp.setTokenExpireTime(expireIn);

        // The user JSON is parsed twice, so the user and the cache user are separate objects and
        // changing one does not change the other.
        MyApp.setUser(new Gson().fromJson(user, UserBean.class));
        MyApp.setUserInfo(new Gson().fromJson(user, UserBean.class));

        EventBus.getDefault().post(new LoadUserEvent());

        //初始化参数
        MyApp.checkLastUpdate();
        MyApp.clearBadge();

        loadData();

        String skinName= MyApp.getSkinName();

        LogUtils.log("SSSSS", "皮肤名="+skinName);

        // The skin is fetched from the server only when no skin name is stored locally.
        if ("".equals(skinName)) {

            mPresenter.fetchSkinInfo();
        }

        // The gift state is cached per user id. Once it is true, the server is not asked again.
        boolean gift=(boolean) SpUtils.get(this, "gift" + MyApp.getUserInfo().getId(), false);

        if (!gift) {//状态false

            mPresenter.fetchGiftStatus();
        }

             //本地存储的签到 json
        String result = (String) SpUtils.get(this, "sign" + MyApp.getUserInfo().getId(), "");

        if (!"".equals(result)) {

            BaseResponse<StartNoteAdapterBean> response = new Gson().fromJson(result, new TypeToken<BaseResponse<StartNoteAdapterBean>>() {
            }.getType());

            String resultDate = response.getDate();
            String currentDate = TimeUtils.getCurrentDate();

            if (resultDate != null && resultDate.equals(currentDate)) {

                if (response.getData() != null && response.getData().size() > 0) {

                    boolean currentData = true;

                    for (int i = 0; i < response.getData().size(); i++) {
                        StartNoteAdapterBean bean = response.getData().get(i);

                        if (bean.isToday()) {

                            if (bean.isSingIn()) {//已经签到
                                currentData = false;
                            }
                        }
                    }

                    if (currentData) {//出现签到

                        // Passing status 2 here re-stamps the cached response with today's date,
                        // saves it again and opens the dialog.
                        onSignInResult(response, 2, "执行成功");
                    }

                } else {

                    mPresenter.fetchSignInInfo();
                }

            } else {

                mPresenter.fetchSignInInfo();
            }
        } else {

            mPresenter.fetchSignInInfo();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        // The adapter must be set before selectTab(0) moves to a page.
        mVp.setScanScroll(false);
        mVp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));

        selectTab(0);

        // skinHelper is created after subscription. eventBusReceive(SkinApplyEvent) needs it
        // before any skin download.
        skinHelper = new SkinHelper();
    }

    @Override
    public void onClientListResult(BaseResponse<ClientBean> response, int status, String message) {

        switch (status) {
            case 3://吐司
                ToastUtils.show(message);
                break;
            case 2://成功
                if (response != null) {
                    if (response.isSuccess()) {

                        List<ClientBean> beans = response.getData();

                        List<ChatMessage> messages = new ArrayList<>();

                        for (int i = 0; i < beans.size(); i++) {

                            ClientBean bean = beans.get(i);

                            // Only records with event 2 and a data body become chat messages. They
                            // always enter as unread with state 0.
                            if (bean.getEvent() == 2 && bean.getData() != null) {

                                ChatMessage message1 = new ChatMessage();

                                message1.id = bean.getId();
                                message1.userId = bean.getUserId();
                                message1.userId = bean.getFromId();

                                message1.genre = bean.getData().getGenre();
                                message1.content = bean.getData().getContent();
                                message1.time = bean.getTime();

                                message1.oneselfId = MyApp.getUserInfo().getId();
                                // The item id format is own id + "chat" + peer id.
                                // getEvent(BlackStateEvent) builds the same format to find a
                                // conversation, so both places must change together.
                                message1.itemId = message1.oneselfId + "chat" + message1.userId;
                                message1.isRead = false;
                                message1.status = 0;

                                messages.add(message1);
                            }
                        }

                        if (messages.size() > 0) {

                            EventBus.getDefault().post(new ChatMessageEvent("add", 2, messages));
                        }

                        // Pages are requested one after another until a page comes back empty.
                        // Example: with 50 per page and 120 records, pages 1, 2 and 3 are full or
                        // partial, page 4 is empty, and paging stops there. The index advances
                        // even when a page has no chat entries, so paging continues past pages
                        // that hold only other events.
                        pageIndex++;

                        if (beans.size() != 0) {

                            mPresenter.loadClientList(pageSize, pageIndex);
                        }
                    } else {

                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onGiftReceived(SingleBaseResponse response, int status, String message) {
        switch (status) {
            case 3://吐司
                ToastUtils.show(message);
                break;
            case 2://成功
                if (response != null) {
                    if (response.isSuccess()) {

                        ToastUtils.show("领取成功");

                        SpUtils.put(this, "gift" + MyApp.getUserInfo().getId(), true);

                        // A zero expiry makes needsRefresh true, so the next CheckEvent asks for a
                        // token check.
                        MyApp.setTokenExpireTime(0L);
                        EventBus.getDefault().post(new FollowEvent("", 0));
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onTokenRefreshed(SingleBaseResponse<TokenBean> response, int status, String message) {
        switch (status) {
            case 3://吐司
                ToastUtils.show(message);
                break;
            case 2://成功
                if (response != null) {
                    if (response.isSuccess()) {
                        // The stored token is the token type, a space, and the access token. The
                        // expiry is absolute. Example: now 1000 plus expiresIn 7200 gives 8200.
                        String token = response.getData().getTokenType() + " " + response.getData().getAccessToken();
                        //token过期时间
                        long expire_in = TimeUtils.getCurrentTime() + response.getData().getExpiresIn();
                        MyApp.setToken(token);
                        MyApp.setTokenExpireTime(expire_in);

                        // Both values are saved so that initData can restore them on the next
                        // launch.
                        SpUtils.put(MyApp.getContext(), "token", token);
                        SpUtils.put(MyApp.getContext(), "expire_in", expire_in);
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        NetWorkMonitorManager.getInstance().unregister(this);

        EventBus.getDefault().unregister(this);

        // This runs after unsubscribing, so no handler here runs once the app state is released.
        MyApp.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back sends the user to the home screen instead of finishing, so this activity and its
        // subscriptions stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回桌面
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Pairs with the unregister in onDestroy.
        NetWorkMonitorManager.getInstance().register(this);
    }

    @Override
    public void onSkinUrlResult(SingleBaseResponse<String> response, int status, String message, String skinCode) {
        switch (status) {
            case 3://吐司
                ToastUtils.show(message);
                break;
            case 2://成功
                if (response != null) {
                    if (response.isSuccess()) {
                        String url = response.getData();

                        if (url != null && !"".equals(url)) {

                            // The skin name combines the skin code and the user id, matching the
                            // name onSkinInfo checks with isDownloaded. An empty or null URL
                            // starts nothing.
                            EventBus.getDefault().post(new SkinApplyEvent(url, "skin" + skinCode + MyApp.getUserInfo().getId()));
                        }

                    } else {

                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onSkinCleared(SingleBaseResponse<Long> response, int status, String message, String skinCode) {
        switch (status) {
            case 3://吐司
                ToastUtils.show(message);
                break;
            case 2://成功
                if (response != null) {
                    if (response.isSuccess()) {

                        MyApp.clearSkin();
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onSignInResult(BaseResponse<StartNoteAdapterBean> response, int status, String message) {
        switch (status) {
            case 1://加载
                showLoading();
                break;
            case 3://吐司
                closeLoading();
                ToastUtils.show(message);
                break;
            case 2://成功
                closeLoading();
                if (response != null) {
                    if (response.isSuccess()) {
                        //获得日期
                        String response_date = TimeUtils.getCurrentDate();
                        // The date is stamped before saving so that initData can tell whether the
                        // cached list is still today's.
                        response.setDate(response_date);

                        SpUtils.put(this, "sign" + MyApp.getUserInfo().getId(), new Gson().toJson(response));

                        showSignInDialog(response);

                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onSignInSubmitted(SingleBaseResponse response, int status, String message) {
        switch (status) {
            case 1://加载
                showLoading();
                break;
            case 3://吐司
                ToastUtils.show(message);
                closeLoading();
                break;
            case 2://成功
                if (response != null) {
                    if (response.isSuccess()) {

                        ToastUtils.show("签到成功");

                        // signInDialog is set in showSignInDialog, and that dialog's listener is
                        // the source of submitSignIn and makeUpSignIn.
                        signInDialog.signToday();

                        EventBus.getDefault().post(new AlloyPlateRefreshEvent());
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                closeLoading();
                break;
        }
    }

    @Override
    public void onSkinInfo(SingleBaseResponse<SkinBean> response, int status, String message) {

        if (status == 2 && response != null && response.isSuccess() && response.getData() != null) {

            SkinBean bean = response.getData();

            // An empty code or "default" means no custom skin, so any applied skin is cleared.
            if (!"".equals(bean.getCode()) && !"default".equals(bean.getCode())) {

                String skinName = "skin" + bean.getCode() + MyApp.getUserInfo().getId();

                //判断是否下载
                if (skinHelper.isDownloaded(skinName)) {
                    //应用皮肤
                    MyApp.loadSkin(skinName);
                } else {
                    //下载皮肤
                    showSkinDialog(bean.getCode());
                }
            } else {
                //清除皮肤
                MyApp.clearSkin();
            }
        }
    }

    @Override
    public void onMakeUpSignIn(SingleBaseResponse response, int status, String message, int day) {
        switch (status) {
            case 1://加载
                showLoading();
                break;
            case 3://吐司
                ToastUtils.show(message);
                closeLoading();
                break;
            case 2://成功
                if (response != null) {
                    if (response.isSuccess()) {

                        ToastUtils.show("补签成功");

                        signInDialog.signForDay(day);

                        EventBus.getDefault().post(new AlloyPlateRefreshEvent());
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                closeLoading();
                break;
        }
    }
}
