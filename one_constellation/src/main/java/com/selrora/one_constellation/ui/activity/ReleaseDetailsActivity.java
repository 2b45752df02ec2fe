/*
 * Shows one post with its comments and a reply box. The post is found either by blogId or, when
 * only commentId is given, through a comment. initView reads the Intent extras, builds the list
 * with its header, empty-hint and footer views, and wires the image viewer. initData asks the
 * presenter for the data. Results come back through the ReleaseDetailsView callbacks: state 2
 * carries a response and state 3 a failure message. Those callbacks fill blogElement, redraw the
 * header card or list, and post EventBus events so other screens can update. Most handlers
 * dereference blogElement, so they assume a load result has already set it.
 */
package com.selrora.one_constellation.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.CommentBlogBean;
import com.selrora.one_constellation.bean.ElementsBean;
import com.selrora.one_constellation.bean.MatchRecordsBean;
import com.selrora.one_constellation.event.BlogEditEvent;
import com.selrora.one_constellation.event.FollowEvent;
import com.selrora.one_constellation.event.BlogRefreshEvent;
import com.selrora.one_constellation.event.ScoreUpdateEvent;
import com.selrora.one_constellation.db.bean.ChatItemBean;
import com.selrora.one_constellation.mvp.presenter.ReleaseDetailsPresenter;
import com.selrora.one_constellation.mvp.view.ReleaseDetailsView;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.manager.ImageWatcherLoader;
import com.selrora.one_constellation.manager.ProfileNavigator;
import com.selrora.one_constellation.ui.adapter.ReleaseDetailsAdapter;
import com.selrora.one_constellation.ui.dialog.AlloyPlateDialog;
import com.selrora.one_constellation.ui.dialog.HomeItemMoreDialog;
import com.selrora.one_constellation.ui.dialog.LongClickDialog;
import com.selrora.one_constellation.ui.dialog.ReleaseDetailsMoreDialog;
import com.selrora.one_constellation.ui.dialog.TipConsumeDialog;
import com.selrora.one_constellation.ui.dialog.TipDialog;
import com.selrora.one_constellation.ui.view.LikeAnimationFactory;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.ui.view.LongPressMenu;
import com.selrora.one_constellation.ui.view.MessagePicturesLayout;
import com.selrora.one_constellation.utils.AppUtils;
import com.selrora.one_constellation.utils.KeyboardUtils;
import com.selrora.one_constellation.utils.PermissionUtils;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.TimeUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatSupportable;

/**
 * 动态详情
 */
public class ReleaseDetailsActivity extends BaseActivity<ReleaseDetailsPresenter> implements ReleaseDetailsView, View.OnClickListener, SkinCompatSupportable {

    /**
     * Views bound by ButterKnife from activity_release_details. The send button starts hidden and
     * only appears while the input holds non-blank text.
     */
    @BindView(R.id.btn_send)
    TextView btn_send;
    @BindView(R.id.edit_send)
    EditText edit_send;
    @BindView(R.id.img_seting)
    ImageView img_seting;
    /**
     * Retry layout, shown in place of the list when no post could be bound. Tapping it reruns
     * initData with the same ids.
     */
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    /**
     * Bottom reply bar. It is hidden together with the list when bindBlogDetails finds no post.
     */
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.tv_text)
    TextView tvText;
    //    头布局
    TextView nickNameText, releaseTimeText, accessText, sourceText, likeCountText, commentCountText,
            alloyPlateBgText,
            alloyPlateText;
    /**
     * These header views, like the text views above them, live inside headerView. addBlogHeader
     * finds them, so they are null before it runs; bindBlogDetails and the result callbacks then
     * write into them.
     */
    ImageView headImage, sexImage, likeImage, moreImage;

    RelativeLayout alloyPlateLayout;
    MessagePicturesLayout picturesLayout;
    LinearLayout likeLayout;

    /**
     * blogId and commentId decide which load initData starts, with blogId checked first. A
     * non-null commentId also adds the footer. A type of "comment" opens the keyboard once the
     * post is bound.
     */
    private String type, blogId, commentId;
    /**
     * blogElement is the post in the header and stays null until a load result sets it.
     * userComment is the single comment returned in the commentId path and is appended to the list
     * on bind.
     */
    private ElementsBean blogElement, userComment;
    /**
     * List given to the adapter at construction. The first page of comments replaces it, and
     * onSendCommentResult reads its size to number a new comment.
     */
    private List<ElementsBean> elements = new ArrayList<>();
    private ReleaseDetailsAdapter adapter;
    private ImageWatcherHelper imageWatcher;
    /**
     * homeMoreDialog, releaseMoreDialog, tipDialog and longClickDialog are each created on first
     * use, reused, and dismissed in onDestroy.
     */
    private HomeItemMoreDialog homeMoreDialog;
    private ReleaseDetailsMoreDialog releaseMoreDialog;
    private AlloyPlateDialog alloyPlateDialog;
    private LongClickDialog longClickDialog;
    /** The picture of the latest long-press: the dialog, made once, saves this one. */
    private Uri longClickUri;
    /**
     * emptyView is added as a header, not as the adapter's empty view. It is removed once comments
     * exist and added again when the last one is deleted.
     */
    private View headerView, footerView, emptyView;

    /**
     * pageIndex 1 means the next page replaces the list; a higher index appends. pageSize also
     * marks the end: a page of 30 against 50 ends loading.
     */
    private int pageIndex = 1, pageSize = 50, selectedPosition = 0;
    private TipDialog tipDialog;
    /**
     * commentContent keeps the text just sent, so the local item can be built once the server
     * returns its id. replyAtUsers holds "userId@nickname" of the comment being answered, or ""
     * when replying to the post.
     */
    private String commentContent, replyAtUsers = "";

    @Override
    public ReleaseDetailsPresenter getPresenter() {
        // Returns a new presenter on every call.
        return new ReleaseDetailsPresenter();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_release_details);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(Bundle savedInstanceState) {
        // Registers the two @Subscribe handlers below. Because they are sticky, EventBus also
        // delivers any stored FollowEvent or ScoreUpdateEvent at registration.
        EventBus.getDefault().register(this);
        // When the light status bar cannot be set, the bar falls back to white at 0x55 alpha.
        if (!PermissionUtils.setLightStatusBar(this, false)) {
            PermissionUtils.setStatusBarColor(this, 0x55ffffff);
        }

        title_name.setText("动态");
        btn_send.setVisibility(View.GONE);
        layout_empty.setVisibility(View.GONE);
        // Message on the retry layout, telling the user no post was found and to tap to retry.
        tvText.setText("哎呀没有找到动态，点击重试");

        // The extras must be read before initRecycler, because initRecycler checks commentId to
        // decide on the footer.
        Intent bundle = getIntent();
        type = bundle.getStringExtra("type");
        blogId = bundle.getStringExtra("blogId");
        commentId = bundle.getStringExtra("commentId");
        initRecycler();
        initImageWatcher();
        // Only afterTextChanged acts. It shows the send button when the trimmed input is
        // non-empty, so "  " keeps the button hidden.
        edit_send.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(edit_send.getText().toString().trim())) {
                    btn_send.setVisibility(View.VISIBLE);
                } else {
                    btn_send.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // blogId wins when both ids are set, and nothing loads when neither is. The retry tap and
        // the load-more listener also call this.
        if (blogId != null) {
            mPresenter.loadBlog(blogId);
        } else if (commentId != null) {
            mPresenter.loadCommentBlog(commentId);
        }
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ReleaseDetailsAdapter(elements);
        // Load-more stays disabled, here and again after its listener is registered, so paging
        // beyond the first request only runs while it is enabled.
        adapter.setEnableLoadMore(false);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The header order puts the post card first and the "no comments yet" hint below it.
        addBlogHeader();
        addEmptyHeader();
        // Only the commentId path gets the footer. Tapping it goes through onClick's layout_bottom
        // case to load the full comment list.
        if (commentId != null) {
            addBottomView();
        }
        // Keeps the headers shown while the adapter's data is empty.
        adapter.setHeaderAndEmpty(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter data, which excludes headers, matching
                // getItem(position).
                selectedPosition = position;
                // Tapping one's own comment does nothing. Otherwise the reply target is set, for
                // example user "42" named "Ann" gives "42@Ann", and the hint names that user.
                if (MyApp.getUserInfo().getId().equals(((ElementsBean) ReleaseDetailsActivity.this.adapter.getItem(position)).getComment().getUserId())) {
                    return;
                }
                replyAtUsers = ((ElementsBean) ReleaseDetailsActivity.this.adapter.getItem(position)).getComment().getUserId() + "@" + ((ElementsBean) ReleaseDetailsActivity.this.adapter.getItem(position)).getNickname();
                showReplyHint("回复 " + ((ElementsBean) ReleaseDetailsActivity.this.adapter.getItem(position)).getNickname() + " ：");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_layout_head:
                        ElementsBean element = (ElementsBean) ReleaseDetailsActivity.this.adapter.getItem(position);
                        // The keyboard is hidden before leaving for the commenter's profile.
                        KeyboardUtils.hideKeyboard(edit_send, ReleaseDetailsActivity.this);
                        ProfileNavigator.openProfile(ReleaseDetailsActivity.this, element.getComment().getUserId());
                        break;
                    case R.id.layout_like:
                        // The position goes along with the request so onPraiseCommentResult can
                        // update the same item.
                        mPresenter.praiseComment(((ElementsBean) ReleaseDetailsActivity.this.adapter.getItem(position)).getComment().getId(), position);
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ElementsBean element = (ElementsBean) ReleaseDetailsActivity.this.adapter.getItem(position);
                // "Copy" is always offered. "Delete" appears when the current user owns the post
                // or the comment, and "Report" when the comment is someone else's. Someone else's
                // comment on one's own post gets all three; one's own comment on another's post
                // gets copy and delete.
                List<String> menuItems = new ArrayList<>();
                menuItems.add("复制");
                if (blogElement.getBlog().getUserId().equals(MyApp.getUserInfo().getId()) || element.getComment().getUserId().equals(MyApp.getUserInfo().getId())) {
                    menuItems.add("删除");
                }
                if (!element.getComment().getUserId().equals(MyApp.getUserInfo().getId())) {
                    menuItems.add("举报");
                }
                LongPressMenu pressMenu = new LongPressMenu(view.getContext());
                pressMenu.setShowArrow(false);
                pressMenu.setArrowHeight(50.0F);
                // The menu is anchored at the horizontal centre of the row's top edge, in the
                // row's parent coordinates.
                int x = view.getLeft() + view.getWidth() / 2;
                int y = view.getTop();
                pressMenu.show(view, position, x, y, menuItems, new LongPressMenu.LongPressMenuListener() {
                    @Override
                    public boolean shouldShow(View v, View v2, int p2) {
                        return true;
                    }

                    @Override
                    public void onMenuItemClick(View v, int p, int item) {
                        // The tapped index is looked up in menuItems, so the switch on labels
                        // works whichever entries were included.
                        String menterm = menuItems.get(item);
                        switch (menterm) {
                            case "复制":
                                AppUtils.copyText(((ElementsBean) ReleaseDetailsActivity.this.adapter.getItem(p)).getComment().getContent());
                                break;
                            case "删除":
                                // The post owner deletes any comment, their own included, through
                                // deleteComment. Other users go through deleteOwnComment. Both
                                // results renumber the list the same way.
                                if (blogElement.getBlog().getUserId().equals(MyApp.getUserInfo().getId())) {
                                    mPresenter.deleteComment(((ElementsBean) ReleaseDetailsActivity.this.adapter.getItem(p)).getComment().getId(), p);
                                } else {
                                    mPresenter.deleteOwnComment(((ElementsBean) ReleaseDetailsActivity.this.adapter.getItem(p)).getComment().getId(), p);
                                }
                                break;
                            case "举报":
                                // The report target is the comment id, with kind "user.comment".
                                ProfileNavigator.openReport(ReleaseDetailsActivity.this, ((ElementsBean) ReleaseDetailsActivity.this.adapter.getItem(p)).getComment().getId(), "user.comment");
                                break;
                            default:
                                break;
                        }
                    }
                });

                return true;
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page, then reruns initData.
                pageIndex++;
                initData();
            }
        }, recyclerView);
        adapter.setEnableLoadMore(false);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
    }

    private void addBlogHeader() {
        // Reuses the list item layout item_home as the post card. It is inflated against the
        // recycler's parent for layout params, without attaching.
        headerView = this.getLayoutInflater().inflate(R.layout.item_home, (ViewGroup) recyclerView.getParent(), false);

        alloyPlateLayout = headerView.findViewById(R.id.item_layout_alloy_plate);
        headImage = headerView.findViewById(R.id.item_head);
        nickNameText = headerView.findViewById(R.id.item_nick_name);
        sexImage = headerView.findViewById(R.id.item_sex);
        picturesLayout = headerView.findViewById(R.id.item_pictures);
        releaseTimeText = headerView.findViewById(R.id.item_release_time);
        accessText = headerView.findViewById(R.id.item_access);
        sourceText = headerView.findViewById(R.id.item_source_textview);
        alloyPlateBgText = headerView.findViewById(R.id.item_alloy_plate_bg);
        alloyPlateText = headerView.findViewById(R.id.item_alloy_plate);
        moreImage = headerView.findViewById(R.id.item_home_more);
        likeCountText = headerView.findViewById(R.id.item_text_like);
        likeLayout = headerView.findViewById(R.id.layout_like);
        likeImage = headerView.findViewById(R.id.item_iv_like);
        commentCountText = headerView.findViewById(R.id.item_text_comment);

        // These four header views route their clicks to onClick below.
        alloyPlateLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        commentCountText.setOnClickListener(this);
        headImage.setOnClickListener(this);
        // Tapping a thumbnail hides the keyboard, then opens the viewer from the tapped view and
        // its siblings with the picture URIs.
        picturesLayout.setCallback(new MessagePicturesLayout.PictureCallback() {
            @Override
            public void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> imageViews, List<Uri> mThumbUrlList) {
                //预览大图
                KeyboardUtils.hideKeyboard(edit_send, ReleaseDetailsActivity.this);
                imageWatcher.show(imageView, imageViews, mThumbUrlList);
            }
        });

        adapter.addHeaderView(headerView);
    }

    private void addEmptyHeader() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.recycler_release_details_empty_layout, null, false);
        TextView textView = emptyView.findViewById(R.id.tv_text);
        textView.setText("还没有评论哦");
        // Makes tv_gone visible on this hint view.
        emptyView.findViewById(R.id.tv_gone).setVisibility(View.VISIBLE);

        adapter.addHeaderView(emptyView);
    }

    private void addBottomView() {
        footerView = this.getLayoutInflater().inflate(R.layout.bottom_view, (ViewGroup) recyclerView.getParent(), false);

        // The footer's layout_bottom click reaches onClick, which loads the comment page.
        footerView.findViewById(R.id.layout_bottom).setOnClickListener(this);

        adapter.addFooterView(footerView);
    }

    private void initImageWatcher() {
        // The viewer loads images through ImageWatcherLoader, shows error_picture on failure, and
        // opens the save menu on a long press.
        imageWatcher = ImageWatcherHelper.with(this, new ImageWatcherLoader());
        imageWatcher.setTranslucentStatus(0);
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView imageView, Uri uri, int pos) {
                //长按图片
                showImageLongClickMenu(uri);
            }
        });
        // Both state callbacks are left empty.
        imageWatcher.addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView imageView, int pos, Uri uri, float mMoveX, int mMoveY) {
            }

            @Override
            public void onStateChanged(ImageWatcher imageWatcher, int pos, Uri uri, int mState) {
            }
        });
    }

    @SuppressLint("RestrictedApi")
    private void showReplyHint(String hint) {
        // Clearing the text first lets the new hint show. Focusing before showing the keyboard
        // makes the input receive it.
        edit_send.setText("");
        edit_send.setHint(hint);
        edit_send.requestFocus();
        KeyboardUtils.showKeyboard(edit_send, this);
    }

    /**
     * Builds a match record with side A as the current user and side B as the post author, taking
     * the scores from element. It feeds the lazily made dialog, whose follow button reflects rel
     * and revRel.
     */
    private void showAlloyPlate(ElementsBean element) {
        if (alloyPlateDialog == null) {
            alloyPlateDialog = new AlloyPlateDialog(this);
        }
        MatchRecordsBean recordsBean = new MatchRecordsBean();
        recordsBean.setMatchReScore(element.getRevScore());
        recordsBean.setMatchScore(element.getScore());
        recordsBean.setNameA(MyApp.getUserInfo().getNickname());
        recordsBean.setNameB(element.getNickname());
        recordsBean.setHeadA(MyApp.getUserInfo().getHeadUrl());
        recordsBean.setHeadB(element.getHeadUrl());
        recordsBean.setAid(MyApp.getUserInfo().getId());
        recordsBean.setBid(element.getBlog().getUserId());
        recordsBean.setSexA(MyApp.getUserInfo().getSex());
        recordsBean.setSexB(element.getSex());
        recordsBean.setSignA(MyApp.getUserInfo().getSign());
        recordsBean.setSignB(element.getSign());

        alloyPlateDialog.setMatchRecord(recordsBean);
        alloyPlateDialog.setPopupAnimationStyle(R.style.take_photo_anim);
        alloyPlateDialog.updateFollowButton(element.getRel(), element.getRevRel());

        alloyPlateDialog.setListener(new AlloyPlateDialog.FollowListener() {
            @Override
            public void onFollow() {
                // Toggles follow: rel 1 sends -1, anything else sends 1. onFollowResult handles
                // the reply.
                mPresenter.follow(element.getBlog().getUserId()
                        , element.getScore()
                        , element.getRevScore()
                        , element.getRel() == 1 ? -1 : 1);
            }

            @Override
            public void onUnfollow() {
                //聊天去
                ChatItemBean bean = new ChatItemBean();
                // Opens the chat with the author. The item id joins both ids around "chat", so
                // user "7" and author "9" give "7chat9".
                bean.itemId = MyApp.getUserInfo().getId() + "chat" + blogElement.getBlog().getUserId();
                Intent intent = new Intent(ReleaseDetailsActivity.this, MsgDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemData", bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        alloyPlateDialog.showPopupWindow();
    }

    @SuppressLint("SetTextI18n")
    private void bindBlogDetails() {
        // With no post, the list and bottom bar are hidden and only the retry layout shows.
        if (blogElement == null) {
            recyclerView.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.GONE);
            layout_empty.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        layout_bottom.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);

        // Loads the head image, sex icon (1 is man, anything else woman), nickname with its sign
        // style, and formatted post time.
        ImageManager.loadHead(this, blogElement.getHeadUrl(), headImage, blogElement.getSign());
        sexImage.setImageResource(blogElement.getSex() == 1 ? R.drawable.man_icon : R.drawable.woman_icon);
        nickNameText.setText(blogElement.getNickname());
        ImageManager.applySignStyle(this, nickNameText, blogElement.getSign());
        releaseTimeText.setText(TimeUtils.formatTime(blogElement.getBlog().getAddTime()));
        // 私密性
        if (blogElement.getBlog().getUserId().equals(MyApp.getUserInfo().getId())) {
            alloyPlateLayout.setVisibility(View.GONE);
            accessText.setVisibility(View.VISIBLE);
            switch (blogElement.getBlog().getAccess()) {
                case 1:
                    accessText.setText("广场可见");
                    break;
                case 2:
                    accessText.setText("星友可见");
                    break;
                case 3:
                    accessText.setText("自己可见");
                    break;
                default:
                    break;
            }
        } else {
            accessText.setVisibility(View.GONE);
            alloyPlateLayout.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams params = alloyPlateBgText.getLayoutParams();
            // With scores 120 and 80, the average is 100 and the percent is 200/400*100 = 50, so
            // the bar fills half of 75dp. A sum of 500 gives 125, capped at 100. A sum of 1
            // averages to 0 under integer division and so shows the prompt.
            int averageScore = (blogElement.getScore() + blogElement.getRevScore()) / 2;
            int percent = (int) ((blogElement.getScore() + blogElement.getRevScore()) / 400.0 * 100);
            percent = percent > 100 ? 100 : percent;
            if (averageScore > 0) {
                params.width = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(75.0F) * percent / 100;
                alloyPlateBgText.setLayoutParams(params);
                alloyPlateBgText.setBackground(getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_13));
                alloyPlateText.setTextColor(getResources().getColor(R.color.white));
                alloyPlateText.setText("契合度：" + String.valueOf(percent));
            } else {
                // The prompt background fills the badge.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                alloyPlateBgText.setLayoutParams(params);
                alloyPlateBgText.setBackground(getResources().getDrawable(R.drawable.rounded_edges_gradual_change_sign));
                alloyPlateText.setTextColor(getResources().getColor(R.color.text_color_1));
                alloyPlateText.setText("查看合盘分");
            }
        }

        // The text row shows only for non-null, non-empty content.
        String sourceStr = blogElement.getBlog().getContent();
        sourceText.setVisibility(View.GONE);
        if (sourceStr != null && !"".equals(sourceStr)) {
            sourceText.setVisibility(View.VISIBLE);
            sourceText.setText(sourceStr);
        }

        picturesLayout.setVisibility(View.GONE);
        // Only the first space-separated token of genre is used, so "IMAGE x" counts as IMAGE.
        // Only IMAGE shows pictures.
        String genre = (blogElement.getBlog().getGenre().split(" "))[0];
        switch (genre) {
            case "IMAGE":
                if (blogElement.getBlog().getResource() != null && !"".equals(blogElement.getBlog().getResource())) {
                    // The resource string holds space-separated image keys. Each one passes
                    // through ImageManager.getImageUrl, and the same list serves as both thumbnail
                    // and full-size source.
                    String[] uris = blogElement.getBlog().getResource().split(" ");
                    picturesLayout.setVisibility(View.VISIBLE);
                    List<Uri> data = new ArrayList<>();
                    for (int i = 0; i < uris.length; i++) {
                        data.add(Uri.parse(ImageManager.getImageUrl(uris[i])));
                    }
                    picturesLayout.set(data, data);
                }
                break;
            case "VIDEO":

                break;
            case "AUDIO":

                break;
            default:
                picturesLayout.setVisibility(View.GONE);
                break;
        }

        // The card's own more button is hidden; the title bar's img_seting opens the menu here.
        moreImage.setVisibility(View.GONE);
        img_seting.setVisibility(View.VISIBLE);

        // Counts above zero go through AppUtils.formatCount. Zero shows the word "like" and the
        // comment count shows "comment".
        likeCountText.setText(blogElement.getBlog().getPraises() > 0 ? AppUtils.formatCount(blogElement.getBlog().getPraises()) + "" : "点赞");
        likeImage.setImageResource(blogElement.isPraised() ? R.drawable.item_home_like_true : R.drawable.item_home_like);

        commentCountText.setText(blogElement.getBlog().getComments() > 0 ? AppUtils.formatCount(blogElement.getBlog().getComments()) + "" : "评论");

        // When the screen was opened to comment, the keyboard comes up as soon as the post is
        // bound.
        if (type != null && "comment".equals(type)) {
            edit_send.requestFocus();
            KeyboardUtils.showKeyboard(edit_send, this);
        }

        // In the commentId path, the one fetched comment is appended and the empty hint removed.
        // The full list comes only from the footer.
        if (commentId != null && userComment != null) {
            adapter.addData(userComment);
            adapter.removeHeaderView(emptyView);
        }
    }

    private void showImageLongClickMenu(Uri uri) {
        // The URI is stored in a field because the listener is created once and must save
        // whichever picture was pressed last.
        longClickUri = uri;
        if (longClickDialog == null) {
            longClickDialog = new LongClickDialog(this);
            longClickDialog.setListener(new LongClickDialog.OnLongClickListener() {
                @Override
                public void onAction(int type) {
                    // Action 3 saves the picture. Action 5 only shows a "forward" toast. Other
                    // actions do nothing.
                    switch (type) {
                        case 3:
                            ImageManager.saveImage(ReleaseDetailsActivity.this, longClickUri);
                            break;
                        case 5:
                            ToastUtils.show("转发");
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        longClickDialog.showPopupWindow();
    }

    private void showMoreMenu() {
        // The owner gets the details menu: actions 0 to 2 set access 1 to 3, and 3 asks to confirm
        // deletion. Other users get chat (0), follow toggle (1) and report (2).
        if (blogElement.getBlog().getUserId().equals(MyApp.getUserInfo().getId())) {
            if (releaseMoreDialog == null) {
                releaseMoreDialog = new ReleaseDetailsMoreDialog(this);
                releaseMoreDialog.setPopupAnimationStyle(R.style.take_photo_anim);
                releaseMoreDialog.setListener(new ReleaseDetailsMoreDialog.OnDetailsMoreListener() {
                    @Override
                    public void onAction(int type) {
                        switch (type) {
                            case 0:
                                mPresenter.setBlogAccess(blogElement.getBlog().getId(), 1);
                                break;
                            case 1:
                                mPresenter.setBlogAccess(blogElement.getBlog().getId(), 2);
                                break;
                            case 2:
                                mPresenter.setBlogAccess(blogElement.getBlog().getId(), 3);
                                break;
                            case 3:
                                showDeleteTip("确认删除？");
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
            releaseMoreDialog.showPopupWindow();
        } else {
            if (homeMoreDialog == null) {
                homeMoreDialog = new HomeItemMoreDialog(this);
                homeMoreDialog.setPopupAnimationStyle(R.style.take_photo_anim);
                homeMoreDialog.setListener(new HomeItemMoreDialog.OnMoreActionListener() {
                    @Override
                    public void onAction(int type) {
                        switch (type) {
                            case 0:
                                ChatItemBean bean = new ChatItemBean();
                                bean.itemId = MyApp.getUserInfo().getId() + "chat" + blogElement.getBlog().getUserId();
                                Intent intent = new Intent(ReleaseDetailsActivity.this, MsgDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("itemData", bean);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break;
                            case 1:
                                mPresenter.follow(blogElement.getBlog().getUserId()
                                        , blogElement.getScore()
                                        , blogElement.getRevScore()
                                        , blogElement.getRel() == 1 ? -1 : 1);
                                break;
                            case 2:
                                ProfileNavigator.openReport(ReleaseDetailsActivity.this, blogElement.getBlog().getId(), "user.blog");
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
            // Refreshed on every show, because the reused dialog would otherwise keep a stale
            // follow state after rel changes.
            homeMoreDialog.updateAttentionState(blogElement.getRel(), blogElement.getRevRel());

            homeMoreDialog.showPopupWindow();
        }
    }

    //会员消耗提示
    private void checkConsumeTip(String userId) {
        // A new dialog is built on each call. Confirming fetches the match score for userId.
        TipConsumeDialog tipConsumeDialog = new TipConsumeDialog(this);
        tipConsumeDialog.setListener(new TipConsumeDialog.OnConsumeListener() {
            @Override
            public void onConfirm() {
                mPresenter.loadMatchScore(userId);
            }
        });
        // The "setting_tip" preference defaults to true. When it is false, the score loads without
        // the prompt.
        boolean setting_tip = (boolean) SpUtils.get(this, "setting_tip", true);
        int value;
        String title;
        // A VIP expiry time, in milliseconds, later than now marks a member. The prompt then shows
        // a cost of 1 instead of 3.
        if (MyApp.getUserInfo().getRoles().getVip_vip() > System.currentTimeMillis()) {
            value = 1;
            title = "会员每次查看合盘分需要消耗";
        } else {
            value = 3;
            title = "每次查看合盘分需要消耗";
        }
        tipConsumeDialog.setContent(title, value);
        if (setting_tip) {
            tipConsumeDialog.showPopupWindow();
        } else {
            mPresenter.loadMatchScore(userId);
        }
    }

    private void showDeleteTip(String tip) {
        // Created once with a listener that deletes the current post. The message is reset on each
        // show.
        if (tipDialog == null) {
            tipDialog = new TipDialog(this);
            tipDialog.setListener(new TipDialog.OnTipListener() {
                @Override
                public void onConfirm() {
                    mPresenter.deleteBlog(blogElement.getBlog().getId());
                }

                @Override
                public void onCancel() {

                }
            });
        }
        tipDialog.setMessage(tip);
        tipDialog.showPopupWindow();
    }

    @Override
    public void onBlogAccessResult(SingleBaseResponse response, int state, String throwableMsg, int access, String blogReqId) {
        // Only state 2 with a response, or state 3, does anything. On success the access is
        // stored, the label redrawn, and an "edit" BlogEditEvent posted with the new access.
        switch (state) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        blogElement.getBlog().setAccess(access);
                        switch (blogElement.getBlog().getAccess()) {
                            case 1:
                                accessText.setText("广场可见");
                                break;
                            case 3:
                                accessText.setText("自己可见");
                                break;
                            case 2:
                                accessText.setText("关注可见");
                                break;
                            default:
                                break;
                        }

                        //修改可见范围，通知刷新列表
                        EventBus.getDefault().post(new BlogEditEvent("edit", blogReqId, access));
                    } else ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                ToastUtils.show(throwableMsg);
                break;
        }
    }

    @Override
    public void onDeleteBlogResult(SingleBaseResponse response, int state, String throwableMsg, String blogReqId) {
        switch (state) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        KeyboardUtils.hideKeyboard(edit_send, this);
                        // finish() only schedules the close, so the "delete" event below is still
                        // posted.
                        finish();
                        //删除已发表动态，通知刷新列表
                        EventBus.getDefault().post(new BlogEditEvent("delete", blogReqId));
                    } else ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                ToastUtils.show(throwableMsg);
                break;
        }
    }

    @Override
    public void onFollowResult(SingleBaseResponse response, int state, String throwableMsg, String id, int rel) {
        switch (state) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        // Shows a follow or unfollow toast by rel, stores rel, and broadcasts.
                        // This activity's own FollowEvent handler receives it too and sets the
                        // same rel.
                        ToastUtils.show(rel == 1 ? "关注成功" : "取关成功");
                        blogElement.setRel(rel);
                        //通知关注状态变化
                        EventBus.getDefault().post(new FollowEvent(id, rel));
                    } else ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                ToastUtils.show(throwableMsg);
                break;
        }
    }

    @Override
    public void onMatchScoreResult(BaseResponse<Double> response, int state, String throwableMsg, String matchId) {
        switch (state) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        // Index 0 is the score and index 1 the reverse score, both truncated to
                        // int. The dialog opens, and the ScoreUpdateEvent also makes this
                        // activity's own handler redraw the badge.
                        if (response.getData() != null && response.getData().size() > 0) {
                            blogElement.setScore(response.getData().get(0).intValue());
                            blogElement.setRevScore(response.getData().get(1).intValue());
                            showAlloyPlate(blogElement);
                            //通知其他页面更新该用户的合盘分数
                            EventBus.getDefault().post(new ScoreUpdateEvent(matchId, response.getData().get(0).intValue(), response.getData().get(1).intValue()));
                        }
                    } else ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                ToastUtils.show(throwableMsg);
                break;
        }
    }

    @Override
    public void onCommentBlogResult(SingleBaseResponse<CommentBlogBean> response, int state, String throwableMsg) {
        switch (state) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        CommentBlogBean commentBlogBean = response.getData();

                        // This result carries both the post and the user's comment. Both are set
                        // before bindBlogDetails, which reads userComment.
                        blogElement = commentBlogBean.getUserBlog();
                        userComment = commentBlogBean.getUserComment();
                        bindBlogDetails();

                    } else ToastUtils.show(response.getMessage());

                }
                break;
            case 3:
                ToastUtils.show(throwableMsg);
                break;
        }
    }

    @Override
    public void onBlogResult(SingleBaseResponse<ElementsBean> response, int state, String throwableMsg) {
        switch (state) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        blogElement = response.getData();
                        bindBlogDetails();

                        // The header is bound first, then the comment page at the current
                        // pageIndex and pageSize is requested.
                        mPresenter.loadComments(blogElement.getBlog().getId(), pageIndex, pageSize);
                    } else ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                ToastUtils.show(throwableMsg);
                break;
        }
    }

    @Override
    public void onCommentsResult(BaseResponse<ElementsBean> response, int state, String throwableMsg) {
        switch (state) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        List<ElementsBean> elementsBeans = response.getData();
                        // A null or empty page ends loading. On page 1 the list is replaced, the
                        // empty hint and footer are dropped, and floors are numbered from "1楼".
                        // Later pages are appended. Fewer than pageSize items also ends loading.
                        if (elementsBeans != null && elementsBeans.size() > 0) {
                            if (pageIndex == 1) {
                                elements = elementsBeans;
                                adapter.removeHeaderView(emptyView);
                                adapter.removeFooterView(footerView);
                                for (int i = 0; i < elements.size(); i++) {
                                    ElementsBean bean = elements.get(i);
                                    bean.setFloor(i + 1 + "楼");
                                }
                                adapter.setNewData(elements);
                            } else {
                                adapter.addData(elementsBeans);
                                adapter.loadMoreComplete();
                            }
                            if (response.getData().size() < pageSize) {
                                adapter.loadMoreEnd();
                            }
                            adapter.notifyDataSetChanged();
                        } else adapter.loadMoreEnd();
                    } else ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                ToastUtils.show(throwableMsg);
                break;
        }
    }

    @Override
    public void onPraiseCommentResult(SingleBaseResponse<Integer> response, int state, String throwableMsg, int position) {
        switch (state) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        // The returned value is 1 when now praised. It is added to the count, so 3
                        // becomes 4. It also drives the praise animation flag.
                        adapter.getItem(position).setPraised(response.getData() == 1);
                        adapter.getItem(position).getComment().setPraises(adapter.getItem(position).getComment().getPraises() + response.getData());
                        adapter.getItem(position).setPraisAnimation(response.getData() == 1);

                        // Adapter rows include headers, so data position 0 under two headers
                        // refreshes row 2.
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    } else ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                ToastUtils.show(throwableMsg);
                break;
        }
    }

    @Override
    public void onDeleteCommentResult(SingleBaseResponse response, int state, String throwableMsg, int pos) {
        switch (state) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        // After removal, the floors are renumbered from 1: deleting "2楼" of three
                        // turns the old "3楼" into "2楼". The empty hint returns when none remain.
                        adapter.remove(pos);
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            ElementsBean bean = adapter.getData().get(i);
                            bean.setFloor(i + 1 + "楼");
                        }
                        if (adapter.getData().size() == 0) {
                            adapter.addHeaderView(emptyView);
                        }
                        adapter.notifyDataSetChanged();
                        // The post's comment count is reset to the list length rather than
                        // decremented. Zero shows the "comment" placeholder. BlogRefreshEvent
                        // passes the changed post on.
                        blogElement.getBlog().setComments(adapter.getData().size());
                        commentCountText.setText(blogElement.getBlog().getComments() == 0 ? "评论" : blogElement.getBlog().getComments() + "");

                        EventBus.getDefault().post(new BlogRefreshEvent(blogElement));
                    } else ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                ToastUtils.show(throwableMsg);
                break;
        }
    }

    @Override
    public void onDeleteOwnCommentResult(SingleBaseResponse response, int state, String throwableMsg, int pos) {
        switch (state) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        // Same steps as onDeleteCommentResult, for a commenter deleting their own
                        // comment.
                        adapter.remove(pos);
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            ElementsBean bean = adapter.getData().get(i);
                            bean.setFloor(i + 1 + "楼");
                        }
                        if (adapter.getData().size() == 0) {
                            adapter.addHeaderView(emptyView);
                        }
                        adapter.notifyDataSetChanged();
                        blogElement.getBlog().setComments(adapter.getData().size());
                        commentCountText.setText(blogElement.getBlog().getComments() == 0 ? "评论" : blogElement.getBlog().getComments() + "");

                        EventBus.getDefault().post(new BlogRefreshEvent(blogElement));
                    } else ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                ToastUtils.show(throwableMsg);
                break;
        }
    }

    @Override
    public void onPraiseBlogResult(SingleBaseResponse<Integer> response, int state, String throwableMsg) {
        switch (state) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        // The returned value is added to the post's praise count. The filled icon
                        // and like animation appear only when the post is now praised.
                        blogElement.setPraised(response.getData() == 1);
                        blogElement.getBlog().setPraises(blogElement.getBlog().getPraises() + response.getData());
                        likeCountText.setText(blogElement.getBlog().getPraises() > 0 ? blogElement.getBlog().getPraises() + "" : "点赞");
                        if (blogElement.isPraised()) {
                            likeImage.setImageResource(R.drawable.item_home_like_true);
                            likeImage.setAnimation(LikeAnimationFactory.createLikeAnimation());
                        } else {
                            likeImage.setImageResource(R.drawable.item_home_like);
                        }

                        EventBus.getDefault().post(new BlogRefreshEvent(blogElement));
                    } else ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                ToastUtils.show(throwableMsg);
                break;
        }
    }

    @Override
    public void onRequestComplete() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSendCommentResult(SingleBaseResponse<String> response, int state, String throwableMsg) {
        switch (state) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        // The server returns the new comment's id. A local item is then built from
                        // the current user's profile, so the comment shows without reloading.
                        if (response.getData() != null) {

                            ElementsBean bean = new ElementsBean();
                            bean.setNickname(MyApp.getUserInfo().getNickname());
                            bean.setHeadUrl(MyApp.getUserInfo().getHeadUrl());
                            bean.setSign(MyApp.getUserInfo().getSign());
                            bean.setSex(MyApp.getUserInfo().getSex());
                            bean.setPraised(false);
                            // The floor follows the size of elements at this moment: with 4
                            // comments, the new one is "5楼".
                            bean.setFloor(elements.size() + 1 + "楼");

                            ElementsBean.CommentBean commentBean = new ElementsBean.CommentBean();
                            commentBean.setId(response.getData());
                            commentBean.setPraises(0);
                            commentBean.setContent(commentContent);
                            // The 1000L literal makes the product a long, so it cannot overflow
                            // int.
                            commentBean.setAddTime(TimeUtils.getCurrentTime() * 1000L);
                            commentBean.setUserId(MyApp.getUserInfo().getId());
                            commentBean.setAtUsers(replyAtUsers);
                            bean.setComment(commentBean);
                            adapter.addData(bean);
                            adapter.removeHeaderView(emptyView);
                        }

                        // The reply target and input reset on any success, even when no id came
                        // back. The hint returns to "enter a comment".
                        replyAtUsers = "";
                        edit_send.setText("");
                        edit_send.setHint("请输入评论");

                        // The comment count becomes the list length, and BlogRefreshEvent lets
                        // other screens redraw the post.
                        blogElement.getBlog().setComments(adapter.getData().size());
                        commentCountText.setText(blogElement.getBlog().getComments() > 0 ? blogElement.getBlog().getComments() + "" : "评论");

                        EventBus.getDefault().post(new BlogRefreshEvent(blogElement));

                    } else ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                ToastUtils.show(throwableMsg);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only when imageWatcher.handleBackPressed() returns false.
        if (!imageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * ButterKnife handler for the title bar, send button, menu icon and retry layout.
     */
    @OnClick({R.id.rl_back, R.id.btn_send, R.id.img_seting, R.id.layout_empty})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                KeyboardUtils.hideKeyboard(v, this);
                finish();
                break;
            case R.id.btn_send:
                // Whitespace-only input is ignored. The untrimmed text is sent and kept in
                // commentContent for the local item.
                if (!"".equals(edit_send.getText().toString().trim())) {
                    commentContent = edit_send.getText().toString();
                    mPresenter.sendComment(blogElement.getBlog().getId(), commentContent, replyAtUsers);
                    KeyboardUtils.hideKeyboard(edit_send, ReleaseDetailsActivity.this);
                }
                break;
            case R.id.img_seting:
                showMoreMenu();
                break;
            case R.id.layout_empty:
                // Retries the same load with the unchanged ids.
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_layout_alloy_plate:
                // When both scores are zero or less, the score must first be fetched through the
                // cost prompt. Otherwise the dialog opens with the known scores.
                if (blogElement.getScore() <= 0 && blogElement.getRevScore() <= 0) {
                    checkConsumeTip(blogElement.getBlog().getUserId());
                } else {
                    showAlloyPlate(blogElement);
                }
                break;
            case R.id.item_text_comment:
                // Clears any comment reply target, so the next send replies to the post.
                replyAtUsers = "";
                showReplyHint("回复楼主：");
                break;
            case R.id.layout_like:
                mPresenter.praiseBlog(blogElement.getBlog().getId());
                break;
            case R.id.item_head:
                ProfileNavigator.openProfile(this, blogElement.getBlog().getUserId());
                break;
            case R.id.layout_bottom:
                // Footer tap in the commentId path. It loads the current comment page, whose
                // first-page result removes this footer.
                mPresenter.loadComments(blogElement.getBlog().getId(), pageIndex, pageSize);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(FollowEvent event) {
        // Applies only when the event's user is this post's author.
        if (event != null && event.getUserId().equals(blogElement.getBlog().getUserId())) {
            blogElement.setRel(event.getRel());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(ScoreUpdateEvent event) {
        // Stores the new scores and redraws the badge with the same math as bindBlogDetails.
        // Scores 100 and 100 give a percent of 50 and a half-width bar.
        if (event != null && event.getUserId().equals(blogElement.getBlog().getUserId())) {
            blogElement.setScore(event.getScore());
            blogElement.setRevScore(event.getRevScore());

            alloyPlateLayout.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = alloyPlateBgText.getLayoutParams();
            int averageScore = (blogElement.getScore() + blogElement.getRevScore()) / 2;
            int percent = (int) ((blogElement.getScore() + blogElement.getRevScore()) / 400.0 * 100);
            percent = percent > 100 ? 100 : percent;
            if (averageScore > 0) {
                params.width = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(75.0F) * percent / 100;
                alloyPlateBgText.setLayoutParams(params);
                alloyPlateBgText.setBackground(getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_13));
                alloyPlateText.setTextColor(getResources().getColor(R.color.white));
                alloyPlateText.setText("契合度：" + String.valueOf(percent));
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                alloyPlateBgText.setLayoutParams(params);
                alloyPlateBgText.setBackground(getResources().getDrawable(R.drawable.rounded_edges_gradual_change_sign));
                alloyPlateText.setTextColor(getResources().getColor(R.color.text_color_1));
                alloyPlateText.setText("查看合盘分");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses each lazily made dialog that exists and drops the reference.
        if (homeMoreDialog != null) {
            homeMoreDialog.dismiss();
            homeMoreDialog = null;
        }
        if (releaseMoreDialog != null) {
            releaseMoreDialog.dismiss();
            releaseMoreDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
        if (longClickDialog != null) {
            longClickDialog.dismiss();
            longClickDialog = null;
        }
    }
}
