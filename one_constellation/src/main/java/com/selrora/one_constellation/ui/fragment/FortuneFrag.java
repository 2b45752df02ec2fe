/*
 * Shows the user's zodiac sign and a tabbed pager of fortune pages, and gets the fortune data
 * through FortunePresenter. Each response is cached as JSON in SpUtils under "FortuneFrag" plus
 * the user id. initData fills the sign header and posts any cached bean as a FortuneEvent for the
 * pages. It requests fresh data when nothing is cached or the cache is not stamped with today's
 * date. showFortune stamps, stores and posts each good response. Pull-to-refresh and LoadUserEvent
 * clear the cache and rerun initData. initView registers on EventBus, onDestroy unregisters, and
 * the tiles below the header open other activities.
 */
package com.selrora.one_constellation.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseFragment;
import com.selrora.one_constellation.bean.FortuneBean;
import com.selrora.one_constellation.config.AppConstants;
import com.selrora.one_constellation.event.FortuneEvent;
import com.selrora.one_constellation.event.LoadUserEvent;
import com.selrora.one_constellation.mvp.contract.FortuneView;
import com.selrora.one_constellation.mvp.presenter.FortunePresenter;
import com.selrora.one_constellation.ui.activity.AlloyPlateActivity;
import com.selrora.one_constellation.ui.activity.LuckyDrawActivity;
import com.selrora.one_constellation.ui.activity.OneiromancyActivity;
import com.selrora.one_constellation.ui.activity.TarotQuestionListActivity;
import com.selrora.one_constellation.ui.adapter.FortuneViewPagerAdapter;
import com.selrora.one_constellation.ui.view.CustomViewPager;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.TimeUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FortuneFrag extends BaseFragment<FortunePresenter> implements FortuneView , OnRefreshListener {
    //星座
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_sign_date)
    TextView tvSignDate;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.view_page)
    CustomViewPager viewPage;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Has twelve entries indexed by getSign(), like AppConstants.signNames and signDates, so the
     * sign must be 0 to 11 or initData throws ArrayIndexOutOfBoundsException.
     */
    public final int[] fortuneSignIcons = {R.drawable.fortune_sign_0, R.drawable.fortune_sign_1,
            R.drawable.fortune_sign_2, R.drawable.fortune_sign_3, R.drawable.fortune_sign_4,
            R.drawable.fortune_sign_5, R.drawable.fortune_sign_6, R.drawable.fortune_sign_7,
            R.drawable.fortune_sign_8, R.drawable.fortune_sign_9, R.drawable.fortune_sign_10,
            R.drawable.fortune_sign_11};
    @BindView(R.id.layout_alloy_plate)
    RelativeLayout layoutAlloyPlate;
    @BindView(R.id.tv_alloy_Plate)
    TextView tvAlloyPlate;
    @BindView(R.id.tv_alloy_Plate_count)
    TextView tvAlloyPlateCount;
    @BindView(R.id.layout_oneiromancy)
    RelativeLayout layoutOneiromancy;
    @BindView(R.id.tv_oneiromancy)
    TextView tvOneiromancy;
    @BindView(R.id.tv_oneiromancy_count)
    TextView tvOneiromancyCount;
    @BindView(R.id.layout_wishing)
    RelativeLayout layoutWishing;
    @BindView(R.id.tv_wishing)
    TextView tvWishing;
    @BindView(R.id.tv_wishing_count)
    TextView tvWishingCount;
    @BindView(R.id.layout_lottery)
    RelativeLayout layoutLottery;
    @BindView(R.id.tv_lottery)
    TextView tvLottery;
    @BindView(R.id.tv_lottery_count)
    TextView tvLotteryCount;

    /**
     * The arguments bundle stays empty. Everything shown comes from MyApp.getUserInfo() and the cache.
     */
    public static FortuneFrag newInstance() {
        Bundle args = new Bundle();
        FortuneFrag fragment = new FortuneFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Type 2 carries a response and type 3 only an error message. Both call mRefreshLayout.finishRefresh()
     * first, and any other type is ignored.
     */
    @Override
    public void showFortune(FortuneBean fortuneBean, int type, String msg) {
        switch (type) {
            case 2:
                mRefreshLayout.finishRefresh();
                // A null bean only stops the refresh spinner, with no toast and no cache change.
                if (fortuneBean != null) {
                    // Only outer code "10000" and inner status 0 count as success. Otherwise the
                    // message from the level that failed is toasted and the old cache is kept.
                    if ("10000".equals(fortuneBean.getCode())) {
                        if (fortuneBean.getResult().getStatus() == 0) {
                            // The stamp is what initData compares against
                            // TimeUtils.getCurrentDate() to decide whether the cache is still
                            // fresh.
                            fortuneBean.setDate(TimeUtils.getCurrentDate());
                            String todayDate = fortuneBean.getResult().getResult().getToday().getDate();
                            // Only the separator changes: a yyyy-MM-dd value is stored and shown
                            // as yyyy.MM.dd, for today and for tomorrow alike.
                            todayDate = todayDate.replace("-", ".");
                            fortuneBean.getResult().getResult().getToday().setDate(todayDate);
                            String tomorrowDate = fortuneBean.getResult().getResult().getTomorrow().getDate();
                            tomorrowDate = tomorrowDate.replace("-", ".");
                            fortuneBean.getResult().getResult().getTomorrow().setDate(tomorrowDate);
                            // Keyed by user id, so switching accounts never shows another user's
                            // cached fortune.
                            SpUtils.put(getActivity(), "FortuneFrag" + MyApp.getUserInfo().getId(), new Gson().toJson(fortuneBean));
                            // The bean is not null, so this fragment's own FortuneEvent subscriber
                            // ignores the event and no reload loop starts.
                            EventBus.getDefault().post(new FortuneEvent(fortuneBean));
                        } else {
                            ToastUtils.show(fortuneBean.getResult().getMsg());
                        }
                    } else {
                        ToastUtils.show(fortuneBean.getMsg());
                    }
                }
                break;
            case 3:
                mRefreshLayout.finishRefresh();
                ToastUtils.show(msg);
                break;
        }
    }


    @Override
    public FortunePresenter getPresenter() {
        // Each call builds a new presenter; nothing is shared with earlier instances.
        return new FortunePresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceive(LoadUserEvent loadUserEvent) {
        if (loadUserEvent != null) {
            // Writing an empty string is how the cache is marked missing, because initData treats
            // "" as "nothing cached" and then calls loadFortune.
            SpUtils.put(getActivity(), "FortuneFrag" + MyApp.getUserInfo().getId(), "");
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceive(FortuneEvent fortuneEvent) {
        if (fortuneEvent != null) {
            // Only an event with a null bean asks for a reload. Events that carry data, including
            // the ones this fragment posts, are left to the pages.
            if (fortuneEvent.getFortuneBean() == null) {
                initData();
            }
        }
    }

    /**
     * 加载布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forune;
    }

    /**
     * 加载数据
     */
    @Override
    protected void initData() {
        int sign = MyApp.getUserInfo().getSign();
        ivSign.setImageResource(fortuneSignIcons[sign]);
        tvSign.setText(AppConstants.signNames[sign]);
        tvSignDate.setText(AppConstants.signDates[sign]);

        // The default "" makes a missing key and a cleared entry behave the same.
        String fortuneStr = (String) SpUtils.get(getActivity(), "FortuneFrag" + MyApp.getUserInfo().getId(), "");
        if (!"".equals(fortuneStr)) {
            // Assumes the stored text is valid FortuneBean JSON; Gson throws on malformed text.
            FortuneBean fortuneBean = new Gson().fromJson(fortuneStr, FortuneBean.class);
            String date = fortuneBean.getDate();
            String nowDate = TimeUtils.getCurrentDate();
            // The cached bean is posted as it is and keeps its stored date.
            EventBus.getDefault().post(new FortuneEvent(fortuneBean));
            // 缓存不是今天的才重新请求
            if (date == null || !date.equals(nowDate)) {
                // The stale bean already posted stays visible until showFortune posts the fresh
                // one. A cache with no date is always refetched.
                mPresenter.loadFortune();
            }
        } else {
            // With no cache, the pages receive nothing until showFortune succeeds.
            mPresenter.loadFortune();
        }
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView(View view) {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        // The refresh spinner is stopped only by showFortune type 2 or 3, so the presenter must
        // answer with one of them.
        mRefreshLayout.setOnRefreshListener(this);
        viewPage.setScanScroll(true);
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        FortuneViewPagerAdapter adapterPager = new FortuneViewPagerAdapter(getChildFragmentManager(), getActivity(), false);
        viewPage.setAdapter(adapterPager);
        // With auto-refresh on, the tabs are rebuilt if the adapter's data changes, which would
        // drop the custom views set below.
        tlTabs.setupWithViewPager(viewPage, true);
        tlTabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        tlTabs.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        tlTabs.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Runs after setupWithViewPager because the tabs only exist from that point, so
        // getTabAt(x) is non-null for every x below the count.
        for (int x = 0; x < tlTabs.getTabCount(); x++) {
            View view_ = adapterPager.createTabView(x);
            TextView tv_red = (TextView) view_.findViewById(R.id.iv_tab_red);
            TextView tv_title = (TextView) view_.findViewById(R.id.tv_tab_title);
            tv_red.setVisibility(View.GONE);
            // Every title is white, so text size alone marks the selected tab: 20 for tab 0, which
            // starts selected, and 18 for the rest. These sizes match TabStyleListener.
            if (x == 0) {
                tv_title.setTextColor(getResources().getColor(R.color.white));
                tv_title.setTextSize(20);
            } else {
                tv_title.setTextSize(18);
                tv_title.setTextColor(getResources().getColor(R.color.white));
            }
            tlTabs.getTabAt(x).setCustomView(view_);
        }
        tlTabs.addOnTabSelectedListener(new TabStyleListener(getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView. Without it the bus keeps this fragment alive
        // and sends it events after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the cache first makes initData take the network path, which ends the refresh
        // through showFortune.
        SpUtils.put(getActivity(), "FortuneFrag" + MyApp.getUserInfo().getId(), "");
        initData();
    }

    /**
     * layout_tarrow is bound as well, so it must exist in the layout or binding fails when the
     * view is created.
     */
    @OnClick({R.id.layout_alloy_plate, R.id.layout_oneiromancy, R.id.layout_wishing, R.id.layout_lottery, R.id.layout_tarrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_alloy_plate:
                startActivity(new Intent(getActivity(), AlloyPlateActivity.class));
                break;
            case R.id.layout_oneiromancy:
                startActivity(new Intent(getActivity(), OneiromancyActivity.class));
                break;
            case R.id.layout_wishing:
                // The wishing tile opens nothing; it only shows a toast.
                ToastUtils.show("暂未开放");
                break;
            case R.id.layout_lottery:
                startActivity(new Intent(getActivity(), LuckyDrawActivity.class));
                break;
            case R.id.layout_tarrow:
                startActivity(new Intent(getActivity(), TarotQuestionListActivity.class));
                break;
        }
    }

    /**
     * Restyles the custom tab views built in initView: the selected tab gets size 20 and a hidden
     * red marker, and a deselected tab goes back to 18. It depends on every tab having a custom
     * view with those ids, or getCustomView() returns null and the lookups throw.
     */
    class TabStyleListener implements TabLayout.OnTabSelectedListener {
        private Context context;

        public TabStyleListener(Context context) {
            this.context = context;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tab.getPosition();
            View customView = tab.getCustomView();
            View tv_tab_point = customView.findViewById(R.id.iv_tab_red);
            tv_tab_point.setVisibility(View.GONE);
            TextView tv_tab_title = (TextView) customView.findViewById(R.id.tv_tab_title);
            tv_tab_title.setTextColor(context.getResources().getColor(R.color.white));
            tv_tab_title.setTextSize(20);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View customView = tab.getCustomView();
            TextView tv_tab_title = (TextView) customView.findViewById(R.id.tv_tab_title);
            tv_tab_title.setTextColor(context.getResources().getColor(R.color.white));
            tv_tab_title.setTextSize(18);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

}
