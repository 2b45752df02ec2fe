/*
 * Shows one of several people lists (star friends, following or fans) in a paged RecyclerView with
 * pull-to-refresh and load-more, chosen by the "title" argument. initView reads the title and
 * wires the refresh layout, adapter and EventBus. initData then asks the presenter for the current
 * page, and the three list callbacks all feed into handleListResponse, which filters the rows,
 * replaces or appends them, and sets the load-more state. Tapping an item's match area either
 * opens the compatibility dialog from scores already on the row, or first confirms and requests
 * them. Score and follow results are posted as events that update matching rows. The page field is
 * shared by refresh, load-more and the failure path, which rolls it back.
 */
package com.selrora.one_constellation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseFragment;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.ElementsBean;
import com.selrora.one_constellation.bean.MatchRecordsBean;
import com.selrora.one_constellation.event.FollowEvent;
import com.selrora.one_constellation.event.ScoreUpdateEvent;
import com.selrora.one_constellation.constant.AppConstants;
import com.selrora.one_constellation.mvp.view.AttentionView;
import com.selrora.one_constellation.mvp.presenter.AttentionPresenter;
import com.selrora.one_constellation.manager.ProfileNavigator;
import com.selrora.one_constellation.ui.adapter.AttentionListAdapter;
import com.selrora.one_constellation.ui.dialog.AlloyPlateDialog;
import com.selrora.one_constellation.ui.dialog.TipConsumeDialog;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionListFragment extends BaseFragment<AttentionPresenter> implements OnRefreshListener, AttentionView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Backing list for the adapter; on page 1 it is replaced by the fetched list and passed to
     * setNewData, so field and adapter share the same list.
     */
    private List<ElementsBean> elementsList = new ArrayList<>();
    private AttentionListAdapter attentionAdapter;
    /**
     * 1-based page of the latest request; load-more increments it, refresh resets it to 1, and a
     * failed later page decrements it again.
     */
    private int page = 1;
    /**
     * Sent with every request; a page whose raw size is below this ends load-more.
     */
    private int pageSize = 50;
    /**
     * Read from the arguments in initView; it selects the request, the empty-view text and the
     * per-tab filtering.
     */
    private String tabTitle;
    /**
     * Created lazily on first use and reused for every score display; dismissed and cleared in
     * onDestroy.
     */
    private AlloyPlateDialog alloyPlateDialog;

    @Override
    public void onAttentionList(BaseResponse<ElementsBean> response, int code, String msg) {
        // The attention, fans and star-friend callbacks share one handler, so list behaviour
        // differs only by tabTitle.
        handleListResponse(response,code,msg);
    }

    @Override
    public void onFollowResult(SingleBaseResponse reBean, int code, String msg,String otherId, int rel) {
        // Only code 2 carries a response to inspect; code 3 just shows the supplied message and
        // other codes are ignored.
        switch (code) {
            case 2:
                if (reBean != null) {
                    if (reBean.isSuccess()) {
                        ToastUtils.show(rel == 1 ? "关注成功" : "取关成功");
                        // The event also reaches this fragment's own FollowEvent subscriber, which
                        // updates rel on rows whose blog user id matches.
                        EventBus.getDefault().post(new FollowEvent(otherId,rel));
                    } else {
                        ToastUtils.show(reBean.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScoreResult(BaseResponse<Double> baseResponse, int code, String msg, String id) {
        switch (code) {
            case 2:
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        // The data is read as a pair: index 0 becomes score and index 1 revScore,
                        // each truncated by intValue (87.6 becomes 87).
                        if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                            int index = -1;
                            // Every row with the matching id is updated, but index keeps only the
                            // last match, and only that row opens the dialog.
                            for (int i = 0; i < attentionAdapter.getData().size(); i++) {
                                if (attentionAdapter.getData().get(i).getId().equals(id)) {
                                    attentionAdapter.getData().get(i).setScore(baseResponse.getData().get(0).intValue());
                                    attentionAdapter.getData().get(i).setRevScore(baseResponse.getData().get(1).intValue());

                                    // Adapter positions count header views, so the data index is
                                    // shifted by the header count.
                                    attentionAdapter.notifyItemChanged(i + attentionAdapter.getHeaderLayoutCount());
                                    index = i;
                                }
                            }
                            if (index != -1) {
                                showAlloyPlateDialog(attentionAdapter.getData().get(index));
                            }
                            // Posted even when no row matched, so other subscribers still receive
                            // the new scores.
                            EventBus.getDefault().post(new ScoreUpdateEvent(id, baseResponse.getData().get(0).intValue(), baseResponse.getData().get(1).intValue()));
                        }

                    } else {
                        ToastUtils.show(baseResponse.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(msg);
                break;
        }
    }

    @Override
    public void onFansList(BaseResponse<ElementsBean> response, int code, String msg) {
        handleListResponse(response,code,msg);
    }

    /**
     * As a sticky subscriber it also gets the latest posted event at registration; rows are
     * matched by their own id, and each match is refreshed with header offset.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(ScoreUpdateEvent event) {
        if (event != null) {
            for (int i = 0; i < attentionAdapter.getData().size(); i++) {
                if (attentionAdapter.getData().get(i).getId().equals(event.getUserId())) {
                    attentionAdapter.getData().get(i).setScore(event.getScore());
                    attentionAdapter.getData().get(i).setRevScore(event.getRevScore());
                    attentionAdapter.notifyItemChanged(i + attentionAdapter.getHeaderLayoutCount());
                }
            }
        }
    }

    /**
     * Matches on the blog's user id rather than the row id, and sets rel without notifying the
     * adapter, so the new value is used when the row is next bound.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(FollowEvent event) {
        if (event != null) {
            for (int i = 0; i < attentionAdapter.getData().size(); i++) {
                if (attentionAdapter.getData().get(i).getBlog().getUserId().equals(event.getUserId())) {
                    attentionAdapter.getData().get(i).setRel(event.getRel());
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention_list;
    }




    /**
     * Uses the current page, so refresh and load-more set page before calling this; a title
     * matching none of the three cases sends no request.
     */
    @Override
    protected void initData() {
        //按标签页标题加载对应列表
        switch (tabTitle) {
            case "星友":
                mPresenter.loadStarFriends(page, pageSize);
                break;
            case "关注":
                mPresenter.loadAttention(page, pageSize);
                break;
            case "粉丝":
                mPresenter.loadFans(page, pageSize);
                break;
        }
    }

    @Override
    protected void initView(View view) {
        // The bundle is expected to hold "title", as set by newInstance; it must be read before
        // initRecyclerView because the empty-view text uses it.
        tabTitle=getArguments().getString("title");
        mRefreshLayout.setOnRefreshListener(this);
        initRecyclerView();
        // Paired with the unregister at the start of onDestroy.
        EventBus.getDefault().register(this);

    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        attentionAdapter = new AttentionListAdapter(elementsList);
        attentionAdapter.setEnableLoadMore(false);
        attentionAdapter.setLoadMoreView(new CustomLoadMoreView());

        //空布局
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_release_details_empty_layout, null, false);
        TextView textView=emptyView.findViewById(R.id.tv_text);
        textView.setText("还没有"+tabTitle+"哦");
        View imageView=emptyView.findViewById(R.id.image_view);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        attentionAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until a response comes back empty or fails, so it does not
        // show before the first load finishes.
        attentionAdapter.isUseEmpty(false);
        attentionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page; if that request fails, handleListResponse decrements
                // page again.
                page++;
                initData();
            }
        }, recyclerView);


        attentionAdapter.setLoadMoreView(new CustomLoadMoreView());

        attentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                final ElementsBean elements = attentionAdapter.getItem(position);

                switch (view.getId()) {
                    case R.id.item_layout:
                        ProfileNavigator.openProfile(getActivity(), elements.getId());
                        break;
                    case R.id.item_layout_alloy_plate:
                        // Any positive score counts as already fetched, so the dialog opens
                        // directly; otherwise scores are requested first. Fan rows are set to -1
                        // on load, so they always take the request path.
                        if (elements.getScore() > 0 || elements.getRevScore() > 0) {
                            showAlloyPlateDialog(elements);
                        } else {
                            showConsumeDialog(elements.getId());
                        }
                        break;
                }
            }
        });


        recyclerView.setAdapter(attentionAdapter);
    }

    private void showConsumeDialog(String otherId) {
        final String id = otherId;
        TipConsumeDialog dialog = new TipConsumeDialog(getActivity());
        dialog.setListener(new TipConsumeDialog.OnConsumeListener() {
            @Override
            public void onConfirm() {
                //请求获取数据
                mPresenter.requestMatchScore(id);
            }
        });
        String content;
        int type;
        // VIP expiry is compared with the current epoch milliseconds; a future expiry chooses type
        // 1 and the member text, otherwise type 3.
        if (MyApp.getUserInfo().getRoles().getVip_vip() > System.currentTimeMillis()) {
            type = 1;
            content = "会员每次查看合盘分需要消耗";
        } else {
            type = 3;
            content = "每次查看合盘分需要消耗";
        }
        dialog.setContent(content, type);

        // "setting_tip" defaults to true; when it is off, the score is requested without showing
        // the confirmation.
        boolean tipState = (boolean) SpUtils.get(getActivity(), "setting_tip", true);
        if (tipState) {
            dialog.showPopupWindow();
        } else {
            mPresenter.requestMatchScore(id);
        }
    }

    private void showAlloyPlateDialog(ElementsBean elements) {
        if (alloyPlateDialog == null) {
            alloyPlateDialog = new AlloyPlateDialog(getActivity());
        }
        MatchRecordsBean matchRecordsBean = new MatchRecordsBean();
        matchRecordsBean.setMatchReScore(elements.getRevScore());
        matchRecordsBean.setMatchScore(elements.getScore());
        matchRecordsBean.setNameA(MyApp.getUserInfo().getNickname());//取用户昵称
        matchRecordsBean.setNameB(elements.getNickname());
        matchRecordsBean.setHeadA(MyApp.getUserInfo().getHeadUrl());//取用户头像
        matchRecordsBean.setHeadB(elements.getHeadUrl());
        matchRecordsBean.setAid(MyApp.getUserInfo().getId());//取用户id
        matchRecordsBean.setBid(elements.getId());
        matchRecordsBean.setSexA(MyApp.getUserInfo().getSex());
        matchRecordsBean.setSexB(elements.getSex());
        matchRecordsBean.setSignA(MyApp.getUserInfo().getSign());
        matchRecordsBean.setSignB(elements.getSign());

        alloyPlateDialog.setMatchRecord(matchRecordsBean);
        alloyPlateDialog.setPopupAnimationStyle(R.style.take_photo_anim);
        // The button reflects both follow directions stored on the row.
        alloyPlateDialog.updateFollowButton(elements.getRel(), elements.getRevRel());
        alloyPlateDialog.setListener(new AlloyPlateDialog.FollowListener() {
            @Override
            public void onFollow() {
                // Toggles the relation: rel 1 sends -1, any other rel sends 1, and the row's
                // current scores go along with the request.
                mPresenter.changeFollow(elements.getId(), elements.getScore(), elements.getRevScore(), elements.getRel() == 1 ? -1 : 1);
            }

            @Override
            public void onUnfollow() {
                ToastUtils.show("私聊");
            }
        });
        alloyPlateDialog.showPopupWindow();
    }

    /**
     * Stores the title under the "title" key that initView reads back.
     */
    public static AttentionListFragment newInstance(String title) {
        AttentionListFragment attentionListFragment=new AttentionListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        attentionListFragment.setArguments(bundle);
        return attentionListFragment;
    }
    /**
     * Code 1 only shows loading. Code 2 closes it and applies the response. Code 3 enables the
     * empty view and rolls back a failed later page. Codes 2 and 3 both finish the
     * pull-to-refresh.
     */
    private void   handleListResponse(BaseResponse<ElementsBean> response, int code, String msg){
        switch (code) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response!=null){
                    if (response.isSuccess()) {
                        List<ElementsBean> result = response.getData();
                        if (result != null && result.size() > 0) {
                            // Size is taken before filtering, so the end-of-list check follows the
                            // server page: 50 returned with 30 mutual still allows another page,
                            // while 20 returned ends it.
                            int rawSize = result.size();
                            //星友只保留互相关注的用户
                            if (AppConstants.ATTENTION_TITLES[0].equals(tabTitle)) {
                                for (int i = 0; i < result.size(); i++) {
                                    ElementsBean elements = result.get(i);
                                    if (elements.getRel() != 1 || elements.getRevRel() != 1) {
                                        // Removing shifts the later items down by one, so i--
                                        // makes the loop recheck the same index.
                                        result.remove(i);
                                        i--;
                                    }
                                }
                                // When filtering leaves nothing, the empty view is enabled and
                                // load-more ended, but the empty list is still set or appended
                                // below.
                                if (result.size()==0){
                                    attentionAdapter.isUseEmpty(true);
                                    attentionAdapter.notifyDataSetChanged();
                                    attentionAdapter.loadMoreEnd();
                                }

                            } else if (AppConstants.ATTENTION_TITLES[2].equals(tabTitle)) {
                                for (int i = 0; i < result.size(); i++) {
                                    // Giving fan rows -1 scores makes a match tap always ask for
                                    // scores.
                                    result.get(i).setScore(-1);
                                    result.get(i).setRevScore(-1);
                                }
                            }
                            // Page 1 replaces the whole list; later pages append and close the
                            // load-more footer.
                            if (page == 1) {
                                elementsList = result;
                                attentionAdapter.setNewData(elementsList);
                            } else {
                                attentionAdapter.addData(result);
                                attentionAdapter.loadMoreComplete();
                            }
                            if (rawSize < pageSize) {
                                attentionAdapter.loadMoreEnd();
                            }
                        } else {
                            // An empty later page keeps the rows already shown and only ends
                            // load-more.
                            if (page == 1) {
                                elementsList = new ArrayList<>();
                                attentionAdapter.setNewData(elementsList);
                            }
                            attentionAdapter.isUseEmpty(true);
                            attentionAdapter.notifyDataSetChanged();
                            attentionAdapter.loadMoreEnd();
                        }
                    } else {
                        // A failed response leaves the current rows in place and shows the server
                        // message.
                        attentionAdapter.isUseEmpty(true);
                        attentionAdapter.notifyDataSetChanged();
                        ToastUtils.show(response.getMessage());
                    }
                }
                mRefreshLayout.finishRefresh();
                break;
            case 3:
                attentionAdapter.isUseEmpty(true);
                attentionAdapter.notifyDataSetChanged();
                if (page > 1) {
                    // Undoes the increment made by the load-more listener, so the same page is
                    // requested on retry.
                    page--;
                    attentionAdapter.loadMoreFail();
                }
                closeLoading();
                ToastUtils.show(msg);
                mRefreshLayout.finishRefresh();
                break;
            default:
                break;
        }
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts from page 1, and handleListResponse then replaces all rows.
        page=1;
        initData();

    }

    @Override
    public void onDestroy() {
        // Unregisters before the dialog is cleared, so no event handler can run against a
        // torn-down view.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (alloyPlateDialog != null) {
            alloyPlateDialog.dismiss();
            alloyPlateDialog = null;
        }
    }



    @Override
    public AttentionPresenter getPresenter() {
        // Returns a new presenter on each call.
        return new AttentionPresenter();
    }

    @Override
    public void onStarFriendList(BaseResponse<ElementsBean> response, int code, String msg) {
        handleListResponse(response,code,msg);
    }
}
