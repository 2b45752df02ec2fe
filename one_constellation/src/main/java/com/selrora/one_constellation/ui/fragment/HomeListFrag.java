/*
 * Shows one scrolling feed of posts. The title argument picks the feed: follow, latest or
 * recommended, fetched page by page through HomeListPresenter. The presenter answers through the
 * HomeListView callbacks with status 1 (started, handled only by onLatestResult), 2 (response) or
 * 3 (failure). Paging state is pageNum plus a cursor: the last row's blog id for the follow and
 * latest feeds, or the last row's addTime for the recommended feed. Each successful first page is
 * saved as JSON in SpUtils under the title plus the user id, and the follow feed replays that copy
 * before going to the network. EventBus events, several posted by this fragment itself, carry
 * like, follow, score, access and delete changes into the rows, and a post kept in cachedItem is
 * pinned as row 0 for ten minutes.
 */
package com.selrora.one_constellation.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseFragment;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.ElementsBean;
import com.selrora.one_constellation.bean.MatchRecordsBean;
import com.selrora.one_constellation.event.AlloyPlateRefreshEvent;
import com.selrora.one_constellation.event.BlogEditEvent;
import com.selrora.one_constellation.event.BlogRefreshEvent;
import com.selrora.one_constellation.event.FollowEvent;
import com.selrora.one_constellation.event.RefreshEvent;
import com.selrora.one_constellation.event.ReleasePostEvent;
import com.selrora.one_constellation.event.ScoreUpdateEvent;
import com.selrora.one_constellation.db.bean.ChatItemBean;
import com.selrora.one_constellation.mvp.view.HomeListView;
import com.selrora.one_constellation.mvp.presenter.HomeListPresenter;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.manager.ImageWatcherLoader;
import com.selrora.one_constellation.manager.ProfileNavigator;
import com.selrora.one_constellation.ui.activity.MsgDetailsActivity;
import com.selrora.one_constellation.ui.activity.ReleaseDetailsActivity;
import com.selrora.one_constellation.ui.adapter.HomeAdapter;
import com.selrora.one_constellation.ui.dialog.AlloyPlateDialog;
import com.selrora.one_constellation.ui.dialog.HomeItemMoreDialog;
import com.selrora.one_constellation.ui.dialog.LongClickDialog;
import com.selrora.one_constellation.ui.dialog.ReleaseDetailsMoreDialog;
import com.selrora.one_constellation.ui.dialog.TipConsumeDialog;
import com.selrora.one_constellation.ui.dialog.TipDialog;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.ui.view.MessagePicturesLayout;
import com.selrora.one_constellation.utils.LogUtils;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.TimeUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * Acts as the presenter's view, the pull-to-refresh listener and the picture callback handed to
 * HomeAdapter, so thumbnail taps reach onThumbPictureClick.
 */
public class HomeListFrag extends BaseFragment<HomeListPresenter> implements HomeListView, OnRefreshListener, MessagePicturesLayout.PictureCallback {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Created in initAdapter. Its data list is what getLastBlogId, the load-more listener and
     * every event handler search and change.
     */
    private HomeAdapter homeAdapter;
    /**
     * Starts as the adapter's backing list. Each first-page result swaps in the new list, and
     * onLatestResult's failure branch reads its size to decide on the empty view.
     */
    private List<ElementsBean> elementList = new ArrayList<>();
    private AlloyPlateDialog mAlloyPlateDialog;
    /**
     * One-based page counter: 1 means the next result replaces the list, any larger value means it
     * is appended. Load-more raises it before fetching, and a failure lowers it again so the same
     * page is asked for next time.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per request, passed to every presenter list call.
     */
    private int pageSize = 10;
    /**
     * Recommended-feed cursor: null after a refresh, otherwise the addTime of the last row when
     * load-more fires.
     */
    private Long lastAddTime = null;
    /**
     * Feed selector read from the arguments in initView. initData, the RefreshEvent handler and
     * the BlogEditEvent add case branch on it.
     */
    private String title;
    /**
     * Post pinned at the top, set from ReleasePostEvent or restored from SpUtils by
     * refreshCachedItem, and cleared when a BlogEditEvent deletes it. Handlers that change a row
     * with the same blog id re-save that row so the stored copy stays current.
     */
    private ElementsBean cachedItem;
    /**
     * True only while onRefresh runs initData, so a pull-to-refresh skips the follow feed's saved
     * copy and goes to the network.
     */
    private boolean refreshing = false;

    /**
     * Each HomeListFrag keeps its own value. initImageWatcher sets it to a builder bound to that
     * fragment's activity.
     */
    private byc.imagewatcher.ImageWatcherHelper imageWatcher;

    /**
     * Puts the title in the arguments bundle, which the framework keeps across fragment
     * re-creation; initView reads it back. Only the three titles matched in initData load
     * anything.
     */
    public static HomeListFrag newInstance(String title) {
        HomeListFrag homeListFrag = new HomeListFrag();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        homeListFrag.setArguments(bundle);
        return homeListFrag;
    }

    /**
     * Cursor for the follow and latest feeds: the id of the last loaded post, or null on the first
     * page or when no rows exist. Load-more increments pageNum before initData runs, so with ten
     * rows shown and pageNum now 2, the tenth row's blog id is sent.
     */
    private String getLastBlogId() {
        List<ElementsBean> oldData = homeAdapter.getData();
        String lastBlogId = null;
        // Both conditions matter: during a refresh the old rows are still in the adapter, but
        // pageNum 1 forces a start from the top.
        if (oldData.size() > 0 && pageNum != 1) {
            lastBlogId = oldData.get(oldData.size() - 1).getBlog().getId();
        }
        return lastBlogId;
    }

    /**
     * Builds the list: layout manager, adapter over elementList, child-click routing, an empty
     * view and load-more paging. Runs once from initView before any request, since every result
     * handler uses homeAdapter.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        homeAdapter = new HomeAdapter(elementList);
        homeAdapter.setCallback(this);
        // Load-more is driven by the adapter: reaching the end of the list calls the listener set
        // below, which fetches the next page.
        homeAdapter.setEnableLoadMore(true);
        //加载更多视图
        homeAdapter.setLoadMoreView(new CustomLoadMoreView());
        //点击事件
        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Routes taps on the child views HomeAdapter registers. position is the tapped
                // row's position, used to fetch its ElementsBean.
                switch (view.getId()) {
                    // Both item layouts open the post details with the blog id.
                    case R.id.item_layout:
                    case R.id.item_layout1: {
                        Intent intent = new Intent(getActivity(), ReleaseDetailsActivity.class);
                        intent.putExtra("blogId", homeAdapter.getItem(position).getBlog().getId());
                        startActivity(intent);
                        break;
                    }

                    // The position is passed through so onPraiseResult can update the same row
                    // when the answer arrives.
                    case R.id.layout_like: {
                        mPresenter.praise(homeAdapter.getItem(position).getBlog().getId(), position);
                        break;
                    }

                    // Opens the same details screen, with type=comment added to the extras.
                    case R.id.item_text_comment: {
                        Intent intent = new Intent(getActivity(), ReleaseDetailsActivity.class);
                        intent.putExtra("blogId", homeAdapter.getItem(position).getBlog().getId());
                        intent.putExtra("type", "comment");
                        startActivity(intent);
                        break;
                    }

                    case R.id.item_layout_head: {
                        ProfileNavigator.openProfile(getActivity(), homeAdapter.getItem(position).getBlog().getUserId());
                        break;
                    }

                    // When either direction's score is above zero, the match dialog opens at once.
                    // Otherwise showTipConsume asks for the score, and onScoreResult opens the
                    // dialog when it arrives.
                    case R.id.item_layout_alloy_plate: {
                        ElementsBean item = homeAdapter.getItem(position);
                        if(item.getScore() > 0 || item.getRevScore() > 0) {
                            showAlloyPlate(item);
                        } else {
                            showTipConsume(item.getBlog().getUserId());
                        }

                        break;
                    }

                    // Flips the row's expanded flag, keeps the row in view and redraws it so its
                    // text is laid out again.
                    case R.id.item_expand_textview: {
                        boolean expanded = homeAdapter.getItem(position).isExpanded();
                        homeAdapter.getItem(position).setExpanded(!expanded);
                        recyclerView.scrollToPosition(position);
                        homeAdapter.notifyItemChanged(position);
                        break;
                    }

                    // Opens the owner menu or the visitor menu, chosen by whether the post belongs
                    // to the current user.
                    case R.id.item_home_more: {
                        showItemMore(homeAdapter.getItem(position));
                        break;
                    }

                }
            }
        });

        // Placeholder for a feed with no posts; the click listener on its image does nothing.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_release_details_empty_layout, null, false);
        ((TextView) view.findViewById(R.id.tv_text)).setText("还没有动态哦");
        view.findViewById(R.id.image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        homeAdapter.setEmptyView(view);
        // Advances the page and, when rows exist, records the recommended feed's cursor from the
        // last row before fetching. The follow and latest cursors are read from that same last row
        // in getLastBlogId. With no rows, the previous lastAddTime stays.
        homeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                if (homeAdapter.getData().size() > 0) {
                    lastAddTime = homeAdapter.getData().get(homeAdapter.getData().size() - 1).getBlog().getAddTime();
                }
                initData();
            }
        }, recyclerView);

        // Keeps the empty view hidden until a response arrives. The result handlers switch it on
        // when a page comes back empty or fails.
        homeAdapter.isUseEmpty(false);
        recyclerView.setAdapter(homeAdapter);
    }

    /**
     * Configures the full-screen viewer opened from thumbnail taps: image loader, status-bar mode
     * 0, error image and a long-press menu. It must run before onThumbPictureClick or onResume's
     * back handler use imageWatcher; initView calls it right after initAdapter.
     */
    private void initImageWatcher() {
        byc.imagewatcher.ImageWatcherHelper imageWatcherBuilder = byc.imagewatcher.ImageWatcherHelper.with(getActivity(), new ImageWatcherLoader());
        imageWatcherBuilder.setTranslucentStatus(0);
        imageWatcherBuilder.setErrorImageRes(R.mipmap.error_picture);
        imageWatcherBuilder.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView view, Uri uri, int position) {
                //长按
                showSaveDialog(uri);
            }
        });
        imageWatcherBuilder.addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChanged(ImageWatcher v, int position, Uri uri, int count) {
            }

            @Override
            public void onStateChangeUpdate(ImageWatcher v, ImageView view, int position, Uri uri, float percent, int count) {
            }
        });
        imageWatcher = imageWatcherBuilder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_list;
    }

    /**
     * Requests the current page for the feed named by title; a title outside the three cases
     * requests nothing. Results arrive in onBlogListResult, onLatestResult or onRecommendResult.
     */
    @Override
    protected void initData() {
        switch (title) {
            case "关注": {
                // Saved copy of the follow feed's last first page, written as JSON by
                // onBlogListResult, with an empty string as the default.
                String js = (String) SpUtils.get(getActivity(), "关注" + MyApp.getUserInfo().getId(), "");
                // The saved copy is used only when page 1 loads outside a pull-to-refresh, never
                // for load-more.
                if (!refreshing && pageNum == 1 && !"".equals(js)) {
                    BaseResponse<ElementsBean> response =
                        new Gson().fromJson(js, new TypeToken<BaseResponse<ElementsBean>>() {}.getType());
                    // Read before onBlogListResult runs, because that call overwrites the date on
                    // this same response object with the current time.
                    Long deadline = Long.valueOf(response.getDate());
                    Long now = TimeUtils.getCurrentTime();
                    if (response.getData() != null && response.getData().size() > 0) {
                        // Replays the saved page through the normal result path with status 2, so
                        // the list, the pinned post and the scroll to top behave as they do for a
                        // network answer.
                        onBlogListResult(response, 2, "执行成功");
                        // onBlogListResult has just re-saved the page with a new timestamp.
                        // Writing back the original JSON keeps the age measured from the last
                        // network fetch, not from this replay.
                        SpUtils.put(getActivity(), "关注" + MyApp.getUserInfo().getId(), js);
                    }
                    // The copy counts as fresh while no more than 900 units of
                    // TimeUtils.getCurrentTime have passed since it was saved. Saved at 10000 and
                    // checked at 10500: 9600 <= 10000, so no request is made. Checked at 11000:
                    // 10100 > 10000, so the network is asked. A fresh copy with no rows also
                    // returns here.
                    if (now - 900 <= deadline) {
                        return;
                    }
                }

                // Network path, reached on a stale or missing copy, a refresh or a later page.
                mPresenter.getFollowList(getLastBlogId(), pageSize);
                break;
            }
            case "最新": {
                mPresenter.getLatestList(getLastBlogId(), pageSize);
                break;
            }
            case "推荐": {
                // The recommended feed pages by time rather than by blog id.
                mPresenter.getRecommendList(lastAddTime, pageSize);
                break;
            }
        }
    }

    @Override
    protected void initView(View mRootView) {
        // Matched by unregister in onDestroy. Because the subscribers are sticky, the last
        // sticky-posted event of each subscribed type can be delivered during this call.
        EventBus.getDefault().register(this);
        // The title comes from the bundle built in newInstance.
        title = (String) getArguments().get("title");
        mRefreshLayout.setOnRefreshListener(this);
        initAdapter();
        initImageWatcher();
    }

    /**
     * Handles the latest feed. Status 1 shows the loading indicator, and statuses 2 and 3 close
     * it. Status 2 replaces the list on page 1, appends on later pages, and ends paging when a
     * page is empty or the server reports failure.
     */
    @Override
    public void onLatestResult(BaseResponse<ElementsBean> baseResponse, int status, String msg) {
        switch (status) {
            case 1: {
                showLoading();
                break;
            }
            case 2: {
                closeLoading();
                if (baseResponse != null) {
                    if(baseResponse.isSuccess()) {
                        List<ElementsBean> newData = baseResponse.getData();
                        if (newData != null && newData.size() > 0) {
                            // First page: the response list becomes both elementList and the
                            // adapter data, the pinned post is re-inserted on top, and the page is
                            // cached.
                            if (pageNum == 1) {
                                elementList = newData;
                                homeAdapter.setNewData(newData);
                                refreshCachedItem();
                                // Stamps the response with the save time, then stores the page as
                                // JSON under this feed's title plus the user id.
                                baseResponse.setDate("" + TimeUtils.getCurrentTime());
                                Gson gson = new Gson();
                                String strJson = gson.toJson(baseResponse);
                                SpUtils.put(getActivity(), "最新" + MyApp.getUserInfo().getId(), strJson);
                                recyclerView.scrollToPosition(0);
                            } else {
                                // Later page: the rows are appended and the load-more footer is
                                // reset so the next scroll can ask again.
                                homeAdapter.addData(newData);
                                homeAdapter.loadMoreComplete();
                            }
                        } else {
                            // Empty page: on page 1 the list is cleared. On any page, paging ends
                            // and the empty view is enabled.
                            if (pageNum == 1) {
                                elementList = new ArrayList<>();
                                homeAdapter.setNewData(elementList);
                            }
                            homeAdapter.isUseEmpty(true);
                            homeAdapter.notifyDataSetChanged();
                            homeAdapter.loadMoreEnd();
                        }
                    } else {
                        // The server reported failure: paging stops and the server's message is
                        // shown.
                        homeAdapter.isUseEmpty(true);
                        homeAdapter.notifyDataSetChanged();
                        homeAdapter.loadMoreEnd();
                        ToastUtils.show(baseResponse.getMessage());
                    }
                }
                // Stops the pull-to-refresh spinner for every status-2 answer, including a null
                // response.
                mRefreshLayout.finishRefresh();
                break;
            }
            // Transport failure: the empty view is enabled only if elementList is empty. A failed
            // load-more for page 3 drops pageNum back to 2, so the next attempt raises it to 3
            // again and the footer offers a retry.
            case 3: {
                closeLoading();
                mRefreshLayout.finishRefresh();
                ToastUtils.show(msg);
                if(elementList.size() == 0) {
                    homeAdapter.isUseEmpty(true);
                    homeAdapter.notifyDataSetChanged();
                }
                if (pageNum > 1) {
                    pageNum--;
                    homeAdapter.loadMoreFail();
                }
                break;
            }
        }
    }

    /**
     * Handles the follow feed, both network answers and the cache replay from initData. Status 1
     * is ignored and no loading indicator is used. Status 2 follows the same path as
     * onLatestResult, caching page 1 under the follow key that initData reads back.
     */
    @Override
    public void onBlogListResult(BaseResponse<ElementsBean> baseResponse, int status, String msg) {
        switch (status) {
            case 2: {
                if (baseResponse != null) {
                    if(baseResponse.isSuccess()) {
                        List<ElementsBean> newData = baseResponse.getData();
                        if (newData != null && newData.size() > 0) {
                            if (pageNum == 1) {
                                elementList = newData;
                                homeAdapter.setNewData(newData);
                                refreshCachedItem();
                                baseResponse.setDate("" + TimeUtils.getCurrentTime());
                                Gson gson = new Gson();
                                String strJson = gson.toJson(baseResponse);
                                SpUtils.put(getActivity(), "关注" + MyApp.getUserInfo().getId(), strJson);
                                recyclerView.scrollToPosition(0);
                            } else {
                                homeAdapter.addData(newData);
                                homeAdapter.loadMoreComplete();
                            }
                        } else {
                            if (pageNum == 1) {
                                elementList = new ArrayList<>();
                                homeAdapter.setNewData(elementList);
                            }
                            homeAdapter.isUseEmpty(true);
                            homeAdapter.notifyDataSetChanged();
                            homeAdapter.loadMoreEnd();
                        }
                    } else {
                        homeAdapter.isUseEmpty(true);
                        homeAdapter.notifyDataSetChanged();
                        homeAdapter.loadMoreEnd();
                        ToastUtils.show(baseResponse.getMessage());
                    }
                }
                mRefreshLayout.finishRefresh();
                break;
            }
            // Failure always enables the empty view, undoes a load-more page increment, shows the
            // message and stops the refresh spinner.
            case 3: {
                homeAdapter.isUseEmpty(true);
                homeAdapter.notifyDataSetChanged();
                if (pageNum > 1) {
                    pageNum--;
                    homeAdapter.loadMoreFail();
                }
                ToastUtils.show(msg);
                mRefreshLayout.finishRefresh();
                break;
            }
        }
    }

    /**
     * Handles the recommended feed with the same status-2 and status-3 paths as onBlogListResult,
     * caching page 1 under the recommended key.
     */
    @Override
    public void onRecommendResult(BaseResponse<ElementsBean> baseResponse, int status, String msg) {
        switch (status) {
            case 2: {
                if (baseResponse != null) {
                    if(baseResponse.isSuccess()) {
                        List<ElementsBean> newData = baseResponse.getData();
                        if (newData != null && newData.size() > 0) {
                            if (pageNum == 1) {
                                elementList = newData;
                                homeAdapter.setNewData(newData);
                                refreshCachedItem();
                                baseResponse.setDate("" + TimeUtils.getCurrentTime());
                                Gson gson = new Gson();
                                String strJson = gson.toJson(baseResponse);
                                SpUtils.put(getActivity(), "推荐" + MyApp.getUserInfo().getId(), strJson);
                                recyclerView.scrollToPosition(0);
                            } else {
                                homeAdapter.addData(newData);
                                homeAdapter.loadMoreComplete();
                            }
                        } else {
                            if (pageNum == 1) {
                                elementList = new ArrayList<>();
                                homeAdapter.setNewData(elementList);
                            }
                            homeAdapter.isUseEmpty(true);
                            homeAdapter.notifyDataSetChanged();
                            homeAdapter.loadMoreEnd();
                        }
                    } else {
                        homeAdapter.isUseEmpty(true);
                        homeAdapter.notifyDataSetChanged();
                        homeAdapter.loadMoreEnd();
                        ToastUtils.show(baseResponse.getMessage());
                    }
                }
                mRefreshLayout.finishRefresh();
                break;
            }
            case 3: {
                homeAdapter.isUseEmpty(true);
                homeAdapter.notifyDataSetChanged();
                if (pageNum > 1) {
                    pageNum--;
                    homeAdapter.loadMoreFail();
                }
                ToastUtils.show(msg);
                mRefreshLayout.finishRefresh();
                break;
            }
        }
    }

    /**
     * Passes the tapped view, all thumbnails keyed by index and every image Uri to the viewer, so
     * it opens from the tapped thumbnail.
     */
    @Override
    public void onThumbPictureClick(ImageView view, SparseArray<ImageView> thumbViews, List<Uri> datas) {
        imageWatcher.show(view, thumbViews, datas);
    }

    @Override
    public HomeListPresenter getPresenter() {
        return new HomeListPresenter();
    }

    /**
     * The response data is the change in like count: 1 marks the post liked, any other value marks
     * it not liked, and the value is added to praises, so 5 praises with -1 becomes 4. The row is
     * not redrawn here. The BlogRefreshEvent posted below reaches this fragment's own subscriber,
     * which calls notifyItemChanged. Statuses other than 2 and 3 return before the refresh spinner
     * is touched.
     */
    @Override
    public void onPraiseResult(SingleBaseResponse<Integer> baseResponse, int status, String msg, int position) {
        switch (status) {
            case 2: {
                if (baseResponse != null) {
                    if(baseResponse.isSuccess()) {
                        homeAdapter.getItem(position).setPraised(baseResponse.getData() == 1);
                        homeAdapter.getItem(position).getBlog().setPraises(homeAdapter.getItem(position).getBlog().getPraises() + baseResponse.getData());
                        homeAdapter.getItem(position).setPraisAnimation(baseResponse.getData() == 1);
                        EventBus.getDefault().post(new BlogRefreshEvent(homeAdapter.getItem(position)));
                    } else {
                        ToastUtils.show(baseResponse.getMessage());
                    }
                }
                break;
            }
            case 3: {
                ToastUtils.show(msg);
                break;
            }
            default:
                return;
        }
        mRefreshLayout.finishRefresh();
    }

    /**
     * Shows the match dialog between the current user as side A and the post's author as side B,
     * using the row's two scores and both follow relations.
     */
    private void showAlloyPlate(final ElementsBean item) {
        // One dialog instance is reused for the fragment's lifetime and dismissed in onDestroy.
        // Each call refills its record, buttons and listener.
        if (mAlloyPlateDialog == null) {
            mAlloyPlateDialog = new AlloyPlateDialog(getActivity());
        }
        MatchRecordsBean matchRecordsBean = new MatchRecordsBean();
        matchRecordsBean.setMatchReScore(item.getRevScore());
        matchRecordsBean.setMatchScore(item.getScore());
        matchRecordsBean.setNameA(MyApp.getUserInfo().getNickname());
        matchRecordsBean.setNameB(item.getNickname());
        matchRecordsBean.setHeadA(MyApp.getUserInfo().getHeadUrl());
        matchRecordsBean.setHeadB(item.getHeadUrl());
        matchRecordsBean.setAid(MyApp.getUserInfo().getId());
        matchRecordsBean.setBid(item.getBlog().getUserId());
        matchRecordsBean.setSexA(MyApp.getUserInfo().getSex());
        matchRecordsBean.setSexB(item.getSex());
        matchRecordsBean.setSignA(MyApp.getUserInfo().getSign());
        matchRecordsBean.setSignB(item.getSign());
        mAlloyPlateDialog.setMatchRecord(matchRecordsBean);
        mAlloyPlateDialog.setPopupAnimationStyle(R.style.take_photo_anim);
        mAlloyPlateDialog.updateFollowButton(item.getRel(), item.getRevRel());
        mAlloyPlateDialog.setListener(new AlloyPlateDialog.FollowListener() {
            @Override
            public void onFollow() {
                // The follow button toggles: rel 1 sends -1 to unfollow, any other rel sends 1 to
                // follow. The answer comes to onFollowResult.
                mPresenter.changeFollow(item.getBlog().getUserId(), item.getScore(), item.getRevScore(),
                    item.getRel() == 1 ? -1 : 1);
            }

            @Override
            public void onUnfollow() {
                //去私聊
                ChatItemBean chatItemBean = new ChatItemBean();
                // The second button opens a private chat. Its item id is the current user id, the
                // text chat, then the author id.
                chatItemBean.itemId = MyApp.getUserInfo().getId() + "chat" + item.getBlog().getUserId();
                Intent intent = new Intent(getActivity(), MsgDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemData",chatItemBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mAlloyPlateDialog.showPopupWindow();
    }

    /**
     * rel is the value sent with changeFollow. On success, a FollowEvent carries it to EventBus
     * subscribers, including this fragment's handler, which sets it on each row by that user.
     */
    @Override
    public void onFollowResult(SingleBaseResponse baseResponse, int status, String msg, String userId, int rel) {
        switch (status) {
            case 2: {
                if (baseResponse != null) {
                    if(baseResponse.isSuccess()) {
                        boolean followSuccess = rel == 1;
                        ToastUtils.show(followSuccess ? "关注成功" : "取关成功");
                        EventBus.getDefault().post(new FollowEvent(userId, rel));
                    } else {
                        ToastUtils.show(baseResponse.getMessage());
                    }
                }
                break;
            }
            case 3: {
                ToastUtils.show(msg);
                break;
            }
        }
    }

    /**
     * Answer to getMatchScore. Index 0 of the data is the score and index 1 the reverse score,
     * both truncated to int, so the response must hold both values.
     */
    @Override
    public void onScoreResult(BaseResponse<Double> baseResponse, int status, String msg, String userId) {
        switch (status) {
            case 2: {
                if (baseResponse != null) {
                    if(baseResponse.isSuccess()) {
                        if(baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                            int index = -1;
                            // Every row by that user takes the new scores, and index ends at the
                            // last such row. The header count is added because i indexes the data
                            // list while notifyItemChanged takes adapter positions.
                            for (int i = 0; i < homeAdapter.getData().size(); i++) {
                                if(homeAdapter.getData().get(i).getBlog().getUserId().equals(userId)) {
                                    ElementsBean elementsBean = homeAdapter.getData().get(i);
                                    elementsBean.setScore(baseResponse.getData().get(0).intValue());
                                    elementsBean.setRevScore(baseResponse.getData().get(1).intValue());
                                    homeAdapter.notifyItemChanged(i + homeAdapter.getHeaderLayoutCount());
                                    index = i;
                                }
                            }
                            // Opens the match dialog for that row now that a score exists. If the
                            // user has no row here, only the event below is posted.
                            if(index != -1) {
                                showAlloyPlate(homeAdapter.getData().get(index));
                            }
                            // This fragment's own ScoreUpdateEvent handler also receives the
                            // event. It re-applies the same scores and asks the match screen to
                            // refresh.
                            EventBus.getDefault().post(new ScoreUpdateEvent(userId, baseResponse.getData().get(0).intValue(), baseResponse.getData().get(1).intValue()));
                        }

                    } else {
                        ToastUtils.show(baseResponse.getMessage());
                    }
                }
                break;
            }
            case 3: {
                ToastUtils.show(msg);
                break;
            }
        }
    }

    @Override
    public void onDeleteResult(SingleBaseResponse baseResponse, int status, String msg, String blogId) {
        switch (status) {
            case 2: {
                if (baseResponse != null) {
                    if(baseResponse.isSuccess()) {
                        // The row is removed by the BlogEditEvent handler rather than here, so
                        // this fragment and any other subscriber apply the deletion the same way.
                        EventBus.getDefault().post(new BlogEditEvent("delete", blogId));
                    } else {
                        ToastUtils.show(baseResponse.getMessage());
                    }
                }
                break;
            }
            case 3: {
                ToastUtils.show(msg);
                break;
            }
        }
    }

    @Override
    public void onAccessResult(SingleBaseResponse baseResponse, int status, String msg, int access, String blogId) {
        switch (status) {
            case 2: {
                if (baseResponse != null) {
                    if(baseResponse.isSuccess()) {
                        // access is the level sent with changeAccess, 1, 2 or 3 from the owner
                        // menu. The BlogEditEvent handler writes it onto the matching row.
                        EventBus.getDefault().post(new BlogEditEvent("edit", blogId, access));
                    } else {
                        ToastUtils.show(baseResponse.getMessage());
                    }
                }
                break;
            }
            case 3: {
                ToastUtils.show(msg);
                break;
            }
        }
    }

    /**
     * Starts the refresh layout's auto refresh, which reaches onRefresh, only when the event's tag
     * equals this feed's title, so one event can target one tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(RefreshEvent event) {
        if (event != null) {
            if (title.equals(event.getTag())) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Applies a post the current user has published or changed. The post becomes cachedItem and is
     * saved as JSON under homeList plus the user id before the action runs, so refreshCachedItem
     * can pin it again after a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(ReleasePostEvent event) {
        if (event != null && event.getElement() != null) {
            LogUtils.log("SSSSS", "ReleasePostEvent");
            cachedItem = event.getElement();
            SpUtils.put(getActivity(), "homeList" + MyApp.getUserInfo().getId(), new Gson().toJson(cachedItem));
            int index = -1;
            switch (event.getAction()) {
                case "add": {
                    // "add" inserts the post as a new first row.
                    recyclerView.scrollToPosition(0);
                    homeAdapter.addData(0, cachedItem);
                    index = 0;
                    break;
                }
                // Finds the first row whose id is the placeholder -1 or equals the post's id, and
                // copies in the real id and resource. Only that row is redrawn.
                case "edit": {
                    for (int i = 0; i < homeAdapter.getData().size(); i++) {
                        ElementsBean oldItem = homeAdapter.getData().get(i);
                        LogUtils.log("SSSSS", "update=" + oldItem.getBlog().getId());
                        if(oldItem.getBlog().getId().equals("-1") || oldItem.getBlog().getId().equals(cachedItem.getBlog().getId())) {
                            oldItem.getBlog().setId(cachedItem.getBlog().getId());
                            oldItem.getBlog().setResource(cachedItem.getBlog().getResource());
                            LogUtils.log("SSSSS", "update=" + oldItem.getBlog().getResource());
                            index = i;
                            break;
                        }
                    }

                    break;
                }
                // Removes the first row with the post's id. index stays -1 because remove updates
                // the adapter itself.
                case "delete": {
                    for (int i = 0; i < homeAdapter.getData().size(); i++) {
                        if(homeAdapter.getData().get(i).getBlog().getId().equals(cachedItem.getBlog().getId())) {
                            homeAdapter.remove(i);
                            break;
                        }
                    }
                    break;
                }
            }
            // For add, this redraws row 0, the post just inserted.
            if(index != -1) {
                homeAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Copies the new scores onto every row by the event's user and re-saves the pinned post when
     * it is one of those rows. The match screen is asked to refresh first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(ScoreUpdateEvent event) {
        if (event != null) {
            //通知合盘页面，并更新列表中该用户的合盘分
            EventBus.getDefault().post(new AlloyPlateRefreshEvent());

            for (int i = 0; i < homeAdapter.getData().size(); i++) {
                if(homeAdapter.getData().get(i).getBlog().getUserId().equals(event.getUserId())) {
                    ElementsBean elementsBean = homeAdapter.getData().get(i);
                    elementsBean.setScore(event.getScore());
                    elementsBean.setRevScore(event.getRevScore());
                    homeAdapter.notifyItemChanged(i + homeAdapter.getHeaderLayoutCount());
                    if(cachedItem != null && cachedItem.getBlog().getId().equals(homeAdapter.getData().get(i).getBlog().getId())) {
                        SpUtils.put(getActivity(), "homeList" + MyApp.getUserInfo().getId(), new Gson().toJson(homeAdapter.getItem(i)));
                    }
                }
            }
        }
    }

    /**
     * Keeps rows in step with new posts, access changes and deletions. An add triggers a full
     * refresh only when this is the latest feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(BlogEditEvent event) {
        if (event != null) {
            switch (event.getAction()) {
                case "add": {
                    if("最新".equals(title)) {
                        onRefresh(mRefreshLayout);
                    }
                    break;
                }
                case "edit": {
                    // Edit stops at the first matching post: its access is set, the row is
                    // redrawn, and the stored copy is re-saved if it is the pinned post.
                    for (int i = 0; i < homeAdapter.getData().size(); i++) {
                        if(homeAdapter.getItem(i).getBlog().getId().equals(event.getBlogId())) {
                            homeAdapter.getItem(i).getBlog().setAccess(event.getAccess());
                            homeAdapter.notifyItemChanged(i);
                            if(cachedItem != null && cachedItem.getBlog().getId().equals(event.getBlogId())) {
                                SpUtils.put(getActivity(), "homeList" + MyApp.getUserInfo().getId(), new Gson().toJson(homeAdapter.getItem(i)));
                            }
                            return;
                        }
                    }
                    break;
                }
                case "delete": {
                    // Delete scans every row. When the removed post is the pinned one, its stored
                    // copy and cachedItem are cleared.
                    for (int i = 0; i < homeAdapter.getData().size(); i++) {
                        if(homeAdapter.getItem(i).getBlog().getId().equals(event.getBlogId())) {
                            homeAdapter.remove(i);
                            if(cachedItem != null && cachedItem.getBlog().getId().equals(event.getBlogId())) {
                                SpUtils.put(getActivity(), "homeList" + MyApp.getUserInfo().getId(), "");
                                cachedItem = null;
                            }

                        }
                    }
                    // When no rows are left, the empty view is enabled.
                    if(homeAdapter.getData().size() == 0) {
                        homeAdapter.isUseEmpty(true);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Sets the follow relation on every row by that user and re-saves the pinned post if it is
     * among those rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(FollowEvent event) {
        if (event != null) {
            for (int i = 0; i < homeAdapter.getData().size(); i++) {
                if(homeAdapter.getData().get(i).getBlog().getUserId().equals(event.getUserId())) {
                    homeAdapter.getData().get(i).setRel(event.getRel());
                    if(cachedItem != null && cachedItem.getBlog().getId().equals(homeAdapter.getData().get(i).getBlog().getId())) {
                        SpUtils.put(getActivity(), "homeList" + MyApp.getUserInfo().getId(), new Gson().toJson(homeAdapter.getItem(i)));
                    }
                }
            }
        }
    }

    /**
     * Copies the comment count, like count and liked flag from the event's post onto the first row
     * with the same id. When the ids match, the stored pinned copy is overwritten with the event's
     * post. onPraiseResult posts this event, so this is where a like's row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(BlogRefreshEvent event) {
        LogUtils.log("SSSSS", "HomeUpdateEvent" + event.getElement().getBlog().getId());
        ElementsBean bean = event.getElement();
        if(cachedItem != null && cachedItem.getBlog().getId().equals(bean.getBlog().getId())) {
            SpUtils.put(getActivity(), "homeList" + MyApp.getUserInfo().getId(), new Gson().toJson(bean));
            LogUtils.log("SSSSS", "HomeUpdateEvent");
        }
        if (bean != null) {
            for (int i = 0; i < homeAdapter.getData().size(); i++) {
                if (homeAdapter.getData().get(i).getBlog().getId().equals(bean.getBlog().getId())) {
                    homeAdapter.getData().get(i).getBlog().setComments(bean.getBlog().getComments());
                    homeAdapter.getData().get(i).getBlog().setPraises(bean.getBlog().getPraises());
                    homeAdapter.getData().get(i).setPraised(bean.isPraised());

                    homeAdapter.notifyItemChanged(i);
                    return;
                }
            }

        }
    }

    /**
     * Builds a fresh menu on each call. The owner menu maps actions 0, 1 and 2 to access levels 1,
     * 2 and 3, and action 3 to a delete prompt. The visitor menu offers chat, a follow toggle and
     * a report.
     */
    private void showItemMore(final ElementsBean item) {
        BasePopupWindow dialog;
        if (item.getBlog().getUserId().equals(MyApp.getUserInfo().getId())) {
            ReleaseDetailsMoreDialog releaseDetailsMoreDialog = new ReleaseDetailsMoreDialog(getActivity());
            dialog = releaseDetailsMoreDialog;
            releaseDetailsMoreDialog.setPopupAnimationStyle(R.style.take_photo_anim);
            releaseDetailsMoreDialog.setListener(new ReleaseDetailsMoreDialog.OnDetailsMoreListener() {
                @Override
                public void onAction(int action) {
                    switch (action) {
                        case 0:
                        {
                            mPresenter.changeAccess(item.getBlog().getId(), 1);
                            break;
                        }
                        case 1:
                        {
                            mPresenter.changeAccess(item.getBlog().getId(), 2);
                            break;
                        }
                        case 2:
                        {
                            mPresenter.changeAccess(item.getBlog().getId(), 3);
                            break;
                        }
                        case 3://删除
                        {
                            showDeleteTip(item, "确认删除？");
                            break;
                        }
                    }
                }
            });
        } else {
            HomeItemMoreDialog homeItemMoreDialog = new HomeItemMoreDialog(getActivity());
            dialog = homeItemMoreDialog;
            homeItemMoreDialog.setPopupAnimationStyle(R.style.take_photo_anim);
            homeItemMoreDialog.setListener(new HomeItemMoreDialog.OnMoreActionListener() {
                @Override
                public void onAction(int action) {
                    switch (action) {
                        case 0://私聊
                        {
                            ChatItemBean chatItemBean = new ChatItemBean();
                            chatItemBean.itemId = MyApp.getUserInfo().getId() + "chat" + item.getBlog().getUserId();
                            Intent intent = new Intent(getActivity(), MsgDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("itemData",chatItemBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        }
                        case 1://关注
                        {
                            // Same toggle as the match dialog: rel 1 sends -1, otherwise 1. The
                            // answer comes to onFollowResult.
                            mPresenter.changeFollow(item.getBlog().getUserId(), item.getScore(), item.getRevScore(),
                                item.getRel() == 1 ? -1 : 1);
                            break;
                        }
                        case 2://举报
                        {
                            // Reports the post by its blog id with the type string user.blog.
                            ProfileNavigator.openReport(getActivity(), item.getBlog().getId(), "user.blog");
                            break;
                        }
                    }
                }
            });
            // Sets the follow button from both directions of the relation.
            homeItemMoreDialog.updateAttentionState(item.getRel(), item.getRevRel());
        }

        dialog.showPopupWindow();
    }

    /**
     * Asks for a paid match score. When the setting_tip preference is true, the default, a confirm
     * dialog comes first and getMatchScore runs on confirm; otherwise the score is fetched at
     * once. The answer arrives in onScoreResult.
     */
    private void showTipConsume(final String userId) {
        TipConsumeDialog tipConsumeDialog = new TipConsumeDialog(getActivity());
        tipConsumeDialog.setListener(new TipConsumeDialog.OnConsumeListener() {
            @Override
            public void onConfirm() {
                mPresenter.getMatchScore(userId);
            }
        });
        boolean isTipConsume = (Boolean) SpUtils.get(getActivity(), "setting_tip", true);

        int type = 1;
        String content = "";
        // getVip_vip is compared with System.currentTimeMillis, so it holds a millisecond time. A
        // later time picks the member wording with type 1; otherwise type 3 is used.
        if(MyApp.getUserInfo().getRoles().getVip_vip() > System.currentTimeMillis()) {
            type = 1;
            content =  "会员每次查看合盘分需要消耗";
        } else {
            type = 3;
            content = "每次查看合盘分需要消耗";
        }
        tipConsumeDialog.setContent(content, type);

        if(isTipConsume) {
            tipConsumeDialog.showPopupWindow();
        } else{
            mPresenter.getMatchScore(userId);
        }
    }

    /**
     * Confirm sends deleteBlog, and its answer reaches onDeleteResult, which posts the delete
     * event. Cancel does nothing.
     */
    private void showDeleteTip(ElementsBean item, String content) {
        TipDialog dialog = new TipDialog(this.getActivity());
        dialog.setListener(new TipDialog.OnTipListener() {
            @Override
            public void onConfirm() {
                mPresenter.deleteBlog(item.getBlog().getId());
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setMessage(content);
        dialog.showPopupWindow();
    }

    @Override
    public void onDestroy() {
        // Matches the register in initView; the reused match dialog is then dismissed and dropped.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mAlloyPlateDialog != null) {
            mAlloyPlateDialog.dismiss();
            mAlloyPlateDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view needs focus for its key listener to receive key events. Back is consumed
        // only when the image viewer handles it; returning false leaves back to the activity.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && imageWatcher.handleBackPressed();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging to the first page and clears both cursors before loading.
        this.pageNum = 1;
        this.lastAddTime = null;
        // refreshing covers only the synchronous part of initData, which is where the follow feed
        // decides whether to use its saved copy.
        refreshing = true;
        initData();
        refreshing = false;
    }

    /**
     * Long-press menu of the image viewer: action 3 saves the picture through ImageManager, and
     * action 5 only shows a toast.
     */
    private void showSaveDialog(final Uri uri) {
        LongClickDialog longClickDialog = new LongClickDialog(getActivity());
        longClickDialog.setListener(new LongClickDialog.OnLongClickListener() {
            @Override
            public void onAction(int action) {
                switch (action) {
                    case 3: {
                        ImageManager.saveImage(getActivity(), uri);
                        break;
                    }
                    case 5: {
                        ToastUtils.show("转发");
                        break;
                    }
                }
            }
        });
        longClickDialog.showPopupWindow();
    }

    /**
     * Restores the pinned post from SpUtils and inserts it above a freshly loaded first page. It
     * is called only from the three page-1 success branches, right after setNewData. The default
     * json marks that nothing was saved, in which case cachedItem keeps its current value.
     */
    private void refreshCachedItem() {
        String js = (String) SpUtils.get(getActivity(), "homeList" + MyApp.getUserInfo().getId(), "json");
        if (!js.equals("json")) {
            cachedItem = new Gson().fromJson(js, ElementsBean.class);
        }
        boolean refresh = true;
        if (cachedItem != null) {
            Long now = System.currentTimeMillis();
            // 60 * 10 * 1000 = 600000, compared against System.currentTimeMillis(), so a saved
            // post stays pinned for ten minutes after its addTime in milliseconds. It is pinned
            // only if no row already has its id or the "-1" placeholder id. Pinning inserts it as
            // a new row 0.
            if (now - cachedItem.getBlog().getAddTime() < 60 * 10 * 1000) {
                for (int i = 0; i < homeAdapter.getData().size(); i++) {
                    ElementsBean oldItem = homeAdapter.getData().get(i);
                    if(oldItem.getBlog().getId().equals("-1") || oldItem.getBlog().getId().equals(cachedItem.getBlog().getId())) {
                        refresh = false;
                        break;
                    }
                }
                // No row matched, so the post goes on top and the list scrolls to show it.
                if(refresh) {
                    recyclerView.scrollToPosition(0);
                    homeAdapter.addData(0, cachedItem);
                }
            }
        }
    }
}
