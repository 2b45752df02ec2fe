/*
 * A home fragment that hosts a tabbed pager, shows an unread-notification badge, and runs two
 * flows driven by EventBus and HomePresenter. For notifications, cached unread rows are read from
 * the local database, then server records are fetched page by page, stored, read back and posted
 * as an InformListEvent that rebuilds the in-memory list and the badge. For posting, a
 * ReleasePostEvent with action add either releases a text blog at once or requests a token and
 * then compresses and uploads each image in turn before releasing the blog with the collected
 * server paths. Presenter callbacks treat event 1 as start, 2 as a response and 3 as an error
 * message. The fields element, timestamp, resourceIndex, resourceCount and resourceBuilder carry
 * state between these asynchronous steps.
 */
package com.selrora.one_constellation.ui.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseFragment;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.ClientBean;
import com.selrora.one_constellation.bean.ElementsBean;
import com.selrora.one_constellation.constant.AppConstants;
import com.selrora.one_constellation.db.bean.NotificationBean;
import com.selrora.one_constellation.event.BlogEditEvent;
import com.selrora.one_constellation.event.InformListEvent;
import com.selrora.one_constellation.event.InformUnreadEvent;
import com.selrora.one_constellation.event.NewInformEvent;
import com.selrora.one_constellation.event.RefreshEvent;
import com.selrora.one_constellation.event.ReleasePostEvent;
import com.selrora.one_constellation.mvp.contract.HomeView;
import com.selrora.one_constellation.mvp.presenter.HomePresenter;
import com.selrora.one_constellation.notification.NotificationHelper;
import com.selrora.one_constellation.ui.activity.HomeScreenActivity;
import com.selrora.one_constellation.ui.activity.NotificationMsgActivity;
import com.selrora.one_constellation.ui.adapter.HomeViewPagerAdapter;
import com.selrora.one_constellation.ui.view.CustomViewPager;
import com.selrora.one_constellation.utils.LogUtils;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Registers with EventBus in initView and unregisters in onDestroy, so the subscriber methods
 * below are active only between those two calls.
 */
public class HomeFrag extends BaseFragment<HomePresenter> implements HomeView {
    @BindView(R.id.view_page)
    CustomViewPager mVp;
    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;
    @BindView(R.id.tv_unread)
    TextView tv_unread;
    @BindView(R.id.home_menu)
    ImageView home_menu;
    /**
     * Empty until the first query in loadInforms delivers.
     */
    private List<NotificationBean> informs = new ArrayList<>();//消息通知列表
    /**
     * Set only from informs.size(), so every row held in informs counts as unread.
     */
    private int unreadCount = 0;
    /**
     * The next server page to request. It starts at 1, is advanced after each loaded page, and is
     * reset only by an InformListEvent of type 3.
     */
    private int page = 1;
    private int pageSize = 50;
    private int resourceCount;//资源总数
    /**
     * Index of the image being compressed or uploaded. It is also the last part of that image's
     * upload key.
     */
    private int resourceIndex;//当前资源
    /**
     * Set once per image post when its ReleasePostEvent arrives, so all images of that post share
     * it in their keys.
     */
    private String timestamp = "";//图片上传的时间戳
    /**
     * Reset to empty before the first image. Each upload appends its returned path, with a space
     * before every path after the first.
     */
    private String resourceBuilder = "";//资源对应的服务器地址，以空格分割
    /**
     * The upload and release callbacks read this field, so they act on whichever element the
     * latest ReleasePostEvent set.
     */
    private ElementsBean element;//正在编辑的元素

    //加载消息通知数据
    private void loadInforms() {
        // The blocking DAO query runs on the io scheduler and the result arrives on the main
        // thread, where the badge can be changed. The emitter sends a single list and never
        // completes. The false argument matches the isRead=false that onClientLoaded writes on new
        // rows.
        Observable.create(new ObservableOnSubscribe<List<NotificationBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NotificationBean>> emitter) throws Exception {
                List<NotificationBean> beans = MyApp.getDatabase().informDao().queryInforms(MyApp.getUserInfo().getId(), false);
                emitter.onNext(beans);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<NotificationBean>>() {
                    @Override
                    public void accept(List<NotificationBean> beans) throws Exception {
                        // Replaces the list object. Later add events clear and refill this same
                        // instance instead of replacing it.
                        informs = beans;
                        updateUnreadCount();
                        //获取服务器最新消息
                        mPresenter.getClients(pageSize, page);
                    }
                });
    }

    /**
     * 创建fragment
     */
    public static HomeFrag newInstance() {
        // The arguments bundle holds no keys.
        HomeFrag fragment = new HomeFrag();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomePresenter getPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView(View rootView) {
        // Registration comes first. Because the handlers are sticky, any sticky event of a
        // subscribed type that was already posted is delivered during this call, before the
        // adapter below exists.
        EventBus.getDefault().register(this);
        mVp.setScanScroll(true);
        HomeViewPagerAdapter mAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), getActivity());
        mVp.setAdapter(mAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter. It runs again after
        // setCurrentItem(1), so the custom tab views must be set only after that second call, as
        // the loop does.
        tl_tabs.setupWithViewPager(mVp, true);
        tl_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.main_bottom_color_select));
        tl_tabs.setTabTextColors(getResources().getColor(R.color.main_bottom_color), getResources().getColor(R.color.main_bottom_color_select));
        tl_tabs.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Page 1 starts selected, which is why the loop gives tab 1 the selected colour.
        mVp.setCurrentItem(1);
        tl_tabs.setupWithViewPager(mVp);
        // Each tab gets the adapter's custom view. The tv_tab_color view holds a colour pair: its
        // text colour is used for selected tabs and its hint colour for unselected ones, the same
        // pair ConsultantTabSelectedListener swaps later.
        for (int i = 0; i < tl_tabs.getTabCount(); i++) {
            View item = mAdapter.getTabView(i);
            TextView redView = item.findViewById(R.id.iv_tab_red);
            TextView colorView = item.findViewById(R.id.tv_tab_color);
            redView.setVisibility(View.GONE);
            TextView titleView = item.findViewById(R.id.tv_tab_title);
            titleView.setTextColor(i == 1 ? colorView.getCurrentTextColor() : colorView.getCurrentHintTextColor());
            tl_tabs.getTabAt(i).setCustomView(item);
        }
        // The listener needs every tab to carry the custom view set in the loop above.
        tl_tabs.addOnTabSelectedListener(new ConsultantTabSelectedListener(getActivity()));
    }

    @Override
    protected void initData() {
        //获取离线消息
        loadInforms();
    }

    /**
     * 更新未读消息数量
     */
    private void updateUnreadCount() {
        // The badge caps its text: 5 shows "5" and 120 shows "99+". At 0 the badge is hidden, but
        // an InformUnreadEvent carrying 0 is still posted.
        unreadCount = informs.size();
        tv_unread.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        tv_unread.setText(unreadCount > 99 ? "99+" : "" + unreadCount);
        EventBus.getDefault().post(new InformUnreadEvent(unreadCount));
    }

    //点击事件处理
    @OnClick({R.id.home_menu, R.id.home_inform})
    public void OnClick(View view) {
        // home_inform is bound only as a click target and has no field.
        switch (view.getId()) {
            case R.id.home_menu://菜单点击事件
                Intent homeScreen = new Intent(getActivity(), HomeScreenActivity.class);
                startActivity(homeScreen);
                break;
            case R.id.home_inform: //通知消息点击事件
                Intent intent = new Intent(getActivity(), NotificationMsgActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. The subscription lasts until the fragment
        // itself is destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 压缩并上传动态图片
     */
    @Override
    public void onPublishResult(SingleBaseResponse<String> respanse, int event, String message) {
        // A final local so the anonymous compress listener can capture the response. Its data is
        // passed to uploadImage for the first image.
        final SingleBaseResponse<String> finalResponse;
        switch (event) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (respanse.isSuccess()) {
                    finalResponse = respanse;
                    String[] genre = element.getBlog().getGenre().split(" ");
                    String[] resource = element.getBlog().getResource().split(" ");
                    resourceBuilder = "";
                    // Only the first genre token picks the branch, and only IMAGE starts any work
                    // here.
                    switch (genre[0]) {
                        case "AUDIO":

                            break;
                        case "IMAGE":
                            resourceCount = resource.length;
                            resourceIndex = 0;
                            Luban.Builder lubanImage = Luban.with(getActivity());
                            lubanImage.load(resource[resourceIndex]);//要压缩的图片
                            lubanImage.ignoreBy(100);//小于100KB不压缩
                            lubanImage.filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Empty paths and paths ending in .gif, in any letter case,
                                    // are excluded from compression.
                                    return !TextUtils.isEmpty(path) &&
                                            !path.toLowerCase().endsWith(".gif");
                                }
                            });
                            lubanImage.setCompressListener(new OnCompressListener() {

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    closeLoading();
                                    // The key has the form BLOG_IM_<userId>_<timestamp>_<index>.
                                    // For user 7, the first image gives BLOG_IM_7_<timestamp>_0.
                                    mPresenter.uploadImage(file.getAbsolutePath(), "BLOG_IM_" + MyApp.getUserInfo().getId() + "_" + timestamp + "_" + resourceIndex, finalResponse.getData());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                    closeLoading();
                                    // The chain stops here, and nothing further is uploaded or
                                    // released for this post.
                                    ToastUtils.show("图片压缩失败");
                                }

                                @Override
                                public void onStart() {
                                    // 压缩开始前调用，可以在方法内启动 loading UI
                                    showLoading();
                                }
                            });
                            lubanImage.launch();
                            break;
                        case "VIDEO":
                            break;
                    }
                } else {
                    // A failed response posts the element back with action delete. This fragment's
                    // own ReleasePostEvent handler acts only on add, so it ignores that event.
                    EventBus.getDefault().post(new ReleasePostEvent(element,"delete"));
                    ToastUtils.show(respanse.getMessage());
                }
                break;
            case 3:
                closeLoading();
                EventBus.getDefault().post(new ReleasePostEvent(element,"delete"));
                ToastUtils.show(message);
                break;
        }
    }

    /**
     * 发布动态
     */
    @Override
    public void onReleaseResult(SingleBaseResponse<String> respanse, int event, String message) {
        switch (event) {
            case 1:
                showLoading();
                break;
            case 2:
                if (respanse != null) {
                    if (respanse.isSuccess()) {
                        ToastUtils.show("发布成功");
                        //删除缓存的草稿
                        element.getBlog().setId(respanse.getData());
                        SpUtils.put(getActivity(), "release" + MyApp.getUserInfo().getId(), "");
                        EventBus.getDefault().post(new ReleasePostEvent(element,"edit"));
                    } else {
                        EventBus.getDefault().post(new ReleasePostEvent(element,"delete"));
                        ToastUtils.show(respanse.getMessage());
                    }
                }
                closeLoading();
                break;
            case 3:
                EventBus.getDefault().post(new ReleasePostEvent(element,"delete"));
                ToastUtils.show(message);
                closeLoading();
                break;
        }
    }

    //刷新
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(RefreshEvent event) {
        // Reposts the refresh as a RefreshEvent tagged with the current page's title. For example,
        // on page 1 the tag becomes HOME_TAB_TITLES[1]. This handler receives its own repost too,
        // but skips it unless that title equals the literal it checks.
        if (event != null) {
            if ("刷新".equals(event.getTag())) {
                int currentItem = mVp.getCurrentItem();
                EventBus.getDefault().post(new RefreshEvent(AppConstants.HOME_TAB_TITLES[currentItem]));
            }
        }
    }

    //编辑动态页点击事件
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(BlogEditEvent event) {
        String ret = event.getAction();
        // Only action add does anything: it switches to page 1 without a scroll animation.
        switch (ret) {
            case "add":
                //切换到第二页
                mVp.setCurrentItem(1, false);
                break;
        }
    }

    //发布动态页点击事件
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(ReleasePostEvent event) {
        // Every event that has an element replaces the element field, whatever its action. This
        // includes the edit and delete events this fragment posts itself, which otherwise do
        // nothing here.
        if (event != null && event.getElement() != null) {
            LogUtils.log("SSSSS", "ReleasePostEvent");
            element = event.getElement();
            ElementsBean.BlogBean post = element.getBlog();
            String ret = event.getAction();
            switch (ret) {
                case "add"://发表动态
                    //切换到第二页
                    mVp.setCurrentItem(1, false);
                    // A genre containing TEXT is released at once with its resource string
                    // unchanged. TEXT is checked before IMAGE, so a genre holding both takes the
                    // text path.
                    if (post.getGenre().contains("TEXT")) {
                        mPresenter.releaseBlog(post.getContent(), post.getResource(), post.getGenre(), post.getAdCode(),
                                post.getPlace(), post.getLon(), post.getLat(), post.getAccess(), post.getAtUsers());
                    } else if (post.getGenre().contains("IMAGE")) {
                        // The timestamp is fixed before the token request, so every image key of
                        // this post shares it.
                        timestamp = System.currentTimeMillis() + "";
                        mPresenter.getUploadToken();
                    }
                    break;
            }
        }
    }

    //消息通知新增
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(InformListEvent event) {
        // Type 1 keeps informs in step with the database. Add replaces the whole list with the
        // posted rows, while edit and delete both remove rows whose id matches a posted row. Type
        // 3 with action inform restarts server paging at page 1.
        if (event != null) {
            switch (event.getType()) {
                case 1://更新通知数据
                    String ret = event.getAction();
                    switch (ret) {
                        case "add"://新增通知数据
                            // Clearing first works because add always carries the full unread set:
                            // the NewInformEvent handler builds it by querying the table again.
                            informs.clear();
                            NotificationBean[] beans = event.getInforms();
                            for (int index = 0; index < beans.length; index++) {
                                informs.add(beans[index]);
                            }
                            unreadCount = informs.size();
                            if (unreadCount > 0) {
                                // A system notification appears only when the setting_inform
                                // preference, which defaults to true, is on and MyApp reports the
                                // app in the background. The badge updates either way.
                                boolean isInform = (boolean) SpUtils.get(getActivity(), "setting_inform", true);
                                if (isInform && MyApp.isBackground()) {
                                    NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                                    NotificationHelper notificationHelper = NotificationHelper.getInstance();
                                    notificationHelper.showNotification(getActivity(), manager, "新通知", unreadCount);
                                }
                            }
                            updateUnreadCount();
                            break;
                        case "edit"://更新通知数据
                            beans = event.getInforms();
                            for (int index = 0; index < beans.length; index++) {
                                // The inner break removes at most one match per posted row and
                                // leaves the loop before the shifted index could skip an element.
                                // For example, ids [a,b,c] with posted [b] leave [a,c] and a count
                                // of 2.
                                for (int len = 0; len < informs.size(); len++) {
                                    if (beans[index].id.equals(informs.get(len).id)) {
                                        informs.remove(len);
                                        break;
                                    }
                                }
                            }
                            updateUnreadCount();
                            break;
                        case "delete"://删除通知数据
                            beans = event.getInforms();
                            for (int index = 0; index < beans.length; index++) {
                                for (int len = 0; len < informs.size(); len++) {
                                    if (beans[index].id.equals(informs.get(len).id)) {
                                        informs.remove(len);
                                        break;
                                    }
                                }
                            }
                            updateUnreadCount();
                            break;
                    }
                    break;
                case 3://刷新通知数据
                    if ("inform".equals(event.getAction())) {
                        page = 1;
                        mPresenter.getClients(pageSize, page);
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public void getEvent(NewInformEvent event) {
        if (event != null) {
            switch (event.getType()) {
                case 1://更新通知数据
                    String msg = event.getAction();
                    switch (msg) {
                        case "add"://新增通知数据
                            NotificationBean[] data = event.getInforms();
                            if (data.length > 0) {
                                MyApp.getDatabase().informDao().insertInforms(data);
                                List<NotificationBean> list = MyApp.getDatabase().informDao().queryInforms(MyApp.getUserInfo().getId(), false);
                                EventBus.getDefault().post(new InformListEvent("add", 1, list));
                            }
                            break;
                    }
                    break;
            }
        }
    }


    @Override
    public void onImageUploaded(String respanse, int event, String message, String data) {
        switch (event) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (respanse != null) {
                    String[] genre = element.getBlog().getGenre().split(" ");
                    String[] resource = element.getBlog().getResource().split(" ");
                    resourceIndex++;
                    if (resourceBuilder == null) {
                        resourceBuilder = "";
                    }
                    resourceBuilder += respanse;
                    // With a single image resourceCount is 1, so the first upload goes straight to
                    // the release branch.
                    if (resourceCount > 1 && resourceIndex < resourceCount) {
                        if (resourceIndex < resourceCount) resourceBuilder += " ";
                        Luban.Builder lubanImage = Luban.with(getActivity());
                        lubanImage.load(resource[resourceIndex]);//要压缩的图片
                        lubanImage.ignoreBy(100);//小于100KB不压缩
                        lubanImage.filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !TextUtils.isEmpty(path) &&
                                        !path.toLowerCase().endsWith(".gif");
                            }
                        });
                        lubanImage.setCompressListener(new OnCompressListener() {

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                closeLoading();
                                // data arrives with each callback and is passed on unchanged, so
                                // every image uploads with the value the first upload received.
                                mPresenter.uploadImage(file.getAbsolutePath(), "BLOG_IM_" + MyApp.getUserInfo().getId() + "_" + timestamp + "_" + resourceIndex, data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                closeLoading();
                                ToastUtils.show("图片压缩失败");
                            }

                            @Override
                            public void onStart() {
                                // 压缩开始前调用，可以在方法内启动 loading UI
                                showLoading();
                            }
                        });
                        lubanImage.launch();
                    } else {
                        switch (genre[0]) {
                            case "AUDIO":
                                break;
                            case "IMAGE":
                                // Replaces the local file paths with the uploaded paths, in the
                                // same order, before releasing.
                                element.getBlog().setResource(resourceBuilder);
                                mPresenter.releaseBlog(element.getBlog().getContent(), element.getBlog().getResource(), element.getBlog().getGenre(), element.getBlog().getAdCode(),
                                        element.getBlog().getPlace(), element.getBlog().getLon(), element.getBlog().getLat(), element.getBlog().getAccess(), element.getBlog().getAtUsers());
                                break;
                            case "VIDEO":
                                break;
                        }
                    }
                }
                break;
            case 3:
                closeLoading();
                // An upload error posts the element with action delete and ends the chain.
                EventBus.getDefault().post(new ReleasePostEvent(element,"delete"));
                ToastUtils.show(message);
                break;
        }
    }

    @Override
    public void onClientLoaded(BaseResponse<ClientBean> respanse, int event, String message) {
        switch (event) {
            case 2:
                if (respanse != null) {
                    if (respanse.isSuccess()) {
                        List<ClientBean> resources = respanse.getData();
                        List<NotificationBean> data = new ArrayList();
                        for (int index=0;index<resources.size();index++) {
                            ClientBean bean = resources.get(index);
                           if (bean.getEvent() == 1 && bean.getData() != null) {
                               NotificationBean newData = new NotificationBean();
                               newData.id = bean.getId();
                               newData.oneselfId = MyApp.getUserInfo().getId();
                               newData.nickname = bean.getData().getNickname();
                               newData.headUrl = bean.getData().getHeadUrl();
                               newData.sign = bean.getData().getSign();
                               newData.userId = bean.getUserId();
                               newData.operate = bean.getData().getOperate();
                               newData.toId = bean.getData().getToId();
                               newData.subject = bean.getData().getSubject();
                               newData.genre = bean.getData().getGenre();
                               newData.preview = bean.getData().getPreview();
                               newData.time = bean.getTime();
                               newData.isRead = false;
                               data.add(newData);
                           }

                        }
                        // page advances even on the empty page that ends the loop. For example,
                        // pages 1 and 2 with data and an empty page 3 leave page at 4 until a
                        // type-3 InformListEvent resets it.
                        page++;
                        if (resources.size() != 0) mPresenter.getClients(pageSize, page);
                        EventBus.getDefault().post(new NewInformEvent("add", 1, data));
                    } else {
                        ToastUtils.show(respanse.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(message);
                break;
        }
    }

    /**
     * Swaps a tab title between the two colours stored on the tab's tv_tab_color view: the text
     * colour when selected and the hint colour when unselected. The Context argument is not kept.
     */
    public static class ConsultantTabSelectedListener implements TabLayout.OnTabSelectedListener {

        public ConsultantTabSelectedListener(Context context) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View view = tab.getCustomView();
            TextView titleView = view.findViewById(R.id.tv_tab_title);
            TextView colorView = view.findViewById(R.id.tv_tab_color);
            titleView.setTextColor(colorView.getCurrentTextColor());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View view = tab.getCustomView();
            TextView titleView = view.findViewById(R.id.tv_tab_title);
            TextView colorView = view.findViewById(R.id.tv_tab_color);
            titleView.setTextColor(colorView.getCurrentHintTextColor());
        }

        @Override
        public void onTabReselected(final TabLayout.Tab tab) {
        }
    }
}
