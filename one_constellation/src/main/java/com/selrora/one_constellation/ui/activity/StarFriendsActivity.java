/*
 * Shows another user's profile header and a paged list of their posts, with follow, chat, report
 * and compatibility ("合盘") actions. The target uid comes from the launching Intent. Each presenter
 * request reports back through a StarFriendsView callback with status 1 (started), 2 (finished) or
 * 3 (failed). Every finished post load rebuilds friendInfo, and refreshProfileView redraws the
 * header and bottom bar from it. Follow, like and score changes are posted on EventBus, and this
 * activity subscribes to the same event types, so it also receives its own posts. Registration in
 * initView is paired with unregistration in onDestroy.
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
import com.selrora.one_constellation.bean.ElementsBean;
import com.selrora.one_constellation.bean.MatchRecordsBean;
import com.selrora.one_constellation.bean.StartBlogInfoBean;
import com.selrora.one_constellation.event.BlogRefreshEvent;
import com.selrora.one_constellation.event.FollowEvent;
import com.selrora.one_constellation.event.ScoreUpdateEvent;
import com.selrora.one_constellation.db.bean.ChatItemBean;
import com.selrora.one_constellation.mvp.view.StarFriendsView;
import com.selrora.one_constellation.mvp.presenter.StarFriendsPresenter;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.manager.ImageWatcherLoader;
import com.selrora.one_constellation.manager.ProfileNavigator;
import com.selrora.one_constellation.ui.adapter.StarFriendsAdapter;
import com.selrora.one_constellation.ui.dialog.AlloyPlateDialog;
import com.selrora.one_constellation.ui.dialog.HomeItemMoreDialog;
import com.selrora.one_constellation.ui.dialog.LongClickDialog;
import com.selrora.one_constellation.ui.dialog.TipConsumeDialog;
import com.selrora.one_constellation.ui.dialog.TipSelectDialog;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.ui.view.MessagePicturesLayout;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatSupportable;

/**
 * 查看用户资料
 */
public class StarFriendsActivity extends BaseActivity<StarFriendsPresenter> implements OnRefreshListener, MessagePicturesLayout.PictureCallback, StarFriendsView, View.OnClickListener, SkinCompatSupportable {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.img_seting)
    ImageView img_seting;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.btn_chat)
    TextView btn_chat;
    @BindView(R.id.btn_follow)
    TextView btn_follow;

    /**
     * Header widgets found in addProfileHeader; they exist only after initAdapter has run, and
     * refreshProfileView writes to them.
     */
    private ImageView headImage;
    private TextView nickNameText;
    private TextView uidText;
    private ImageView sexImage;
    private ImageView vipImage;
    private RelativeLayout alloyPlateLayout;//合盘按钮
    private TextView alloyPlateBg;
    private TextView alloyPlateText;
    /**
     * Backs the adapter; a first-page result replaces this reference with the list the server
     * returned.
     */
    private List<StartBlogInfoBean.BlogListBean> blogList = new ArrayList<>();//动态列表
    /**
     * Stays null until the first successful post load; refreshProfileView treats null as "profile
     * not found" and shows the retry layout.
     */
    private ElementsBean friendInfo;//用户信息
    private AlloyPlateDialog alloyPlateDialog;
    private HomeItemMoreDialog moreDialog;
    private ImageWatcherHelper imageWatcher;
    /**
     * Placeholder header shown while the user has no posts; it is removed from the adapter as soon
     * as a non-empty page arrives.
     */
    private View emptyHeaderView;
    private StarFriendsAdapter adapter;
    private String friendUid;//朋友的uid
    /**
     * 1-based page counter; it only decides whether a request is a fresh load and whether results
     * replace or extend the list, because the server is paged by the last post id.
     */
    private int pageIndex = 1;//当前页
    /**
     * Passed as the request size for every page.
     */
    private int pageSize = 10;//每页显示

    @Override
    public StarFriendsPresenter getPresenter() {
        // Builds a fresh presenter on each call; mPresenter, used throughout this class, is the
        // instance the presenter calls report back to.
        return new StarFriendsPresenter();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_star_friends);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The subscribers below are sticky, so EventBus delivers the latest already-posted event
        // of each type to them right at this registration.
        EventBus.getDefault().register(this);
        // Used in every presenter call and to filter incoming events down to this user.
        friendUid = getIntent().getStringExtra("uid");
        mRefreshLayout.setOnRefreshListener(this);
        tvText.setText("哎呀没有找到ta哦，点击重试");
        title_name.setText("星友");
        // Hidden at start; refreshProfileView shows it only when a load finishes without profile
        // data.
        layout_empty.setVisibility(View.GONE);
        initImageWatcher();
        // initAdapter must run here, because it inflates the header views that refreshProfileView
        // and the click handlers use.
        initAdapter();
    }

    /**
     * 初始化动态列表
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new StarFriendsAdapter(blogList);
        adapter.setPictureCallback(this);
        // Load-more is switched off at setup; the listener below only fires while the adapter has
        // it enabled.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page counter is raised before the request; the failure branch of
                // onBlogListResult lowers it again so a retry asks for the same page.
                pageIndex++;
                initData();
            }
        }, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Lets the header views stay visible together with the adapter's empty view instead of
        // being hidden by it.
        adapter.setHeaderAndEmpty(true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // The four body and picture ids open the post detail. The comment id opens the
                // same screen with type "comment". The like id goes to the presenter with the
                // position, so onLikeResult can update that row.
                switch (view.getId()) {
                    case R.id.item_recyclerView:
                    case R.id.item_layout:
                    case R.id.item_source_textview:
                    case R.id.item_layout1:
                        // The position from this callback indexes the data list without headers,
                        // which is why later notifyItemChanged calls add getHeaderLayoutCount().
                        String blogId = StarFriendsActivity.this.adapter.getItem(position).getId();
                        intent = new Intent(StarFriendsActivity.this, ReleaseDetailsActivity.class);
                        intent.putExtra("blogId", blogId);
                        startActivity(intent);
                        break;
                    case R.id.item_text_comment:
                        intent = new Intent(StarFriendsActivity.this, ReleaseDetailsActivity.class);
                        intent.putExtra("blogId", StarFriendsActivity.this.adapter.getItem(position).getId());
                        intent.putExtra("type", "comment");
                        startActivity(intent);
                        break;
                    case R.id.layout_like:
                        mPresenter.likeBlog(StarFriendsActivity.this.adapter.getItem(position).getId(), position);
                        break;
                }
            }
        });

        // The profile header is added before the empty-post header so it stays on top. Both are
        // added before setAdapter attaches the adapter to the list.
        addProfileHeader();
        addEmptyHeader();
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取最后一条数据的ID
     */
    private String getLastBlogId() {
        // Builds the paging cursor from the current data. On page 1 or with an empty list it
        // returns null. Otherwise it returns the id of the last loaded post; for example, with 10
        // posts shown and pageIndex 2, it returns the 10th post's id.
        List<StartBlogInfoBean.BlogListBean> list = adapter.getData();
        String lastBlogId = null;
        // The pageIndex check matters on pull-to-refresh: the old posts are still in the adapter,
        // and without it a refresh would ask for posts after the old last one instead of the
        // newest.
        if (list.size() > 0 && pageIndex != 1) {
            lastBlogId = list.get(list.size() - 1).getId();
        }
        return lastBlogId;
    }

    /**
     * 添加头布局
     */
    private void addProfileHeader() {
        // Inflated against the list's parent for layout params but not attached;
        // adapter.addHeaderView attaches it.
        View headerView = getLayoutInflater().inflate(R.layout.header_star_friend_layout, (ViewGroup) recyclerView.getParent(), false);
        headImage = headerView.findViewById(R.id.iv_head);
        nickNameText = headerView.findViewById(R.id.tv_nick_name);
        uidText = headerView.findViewById(R.id.tv_uid);
        sexImage = headerView.findViewById(R.id.iv_sex);
        vipImage = headerView.findViewById(R.id.iv_vip);
        alloyPlateLayout = headerView.findViewById(R.id.item_layout_alloy_plate);
        alloyPlateBg = headerView.findViewById(R.id.item_alloy_plate_bg);
        alloyPlateText = headerView.findViewById(R.id.item_alloy_plate);
        // Both the compatibility button and the avatar route to this activity's onClick(View), not
        // the ButterKnife handler.
        alloyPlateLayout.setOnClickListener(this);
        headImage.setOnClickListener(this);
        adapter.addHeaderView(headerView);
    }

    /**
     * 添加空布局
     */
    private void addEmptyHeader() {
        // Removed in onBlogListResult once a non-empty page arrives, and never re-added.
        emptyHeaderView = LayoutInflater.from(this).inflate(R.layout.recycler_release_details_empty_layout, null, false);
        TextView text = emptyHeaderView.findViewById(R.id.tv_text);
        text.setText("还没有动态哦");
        emptyHeaderView.findViewById(R.id.tv_gone).setVisibility(View.VISIBLE);
        ImageView imageView = emptyHeaderView.findViewById(R.id.image_view);
        // Registering a listener marks the image clickable, so taps on it stop here and do
        // nothing.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adapter.addHeaderView(emptyHeaderView);
    }

    /**
     * ButterKnife binds these ids to this handler; header clicks are handled separately in
     * onClick(View).
     */
    @OnClick({R.id.img_seting, R.id.btn_follow, R.id.btn_chat, R.id.layout_empty, R.id.rl_back})
    public void OnClick(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_follow:
                // Toggles the relation: when rel is 1 (already following) it sends -1 to unfollow,
                // and any other rel sends 1 to follow. The current scores are sent along with the
                // request.
                mPresenter.follow(friendUid, friendInfo.getScore(), friendInfo.getRevScore(), friendInfo.getRel() == 1 ? -1 : 1);
                break;
            case R.id.btn_chat:
                // btn_follow is GONE only once the user is followed, as set by refreshProfileView
                // or onFollowResult, so a visible button means a follow prompt is shown before
                // chat.
                if (btn_follow.getVisibility() != View.GONE) {
                    showFollowTipDialog();
                } else {
                    ChatItemBean chatItemData = new ChatItemBean();
                    // The chat key is the current user's id + "chat" + friendUid; each chat entry
                    // in this class builds it the same way, so all of them open the same
                    // conversation.
                    chatItemData.itemId = MyApp.getUserInfo().getId() + "chat" + friendUid;
                    intent = new Intent(StarFriendsActivity.this, MsgDetailsActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("itemData", chatItemData);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.img_seting:
                showMoreDialog();
                break;
            case R.id.layout_empty:
                // Retry from the "not found" layout reuses the current pageIndex, so after a
                // failed first load it requests page 1 again.
                initData();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Single request path for first load, retry, refresh and load-more; the cursor comes from
        // getLastBlogId, so pageIndex must be set before calling this.
        mPresenter.loadBlogs(friendUid, getLastBlogId(), pageSize);
    }


    /**
     * 获取动态列表结果
     */
    @Override
    public void onBlogListResult(SingleBaseResponse<StartBlogInfoBean> response, int status, String msg) {
        // Status 1 marks the start of the request, 2 a finished response (successful or not) and 3
        // a failed request with msg as the error text.
        switch (status) {
            case 1://开始请求
                showLoading();
                break;
            case 2://完成
                closeLoading();
                // A null response only stops the refresh animation; the profile is not redrawn.
                if (response != null) {
                    if (response.isSuccess() && response.getData() != null) {
                        StartBlogInfoBean data = response.getData();
                        // friendInfo is rebuilt from scratch on every successful page, including
                        // load-more pages, so fields set elsewhere, such as praised and blog, are
                        // dropped and the header is redrawn each time.
                        friendInfo = new ElementsBean();
                        friendInfo.setNickname(data.getNickname());
                        friendInfo.setSign(data.getSign());
                        friendInfo.setHeadUrl(data.getHeadUrl());
                        friendInfo.setSex(data.getSex());
                        friendInfo.setScore(data.getScore());
                        friendInfo.setRevScore(data.getRevScore());
                        friendInfo.setRel(data.getRel());
                        friendInfo.setRevRel(data.getRevRel());
                        friendInfo.setUid(data.getUid());
                        refreshProfileView();
                        List<StartBlogInfoBean.BlogListBean> list = data.getBlogList();
                        if (list != null && list.size() > 0) {
                            // Any non-empty page means the user has posts, so the placeholder
                            // header goes away.
                            adapter.removeHeaderView(emptyHeaderView);
                            // Page 1 replaces the list (refresh or first load). Later pages are
                            // appended and the load-more footer is reset for the next page.
                            if (pageIndex == 1) {
                                blogList = list;
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // An empty page ends load-more; on page 1 the empty-post header stays
                            // in place.
                            adapter.loadMoreEnd();
                        }
                    } else {
                        refreshProfileView();
                        ToastUtils.show(response.getMessage());
                    }
                }
                // Runs for every finished response, whether or not the request came from a pull,
                // so the refresh header never stays spinning.
                mRefreshLayout.finishRefresh();
                break;
            case 3://错误
                // Only load-more failures roll back the counter; for example, a failed page 3
                // returns pageIndex to 2 and shows the footer's failed state so it can be retried.
                if (pageIndex > 1) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
                // After a failed first load friendInfo is still null, so this shows the retry
                // layout. After an earlier success the old profile is simply redrawn.
                refreshProfileView();
                closeLoading();
                ToastUtils.show(msg);
                mRefreshLayout.finishRefresh();
                break;
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes getLastBlogId return null and makes a successful result
        // replace the list.
        pageIndex = 1;
        initData();
    }


    /**
     * 初始化ImageWatcher
     */
    private void initImageWatcher() {
        // One viewer is shared by post thumbnails and the avatar, and onBackPressed asks it first.
        imageWatcher = ImageWatcherHelper.with(this, new ImageWatcherLoader());
        imageWatcher.setTranslucentStatus(0);
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);//加载失败的图片
        // Long-pressing an open picture opens the save/forward menu for that picture's uri.
        imageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {//长按监听
            @Override
            public void onPictureLongPress(ImageView view, Uri uri, int position) {
                showLongClickDialog(uri);
            }
        });
        imageWatcher.addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int size) {
            }

            @Override
            public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView view, int position, Uri uri, float percentage, int size) {
            }
        });
    }

    @Override
    public void onThumbPictureClick(ImageView imgView, SparseArray<ImageView> imgArray, List<Uri> imgUrls) {
        // Called by the adapter's picture layouts; the sparse array maps each picture index to its
        // thumbnail view for the opening transition.
        imageWatcher.show(imgView, imgArray, imgUrls);
    }


    @Override
    public void onBackPressed() {
        // When the picture viewer is open, back closes it instead of leaving the screen.
        if (!imageWatcher.handleBackPressed())
            super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_layout_alloy_plate:
                // A positive score in either direction means the score is already unlocked, so the
                // result dialog opens directly. Otherwise the user is asked to spend points to
                // unlock it.
                if (friendInfo.getScore() > 0 || friendInfo.getRevScore() > 0) {
                    showAlloyPlateDialog(friendInfo);
                } else {
                    //花费算力
                    showConsumeDialog(friendUid);
                }
                break;
            case R.id.iv_head:
                List<Uri> imgUrls = new ArrayList<>();
                SparseArray<ImageView> imgArray = new SparseArray<>();
                // The avatar viewer gets a single picture: its URL is a fixed prefix plus headUrl,
                // and key 0 ties that picture to the tapped avatar view.
                imgUrls.add(Uri.parse("http://cdn.example/" + friendInfo.getHeadUrl()));
                ImageView imgView = (ImageView) view;
                imgArray.put(0, imgView);
                imageWatcher.show(imgView, imgArray, imgUrls);
                break;
        }
    }

    /**
     * 显示合盘分
     */
    private void showAlloyPlateDialog(final ElementsBean friendData) {
        // One dialog instance is reused; its record, follow state and listener are reset on every
        // show.
        if (alloyPlateDialog == null) {
            alloyPlateDialog = new AlloyPlateDialog(this);
        }
        // Side A of the record is the signed-in user from MyApp and side B is this profile's user.
        MatchRecordsBean matchRecord = new MatchRecordsBean();
        matchRecord.setMatchReScore(friendData.getRevScore());
        matchRecord.setMatchScore(friendData.getScore());
        matchRecord.setNameA(MyApp.getUserInfo().getNickname());
        matchRecord.setNameB(friendData.getNickname());
        matchRecord.setHeadA(MyApp.getUserInfo().getHeadUrl());
        matchRecord.setHeadB(friendData.getHeadUrl());
        matchRecord.setAid(MyApp.getUserInfo().getId());
        matchRecord.setBid(friendUid);
        matchRecord.setSexA(MyApp.getUserInfo().getSex());
        matchRecord.setSexB(friendData.getSex());
        matchRecord.setSignA(MyApp.getUserInfo().getSign());
        matchRecord.setSignB(friendData.getSign());
        alloyPlateDialog.setMatchRecord(matchRecord);
        alloyPlateDialog.setPopupAnimationStyle(R.style.take_photo_anim);
        // Passes both directions of the relation so the dialog can choose its follow-button state.
        alloyPlateDialog.updateFollowButton(friendData.getRel(), friendData.getRevRel());
        // The listener is replaced on each show so it captures the friendData passed this time.
        alloyPlateDialog.setListener(new AlloyPlateDialog.FollowListener() {
            @Override
            public void onFollow() {
                // Same toggle as the bottom follow button: rel 1 sends -1, anything else sends 1.
                mPresenter.follow(friendUid, friendData.getScore(), friendData.getRevScore(), friendData.getRel() == 1 ? -1 : 1);
            }

            @Override
            public void onUnfollow() {
                // This callback opens the chat with this user, using the same chat key as the
                // other entries.
                ChatItemBean chatItemData = new ChatItemBean();
                chatItemData.itemId = MyApp.getUserInfo().getId() + "chat" + friendUid;
                Intent intent = new Intent(StarFriendsActivity.this, MsgDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemData", chatItemData);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        alloyPlateDialog.showPopupWindow();
    }

    /**
     * 显示更多菜单
     */
    private void showMoreDialog() {
        if (friendInfo == null) {
            return; // the user's info has not arrived yet
        }
        // The dialog is built once per activity, and its attention state is passed only here, when
        // it is created.
        if (moreDialog == null) {
            moreDialog = new HomeItemMoreDialog(this);
            moreDialog.updateAttentionState(friendInfo.getRel(), friendInfo.getRevRel());
            moreDialog.setPopupAnimationStyle(R.style.take_photo_anim);
            moreDialog.setListener(new HomeItemMoreDialog.OnMoreActionListener() {
                @Override
                public void onAction(int action) {
                    // Action 1 toggles follow, 2 opens the report screen for this uid with the
                    // "user" kind, and 0 opens the chat.
                    switch (action) {
                        case 1://关注
                            mPresenter.follow(friendUid, friendInfo.getScore(), friendInfo.getRevScore(), friendInfo.getRel() == 1 ? -1 : 1);
                            break;
                        case 2:
                            ProfileNavigator.openReport(StarFriendsActivity.this, friendUid, "user");
                            break;
                        case 0://私聊
                            ChatItemBean chatItemData = new ChatItemBean();
                            chatItemData.itemId = MyApp.getUserInfo().getId() + "chat" + friendUid;
                            Intent intent = new Intent(StarFriendsActivity.this, MsgDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("itemData", chatItemData);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                    }
                }
            });
        }
        moreDialog.showPopupWindow();
    }

    /**
     * 显示长按弹框
     */
    private void showLongClickDialog(final Uri uri) {
        // A new dialog is built per long press. Action 3 saves the picture at uri; action 5 only
        // shows a toast.
        LongClickDialog longClickDialog = new LongClickDialog(this);
        longClickDialog.setListener(new LongClickDialog.OnLongClickListener() {
            @Override
            public void onAction(int type) {
                switch (type) {
                    case 3:
                        ImageManager.saveImage(StarFriendsActivity.this, uri);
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
     * 关注提示对话框
     */
    private void showFollowTipDialog() {
        final TipSelectDialog dialog = new TipSelectDialog(this);
        dialog.setContent("需要关注对方才可以发消息", "提醒", "我在想想", "关注并私聊");
        dialog.setListener(new TipSelectDialog.OnSelectListener() {
            @Override
            public void onConfirm() {
                // The follow request is sent, and the chat opens 500 ms later without waiting for
                // onFollowResult, whether or not the follow succeeds.
                mPresenter.follow(friendUid, friendInfo.getScore(), friendInfo.getRevScore(), friendInfo.getRel() == 1 ? -1 : 1);
                btn_chat.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChatItemBean chatItemData = new ChatItemBean();
                        chatItemData.itemId = MyApp.getUserInfo().getId() + "chat" + friendUid;
                        Intent intent = new Intent(StarFriendsActivity.this, MsgDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("itemData", chatItemData);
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

    /**
     * 刷新资料页面
     */
    private void refreshProfileView() {
        // Without profile data the list, bottom bar and menu icon are hidden and the retry layout
        // is shown; nothing else is touched.
        if (friendInfo == null) {
            recyclerView.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.GONE);
            layout_empty.setVisibility(View.VISIBLE);
            img_seting.setVisibility(View.GONE);
            return;
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.VISIBLE);
            layout_empty.setVisibility(View.GONE);
            // The VIP badge is hidden on every redraw; nothing in this class shows it.
            vipImage.setVisibility(View.GONE);
            img_seting.setVisibility(View.VISIBLE);
        }
        //初始化头像
        ImageManager.loadHead(this, friendInfo.getHeadUrl(), headImage, friendInfo.getSign());
        nickNameText.setText(friendInfo.getNickname());
        // Sex 1 shows the male icon; any other value shows the female icon.
        sexImage.setImageResource(friendInfo.getSex() == 1 ? R.drawable.man_icon : R.drawable.woman_icon);
        // The star number line appears only when uid is non-null and non-empty.
        if (friendInfo.getUid() != null && !"".equals(friendInfo.getUid())) {
            uidText.setVisibility(View.VISIBLE);
            uidText.setText("星号:" + friendInfo.getUid());
        } else uidText.setVisibility(View.GONE);
        ImageManager.applySignStyle(this, nickNameText, friendInfo.getSign());
        //合盘
        ViewGroup.LayoutParams layoutParams = alloyPlateBg.getLayoutParams();
        // Worked example: score 120 and revScore 80 give an average of 100 and a match of 200 /
        // 400 * 100 = 50, so the bar gets half of DensityUtil.dp2px(75). Any sum of 400 or more is capped at
        // 100. Integer division means a sum of 1 still gives an average of 0 and takes the "查看合盘分"
        // branch.
        int commonTotalScore = (friendInfo.getScore() + friendInfo.getRevScore()) / 2;//平均算力
        int result = (int) (((friendInfo.getScore() + friendInfo.getRevScore()) / 400.0) * 100);//契合度
        if (result > 100) result = 100;
        if (commonTotalScore > 0) {
            layoutParams.width = DensityUtil.dp2px(75) * result / 100;
            alloyPlateBg.setLayoutParams(layoutParams);
            alloyPlateBg.setBackground(getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_15_read));
            alloyPlateText.setTextColor(getResources().getColor(R.color.white));
            alloyPlateText.setText("契合度：" + String.valueOf(result));

        } else {
            // The bar fills the button when there is no score to show.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            alloyPlateBg.setLayoutParams(layoutParams);
            alloyPlateBg.setBackground(getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_15_read));
            alloyPlateText.setTextColor(getResources().getColor(R.color.white));
            alloyPlateText.setText("查看合盘分");
        }

        // rel 1 hides the follow button. rel 0 shows it, labelled "回粉" when the other user already
        // follows back (revRel 1) and "关注" otherwise. Any other rel leaves the button as it was.
        if (friendInfo.getRel() == 1) {
            btn_follow.setVisibility(View.GONE);
        } else if (friendInfo.getRel() == 0) {
            btn_follow.setVisibility(View.VISIBLE);
            if (friendInfo.getRevRel() == 1) {
                btn_follow.setText("回粉");
            } else {
                btn_follow.setText("关注");
            }
        }
    }


    @Override
    public void onFollowResult(SingleBaseResponse response, int status, String msg, String friendId, int type) {
        switch (status) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        // type 1 was a follow and anything else an unfollow; the button is hidden
                        // after a follow and shown after an unfollow.
                        boolean isSuccess = type == 1;
                        ToastUtils.show(isSuccess ? "关注成功" : "取关成功");
                        if (isSuccess) {
                            btn_follow.setVisibility(View.GONE);
                        } else {
                            btn_follow.setVisibility(View.VISIBLE);
                        }
                        // This activity receives its own FollowEvent, and that handler stores type
                        // as friendInfo's rel, so the next toggle sends the opposite type.
                        EventBus.getDefault().post(new FollowEvent(friendId, type));
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(msg);
                break;
        }
    }

    /**
     * No action is taken for this view callback.
     */
    @Override
    public void onNoContent() {
    }

    /**
     * Receives score updates, including the one onScoreResult posts here. For the shown user it
     * stores both scores and redraws the compatibility bar with the same math as
     * refreshProfileView, so the next tap on the button opens the result dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(ScoreUpdateEvent event) {
        if (event != null) {
            if (event.getUserId().equals(friendUid)) {//更新算力
                friendInfo.setScore(event.getScore());
                friendInfo.setRevScore(event.getRevScore());
                //合盘
                alloyPlateLayout.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = alloyPlateBg.getLayoutParams();
                int commonTotalScore = (friendInfo.getScore() + friendInfo.getRevScore()) / 2;//平均算力
                int result = (int) (((friendInfo.getScore() + friendInfo.getRevScore()) / 400.0) * 100);//契合度
                if (result > 100) result = 100;
                if (commonTotalScore > 0) {
                    layoutParams.width = DensityUtil.dp2px(75) * result / 100;
                    alloyPlateBg.setLayoutParams(layoutParams);
                    alloyPlateBg.setBackground(getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_15_read));
                    alloyPlateText.setTextColor(getResources().getColor(R.color.white));
                    alloyPlateText.setText("契合度：" + String.valueOf(result));
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    alloyPlateBg.setLayoutParams(layoutParams);
                    alloyPlateBg.setBackground(getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_15_read));
                    alloyPlateText.setTextColor(getResources().getColor(R.color.white));
                    alloyPlateText.setText("查看合盘分");
                }
            }
        }
    }

    /**
     * Only rel is stored; the follow button is not redrawn here, because onFollowResult already
     * sets its visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(FollowEvent event) {
        if (event != null) {
            if (event.getUserId().equals(friendUid)) {
                friendInfo.setRel(event.getRel());
            }
        }
    }

    /**
     * 刷新动态
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(BlogRefreshEvent event) {
        // Syncs one post's comment count, like count and liked state from another screen or from
        // onLikeResult here. The post is matched by id, and the row is refreshed at its data index
        // shifted by the header count.
        ElementsBean elements = event.getElement();
        if (elements != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getId().equals(elements.getBlog().getId())) {
                    adapter.getData().get(i).setComments(elements.getBlog().getComments());
                    adapter.getData().get(i).setPraises(elements.getBlog().getPraises());
                    adapter.getData().get(i).setPraised(elements.isPraised());
                    adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                    break;
                }
            }
        }
    }

    @Override
    public void onLikeResult(SingleBaseResponse<Integer> response, int status, String msg, int position) {
        switch (status) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        // The returned value is both the new liked flag (1 means liked) and the
                        // count delta; for example, 5 likes with a result of 1 becomes 6 and
                        // liked.
                        adapter.getItem(position).setPraised(response.getData() == 1 ? true : false);
                        adapter.getItem(position).setPraises(adapter.getItem(position).getPraises() + response.getData());
                        adapter.getItem(position).setPraisAnimation(response.getData() == 1);
                        // Adapter row positions include the headers, so the data position is
                        // shifted by the header count.
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                        StartBlogInfoBean.BlogListBean bean = adapter.getItem(position);
                        // The updated post is copied into friendInfo's blog and broadcast as a
                        // BlogRefreshEvent so other screens showing it can update; this activity
                        // also receives it and re-applies the same values.
                        ElementsBean.BlogBean blogBean = new ElementsBean.BlogBean();
                        blogBean.setId(bean.getId());
                        blogBean.setAccess(bean.getAccess());
                        blogBean.setContent(bean.getContent());
                        blogBean.setPraises(bean.getPraises());
                        blogBean.setAddTime(bean.getAddTime());
                        blogBean.setComments(bean.getComments());
                        blogBean.setResource(bean.getResource());
                        blogBean.setAdCode(bean.getAdCode());
                        blogBean.setPlace(bean.getPlace());
                        blogBean.setUserId(bean.getUserId());
                        blogBean.setGenre(bean.getGenre());
                        friendInfo.setPraised(bean.isPraised());
                        friendInfo.setBlog(blogBean);
                        EventBus.getDefault().post(new BlogRefreshEvent(friendInfo));
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(msg);
                break;
        }
    }


    /**
     * 显示消耗提示
     */
    private void showConsumeDialog(final String uid) {
        // Confirming the dialog asks the presenter to unlock the score; the result arrives in
        // onScoreResult.
        TipConsumeDialog dialog = new TipConsumeDialog(this);
        dialog.setListener(new TipConsumeDialog.OnConsumeListener() {
            @Override
            public void onConfirm() {
                mPresenter.unlockScore(uid);
            }
        });
        int type;
        String msg;
        // vip_vip is compared with the current time in milliseconds, so membership counts only
        // while that value lies in the future; members get message type 1 and others type 3.
        if (MyApp.getUserInfo().getRoles().getVip_vip() > System.currentTimeMillis()) {//会员
            type = 1;
            msg = "会员每次查看合盘分需要消耗";
        } else {//普通用户
            type = 3;
            msg = "每次查看合盘分需要消耗";
        }
        dialog.setContent(msg, type);
        // The "setting_tip" preference defaults to true; when it is false the unlock is requested
        // at once without a confirmation dialog.
        boolean isTip = (boolean) SpUtils.get(this, "setting_tip", true);
        if (isTip) {
            dialog.showPopupWindow();
        } else {
            mPresenter.unlockScore(uid);
        }
    }

    @Override
    public void onScoreResult(BaseResponse<Double> response, int status, String msg, String friendId) {
        switch (status) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        // The data list holds the score at index 0 and the reverse score at index
                        // 1. Both are stored, the result dialog opens, and a ScoreUpdateEvent
                        // redraws the compatibility bar here and on other subscribed screens.
                        if (response.getData() != null && response.getData().size() > 0) {
                            friendInfo.setScore(response.getData().get(0).intValue());
                            friendInfo.setRevScore(response.getData().get(1).intValue());
                            showAlloyPlateDialog(friendInfo);
                            EventBus.getDefault().post(new ScoreUpdateEvent(friendId, response.getData().get(0).intValue(), response.getData().get(1).intValue()));
                        }
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(msg);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops events from reaching this activity while it is torn down; the
        // cached menu dialog is then dismissed and released.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (moreDialog != null) {
            moreDialog.dismiss();
            moreDialog = null;
        }
    }
}
