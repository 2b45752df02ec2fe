/*
 * Searches for a single user by a key typed into edit_search and opens that user's profile when
 * the result row is tapped. Pressing send calls SearchUserPresenter.searchUser once the trimmed
 * key has at least eight characters. The presenter answers through onSearchState, which shows the
 * returned user or puts a message into the list's empty view. Editing the text clears the shown
 * result and hides the empty view, so neither stays next to a changed key.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.SearchUserBean;
import com.selrora.one_constellation.mvp.view.SearchUserView;
import com.selrora.one_constellation.mvp.presenter.SearchUserPresenter;
import com.selrora.one_constellation.manager.ProfileNavigator;
import com.selrora.one_constellation.ui.adapter.SearchUserAdapter;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatSupportable;

public class SearchUserActivity extends BaseActivity<SearchUserPresenter> implements SearchUserView,SkinCompatSupportable {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.btn_send)
    TextView btn_send;

    private List<SearchUserBean> users = new ArrayList<>();
    private SearchUserAdapter adapter;
    /**
     * Text view inside the empty view, kept so onSearchState can replace its default text with a
     * server message.
     */
    private TextView tv_text;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_search_user);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("加好友");
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = edit_search.getText().toString();
                users.clear();
                // With the empty view disabled, the cleared list shows nothing instead of a
                // not-found message until the next search answers.
                adapter.isUseEmpty(false);
                adapter.setNewData(users);
                key.length();
            }
        });

        setupResultList();
    }

    @Override
    public SearchUserPresenter getPresenter() {
        return new SearchUserPresenter();
    }

    private void setupResultList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchUserAdapter(users);
        adapter.setEnableLoadMore(false);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The empty view starts with a fixed not-found text and is hidden until a search has
        // answered.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.recycler_release_details_empty_layout, null, false);
        tv_text = emptyView.findViewById(R.id.tv_text);
        tv_text.setText("找不到该用户");
        adapter.setEmptyView(emptyView);
        adapter.isUseEmpty(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only taps on item_layout do anything; they open the profile of the tapped user by
            // id.
            SearchUserBean user = (SearchUserBean) SearchUserActivity.this.adapter.getItem(position);
            switch (view.getId()) {
                case R.id.item_layout:
                    ProfileNavigator.openProfile(SearchUserActivity.this, user.getId());
                    break;
            }
        }
    });
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.rl_back, R.id.btn_send})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                String key = edit_search.getText().toString().trim();
                // Keys shorter than eight characters after trimming are rejected with a toast; for
                // example "1234567" never reaches the presenter.
                if (key.length() < 8) {
                    ToastUtils.show("星号长度不够");
                    return;
                }
                if (!"".equals(key)) {
                    mPresenter.searchUser(key);
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onSearchState(SingleBaseResponse<SearchUserBean> result, int state, String errorMsg) {
        // State 1 shows loading, 2 carries the result and 3 an error. On success with data, the
        // list is replaced by that one user. On failure, the server message goes into the empty
        // view and a toast. On error, the empty view is enabled and the error is toasted. A null
        // result in state 2 only closes the loading view.
        switch (state) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (result != null) {
                    if (result.isSuccess()) {
                        adapter.isUseEmpty(true);
                        if (result.getData() != null){
                            users.clear();
                            users.add(result.getData());
                            adapter.setNewData(users);
                        }
                    } else {
                        adapter.isUseEmpty(true);
                        tv_text.setText(result.getMessage());
                        adapter.notifyDataSetChanged();
                        ToastUtils.show(result.getMessage());
                    }
                }
                break;
            case 3:
                adapter.isUseEmpty(true);
                adapter.notifyDataSetChanged();
                closeLoading();
                ToastUtils.show(errorMsg);
                break;
        }
    }

    @Override
    public void onEmptyResult() {

    }

}
