/*
 * Shows the user's stored notifications in tabs and keeps the red-dot unread counts in step with
 * the local database. initView registers with EventBus and builds the tabs. The database is
 * touched only from a background thread or an ASYNC subscriber, and the badge views only through
 * runOnUiThread. The subscription lasts until onDestroy.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.constant.AppConstants;
import com.selrora.one_constellation.db.bean.NotificationBean;
import com.selrora.one_constellation.event.InformListEvent;
import com.selrora.one_constellation.event.ItemEvent;
import com.selrora.one_constellation.event.ListEvent;
import com.selrora.one_constellation.ui.adapter.NotificationViewPagerAdapter;
import com.selrora.one_constellation.ui.view.CustomViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通知: one tab per NOTIFICATION_TAB_TITLES entry. A tab asks for its list with a ListEvent and gets the
 * user's stored notifications of its kinds (newest first); read and removed ones (ItemEvent) are saved
 * and reported as an InformListEvent, so the unread badges follow. Each tab's red dot counts its unread.
 */
public class NotificationMsgActivity extends BaseActivity {
    /** The notification kinds (NotificationBean.operate) of each tab. */
    static final List<List<String>> TAB_OPERATES = Arrays.asList(Arrays.asList("PB", "PC"),
            Arrays.asList("CB", "AC", "AB"), Collections.singletonList("FU"));

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;
    @BindView(R.id.view_page)
    CustomViewPager mVp;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_notification_msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This registration pairs with the unregister in onDestroy; without it, no tab's ListEvent
        // request gets an answer and no ItemEvent is saved.
        EventBus.getDefault().register(this);
        title_name.setText("通知");
        mVp.setScanScroll(true);
        NotificationViewPagerAdapter adapter = new NotificationViewPagerAdapter(getSupportFragmentManager(), this);
        mVp.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after it. They hold the iv_tab_red badge that loadUnread looks up.
        tl_tabs.setupWithViewPager(mVp);
        for (int i = 0; i < tl_tabs.getTabCount(); i++) {
            tl_tabs.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
    }

    @Override
    protected void initData() {
        // This is the first fill of the red dots; each handled ItemEvent refreshes them again
        // later.
        loadUnread();
    }

    /** The unread counts of the tabs, read off the main thread. */
    private void loadUnread() {
        // Each call starts its own thread. Overlapping calls may finish in any order, but each one
        // counts from a full snapshot of the unread list.
        new Thread(() -> {
            // The false argument selects the notifications counted here as unread.
            List<NotificationBean> unread = MyApp.getDatabase().informDao().queryInforms(MyApp.getUserInfo().getId(), false);
            runOnUiThread(() -> {
                // The tab count must not exceed TAB_OPERATES' three entries, or get(i) throws. For
                // example, unread PB, PC and FU give tab 0 a count of 2, tab 1 a count of 0 and
                // tab 2 a count of 1.
                for (int i = 0; i < tl_tabs.getTabCount(); i++) {
                    int count = 0;
                    for (NotificationBean bean : unread) {
                        if (TAB_OPERATES.get(i).contains(bean.operate)) {
                            count++;
                        }
                    }
                    // This relies on the custom view set in initView; without it, getCustomView
                    // returns null.
                    TextView red = tl_tabs.getTabAt(i).getCustomView().findViewById(R.id.iv_tab_red);
                    red.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    // A count of 120 shows "99+". A count of 0 still sets the text "0", but the
                    // dot is hidden.
                    red.setText(count > 99 ? "99+" : "" + count);
                }
            });
        }).start();
    }

    /** A tab asks for its list. */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void getEvent(ListEvent event) {
        // The tab index is the title's position in NOTIFICATION_TAB_TITLES, so that array and
        // TAB_OPERATES must list the tabs in the same order.
        int tab = Arrays.asList(AppConstants.NOTIFICATION_TAB_TITLES).indexOf(event.getTitle());
        // Replies are posted as ListEvent too, with request false. Skipping them keeps this
        // subscriber from answering its own posts in a loop, and titles not found (index -1) are
        // ignored.
        if (!event.isRequest() || tab < 0) {
            return;
        }
        List<NotificationBean> list = new ArrayList<>();
        // Unlike in loadUnread, no read flag is passed, so read and unread notifications both come
        // back. They are filtered by the tab's kinds and keep the query's order.
        for (NotificationBean bean : MyApp.getDatabase().informDao().queryInforms(MyApp.getUserInfo().getId())) {
            if (TAB_OPERATES.get(tab).contains(bean.operate)) {
                list.add(bean);
            }
        }
        // The reply carries the request's title so receivers can tell which tab it is for.
        EventBus.getDefault().post(new ListEvent(event.getTitle(), false, list));
    }

    /** A notification was read ("edit") or removed ("delete"). */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void getEvent(ItemEvent event) {
        // As an ASYNC subscriber this runs off the main thread, so the database write does not
        // block the UI.
        if ("edit".equals(event.getAction())) {
            MyApp.getDatabase().informDao().update(event.getItem());
        } else if ("delete".equals(event.getAction())) {
            MyApp.getDatabase().informDao().delete(event.getItem());
        } else {
            // Any other action neither touches the database nor posts an event.
            return;
        }
        // This is posted after the write, so listeners see the database already changed. The count
        // 1 matches the single item in the list.
        EventBus.getDefault().post(new InformListEvent(event.getAction(), 1, Collections.singletonList(event.getItem())));
        // Recount after the write so the badges reflect the read or removed item.
        loadUnread();
    }

    @OnClick(R.id.rl_back)
    public void OnClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus keeps a reference to the finished activity and would still
        // deliver events to its handlers.
        EventBus.getDefault().unregister(this);
    }
}
