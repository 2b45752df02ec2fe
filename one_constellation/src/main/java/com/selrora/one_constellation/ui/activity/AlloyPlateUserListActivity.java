/*
 * Shows a searchable list of alloy plate user records, hands a picked record back to its caller
 * and keeps the list in step with add, edit and delete events. initView registers with EventBus,
 * reads the "type" extra and builds the adapter. initData then fills the list from a JSON copy
 * cached through SpUtils under "AlloyPlate" plus the signed-in user's id, or asks the presenter to
 * load it; the reply arrives in onListLoaded. users holds the full list and filteredUsers the
 * search matches, and searchActive says which of the two the adapter currently shows. Successful
 * loads and each add, edit or delete event rewrite the same cache key.
 */
package com.selrora.one_constellation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.AlloyPlateUser;
import com.selrora.one_constellation.event.AlloyPlateUserEvent;
import com.selrora.one_constellation.mvp.contract.AlloyPlateUserListView;
import com.selrora.one_constellation.mvp.presenter.AlloyPlateUserListPresenter;
import com.selrora.one_constellation.ui.adapter.AlloyPlateUserListAdapter;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.ui.view.LongPressMenu;
import com.selrora.one_constellation.utils.LogUtils;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatSupportable;

public class AlloyPlateUserListActivity extends BaseActivity<AlloyPlateUserListPresenter> implements AlloyPlateUserListView, OnRefreshListener, SkinCompatSupportable {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.right_name)
    TextView right_name;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private AlloyPlateUserListAdapter adapter;

    /**
     * Read from the "type" extra and posted back unchanged, together with the record, when an item
     * is picked.
     */
    private String listType;

    /**
     * Replaced wholesale in onListLoaded, so the adapter must be pointed at the new object with
     * setNewData; events change it in place.
     */
    private List<AlloyPlateUser> users = new ArrayList<>();
    /**
     * Rebuilt on every change of the search text; events update it only while searchActive is
     * true.
     */
    private List<AlloyPlateUser> filteredUsers = new ArrayList<>();

    private boolean searchActive = false;
    /**
     * True only during onRefresh's synchronous call to initData, which makes that call skip the
     * cache and load from the presenter.
     */
    private boolean refreshing = false;

    /**
     * Needs the adapter to exist already, which is why initRecyclerView calls it only after
     * creating the adapter.
     */
    private void addSearchHeader() {
        View headerView = getLayoutInflater().inflate(R.layout.msg_header_search_layout, (ViewGroup) recyclerView.getParent(), false);
        EditText edit_search = headerView.findViewById(R.id.edit_search);

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Matching is a case-sensitive substring test on the name, e.g. keyword "nna"
                // keeps "Anna" and "Hanna" but drops "Bob".
                String keyWord = edit_search.getText().toString();
                filteredUsers.clear();
                for (int index = 0; index < users.size(); index++) {
                    if (users.get(index).getName().contains(keyWord)) {
                        filteredUsers.add(users.get(index));
                    }
                }
                // An empty keyword matches every name, but the full users list is shown instead of
                // the copy, and search mode is switched off.
                if ("".equals(keyWord)) {
                    adapter.setNewData(users);
                    searchActive = false;
                } else {
                    adapter.setNewData(filteredUsers);
                    searchActive = true;
                }
            }
        });

        adapter.addHeaderView(headerView);
        // Keeps the search header visible together with the empty view when no records are shown.
        adapter.setHeaderAndEmpty(true);
    }

    /**
     * The adapter starts on the users list, which is still empty here, and load-more is switched
     * off.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AlloyPlateUserListAdapter(users);
        adapter.setEnableLoadMore(false);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        // Shown by the adapter whenever its current list has no items; the image click handler
        // does nothing.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.recycler_release_details_empty_layout, null, false);
        TextView tv_text = emptyView.findViewById(R.id.tv_text);
        tv_text.setText("还没有档案哦");
        emptyView.findViewById(R.id.image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adapter.setEmptyView(emptyView);
        addSearchHeader();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem reads from whichever list is currently set on the adapter, so a pick
                // during a search resolves against filteredUsers.
                AlloyPlateUser user = AlloyPlateUserListActivity.this.adapter.getItem(position);
                // Posting the event and finishing returns the chosen record, tagged with listType,
                // to any EventBus subscriber.
                EventBus.getDefault().post(new AlloyPlateUserEvent(user, listType));
                AlloyPlateUserListActivity.this.finish();
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Captured at long-press time; the delete branch uses its id.
                AlloyPlateUser user = AlloyPlateUserListActivity.this.adapter.getItem(position);
                List<String> stringList = new ArrayList<>();
                stringList.add("删除");
                stringList.add("编辑");
                LongPressMenu menu = new LongPressMenu(view.getContext());
                menu.setCancelable(false);
                menu.setItemHeight(50.0F);
                // popup anchored at the horizontal centre of the pressed item
                menu.show(view, position, view.getLeft() + view.getWidth() / 2, view.getTop(), stringList,
                        new LongPressMenu.LongPressMenuListener() {
                            @Override
                            public boolean shouldShow(View contentView, View view, int popupPosition) {

                                // Always allows the popup to appear.
                                return true;
                            }

                            @Override
                            public void onMenuItemClick(View view, int position, int viewPosition) {
                                // Dispatches on the text of the tapped entry, since viewPosition
                                // indexes stringList; position is the row position the menu
                                // reports back.
                                switch (stringList.get(viewPosition)) {
                                    case "删除":
                                        // Only asks the presenter to delete; the row leaves the
                                        // list later, when onDeleteResult posts a delete event
                                        // that eventBusReceive handles.
                                        mPresenter.deleteUser(user.getId(), position);
                                        break;
                                    case "编辑":
                                        // The edit screen receives the record as a Serializable
                                        // under the "data" key.
                                        Intent intent = new Intent(AlloyPlateUserListActivity.this, AlloyPlateAddUserActivity.class);
                                        Bundle bundle = new Bundle();
                                        AlloyPlateUser user = AlloyPlateUserListActivity.this.adapter.getItem(position);
                                        bundle.putSerializable("data", (Serializable) user);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        break;
                                }
                            }
                        });

                // Marks the long press as handled.
                return true;
            }
        });

        recyclerView.setAdapter(adapter);
    }


    @Override
    public AlloyPlateUserListPresenter getPresenter() {
        return new AlloyPlateUserListPresenter();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_alloy_plate_user_list);
    }

    /**
     * The cache is used only if it parses to a non-empty data list; a missing or empty cache falls
     * back to loadUsers. Passing code 2 reuses the success path of onListLoaded, which also writes
     * the same JSON back.
     */
    @Override
    protected void initData() {
        // the cached list is shown unless a pull-to-refresh is running
        String people = (String) SpUtils.get(this, "AlloyPlate" + MyApp.getUserInfo().getId(), "");
        if (!refreshing && !"".equals(people)) {
            BaseResponse<AlloyPlateUser> response = new Gson().fromJson(people, new TypeToken<BaseResponse<AlloyPlateUser>>() {
            }.getType());
            if (response.getData() != null && response.getData().size() != 0) {
                onListLoaded(response, 2, "执行成功");
            } else {
                mPresenter.loadUsers();
            }
        } else {
            mPresenter.loadUsers();
        }
    }

    /**
     * Registration happens first so events posted while the screen is open reach eventBusReceive;
     * listType is read before the adapter's listeners can need it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mRefreshLayout.setOnRefreshListener(this);
        title_name.setText("档案列表");
        right_name.setVisibility(View.VISIBLE);
        right_name.setText("添加");
        right_name.setBackground(null);
        right_name.setTextColor(getResources().getColor(R.color.text_color_1));
        listType = getIntent().getStringExtra("type");
        initRecyclerView();
    }

    /**
     * The back area finishes the screen; the right-hand button opens the add screen with no
     * extras.
     */
    @OnClick({R.id.right_name, R.id.rl_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.right_name:
                Intent intent = new Intent(this, AlloyPlateAddUserActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Pairs with the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Code 2 carries a response and code 3 a failure message that is shown as a toast; any other
     * code returns early and skips finishRefresh. For example, a successful response with five
     * records replaces users, shows all five, clears search mode and caches the JSON.
     */
    @Override
    public void onListLoaded(BaseResponse<AlloyPlateUser> response, int code, String message) {
        switch (code) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        if (response.getData() != null) {
                            users = response.getData();
                            adapter.setNewData(users);
                            // setNewData shows the full list, so search mode is cleared even if
                            // search text is still in the header.
                            searchActive = false;
                            adapter.notifyDataSetChanged();
                            SpUtils.put(this, "AlloyPlate" + MyApp.getUserInfo().getId(), new Gson().toJson(response));
                        }
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(message);
                break;
            default:
                return;
        }

        mRefreshLayout.finishRefresh();
    }

    @Override
    public void applySkin() {
    }

    /**
     * position is the row position passed to deleteUser. A non-zero data value posts a delete
     * event, so the removal and the cache update both run through eventBusReceive; a zero value
     * logs and shows the record's id instead.
     */
    @Override
    public void onDeleteResult(SingleBaseResponse<Integer> response, int code, String message, int position) {
        switch (code) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        if (response.getData() != 0) {
                            EventBus.getDefault().post(new AlloyPlateUserEvent(adapter.getItem(position), "delete"));
                        } else {
                            message = "删除失败，ID=" + adapter.getItem(position).getId();
                            LogUtils.log("SSSSS", message);
                            ToastUtils.show(message);
                        }
                    } else {
                        message = response.getMessage();
                        ToastUtils.show(message);
                    }
                }
                break;
            case 3:
                ToastUtils.show(message);
                break;
            default:
                return;
        }
        mRefreshLayout.finishRefresh();
    }


    /**
     * Runs on the main thread; actions other than "add", "edit" and "delete" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceive(AlloyPlateUserEvent event) {
        if (event != null) {
            BaseResponse<AlloyPlateUser> response;
            switch (event.getAction()) {
                case "add":
                    // The new record goes to the head of the full list.
                    if (users.size() > 0) {
                        users.add(0, event.getUser());
                    } else {
                        users.add(event.getUser());
                    }
                    // During a search the new record is added to the shown list whether or not its
                    // name matches the keyword.
                    if (searchActive) {
                        if (filteredUsers.size() > 0) {
                            filteredUsers.add(0, event.getUser());
                        } else {
                            filteredUsers.add(event.getUser());
                        }
                    }
                    // A plain notify is enough because the adapter holds one of these same list
                    // objects.
                    adapter.notifyDataSetChanged();
                    // The cache is rebuilt from the full list and marked successful, so initData
                    // will accept it next time.
                    response = new BaseResponse<>();
                    response.setData(users);
                    response.setSuccess(true);
                    SpUtils.put(this, "AlloyPlate" + MyApp.getUserInfo().getId(), new Gson().toJson(response));
                    break;
                case "edit":
                    // the edited entry moves to the top of both lists
                    if (searchActive) {
                        // Records are matched by id, and the event's object replaces the old one.
                        for (int index = 0; index < filteredUsers.size(); index++) {
                            AlloyPlateUser user = filteredUsers.get(index);
                            AlloyPlateUser user2 = event.getUser();
                            if (user.getId().equals(user2.getId())) {
                                filteredUsers.remove(index);
                                filteredUsers.add(0, user2);
                            }
                        }
                    }
                    for (int index = 0; index < users.size(); index++) {
                        AlloyPlateUser user = users.get(index);
                        AlloyPlateUser user2 = event.getUser();
                        if (user.getId().equals(user2.getId())) {
                            users.remove(index);
                            users.add(0, user2);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    response = new BaseResponse<>();
                    response.setData(users);
                    response.setSuccess(true);
                    SpUtils.put(this, "AlloyPlate" + MyApp.getUserInfo().getId(), new Gson().toJson(response));
                    break;
                case "delete":
                    // While searching, the adapter's data is filteredUsers, so adapter.remove
                    // deletes from that list and refreshes the view.
                    if (searchActive) {
                        for (int index = 0; index < filteredUsers.size(); index++) {
                            AlloyPlateUser user = filteredUsers.get(index);
                            AlloyPlateUser user2 = event.getUser();
                            if (user.getId().equals(user2.getId())) {
                                adapter.remove(index);
                            }
                        }
                    }
                    for (int index = 0; index < users.size(); index++) {
                        AlloyPlateUser user = users.get(index);
                        AlloyPlateUser user2 = event.getUser();
                        if (user.getId().equals(user2.getId())) {
                            // while searching the adapter holds the filtered list, so the full list is changed directly
                            if (searchActive) {
                                users.remove(index);
                            } else {
                                // Outside a search the adapter's data is users itself, so one
                                // adapter.remove both deletes and refreshes.
                                adapter.remove(index);
                            }
                        }
                    }
                    response = new BaseResponse<>();
                    response.setData(users);
                    response.setSuccess(true);
                    SpUtils.put(this, "AlloyPlate" + MyApp.getUserInfo().getId(), new Gson().toJson(response));
                    break;
            }
        }
    }

    /**
     * The flag is set and cleared around the synchronous initData call, so only that call bypasses
     * the cache; the spinner stops later, in onListLoaded.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshing = true;
        initData();
        refreshing = false;
    }
}
