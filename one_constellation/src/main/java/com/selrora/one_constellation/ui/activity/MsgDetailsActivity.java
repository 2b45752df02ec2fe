/*
 * Runs a one-to-one chat screen with a single user. It shows the stored history, sends text and
 * image messages over the app socket, tracks which sends are still unconfirmed, and retries them
 * on a timer. Storage work and screen updates are chained through EventBus: a ChatListEvent is
 * handled on a background thread, which reads or writes the chat database and then posts a
 * ChatActionEvent that is handled on the main thread to change the list. Presenter callbacks
 * supply the peer's profile, the upload token and the uploaded image results. Leaving the screen
 * with unconfirmed sends first marks them as status 1 and saves them; the screen closes only after
 * that edit comes back.
 */
package com.selrora.one_constellation.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hz.android.keyboardlayout.KeyboardLayout;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.ChatPushBean;
import com.selrora.one_constellation.bean.ImageBean;
import com.selrora.one_constellation.bean.StartBlogInfoBean;
import com.selrora.one_constellation.event.BlackStateEvent;
import com.selrora.one_constellation.event.ChatActionEvent;
import com.selrora.one_constellation.event.ChatItemEvent;
import com.selrora.one_constellation.event.ChatListEvent;
import com.selrora.one_constellation.event.ChatMessageEvent;
import com.selrora.one_constellation.event.FollowEvent;
import com.selrora.one_constellation.event.SendResultEvent;
import com.selrora.one_constellation.db.bean.ChatItemBean;
import com.selrora.one_constellation.db.bean.ChatMessage;
import com.selrora.one_constellation.mvp.presenter.ChatDetailPresenter;
import com.selrora.one_constellation.mvp.contract.ChatDetailView;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.manager.ImageWatcherLoader;
import com.selrora.one_constellation.manager.ProfileNavigator;
import com.selrora.one_constellation.ui.adapter.GlideEngine;
import com.selrora.one_constellation.ui.adapter.MsgChatAdapter;
import com.selrora.one_constellation.ui.dialog.LongClickDialog;
import com.selrora.one_constellation.ui.dialog.TipDialog;
import com.selrora.one_constellation.ui.view.LongPressMenu;
import com.selrora.one_constellation.utils.AppUtils;
import com.selrora.one_constellation.utils.IdUtil;
import com.selrora.one_constellation.utils.KeyboardUtils;
import com.selrora.one_constellation.utils.LogUtils;
import com.selrora.one_constellation.utils.ToastUtils;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatSupportable;

import top.zibin.luban.OnCompressListener;

/**
 * Chat detail screen for the conversation passed in the "itemData" extra. It implements the
 * ChatDetailView callbacks for profile, upload-token, upload and follow results.
 */
public class MsgDetailsActivity extends BaseActivity<ChatDetailPresenter> implements ChatDetailView, SkinCompatSupportable {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.right_name)
    TextView right_name;
    @BindView(R.id.img_seting)
    ImageView img_seting;
    @BindView(R.id.btn_send)
    TextView btn_send;
    @BindView(R.id.edit_send)
    EditText edit_send;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboard_layout;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    /**
     * Peer user id, parsed from the digits after "chat" in chatItem.itemId by initView.
     */
    private Long targetUserId;
    /**
     * The adapter is built on this list, and the "load" action later hands the reloaded list back
     * to the adapter. Index-based edits and deletes in the ChatActionEvent handler rely on this
     * list and the adapter's data being the same object.
     */
    private List<ChatMessage> messages = new ArrayList<>();
    /**
     * Messages sent from this screen whose send result has not arrived yet. Each starts with
     * status -1 and is removed when a matching SendResultEvent arrives or when the user deletes
     * it.
     */
    private List<ChatMessage> pendingMessages = new ArrayList<>();
    /**
     * Queue of picked images still to upload. The head is always the one being compressed or
     * uploaded, and it is removed after its upload result has been sent.
     */
    private List<ImageBean> imageBeans = new ArrayList<>();
    private ImageWatcherHelper imageWatcher;
    private MsgChatAdapter chatAdapter;
    private ChatItemBean chatItem;

    /**
     * Picker-return time, shared by every upload name in one batch so the files of a batch have a
     * common prefix.
     */
    private long imageBatchTime;
    /**
     * Genre written into outgoing messages; it also selects which branch runs in the token and
     * upload callbacks. It is "IMAGE" from picker return until the next text send.
     */
    private String messageType = "TEXT";

    /**
     * Relation values copied from the profile response. A rel of -1 marks the peer as blocked (see
     * chatItem.isBlack); a revRel of -1 shows the tip that the peer has blocked this user. Both
     * values, with the scores, are also forwarded to the settings screen and the follow request.
     */
    private int rel = 0;
    private int revRel = 0;

    private int score;
    private int revScore;
    /**
     * Retry period in milliseconds. handleMessage switches it between 1000 and 5000, and
     * refreshTask reads it when it reschedules itself.
     */
    private long refreshDelay = 1000;

    /**
     * Main-thread handler behind the resend timer. Each message it receives is one tick, which
     * resends at most one pending message.
     */
    @SuppressLint("HandlerLeak")
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A resend happens only while something is pending and the network is up. Otherwise
            // the timer slows to five seconds.
            if (pendingMessages != null && pendingMessages.size() > 0 && MyApp.isNetworkConnected()) {
                LogUtils.log("SSSSS", "HandlerLeak=补发消息");
                refreshDelay = 1000;
                // The delay change only applies from the next cycle. refreshTask already scheduled
                // itself before this message was handled, so after the first pending send the next
                // tick still comes 5000 ms later and the ones after that every 1000 ms.
                resendPendingMessage();
            } else {
                refreshDelay = 5000;
            }
        }
    };
    /**
     * Self-rescheduling loop, started from initData and removed in onDestroy. Each run queues one
     * handler tick, then reposts itself after the current refreshDelay.
     */
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshHandler.sendEmptyMessage(0);
            refreshHandler.postDelayed(this, refreshDelay);
        }
    };

    @Override
    protected void initData() {
        // The first retry tick comes one second after the data is set up.
        refreshHandler.postDelayed(refreshTask, 1000);
        // Starts the history load. The background ChatListEvent handler reads the database and
        // answers with ChatActionEvent("load") to fill the list.
        EventBus.getDefault().post(new ChatListEvent("load"));
        // Fetches the peer's profile. The reply reaches onUserInfoResult, which sets the avatar,
        // title, relation fields and follow button.
        mPresenter.requestUserInfo(chatItem.itemId, "", 0);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_msg_details);
    }

    /**
     * Opens the picker only when both storage write and camera are granted. Any denial shows a
     * toast and nothing else. When a rationale is due, the request simply continues without
     * explaining anything.
     */
    private void requestImagePermissions() {
        com.karumi.dexter.Dexter.withActivity(this).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            openImagePicker();
                        } else {
                            ToastUtils.show("请重启应用允许请求的权限");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Builds the message list: the adapter shares the messages list, load-more paging is off, and
     * long-press and tap handlers are attached for rows.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        chatAdapter = new MsgChatAdapter(messages);
        // Sets placeholder avatar and sign from the intent item; onUserInfoResult replaces them
        // once the profile arrives.
        chatAdapter.setHeadInfo(chatItem.headUrl, chatItem.sign);
        chatAdapter.setEnableLoadMore(false);
        // Long press on a whole row offers copy and delete. Copy takes the content of the message
        // at that position, so for image messages it copies whatever is stored as content.
        chatAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final BaseQuickAdapter adapter, final View view, final int position) {
                View rootView = view;
                View tipView = view.findViewById(R.id.item_layout);
                View timeView = view.findViewById(R.id.item_time);
                // When the row's timestamp is shown, the menu's vertical anchor is the top of
                // item_linearlayout instead of the whole row. Horizontally it is centred on
                // item_layout: left plus half the width, so a bubble at left 40 and width 200
                // gives x = 140.
                if (timeView.isShown()) {
                    rootView = view.findViewById(R.id.item_linearlayout);
                }

                List<String> menu = new ArrayList<>();
                menu.add("复制");
                menu.add("删除");

                LongPressMenu longPressMenu = new LongPressMenu(rootView.getContext());
                longPressMenu.setShowArrow(false);
                longPressMenu.setTextSize(50);
                longPressMenu.show(tipView, position, tipView.getLeft() + tipView.getWidth() / 2, rootView.getTop(), menu, new LongPressMenu.LongPressMenuListener() {
                    @Override
                    public boolean shouldShow(View view1, View self, int which) {
                        return true;
                    }

                    @Override
                    public void onMenuItemClick(View view1, int position, int which) {
                        // Dispatches on the label text, so these case strings must match the
                        // labels added to the menu above.
                        switch (menu.get(which)) {
                            case "复制":
                                AppUtils.copyText(chatAdapter.getItem(position).content);
                                ToastUtils.show("已复制");
                                break;
                            case "删除":
                                confirmDeleteMessage(position);
                                break;
                        }
                    }
                });
                return true;
            }
        });
        // Long press on an image child offers only delete. Rows are found through
        // getViewByPosition because the callback's view is the image itself. Other child views
        // return false so the press is not consumed.
        chatAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(final BaseQuickAdapter adapter, final View view, final int position) {
                if (view.getId() == R.id.item_image) {
                    View rootView = view;
                    View tipView = chatAdapter.getViewByPosition(recyclerView, position, R.id.item_layout);
                    View timeView = chatAdapter.getViewByPosition(recyclerView, position, R.id.item_time);
                    if (timeView.isShown()) {
                        rootView = chatAdapter.getViewByPosition(recyclerView, position, R.id.item_linearlayout);
                    }
                    List<String> menu = new ArrayList<>();
                    menu.add("删除");

                    LongPressMenu longPressMenu = new LongPressMenu(rootView.getContext());
                    longPressMenu.setShowArrow(false);
                    longPressMenu.setTextSize(50);
                    longPressMenu.show(tipView, position, tipView.getLeft() + tipView.getWidth() / 2, rootView.getTop(), menu, new LongPressMenu.LongPressMenuListener() {
                        @Override
                        public boolean shouldShow(View view1, View self, int which) {
                            return true;
                        }

                        @Override
                        public void onMenuItemClick(View view1, int position, int which) {
                            switch (menu.get(which)) {
                                case "删除":
                                    confirmDeleteMessage(position);
                                    break;
                            }
                        }
                    });

                    return true;
                }
                return false;
            }
        });
        // Taps on a row's avatar open that message sender's profile. Taps on an image open the
        // full-screen viewer over every image message in the chat.
        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_header:
                        ProfileNavigator.openProfile(MsgDetailsActivity.this, chatAdapter.getItem(position).userId.toString());
                        break;
                    case R.id.item_image:

                        // Builds two parallel collections in adapter order: the image URLs, and
                        // the thumbnail views keyed 0, 1, 2… in the same order. The viewer needs
                        // both so it can animate from the matching thumbnail.
                        List<Uri> originData = new ArrayList<>();
                        SparseArray<ImageView> originImEKey = new SparseArray<>();

                        int key = 0;
                        for (int x = 0; x < chatAdapter.getItemCount(); x++) {
                            ChatMessage bean = chatAdapter.getItem(x);
                            // Only the first space-separated word of genre decides whether a
                            // message is an image, so a genre such as "IMAGE x" still counts.
                            String genre = bean.genre.split(" ")[0];

                            if ("IMAGE".equals(genre)) {
                                originData.add(Uri.parse(ImageManager.getImageUrl(bean.content)));
                                ImageView imageView = (ImageView) chatAdapter.getViewByPosition(recyclerView, x, R.id.item_image);
                                originImEKey.put(key++, imageView);
                            }
                        }

                        ImageView thumbImageView = (ImageView) chatAdapter.getViewByPosition(recyclerView, position, R.id.item_image);
                        // The tapped thumbnail tells the viewer which entry to open on.
                        imageWatcher.show(thumbImageView, originImEKey, originData);

                        KeyboardUtils.hideKeyboard(view, MsgDetailsActivity.this);
                        break;
                }
            }
        });
        recyclerView.setAdapter(chatAdapter);
    }

    /**
     * Reads the conversation from the intent and parses the peer id. It then sets up the header,
     * viewer, list, keyboard and input listeners; network and database work waits for initData.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before anything else because the subscribers are sticky and read chatItem,
        // chatAdapter and targetUserId. Unregistered in onDestroy.
        EventBus.getDefault().register(MsgDetailsActivity.this);

        chatItem = (ChatItemBean) getIntent().getSerializableExtra("itemData");

        // The item id is expected to contain "chat" followed by the numeric user id. For example,
        // "chat42" splits into "" and "42", which gives 42.
        targetUserId = Long.valueOf(chatItem.itemId.split("chat")[1]);


        // A non-empty remark name takes priority over the nickname in the title.
        title_name.setText(chatItem.remarkname != null && !"".equals(chatItem.remarkname) ? chatItem.remarkname : chatItem.nickname);
        img_seting.setVisibility(View.VISIBLE);
        // The send button stays hidden until the text watcher sees non-blank input. The follow
        // button stays hidden until the profile shows a follow is possible.
        btn_send.setVisibility(View.GONE);
        right_name.setVisibility(View.GONE);

        // The viewer must exist before the list is built, because the image tap handler calls it.
        initImageWatcher();
        initRecyclerView();

        // When the keyboard opens, the list jumps to the last message so the newest message stays
        // visible above the keyboard.
        keyboard_layout.setKeyboardLayoutListener(new KeyboardLayout.KeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean state, int keyboardHeight) {
                if (state) {
                    recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }
        });

        edit_send.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input keeps the send button hidden, although the text actually
                // sent is not trimmed.
                if (!"".equals(edit_send.getText().toString().trim())) {
                    btn_send.setVisibility(View.VISIBLE);
                } else {
                    btn_send.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sets up the full-screen image viewer: image loading goes through ImageWatcherLoader and a
     * fixed error image, and a long press on a picture opens the save/forward menu. The state
     * listeners are empty.
     */
    private void initImageWatcher() {
        imageWatcher = ImageWatcherHelper.with(this, new ImageWatcherLoader());
        imageWatcher.setTranslucentStatus(0);
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView imageView, Uri uri, int i) {
                showImageLongClickMenu(uri);
            }
        });
        imageWatcher.addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {

            }

            @Override
            public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView thumbImageView, int position, Uri uri, float ratio, int state) {

            }
        });
    }

    /**
     * Leaves the chat. With unconfirmed sends, the screen is not closed here; it closes in the
     * delayed edit handler once the status change has been written and applied.
     */
    private void finishChat() {
        if (pendingMessages.size() > 0) {
            for (int x = 0; x < pendingMessages.size(); x++) {
                // Status 1 is the value this class assigns to sends that never got a result, both
                // here and on load.
                pendingMessages.get(x).status = 1;
            }
            // Checked by the delayed "edit" runnable, which clears pendingMessages and finishes
            // the activity after applying the statuses.
            exitAfterSync = true;
            EventBus.getDefault().post(new ChatListEvent("edit", pendingMessages));
        } else {
            finish();
        }
    }

    //补发消息
    private void resendPendingMessage() {
        // Sends only the oldest pending message, reusing its id. A SendResultEvent with that id
        // then removes it, so later timer ticks move on to the next one.
        ChatMessage bean = pendingMessages.get(0);
        ChatPushBean chatPushBean = new ChatPushBean();
        chatPushBean.setId(bean.id);
        chatPushBean.setToId(targetUserId);
        chatPushBean.setContent(bean.content);
        chatPushBean.setEvent(2);
        chatPushBean.setGenre(bean.genre);
        MyApp.sendMessage(new Gson().toJson(chatPushBean));
    }

    private void sendTextMessage(String content) {
        ChatPushBean chatPushBean = new ChatPushBean();
        // The id is generated from the current user id and the send time, and is the key that send
        // results, resends and deletes match on.
        chatPushBean.setId(IdUtil.generateId(MyApp.getUserInfo().getId(), System.currentTimeMillis()));
        chatPushBean.setToId(targetUserId);
        chatPushBean.setContent(content);
        chatPushBean.setEvent(2);
        chatPushBean.setGenre(messageType);
        MyApp.sendMessage(new Gson().toJson(chatPushBean));
        ChatMessage bean = new ChatMessage();
        bean.id = chatPushBean.getId();
        bean.itemId = chatItem.itemId;
        bean.content = chatPushBean.getContent();
        bean.isRead = true;
        bean.time = System.currentTimeMillis();
        bean.oneselfId = MyApp.getUserInfo().getId();
        bean.genre = chatPushBean.getGenre();
        bean.userId = Long.valueOf(MyApp.getUserInfo().getId());
        bean.toId = chatPushBean.getToId();
        // -1 marks a send waiting for its result. On the next load any message still at -1 is
        // rewritten as 1.
        bean.status = -1;
        pendingMessages.add(bean);
        // The message is stored and appears in the list only through subscribers to this event;
        // this method does not touch messages or the adapter.
        EventBus.getDefault().post(new ChatMessageEvent("add", 2, bean));
    }

    /**
     * Asks for confirmation, then deletes the message at the given position. The summary update
     * runs first because it needs the adapter's item count before the removal.
     */
    private void confirmDeleteMessage(final int position) {
        TipDialog dialog = new TipDialog(this);
        dialog.setMessage("删除后，将不会出现再你的消息记录中");
        dialog.setConfirmText("删除", getResources().getColor(R.color.read));
        dialog.setListener(new TipDialog.OnTipListener() {
            @Override
            public void onConfirm() {
                // Runs while the item is still in the adapter, so the position and count checks
                // see the list before the deletion.
                updateLastMessageAfterDelete(position);
                // Drops the message from pendingMessages if it is still there, so the resend timer
                // will not send it again.
                for (int x = 0; x < pendingMessages.size(); x++) {
                    if (pendingMessages.get(x).id.equals(chatAdapter.getItem(position).id)) {
                        pendingMessages.remove(x);
                        break;
                    }
                }
                // The delete is applied asynchronously: the background handler removes it from the
                // database and the main-thread handler removes it from the list.
                EventBus.getDefault().post(new ChatListEvent("delete", chatAdapter.getItem(position)));
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.showPopupWindow();
    }

    /**
     * Long-press menu for the full-screen viewer. Action 3 saves the image at the given uri;
     * action 5 only shows a toast; other actions do nothing.
     */
    private void showImageLongClickMenu(Uri uri) {
        LongClickDialog dialog = new LongClickDialog(this);
        dialog.setListener(new LongClickDialog.OnLongClickListener() {
            @Override
            public void onAction(int type) {
                switch (type) {
                    case 3:
                        ImageManager.saveImage(MsgDetailsActivity.this, uri);
                        break;
                    case 5:
                        ToastUtils.show("转发");
                        break;
                }
            }
        });
        dialog.showPopupWindow();
    }

    /**
     * Keeps the chat list summary in step when the newest message is deleted. Deleting any other
     * position leaves chatItem unchanged.
     */
    private void updateLastMessageAfterDelete(int position) {
        if (position == chatAdapter.getItemCount() - 1) { // 删除的是最后一条消息
            // Counts include the item being deleted. With 5 messages and position 4, item 3
            // becomes the summary. With 1 message, 1 - 1 = 0 fails the test, so the content is
            // cleared.
            if (chatAdapter.getItemCount() - 1 > 0) {
                ChatMessage last = chatAdapter.getItem(position - 1);
                chatItem.time = last.time;
                chatItem.genre = last.genre;
                chatItem.content = last.content;
                chatItem.unReadCount = 0;
            } else {
                chatItem.unReadCount = 0;
                chatItem.content = "";
            }
            // The unread count is reset in both branches before the updated item is posted.
            EventBus.getDefault().post(new ChatItemEvent("edit", chatItem));
        }
    }

    /**
     * Single click handler for the header buttons, send, image pick and back.
     */
    @OnClick({R.id.rl_back, R.id.img_seting, R.id.right_name, R.id.btn_send, R.id.btn_image})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.img_seting:
                Intent intent = new Intent(MsgDetailsActivity.this, MsgDetailsMoreActivity.class);
                Bundle bundle = new Bundle();//创建Bundle对象
                bundle.putSerializable("itemData", chatItem);//装入我们创建好的数据包
                intent.putExtras(bundle);//在Intent中添加数据包
                intent.putExtra("uid", targetUserId.toString());//传用户id
                intent.putExtra("type", rel);
                intent.putExtra("retype", revRel);
                intent.putExtra("score", score);
                intent.putExtra("revScore", revScore);
                startActivity(intent);
                break;
            case R.id.right_name:
                // Toggles following: the follow type is -1 when rel is 1 and 1 otherwise.
                // onFollowResult updates the button when the request finishes.
                mPresenter.follow(targetUserId.toString(), score, revScore, rel == 1 ? -1 : 1);
                break;
            case R.id.btn_send:
                messageType = "TEXT";
                // messageType is reset to TEXT first, because an earlier image batch may have left
                // it as IMAGE, and sendTextMessage writes it into the genre.
                sendTextMessage(edit_send.getText().toString());
                edit_send.setText("");
                break;
            case R.id.btn_image:
                // The keyboard is hidden before the permission check and picker appear.
                KeyboardUtils.hideKeyboard(edit_send, this);
                requestImagePermissions();
                break;
            case R.id.rl_back:
                KeyboardUtils.hideKeyboard(view, this);
                finishChat();
                break;
        }
    }

    /**
     * Supplies the presenter for BaseActivity, which is expected to assign it to mPresenter.
     */
    @Override
    public ChatDetailPresenter getPresenter() {
        return new ChatDetailPresenter();
    }

    public void showTip(String tip) {
        TipDialog dialog = new TipDialog(this);
        dialog.setMessage(tip);
        dialog.showPopupWindow();
    }

    /**
     * 选择图片
     */
    public void openImagePicker() {
        // Starts the picker for JPEG, PNG or GIF with camera capture and up to nine images. The
        // chosen images come back in onActivityResult under request code 23.
        com.zhihu.matisse.Matisse.from(MsgDetailsActivity.this)
                // Album types
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                // Theme
                .theme(R.style.Matisse_thxz) // 主题
                .countable(true)
                .capture(true)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.selrora.one_constellation.fileprovider"))
                .maxSelectable(9)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                // Engine
                .imageEngine(new GlideEngine())// 加载图片
                .forResult(23);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 23 matches the forResult code used in openImagePicker.
        switch (requestCode) {
            case 23:
                if (resultCode == RESULT_OK) {
                    // Each pick starts a new batch, so any images still queued from the previous
                    // batch are dropped.
                    imageBeans.clear();
                    for (int x = 0; x < com.zhihu.matisse.Matisse.obtainResult(data).size(); x++) {
                        Uri uri = com.zhihu.matisse.Matisse.obtainResult(data).get(x);
                        if (uri != null) {
                            ImageBean imageBean = new ImageBean();
                            // Stores a file path resolved from the uri, because the compressor is
                            // loaded from getSrc.
                            imageBean.setSrc(ImageManager.getPath(MsgDetailsActivity.this, uri));
                            imageBeans.add(imageBean);
                        }
                    }
                    // One timestamp per batch, used in every upload name of this pick.
                    imageBatchTime = System.currentTimeMillis();
                    messageType = "IMAGE";
                    // Upload starts once the token arrives in onImageTokenResult. An empty
                    // selection still requests a token even though the queue is empty.
                    mPresenter.getUploadToken();
                }
                break;
        }
    }

    /**
     * loadType 1 shows the spinner, 2 delivers the profile and 3 shows the error. A reply for
     * another conversation's itemId is ignored.
     */
    @Override
    public void onUserInfoResult(SingleBaseResponse<StartBlogInfoBean> response, int loadType, String errorMsg, String itemId) {
        switch (loadType) {
            case 2:
                closeLoading();
                if (response != null) {
                    if (response.isSuccess() && response.getData() != null) {
                        StartBlogInfoBean bean = response.getData();
                        if (chatItem.itemId.equals(itemId)) {
                            // An empty or missing head url is replaced by a fixed placeholder
                            // string, so the adapter never gets a blank avatar.
                            chatItem.headUrl = bean.getHeadUrl() == null || "".equals(bean.getHeadUrl()) ? "defoult" : bean.getHeadUrl();
                            chatItem.nickname = bean.getNickname();
                            chatItem.sign = bean.getSign();
                            rel = bean.getRel();
                            revRel = bean.getRevRel();
                            score = bean.getScore();
                            revScore = bean.getRevScore();
                            // isBlack is derived only from this user's own relation to the peer
                            // (rel == -1).
                            chatItem.isBlack = bean.getRel() == -1;
                            chatAdapter.setHeadInfo(chatItem.headUrl, chatItem.sign);
                            title_name.setText(chatItem.remarkname != null && !"".equals(chatItem.remarkname) ? chatItem.remarkname : chatItem.nickname);
                            // Opening the chat clears the unread count, and the updated item is
                            // posted so others can refresh the summary.
                            chatItem.unReadCount = 0;
                            LogUtils.log("SSSSS", "更新用户信息" + chatItem.nickname);
                            EventBus.getDefault().post(new ChatItemEvent("up_user_info", chatItem));
                            // The checks run in order, so a block by this user takes precedence
                            // over a block by the peer. For example, rel 0 with revRel 1 skips the
                            // first three branches and shows the follow-back label; rel 1 with
                            // revRel 1 changes nothing.
                            if (rel == -1) {
                                showTip("您已拉黑对方，对方无法收到消息");
                            } else if (revRel == -1) {
                                showTip("对方已拉黑您，对方无法收到消息");
                            } else if (rel == 0 && revRel != 1) {
                                right_name.setVisibility(View.VISIBLE);
                                right_name.setText("关注");
                            } else if (rel == 0 && revRel == 1) {
                                right_name.setVisibility(View.VISIBLE);
                                right_name.setText("回粉");
                            } else if (rel == 1 && revRel == 1) {

                            }
                        }
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 1:
                showLoading();
                break;
            case 3:
                closeLoading();
                ToastUtils.show(errorMsg);
                break;
        }
    }

    /**
     * On a token, compresses the first queued image and uploads it. Each later image is handled
     * from onSendResult, so images go up strictly one at a time.
     */
    @Override
    public void onImageTokenResult(SingleBaseResponse<String> response, int loadType, String errorMsg) {
        switch (loadType) {
            case 2:
                closeLoading();
                // Only the IMAGE branch exists, so a successful token while messageType is TEXT
                // does nothing.
                if (response.isSuccess()) {
                    switch (messageType) {
                        case "IMAGE":
                            top.zibin.luban.Luban.Builder builder = top.zibin.luban.Luban.with(this);
                            // Loads only the head of the queue. This branch reads an image from
                            // imageBeans without checking that the list is non-empty.
                            builder.load(imageBeans.get(0).getSrc());
                            // Luban skips compressing files smaller than the given threshold; the
                            // filter also passes GIFs and empty paths through unchanged.
                            builder.ignoreBy(100);
                            builder.filter(new top.zibin.luban.CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    //路径不为空且不是gif结尾的图片，执行压缩
                                    return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                                }
                            });
                            builder.setCompressListener(new OnCompressListener() {
                                @Override
                                public void onSuccess(File compressFile) {
                                    closeLoading();
                                    // The name ends with the number of images still queued, so a
                                    // three-image batch uploads _3, then _2, then _1 under the
                                    // same batch time. The token from this response is the one
                                    // used for the whole batch.
                                    mPresenter.uploadImage(compressFile.getAbsolutePath(), "MSG_IM_" + MyApp.getUserInfo().getId() + "_" + imageBatchTime + "_" + imageBeans.size(), response.getData());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    closeLoading();
                                    ToastUtils.show("图片压缩失败");
                                }

                                @Override
                                public void onStart() {
                                    showLoading();
                                }
                            }).launch();
                            break;
                    }
                }
                break;
            case 1:
                showLoading();
                break;
            case 3:
                closeLoading();
                ToastUtils.show(errorMsg);
                break;
        }
    }

    /**
     * Each successful upload result becomes an IMAGE message, then the next queued image is
     * compressed and uploaded with the same token until the queue is empty.
     */
    @Override
    public void onSendResult(String result, int loadType, String errorMsg, String token) {
        switch (loadType) {
            case 2:
                closeLoading();
                if (result != null) {
                    switch (messageType) {
                        case "IMAGE":
                            // The returned result string is sent as the message content, with the
                            // genre still IMAGE.
                            sendTextMessage(result);
                            // Removed only after sending, so the size used in the next upload name
                            // already counts one fewer.
                            imageBeans.remove(0);
                            if (imageBeans.size() > 0) {
                                top.zibin.luban.Luban.Builder builder = top.zibin.luban.Luban.with(this);
                                builder.load(imageBeans.get(0).getSrc());
                                builder.ignoreBy(100);
                                builder.filter(new top.zibin.luban.CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        //路径不为空且不是gif结尾的图片，执行压缩
                                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                                    }
                                });
                                builder.setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onSuccess(File compressFile) {
                                        closeLoading();
                                        // Reuses the token handed back with this result instead of
                                        // asking for a new one.
                                        mPresenter.uploadImage(compressFile.getAbsolutePath(), "MSG_IM_" + MyApp.getUserInfo().getId() + "_" + imageBatchTime + "_" + imageBeans.size(), token);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        closeLoading();
                                        ToastUtils.show("图片压缩失败");
                                    }

                                    @Override
                                    public void onStart() {
                                        showLoading();
                                    }
                                }).launch();
                            }
                            break;
                    }
                }
                break;
            case 1:
                showLoading();
                break;
            case 3:
                closeLoading();
                ToastUtils.show(errorMsg);
                break;
        }
    }

    /**
     * A successful follow hides the button. A successful unfollow shows it again: labelled as
     * follow-back when the peer follows this user (revRel 1), and as follow otherwise. There is no
     * loading state for this call.
     */
    @Override
    public void onFollowResult(SingleBaseResponse response, int loadType, String errorMsg, String uid, int followType) {
        switch (loadType) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        boolean isFollow = followType == 1;
                        ToastUtils.show(isFollow ? "关注成功" : "取关成功");
                        if (isFollow) {
                            right_name.setVisibility(View.GONE);
                        } else {
                            right_name.setVisibility(View.VISIBLE);
                            right_name.setText(revRel == 1 ? "回粉" : "关注");
                        }
                        // Lets other screens, and this screen's FollowEvent subscriber, react;
                        // that subscriber reloads the profile for this peer.
                        EventBus.getDefault().post(new FollowEvent(uid, followType));
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(errorMsg);
                break;
        }
    }

    /**
     * The image viewer gets the back press first so it can close itself; only when it does not
     * handle it does the chat close through finishChat.
     */
    @Override
    public void onBackPressed() {
        if (!imageWatcher.handleBackPressed()) {
            finishChat();
        }
    }

    @Override
    public void applySkin() {

    }

    /**
     * A block-state change for this peer reloads the profile, which refreshes rel, revRel, the
     * tips and the follow button.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(BlackStateEvent event) {
        if (event != null && event.getUserId().equals(targetUserId.toString())) {
            mPresenter.requestUserInfo(chatItem.itemId, "", 0);
        }
    }

    /**
     * Main-thread handler that applies results from the background ChatListEvent handler to the
     * list. The action string is first mapped to a number; any other action, such as "read",
     * leaves -1 and does nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(ChatActionEvent event) {
        if (event != null) {
            int type = -1;
            switch (event.getAction()) {
                case "load":
                    type = 0;
                    break;
                case "add":
                    type = 1;
                    break;
                case "edit":
                    type = 2;
                    break;
                case "delete":
                    type = 3;
                    break;
            }
            switch (type) {
                case 0:
                    // The adapter is given the freshly loaded list, which also makes it the list
                    // that messages refers to, and the view scrolls to the newest message.
                    if (messages != null) {
                        chatAdapter.setNewData(messages);
                        recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                    }
                    break;
                case 1:
                    // Only messages for this conversation are shown and marked read; messages for
                    // other chats are ignored.
                    for (int x = 0; x < event.getMessages().length; x++) {
                        ChatMessage bean = event.getMessages()[x];
                        if (bean.itemId.equals(chatItem.itemId)) {
                            bean.isRead = true;

                            // A message whose id equals the current last item is not added again,
                            // so the same add arriving twice in a row is not shown twice.
                            if (chatAdapter.getItemCount() != 0) {
                                if (!bean.id.equals(chatAdapter.getItem(chatAdapter.getItemCount() - 1).id)) {
                                    chatAdapter.addData(bean);
                                    recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                                }
                            } else {
                                chatAdapter.addData(bean);
                                recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                            }
                            LogUtils.log("SSSSS", "详情页 添加消息，itemId=" + bean.itemId + ",content=" + bean.content);
                            // Saves the read flag through the background handler.
                            EventBus.getDefault().post(new ChatListEvent("read", bean));
                        }
                    }
                    break;
                case 2:
                    // The status changes are applied after 500 ms, and this delayed step is also
                    // where a pending exit completes.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //EDIT
                            for (int y = 0; y < event.getMessages().length; y++) {
                                ChatMessage bean = event.getMessages()[y];
                                // Searches from the newest message, where recent sends are, and
                                // stops at the first id match for each incoming message.
                                for (int x = messages.size() - 1; x >= 0; x--) {
                                    ChatMessage chatMessage = messages.get(x);

                                    if ((chatMessage.id.equals(bean.id))) {
                                        chatMessage.status = bean.status;
                                        LogUtils.log("SSSSS", "详情页 更新消息，itemId=" + bean.itemId + ",content=" + bean.content);
                                        chatAdapter.notifyItemChanged(x);
                                        break;
                                    }
                                }
                            }
                            // Set by finishChat. Every edit reaching this runnable closes the
                            // screen once that flag is on, including edits that did not come from
                            // finishChat.
                            if (exitAfterSync) {
                                pendingMessages.clear();
                                finish();
                            }
                        }
                    }, 500);
                    break;
                case 3:
                    //DELETE
                    for (int x = 0; x < event.getMessages().length; x++) {
                        ChatMessage bean = event.getMessages()[x];
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            if (messages.get(i).id.equals(bean.id)) {
                                // remove on the adapter also removes the entry from messages,
                                // because they share one list.
                                chatAdapter.remove(i);
                                chatAdapter.notifyItemChanged(i);
                                ToastUtils.show("删除成功");
                                break;
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Set only by finishChat when unconfirmed sends exist; read in the delayed edit runnable.
     */
    private boolean exitAfterSync;

    /**
     * Background-thread handler for database work on this conversation. Each branch writes or
     * reads storage, then posts a ChatActionEvent or another ChatListEvent so the list changes on
     * the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    public void getEvent(ChatListEvent event) {
        if (event != null) {
            int type = -1;
            switch (event.getType()) {
                case "load":
                    type = 0;
                    break;
                case "read":
                    type = 1;
                    break;
                case "edit":
                    type = 2;
                    break;
                case "delete":
                    type = 3;
                    break;
            }
            switch (type) {
                case 0:
                    // Replaces the messages field with the stored history for this user and
                    // conversation; the "load" action then passes it to the adapter.
                    messages = MyApp.getDatabase().chatDao().getMessages(MyApp.getUserInfo().getId(), chatItem.itemId);
                    EventBus.getDefault().post(new ChatActionEvent("load"));
                    // Messages still at status -1 from an earlier session never got a result, so
                    // they are rewritten as 1 through the edit path.
                    List<ChatMessage> sendingMessages = MyApp.getDatabase().chatDao().getMessagesByStatus(MyApp.getUserInfo().getId(), chatItem.itemId, -1);
                    for (int x = 0; x < sendingMessages.size(); x++) {
                        sendingMessages.get(x).status = 1;
                    }
                    EventBus.getDefault().post(new ChatListEvent("edit", sendingMessages));

                    // Every unread message in this conversation is marked read and saved through
                    // the "read" branch.
                    List<ChatMessage> sourceList = MyApp.getDatabase().chatDao().getMessagesByRead(MyApp.getUserInfo().getId(), false, chatItem.itemId);

                    ChatMessage[] events = new ChatMessage[sourceList.size()];
                    for (int x = 0; x < sourceList.size(); x++) {
                        ChatMessage bean = sourceList.get(x);
                        bean.isRead = true;
                        events[x] = bean;
                    }
                    EventBus.getDefault().post(new ChatListEvent("read", events));
                    break;
                case 1:
                    //read
                    MyApp.getDatabase().chatDao().update(event.getMessages());
                    EventBus.getDefault().post(new ChatActionEvent("read", event.getMessages()));
                    break;
                case 2:
                    //EDIT
                    MyApp.getDatabase().chatDao().update(event.getMessages());
                    EventBus.getDefault().post(new ChatActionEvent("edit", event.getMessages()));
                    break;
                case 3:
                    //DELETE
                    ChatMessage[] items = event.getMessages();
                    EventBus.getDefault().post(new ChatActionEvent("delete", items));
                    MyApp.getDatabase().chatDao().delete(items);
                    break;
            }
        }
    }

    /**
     * A follow change for this peer, from this screen or elsewhere, reloads the profile so the
     * button and relation fields match.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(FollowEvent event) {
        if (event != null && event.getUserId().equals(targetUserId.toString())) {
            mPresenter.requestUserInfo(chatItem.itemId, "", 0);
        }
    }

    /**
     * Matches a socket send result to a pending message by id and writes its final status. The
     * result is ignored if no pending message has that id or the result carries no data.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(SendResultEvent event) {
        if (event != null && event.getResult().getData() != null) {
            for (int x = pendingMessages.size() - 1; x >= 0; x--) {
                if (pendingMessages.get(x).id.equals(event.getResult().getId())) {
                    ChatMessage bean = pendingMessages.get(x);
                    // An acknowledged send gets status 0. Otherwise the result code chooses the
                    // status: 0 gives 3, 1 gives 2, -1 gives 4, and any other code gives 1, the
                    // same value used for unconfirmed sends.
                    if (event.getResult().getData().isAck()) {
                        bean.status = 0;
                    } else {
                        switch (event.getResult().getData().getCode()) {
                            case 0:
                                bean.status = 3;
                                break;
                            case 1:
                                bean.status = 2;
                                break;
                            case -1:
                                bean.status = 4;
                                break;
                            default:
                                bean.status = 1;
                                break;
                        }
                    }
                    // The status is saved and shown through the edit path, and the message leaves
                    // pendingMessages so the timer stops resending it.
                    EventBus.getDefault().post(new ChatListEvent("edit", bean));
                    pendingMessages.remove(x);
                    break;
                }
            }
        }
    }

    /**
     * Tears down what initData and initView set up. The retry loop is stopped so it no longer
     * posts to a finished screen, and the bus registration is removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending runnable; a tick message already queued in the handler can still run
        // once.
        refreshHandler.removeCallbacks(refreshTask);
        EventBus.getDefault().unregister(this);
    }
}
