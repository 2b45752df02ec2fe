/*
 * Shows the signed-in user's conversation list and keeps it in step through EventBus events rather
 * than direct calls. A first load or pull-to-refresh posts a ChatItemEvent "load", whose async
 * handler reads the items from the database, swaps them into chatItems on the main thread and
 * posts ChatItemsEvent "load". That event's main-thread handler fills the adapter and asks the
 * presenter for user info on items lacking both nickname and avatar. The result comes back through
 * onUserInfoResult and "up_user_info", which patch items, write them back and reload. Deletes,
 * pinning and block-state changes travel the same event paths, all sharing the chatItems field.
 */
package com.selrora.one_constellation.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseFragment;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.StartBlogInfoBean;
import com.selrora.one_constellation.event.BlackStateEvent;
import com.selrora.one_constellation.event.CheckEvent;
import com.selrora.one_constellation.event.ChatItemsEvent;
import com.selrora.one_constellation.event.ChatItemEvent;
import com.selrora.one_constellation.event.ChatChangeEvent;
import com.selrora.one_constellation.db.bean.ChatItemBean;
import com.selrora.one_constellation.db.bean.ChatMessage;
import com.selrora.one_constellation.mvp.presenter.ChatDetailPresenter;
import com.selrora.one_constellation.mvp.view.ChatDetailView;
import com.selrora.one_constellation.ui.activity.MsgDetailsActivity;
import com.selrora.one_constellation.ui.activity.SearchUserActivity;
import com.selrora.one_constellation.ui.adapter.MsgAdapter;
import com.selrora.one_constellation.ui.dialog.TipDialog;
import com.selrora.one_constellation.ui.view.LongPressMenu;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.LogUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表
 */
public class MsgFrag extends BaseFragment<ChatDetailPresenter> implements OnRefreshListener, ChatDetailView {
    /**
     * Views injected by MsgFrag_ViewBinding once the layout is inflated.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.layout_attention)
    LinearLayout layout_attention;
    /**
     * Created in setupRecyclerView, so every handler that touches it relies on initView having run
     * first.
     */
    private MsgAdapter adapter;
    /**
     * Holds only the network notice header, because addSearchHeader uses a local variable of the
     * same name; stays null until addNotificationHeader runs, and the CheckEvent handler returns
     * early while it is null.
     */
    private View headerView;
    /**
     * Replaced wholesale by the async "load" path, then edited in place by the user-info and
     * block-state handlers, so these handlers all see the same item objects the adapter was given.
     */
    private List<ChatItemBean> chatItems = new ArrayList<>();

    /**
     * Inflates against the list's parent so layout params apply without attaching, then picks its
     * first visibility from the current connection; later changes come only from CheckEvent.
     */
    private void addNotificationHeader() {
        headerView = getActivity().getLayoutInflater().inflate(R.layout.msg_header_notification_layout, (ViewGroup) recyclerView.getParent(), false);
        headerView.findViewById(R.id.tv_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the error text opens the system Wi-Fi settings screen through its intent
                // action.
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                startActivity(intent);
            }
        });
        adapter.addHeaderView(headerView);
        if (MyApp.isNetworkConnected()) {
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter must exist before either header is added, and the search header goes first so it
     * sits above the network notice.
     */
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter=new MsgAdapter(chatItems);
        addSearchHeader();
        addNotificationHeader();
        adapter.setEnableLoadMore(false);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is handed to MsgDetailsActivity as a Serializable extra under
                // the key "itemData".
                ChatItemBean item = (ChatItemBean) MsgFrag.this.adapter.getItem(position);
                Intent intent = new Intent(getActivity(), MsgDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemData", item);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Inflated with no parent because the adapter hosts it as the empty view.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_release_details_empty_layout, null, false);
        ((TextView) emptyView.findViewById(R.id.tv_text)).setText("还没有消息哦");
        emptyView.findViewById(R.id.image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        adapter.setEmptyView(emptyView);
        // Keeps the headers on screen while the empty view is showing.
        adapter.setHeaderAndEmpty(true);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The first menu entry follows the item's current pin state, so the menu always
                // has two entries, and the click handler matches entries by their label text; the
                // labels here and the switch cases must stay identical.
                final ChatItemBean item = (ChatItemBean) MsgFrag.this.adapter.getItem(position);
                final List<String> menuItems = new ArrayList<>();
                menuItems.add(item.isTop ? "取消置顶" : "置顶");
                menuItems.add("删除");

                LongPressMenu mLongPressMenu = new LongPressMenu(view.getContext());
                mLongPressMenu.setBackgroundEnabled(false);
                mLongPressMenu.setItemHeight(50.0F);
                // The menu is anchored at the horizontal centre of the pressed row, at its top
                // edge.
                mLongPressMenu.show(view, position,
                        view.getLeft() + view.getWidth() / 2,
                        view.getTop(),
                        menuItems,
                        new LongPressMenu.LongPressMenuListener() {
                            @Override
                            public boolean shouldShow(View menuView, View v, int Position) {
                                return true;
                            }

                            @Override
                            public void onMenuItemClick(View v, int Position, int menuPosition) {
                                switch (menuItems.get(menuPosition)) {
                                    case "删除":
                                        showDeleteTip(item);
                                        break;
                                    // Pinning stamps topTime with the current epoch milliseconds
                                    // and unpinning resets it to 0, so only pinned items carry a
                                    // nonzero pin time.
                                    case "置顶":
                                        ToastUtils.show("已置顶");
                                        item.isTop = true;
                                        item.topTime = System.currentTimeMillis();
                                        EventBus.getDefault().post(new ChatItemEvent("edit", item));
                                        break;
                                    case "取消置顶":
                                        ToastUtils.show("已取消置顶");
                                        item.isTop = false;
                                        item.topTime = 0L;
                                        EventBus.getDefault().post(new ChatItemEvent("edit", item));
                                        break;

                                }
                            }
                        });
                // Returning true marks the long press as handled.
                return true;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Search box header, added once and never hidden.
     */
    private void addSearchHeader() {
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.msg_header_search_layout, (ViewGroup) recyclerView.getParent(), false);
        adapter.addHeaderView(headerView);
    }

    /**
     * Attaches an empty arguments bundle; the fragment reads no arguments.
     */
    public static MsgFrag newInstance() {
        MsgFrag fragment = new MsgFrag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    /**
     * Only posts requests; the actual rows arrive later through the async "load" handler. The
     * refresh spinner is stopped here at once and again when the ChatItemsEvent "load" arrives.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().post(new ChatItemEvent("load"));
        EventBus.getDefault().post(new ChatChangeEvent("chat", 3, 50));
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onMessageError(String code, int requestType, String msg, String other) {

    }

    @Override
    public void onExtendedResponse(SingleBaseResponse response, int page, String type, String other, int requestType) {

    }

    @Override
    public void onStringResponse(SingleBaseResponse<String> response, int requestType, String msg) {


    }

    /**
     * The type argument marks the request phase: 1 shows the loading indicator, 2 carries a
     * response, 3 reports a failure message. For a successful response, only the first item whose
     * itemId equals clueId is patched: a null avatar URL becomes "", and a rel value of -1 marks
     * the user as blocked.
     */
    @Override
    public void onUserInfoResult(SingleBaseResponse<StartBlogInfoBean> response, int type, String msg, String clueId) {
        switch (type) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response != null) {
                    if (response.isSuccess()) {
                        StartBlogInfoBean infoBean = response.getData();
                        for (int j = 0; j < chatItems.size(); j++) {
                            final ChatItemBean item = chatItems.get(j);
                            if (item.itemId.equals(clueId)) {
                                if (infoBean.getHeadUrl() == null || "".equals(infoBean.getHeadUrl())) {
                                    item.headUrl = "";
                                } else {
                                    item.headUrl = infoBean.getHeadUrl();
                                }
                                item.sign = infoBean.getSign();
                                item.nickname = infoBean.getNickname();
                                //更新是否拉黑状态
                                item.isBlack = (infoBean.getRel() == -1);
                                //更新视图状态
                                EventBus.getDefault().post(new ChatItemEvent("up_user_info", item));
                                break;
                            }
                        }
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                // Stops the spinner even when the response is null.
                mRefreshLayout.finishRefresh();
                break;
            case 3:
                closeLoading();
                ToastUtils.show(msg);
                mRefreshLayout.finishRefresh();
                break;
        }
    }

    /**
     * Registration comes before setupRecyclerView so the fragment is subscribed before the list is
     * built; onDestroy undoes it.
     */
    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        mRefreshLayout.setOnRefreshListener(this);
        setupRecyclerView();
    }

    /**
     * Runs on a background thread, so database reads and writes stay off the main thread. The
     * "load" case fetches the current user's items, then swaps the list in on the main looper
     * before announcing it, so the main-thread list handler sees the new list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    public void getEvent(final ChatItemEvent msgEvent) {
        if (msgEvent != null) {
            switch (msgEvent.getAction()) {
                case "load":
                    //同步一遍数据
                    final List<ChatItemBean> loadedItems = MyApp.getDatabase().chatItemDao().getItems(MyApp.getUserInfo().getId(), false);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            chatItems = loadedItems;
                            //更新视图状态
                            EventBus.getDefault().post(new ChatItemsEvent("load"));
                        }
                    });
                    break;
                case "add":
                    //更新数据库状态
                    MyApp.getDatabase().chatItemDao().insert(msgEvent.getItems());
                    break;
                case "delete":
                    // For each deleted conversation, its stored messages are looked up by owner id
                    // and item id, deleted, and announced to the chat screen, before the
                    // conversation rows themselves are removed and the list view is told.
                    ChatItemBean[] deleteBeans = msgEvent.getItems();
                    for (int i = 0; i < deleteBeans.length; i++) {
                        final ChatItemBean item = deleteBeans[i];
                        //删除本地聊天记录
                        List<ChatMessage> messageList = MyApp.getDatabase().chatDao().getMessages(item.oneselfId, item.itemId);
                        // Copied into an array for the DAO's delete call; a conversation with no
                        // messages gives an empty array.
                        ChatMessage[] chatMessages = new ChatMessage[messageList.size()];
                        for (int j = 0; j < messageList.size(); j++) {
                            chatMessages[j] = messageList.get(j);
                        }
                        MyApp.getDatabase().chatDao().delete(chatMessages);
                        //更新聊天列表的视图
                        EventBus.getDefault().post(new ChatChangeEvent("delete", 2, messageList));
                    }
                    //更新数据库状态
                    MyApp.getDatabase().chatItemDao().delete(deleteBeans);
                    //更新消息列表的视图
                    EventBus.getDefault().post(new ChatItemsEvent("delete", msgEvent.getItems()));
                    break;
                case "up_user_info":
                    ChatItemBean[] updateBeans = msgEvent.getItems();
                    for (int l = 0; l < updateBeans.length; l++) {
                        //更新聊天信息数据
                        final ChatItemBean item = updateBeans[l];
                        // Each incoming item patches at most one entry in chatItems, the first
                        // with the same itemId.
                        for (int j = 0; j < chatItems.size(); j++) {
                            final ChatItemBean chatItem = chatItems.get(j);
                            if (chatItem.itemId.equals(item.itemId)) {
                                // A missing avatar URL is stored as the non-empty placeholder
                                // "defoult", so the missing-info check in the ChatItemsEvent
                                // "load" handler no longer matches this item and does not request
                                // its user info again.
                                chatItem.headUrl = item.headUrl == null || "".equals(item.headUrl) ? "defoult" : item.headUrl;
                                chatItem.nickname = item.nickname;
                                chatItem.sign = item.sign;
                                chatItem.unReadCount = item.unReadCount;
                                LogUtils.log("SSSSS","已更新用户信息"+chatItem.nickname);
                                //通知消息列表更新视图
                                EventBus.getDefault().post(new ChatItemsEvent("load"));
                                //更新本地数据库数据
                                MyApp.getDatabase().chatItemDao().update(chatItem);
                                break;
                            }
                        }
                    }
                    break;
            }
        }
    }

    //页面用户屏蔽信息变化
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    public void getEvent(BlackStateEvent blackStateEvent) {
        if (blackStateEvent != null) {
            final String itemId = MyApp.getUserInfo().getId() + "chat" + blackStateEvent.getUserId();
            if (blackStateEvent.getState() == 1) {
                for (int j = 0; j < chatItems.size(); j++) {
                    final ChatItemBean chatItem = chatItems.get(j);
                    if (chatItem.itemId.equals(itemId)) {
                        chatItem.isBlack=true;
                        MyApp.getDatabase().chatItemDao().update(chatItem);
                        //更新视图状态
                        EventBus.getDefault().post(new ChatItemEvent("load"));
                        break;
                    }
                }
            } else {
                ChatItemBean chatItemBean=MyApp.getDatabase().chatItemDao().getItem(MyApp.getUserInfo().getId(), itemId);
                if (chatItemBean != null) {
                    chatItemBean.isBlack=false;
                    MyApp.getDatabase().chatItemDao().update(chatItemBean);
                    //更新视图状态
                    EventBus.getDefault().post(new ChatItemEvent("load"));
                }
            }
        }
    }

    //全部消息列表更新
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(final ChatItemsEvent chatItemsEvent) {
        if (chatItemsEvent != null) {
            switch (chatItemsEvent.getAction()) {
                case "load":
                    // An empty or null list skips the adapter, leaving its current contents, but
                    // the spinner is still stopped.
                    if (chatItems != null && chatItems.size() > 0) {
                        adapter.setNewData(chatItems);
                        //缺少昵称和头像时请求用户信息
                        for (int i = 0; i < chatItems.size(); i++) {
                            final ChatItemBean chatItem = chatItems.get(i);
                            // A request goes out only when both the nickname and the avatar URL
                            // are null or empty; an item with either one set is skipped.
                            if ((chatItem.nickname == null || "".equals(chatItem.nickname)) && (chatItem.headUrl == null || "".equals(chatItem.headUrl))) {
                                mPresenter.requestUserInfo(chatItem.itemId, "", 0);
                            }
                        }
                    }
                    mRefreshLayout.finishRefresh();
                    break;
                case "edit":
                    //重新加载列表
                    EventBus.getDefault().post(new ChatItemEvent("load"));
                    break;
                case "delete":
                    // Each deleted item is found in chatItems by itemId and removed from the
                    // adapter at that index, with one toast per removed item.
                    for (ChatItemBean deleteItem : chatItemsEvent.getItems()) {
                        for (int j = 0; j < chatItems.size(); j++) {
                            final ChatItemBean chatItem = chatItems.get(j);
                            if (chatItem.itemId.equals(deleteItem.itemId)) {
                                adapter.remove(j);
                                ToastUtils.show("删除成功");
                                break;
                            }
                        }
                    }
                    break;
            }
        }
    }

    //检查网络
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    public void getEvent(CheckEvent checkEvent) {
        if (checkEvent != null) {
            if (headerView == null) {
                return;
            } else if (!MyApp.isNetworkConnected()) {
                if (headerView.getVisibility() == View.VISIBLE) {
                    return;
                }
                headerView.post(new Runnable() {
                    @Override
                    public void run() {
                        headerView.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                });
            } else {
                if (headerView.getVisibility() == View.GONE) {
                    return;
                }
                headerView.post(new Runnable() {
                    @Override
                    public void run() {
                        headerView.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Deletion happens only after the dialog is confirmed, by posting a ChatItemEvent "delete" for
     * this single item; cancelling does nothing.
     */
    private void showDeleteTip(final ChatItemBean item) {
        TipDialog dialog = new TipDialog(getContext());
        dialog.setMessage("删除后，将情况该聊天的消息记录");
        dialog.setConfirmText("删除", getResources().getColor(R.color.read));
        dialog.setListener(new TipDialog.OnTipListener() {
            @Override
            public void onConfirm() {
                EventBus.getDefault().post(new ChatItemEvent("delete", item));
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.showPopupWindow();
    }


    /**
     * Pull-to-refresh reruns the same path as the first load.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public ChatDetailPresenter getPresenter() {
        return new ChatDetailPresenter();
    }

    /**
     * Matches the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bound by MsgFrag_ViewBinding through a debouncing listener; opens user search.
     */
    @OnClick({R.id.layout_attention})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_attention:
                startActivity(new Intent(getActivity(), SearchUserActivity.class));
                break;
        }
    }
}
