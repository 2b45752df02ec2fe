/*
 * Shows one category of notifications, chosen by the title argument, and gets its rows over
 * EventBus instead of loading them itself. On view setup it registers, builds the list, then posts
 * a request ListEvent carrying its title. A later non-request ListEvent with the same title
 * supplies the rows. A tap opens a release detail or a profile according to the item's operate
 * code; for an unread item it also marks the item read and posts an "edit" ItemEvent. The
 * long-press menu can remove a row and post a "delete" ItemEvent, and the subscriptions are
 * dropped in onDestroy.
 */
package com.selrora.one_constellation.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseFragment;
import com.selrora.one_constellation.event.InformListEvent;
import com.selrora.one_constellation.event.ItemEvent;
import com.selrora.one_constellation.event.ListEvent;
import com.selrora.one_constellation.db.bean.NotificationBean;
import com.selrora.one_constellation.manager.ProfileNavigator;
import com.selrora.one_constellation.ui.activity.ReleaseDetailsActivity;
import com.selrora.one_constellation.ui.adapter.NotificationAdapter;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.ui.view.LongPressMenu;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationMsgFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String title;
    private NotificationAdapter adapter;
    /**
     * Backing list handed to the adapter at creation; setNewData later makes the adapter use the
     * list from the event instead.
     */
    private List<NotificationBean> items = new ArrayList<>();

    /**
     * Stores the category title in the arguments bundle under "title", which initView reads back
     * and matches against incoming ListEvents.
     */
    public static NotificationMsgFragment newInstance(String title) {
        NotificationMsgFragment newFragment = new NotificationMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification_msg;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        // Registering, reading the title and building the adapter all come before the request
        // post. The request is itself a ListEvent this fragment receives, and a reply delivered at
        // once on the main thread needs the title for matching and the adapter to fill.
        EventBus.getDefault().register(this);
        title = (String) getArguments().get("title");
        initRecyclerView();
        EventBus.getDefault().post(new ListEvent(title, true, null));
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new NotificationAdapter(items);
        // Load-more stays off because the whole list arrives in one ListEvent.
        adapter.setEnableLoadMore(false);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_release_details_empty_layout, null, false);
        ((TextView) emptyView.findViewById(R.id.tv_text)).setText("还没有" + title + "哦");
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                NotificationBean item = (NotificationBean) adapter.getItem(position);
                // PB, CB and AB pass toId as "blogId" and AC and PC pass it as "commentId", all to
                // ReleaseDetailsActivity; FU opens the profile for toId. Any other code opens
                // nothing but still goes on to the read marking below.
                switch (item.operate) {
                    case "PB":
                    case "CB":
                    case "AB":
                        Intent intent = new Intent(getActivity(), ReleaseDetailsActivity.class);
                        intent.putExtra("blogId", item.toId.toString());
                        startActivity(intent);
                        break;
                    case "AC":
                    case "PC":
                        Intent intent1 = new Intent(getActivity(), ReleaseDetailsActivity.class);
                        intent1.putExtra("commentId", item.toId.toString());
                        startActivity(intent1);
                        break;
                    case "FU":
                        ProfileNavigator.openProfile(getActivity(), item.toId.toString());
                        break;
                }
                // Only the first tap on an unread item flips it and posts the "edit" event; later
                // taps post nothing, though the row is redrawn every time.
                if (item.isRead == false) {
                    item.isRead = true;
                    EventBus.getDefault().post(new ItemEvent("edit", item));
                }
                adapter.notifyItemChanged(position);
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter quickAdapter, View view, final int position) {
                // Captured as final so the "delete" event can still carry the bean after the row
                // has been removed from the adapter.
                final NotificationBean item = (NotificationBean) adapter.getItem(position);
                final List<String> labels = new ArrayList<>();
                labels.add("举报");
                labels.add("删除");
                final LongPressMenu popupMenu = new LongPressMenu(view.getContext());
                popupMenu.setShowArrow(false);
                popupMenu.setArrowHeight(50.0F);
                // The menu is anchored at the horizontal middle of the pressed row, at its top
                // edge.
                popupMenu.show(view, position, view.getLeft() + view.getWidth() / 2, view.getTop(),
                        labels, new LongPressMenu.LongPressMenuListener() {
                            @Override
                            public boolean shouldShow(View anchorView, View itemView, int position) {
                                // 是否显示长按菜单
                                return true;
                            }

                            @Override
                            public void onMenuItemClick(View itemView, int position, int subPosition) {
                                // subPosition indexes labels in the order they were added: 0 is
                                // the first label, which only shows a toast, and 1 is the second,
                                // which deletes.
                                String label = labels.get(subPosition);

                                switch (label) {
                                    case "删除":
                                        // Removes by the position captured at the long press, then
                                        // posts the same bean so listeners can drop it from their
                                        // own data.
                                        adapter.remove(position);
                                        EventBus.getDefault().post(new ItemEvent("delete", item));
                                        break;
                                    case "举报":
                                        ToastUtils.show("举报成功");
                                        break;
                                }
                            }
                        });
                return true;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only type 1 with action "add" is handled, and it just redraws the adapter from its current
     * list; other types and actions are ignored. Because the subscription is sticky, the latest
     * sticky InformListEvent is also delivered at registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(InformListEvent event) {
        if (event == null) return;
        switch (event.getType()) {
            case 1:
                switch (event.getAction()) {
                    case "add":
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(ListEvent event) {
        // Request events are skipped, including the one this fragment posts in initView.
        if (event == null || event.isRequest()) {
            return;
        }
        // Several instances can be listening at once, so only the one whose title equals the
        // event's title takes the list.
        if (title != null && title.equals(event.getTitle())) {
            adapter.setNewData(event.getList());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
