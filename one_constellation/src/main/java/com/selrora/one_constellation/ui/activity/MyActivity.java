/*
 * Lists one user's posts as a pull-to-refresh feed, with a full-screen picture viewer and actions
 * on each post. initView registers with EventBus, picks the uid and builds the adapter and viewer.
 * initData then asks BlogListPresenter for a page, using the id of the last loaded post as the
 * cursor, and onBlogListResult applies the answer: request code 1 shows loading, 2 carries a
 * response and 3 carries an error. Like, access and delete requests also go through the presenter,
 * and their successes are broadcast as BlogRefreshEvent or BlogEditEvent, which this activity
 * receives in getEvent to patch or remove rows. pageIndex is shared by refresh, load-more and
 * result handling.
 */
package com.selrora.one_constellation.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcherHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.ElementsBean;
import com.selrora.one_constellation.bean.StartBlogInfoBean;
import com.selrora.one_constellation.event.BlogEditEvent;
import com.selrora.one_constellation.event.BlogRefreshEvent;
import com.selrora.one_constellation.mvp.presenter.BlogListPresenter;
import com.selrora.one_constellation.mvp.view.BlogListView;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.manager.ImageWatcherLoader;
import com.selrora.one_constellation.ui.adapter.MyAdapter;
import com.selrora.one_constellation.ui.dialog.LongClickDialog;
import com.selrora.one_constellation.ui.dialog.ReleaseDetailsMoreDialog;
import com.selrora.one_constellation.ui.dialog.TipDialog;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.ui.view.MessagePicturesLayout;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import skin.support.widget.SkinCompatSupportable;

/**
 * @Description: 我的动态
 */

public class MyActivity extends BaseActivity<BlogListPresenter> implements OnRefreshListener, MessagePicturesLayout.PictureCallback, BlogListView, SkinCompatSupportable {
    /**
     * Filled by MyActivity_ViewBinding when the layout is bound; clicks on rl_back are also routed
     * to OnClick.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Initial backing list handed to MyAdapter; the first-page result in onBlogListResult replaces
     * it.
     */
    private List<StartBlogInfoBean.BlogListBean> blogList = new ArrayList<>();
    private MyAdapter adapter; // 帖子

    private LongClickDialog longClickDialog;
    /** The picture of the latest long-press: the dialog, made once, saves this one. */
    private Uri longClickUri;
    private ImageWatcherHelper imageWatcher;//图片大图预览功能
    /**
     * 1 means the first page. It decides whether getLastBlogId sends a cursor and whether a result
     * replaces the list or is appended to it.
     */
    private int pageIndex = 1;
    /**
     * Number of posts asked for in each request.
     */
    private int pageSize = 10;

    /**
     * Reused holder for BlogRefreshEvent; created in initView and refilled on each successful
     * like.
     */
    private ElementsBean currentElements;

    /**
     * Id of the user whose posts are requested.
     */
    private String uid;

    /**
     * Returns null on the first page or when nothing is loaded, so the request starts from the
     * top; otherwise returns the id of the last loaded post. Example: with pageIndex 2 and 10
     * posts loaded, it returns the id of the post at index 9.
     */
    private String getLastBlogId() {
        String blogId = null;

        List<StartBlogInfoBean.BlogListBean> data = adapter.getData();
        if (data.size() > 0 && pageIndex != 1) {
            int index = data.size() - 1;
            blogId = data.get(index).getId();
        }

        return blogId;
    }

    /**
     * Only the back layout is bound here, and clicking it closes the screen.
     */
    @OnClick(R.id.rl_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new MyAdapter(blogList);
        adapter.setCallback(this);

        // Load-more starts switched off. The listener below still increments pageIndex before
        // initData, so getLastBlogId supplies a cursor.
        adapter.setEnableLoadMore(false);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                initData();
            }
        }, recyclerView);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.recycler_release_details_empty_layout, null, false);
        ((TextView) emptyView.findViewById(R.id.tv_text)).setText("还没有动态哦");
        emptyView.findViewById(R.id.image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        adapter.setEmptyView(emptyView);
        // Keeps the empty view hidden until a load ends with no posts or fails, so the placeholder
        // does not flash before the first response.
        adapter.isUseEmpty(false);

        // loadmore
        adapter.setLoadMoreView(new CustomLoadMoreView());

        // Each child click is resolved by view id against the post at that adapter position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    // Opens the post details with type "comment"; the body areas below open the
                    // details without a type.
                    case R.id.item_text_comment:
                        intent = new Intent(MyActivity.this, ReleaseDetailsActivity.class);
                        intent.putExtra("blogId", MyActivity.this.adapter.getItem(position).getId());
                        intent.putExtra("type", "comment");
                        startActivity(intent);
                        break;
                    case R.id.item_layout:
                    case R.id.item_layout1:
                    case R.id.item_recyclerView:
                    case R.id.item_source_textview:
                        intent = new Intent(MyActivity.this, ReleaseDetailsActivity.class);
                        intent.putExtra("blogId", MyActivity.this.adapter.getItem(position).getId());
                        startActivity(intent);
                        break;
                    case R.id.layout_like:
                        // Passes the position so onPraiseResult can update the same row.
                        mPresenter.praiseBlog(MyActivity.this.adapter.getItem(position).getId(), position);
                        break;
                    case R.id.item_iv_setting:
                        showMoreDialog(MyActivity.this.adapter.getItem(position));
                        break;
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the full-screen viewer used by onThumbPictureClick; a long press on a shown picture
     * opens the long-click dialog for that uri.
     */
    private void initImageWatcher() {
        ImageWatcherHelper imageWatcher = ImageWatcherHelper.with(this, new ImageWatcherLoader());
        imageWatcher.setTranslucentStatus(0);
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(new byc.imagewatcher.ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView imageView, Uri uri, int pos) {
                MyActivity.this.showLongClickDialog(uri);
            }
        });
        imageWatcher.addOnStateChangedListener(new byc.imagewatcher.ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChanged(byc.imagewatcher.ImageWatcher imageWatcher, int pos, Uri uri, int mode) {

            }

            @Override
            public void onStateChangeUpdate(byc.imagewatcher.ImageWatcher imageWatcher, ImageView imageView, int pos, Uri uri, float progress, int mode) {

            }
        });
        // Stored only after it is configured, since onThumbPictureClick uses the field.
        this.imageWatcher = imageWatcher;
    }

    /**
     * Purpose: 更多操作
     */
    private void showMoreDialog(final StartBlogInfoBean.BlogListBean blog) {
        ReleaseDetailsMoreDialog releaseDetailsMoreDialog = new ReleaseDetailsMoreDialog(this);

        int themesType = R.style.take_photo_anim;
        releaseDetailsMoreDialog.setPopupAnimationStyle(themesType);

        releaseDetailsMoreDialog.setListener(new ReleaseDetailsMoreDialog.OnDetailsMoreListener() {
            @Override
            public void onAction(int type) {
                // Dialog actions 0, 1 and 2 map to access values 1, 2 and 3. Action 3 asks for
                // confirmation before deleting, and other values do nothing.
                switch (type) {
                    case 0:
                        mPresenter.setBlogAccess(blog.getId(), 1);
                        break;

                    case 1:
                        mPresenter.setBlogAccess(blog.getId(), 2);
                        break;

                    case 2:
                        mPresenter.setBlogAccess(blog.getId(), 3);
                        break;

                    case 3:
                        showDeleteConfirm(blog,"确认删除？");
                        break;
                }
            }
        });

        releaseDetailsMoreDialog.showPopupWindow();
    }

    /**
     * Purpose: 长按图片
     */
    private void showLongClickDialog(final Uri uri) {
        // The listener below is attached only when the dialog is first built, so it must read this
        // field rather than the uri parameter of that first call.
        longClickUri = uri;
        if (longClickDialog == null) {
            longClickDialog = new LongClickDialog(this);
            longClickDialog.setListener(new LongClickDialog.OnLongClickListener() {
                @Override
                public void onAction(int type) {
                    // Action 3 saves the current picture and action 5 only shows a toast; other
                    // values are ignored.
                    switch (type) {
                        case 3:
                            ImageManager.saveImage(MyActivity.this, longClickUri);
                            break;

                        case 5:
                            ToastUtils.show("转发");
                            break;
                    }
                }
            });
        }
        longClickDialog.showPopupWindow();
    }

    /**
     * 删除确认
     */
    private void showDeleteConfirm(final StartBlogInfoBean.BlogListBean blog, String msg) {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setListener(new TipDialog.OnTipListener() {
            @Override
            public void onConfirm() {
                // The delete request is sent only on confirm; cancel leaves the post untouched.
                mPresenter.deleteBlog(blog.getId());
            }

            @Override
            public void onCancel() {

            }
        });

        tipDialog.setMessage(msg);
        tipDialog.showPopupWindow();
    }

    @Override
    protected void initData() {
        // No page number is sent; paging relies on the last-post cursor plus pageSize.
        mPresenter.getBlogList(uid, getLastBlogId(), pageSize);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_my);
    }

    @Override
    public BlogListPresenter getPresenter() {
        return new BlogListPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the EventBus.getDefault().unregister(this) call in onDestroy.
        EventBus.getDefault().register(this);

        mRefreshLayout.setOnRefreshListener(this);
        title_name.setText("我的动态");
        // 获取个人主页的值
        uid = getIntent().getStringExtra("uid");

        // currentElements starts null, so on the first initView this branch runs. It replaces the
        // intent's uid with the signed-in user's id from MyApp and creates the holder used by
        // onPraiseResult.
        if (currentElements == null) {
            currentElements = new ElementsBean();
            uid = MyApp.getUserInfo().getId();
        }

        // Both must be built here because onBlogListResult uses adapter and onThumbPictureClick
        // uses imageWatcher.
        initRecyclerView();
        initImageWatcher();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes getLastBlogId return null, and onBlogListResult then replaces the
        // list instead of appending to it.
        pageIndex = 1;
        initData();
    }

    @Override
    public void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> imageContainer, List<Uri> uris) {
        // Called by the adapter through the callback set in initRecyclerView, with the tapped
        // thumbnail, its container of thumbnails and their uris.
        imageWatcher.show(imageView, imageContainer, uris);
    }

    @Override
    public void onEmptyData() {

    }

    @Override
    public void onBlogListResult(SingleBaseResponse<StartBlogInfoBean> result, int requestCode, String error) {
        // Request codes: 1 marks a request starting, 2 a response, and 3 a failure with its
        // message in error.
        switch (requestCode) {
            case 1:

                showLoading();
                break;

            case 3:

                // A failed later page rolls pageIndex back, so the next attempt asks for the same
                // page; a failed first page keeps it at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
                adapter.isUseEmpty(true);
                adapter.notifyDataSetChanged();
                closeLoading();
                ToastUtils.show(error);

                // Stops the pull-to-refresh indicator on every failure.
                mRefreshLayout.finishRefresh();
                break;

            case 2:
                closeLoading();
                if (result != null) {
                    if (result.isSuccess()) {
                        StartBlogInfoBean data = result.getData();

                        List<StartBlogInfoBean.BlogListBean> data1 = data.getBlogList();
                        if (data1 != null && data1.size() > 0) {
                            // The first page replaces the data; later pages are appended and end
                            // the load-more spinner. Example: a refresh returning 10 posts at
                            // pageIndex 1 calls setNewData, and the next load at pageIndex 2
                            // appends to make 20.
                            if (pageIndex == 1) {
                                blogList = data1;
                                adapter.setNewData(data1);
                            } else {
                                adapter.addData(data1);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // An empty or missing post list turns on the empty view.
                            adapter.isUseEmpty(true);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        adapter.isUseEmpty(true);
                        adapter.notifyDataSetChanged();
                        ToastUtils.show(result.getMessage());
                    }
                }

                // Reached for every code-2 response, including a null result, so the refresh
                // indicator always stops.
                mRefreshLayout.finishRefresh();
                break;
        }
    }

    @Override
    public void onPraiseResult(SingleBaseResponse<Integer> result, int requestCode, String error, int position) {
        switch (requestCode) {

            case 3:

                ToastUtils.show(error);
                break;

            case 2:
                if (result != null) {
                    if (result.isSuccess()) {
                        // result.getData() is 1 for a like. praised is true only then, and the
                        // count moves by the returned value. Example: with 5 praises, a result of
                        // 1 gives 6 and marks the post liked; any other value clears the liked
                        // mark and adds that value.
                        adapter.getItem(position).setPraised(result.getData() == 1 ? true : false); //点赞: 1
                        adapter.getItem(position).setPraises(adapter.getItem(position).getPraises() + result.getData());
                        adapter.getItem(position).setPraisAnimation(result.getData() == 1 ? true : false);

                        // Adapter positions count header views, so the header count is added to
                        // the data position.
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());

                        StartBlogInfoBean.BlogListBean blogListBean = adapter.getItem(position);

                        // Copies the updated post into a BlogBean so the shared ElementsBean can
                        // be broadcast.
                        ElementsBean.BlogBean blogBean = new ElementsBean.BlogBean();
                        blogBean.setId(blogListBean.getId());
                        blogBean.setAccess(blogListBean.getAccess());
                        blogBean.setContent(blogListBean.getContent());
                        blogBean.setPraises(blogListBean.getPraises());
                        blogBean.setAddTime(blogListBean.getAddTime());
                        blogBean.setComments(blogListBean.getComments());
                        blogBean.setResource(blogListBean.getResource());
                        blogBean.setAdCode(blogListBean.getAdCode());
                        blogBean.setPlace(blogListBean.getPlace());
                        blogBean.setUserId(blogListBean.getUserId());
                        blogBean.setGenre(blogListBean.getGenre());

                        currentElements.setPraised(blogListBean.isPraised());
                        currentElements.setBlog(blogBean);

                        // Reaches every registered subscriber, including this activity's
                        // getEvent(BlogRefreshEvent), which writes the same values back to the
                        // row.
                        EventBus.getDefault().post(new BlogRefreshEvent(currentElements));
                    } else {
                        ToastUtils.show(result.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onEditResult(SingleBaseResponse result, int requestCode, String error, int isPublic, String blogId) {
        switch (requestCode) {
            case 2:
                if (result != null) {
                    if (result.isSuccess()) {
                        // The row is not changed here. getEvent(BlogEditEvent) applies isPublic as
                        // the new access value when the posted event arrives.
                        EventBus.getDefault().post(new BlogEditEvent("edit",blogId,isPublic));
                    } else {
                        ToastUtils.show(result.getMessage());
                    }
                }
                break;

            case 3:

                ToastUtils.show(error);
                break;
        }
    }

    @Override
    public void onDeleteResult(SingleBaseResponse result, int requestCode, String error, String blodId) {
        switch (requestCode) {
            case 2:
                if (result != null) {
                    if (result.isSuccess()) {
                        // Likewise, the row is removed only when getEvent(BlogEditEvent) receives
                        // this "delete" event.
                        EventBus.getDefault().post(new BlogEditEvent("delete",blodId));
                    } else {
                        ToastUtils.show(result.getMessage());
                    }
                }
                break;

            case 3:

                ToastUtils.show(error);
                break;
        }
    }

    /**
     * sticky = true also delivers the latest sticky BlogEditEvent when this activity registers;
     * MAIN keeps adapter changes on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(BlogEditEvent event) {
        if (event != null) {
            switch(event.getAction()){

                // Only the first row with a matching id gets the new access value.
                case "edit":
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if(adapter.getItem(i).getId().equals(event.getBlogId())){
                            adapter.getItem(i).setAccess(event.getAccess());
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                    break;

                case "delete":
                    // Every row whose id matches is removed; once no posts remain, the empty view
                    // is enabled.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if(adapter.getItem(i).getId().equals(event.getBlogId())){
                            adapter.remove(i);
                        }
                    }
                    if(adapter.getData().size() == 0)adapter.isUseEmpty(true);
                    break;
            }
        }
    }

    /**
     * @Description: 刷新点赞数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(BlogRefreshEvent event) {
        // The event's blog must be set, since its id is read for every row compared.
        final ElementsBean elements = event.getElement();
        if (elements != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {

                // Stops at the first matching row and copies the comment count, praise count and
                // liked state, adding the header offset when notifying.
                if (adapter.getData().get(i).getId().equals(elements.getBlog().getId())) {
                    adapter.getData().get(i).setComments(elements.getBlog().getComments());
                    adapter.getData().get(i).setPraises(elements.getBlog().getPraises());
                    adapter.getData().get(i).setPraised(elements.isPraised());
                    adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                    return;
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        // Paired with the EventBus.getDefault().register(this) call in initView, and done before super.onDestroy().
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
