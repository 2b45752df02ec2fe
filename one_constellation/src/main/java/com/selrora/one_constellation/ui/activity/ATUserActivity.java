/*
 * Lets the user pick followers to mention. The presenter loads one page of followers, and
 * showResult turns the response into FollowerBean rows. A tap toggles a row's checked flag. The
 * finish control collects the checked rows, posts them as an AtUsersEvent over EventBus, then
 * closes the screen. The followers list is the adapter's own list, so it is changed in place and
 * followed by a notify call. page is never changed, so every load or refresh fetches the first ten
 * entries.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.bean.ElementsBean;
import com.selrora.one_constellation.bean.FollowerBean;
import com.selrora.one_constellation.event.AtUsersEvent;
import com.selrora.one_constellation.mvp.presenter.UserPresenter;
import com.selrora.one_constellation.mvp.view.UserView;
import com.selrora.one_constellation.ui.adapter.ATUserAdapter;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//@符号
public class ATUserActivity extends BaseActivity<UserPresenter> implements OnRefreshListener, UserView {
    @BindView(R.id.btn_cancel)
    ImageView btn_cancel;
    @BindView(R.id.btn_finsh)
    TextView btn_finsh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_cancel)
    LinearLayout layout_cancel;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private ATUserAdapter adapter;
    /**
     * This is the same list object the adapter renders; assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<FollowerBean> followers = new ArrayList<>();
    /**
     * Cleared and rebuilt on each finish tap, then passed into the AtUsersEvent.
     */
    private List<FollowerBean> selectedFollowers = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_a_t_user);
    }

    @Override
    protected void initData() {
        // The response comes back through showResult: tag 2 carries the list, and tag 3 carries
        // only a message to show.
        mPresenter.getFollowerList(page, pageSize);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without this registration a pull gesture would not reach onRefresh.
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ATUserAdapter(followers);
        // Load-more is off, so only the single page of pageSize rows is ever listed.
        adapter.setEnableLoadMore(false);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FollowerBean followerBean = followers.get(position);
                // The check state is stored on the bean itself, so it survives row recycling and
                // is read back when finish is tapped.
                followerBean.setCheck(!followerBean.isCheck());
                ATUserActivity.this.adapter.notifyItemChanged(position);

            }
        });
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.layout_cancel, R.id.btn_cancel, R.id.btn_finsh})
    public void OnClick(View view) {
        // Both cancel ids break out to finish() without posting anything; any other id returns
        // without closing.
        switch (view.getId()) {
            case R.id.layout_cancel:
            case R.id.btn_cancel:
                break;
            case R.id.btn_finsh:
                //finsh归归置
                selectedFollowers.clear();
                //循环选中的
                if (followers.size() > 0) {
                    // Rows are kept in list order. For example, with three rows where rows 0 and 2
                    // are checked, selectedFollowers ends as row 0 then row 2.
                    for (int i = 0; i < followers.size(); i++) {
                        FollowerBean followerBean = followers.get(i);
                        if (followerBean.isCheck()) {
                            selectedFollowers.add(followerBean);
                        }
                    }
                }
                // With nothing checked no event is posted, but the screen still closes below.
                if (selectedFollowers.size() > 0) {
                    //有选中的话，发布选中的event
                    EventBus.getDefault().post(new AtUsersEvent(selectedFollowers));
                }
                break;
            default:
                return;
        }
        finish();
    }

    @Override
    public UserPresenter getPresenter() {
        return new UserPresenter();
    }

    @Override
    public void showResult(BaseResponse<ElementsBean> result, int tag, String message) {
        switch (tag) {
            case 3:
                // The refresh indicator is stopped on both tags, so a failed load does not leave
                // it spinning.
                mRefreshLayout.finishRefresh();
                ToastUtils.show(message);
                break;
            case 2:
                mRefreshLayout.finishRefresh();
                // A failed response only shows its message and keeps the old rows. A null result
                // only stops the refresh.
                if (result != null && !result.isSuccess()) {
                    ToastUtils.show(result.getMessage());
                } else if (result != null) {
                    // Clearing and rebuilding from the response drops earlier check marks, so a
                    // refresh resets the selection.
                    followers.clear();
                    for (ElementsBean user : result.getData()) {
                        followers.add(new FollowerBean(user));
                    }
                    adapter.notifyDataSetChanged();
                }
                break;

        }
    }
}
