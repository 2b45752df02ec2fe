/*
 * Previews a tarot formation. It reads a TarotFormationFaceBean from the intent's "data" extra,
 * titles the screen with its name, and shows its face cards in a three-column grid. initData and
 * every pull-to-refresh ask TarotPresenter for the cards of the formation's id, and the answer
 * arrives through onFaceCardResult, the only contract callback that does anything. Every button
 * closes the screen.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.FaceCardBean;
import com.selrora.one_constellation.bean.TarotFormationBean;
import com.selrora.one_constellation.bean.TarotFormationFaceBean;
import com.selrora.one_constellation.bean.TarotTableBean;
import com.selrora.one_constellation.mvp.contract.TarotContractView;
import com.selrora.one_constellation.mvp.presenter.TarotPresenter;
import com.selrora.one_constellation.ui.adapter.TarotFormationFaceAdapter;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.PermissionUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TarotPreviewActivity extends BaseActivity<TarotPresenter> implements OnRefreshListener, TarotContractView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_finsh)
    TextView btn_finsh;
    @BindView(R.id.layout_cancel)
    LinearLayout layout_cancel;
    @BindView(R.id.btn_cancel)
    ImageView btn_cancel;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Set from the launching intent in initView and read by initData, so initData relies on
     * initView having run first.
     */
    private TarotFormationFaceBean formationFace;

    private TarotFormationFaceAdapter adapter;

    /**
     * The adapter starts with this empty list, so the grid shows nothing until a successful
     * response with cards arrives.
     */
    private List<FaceCardBean> faceCards = new ArrayList<>();


    @Override
    public void initContentView() {

        setContentView(R.layout.activity_tarot_preview);
    }

    @Override
    protected void initData() {

        mPresenter.getFaceCards(formationFace.getId());

    }


    @Override
    public void initView(Bundle savedInstanceState) {

        // The fallback status bar color is applied only when setLightStatusBar returns false.
        if (!PermissionUtils.setLightStatusBar(this, false)) {

            PermissionUtils.setStatusBarColor(this, 0x55FFFFFF);
        }


        mRefreshLayout.setOnRefreshListener(this);


        // The launching intent must put a TarotFormationFaceBean under "data"; a missing extra
        // leaves formationFace null, and any other Serializable fails the cast.
        formationFace = (TarotFormationFaceBean) getIntent().getSerializableExtra("data");

        tv_title.setText(formationFace.getName());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);



        adapter = new TarotFormationFaceAdapter(faceCards,formationFace);
        // Load-more is disabled, so the adapter never requests another page; each fetch replaces
        // the list through setNewData instead.
        adapter.setEnableLoadMore(false);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);

    }



    @OnClick({R.id.layout_cancel, R.id.btn_cancel, R.id.btn_finsh})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_cancel:

                finish();

                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_finsh:

                // Choosing the formation only shows a toast and closes the screen.
                ToastUtils.show("选它");
                finish();

                break;
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // A pull repeats the same face-card request; onFaceCardResult ends the refresh animation
        // on both its success and error paths.
        initData();


    }

    @Override
    public TarotPresenter getPresenter() {

        return new TarotPresenter();
    }

    @Override
    public void onFormationResult(BaseResponse<TarotFormationBean> response, int status, String msg) {



    }

    @Override
    public void onFormationFaceResult(BaseResponse<TarotFormationFaceBean> response, int status, String msg) {



    }

    @Override
    public void onFaceCardResult(BaseResponse<FaceCardBean> response, int status, String msg) {

        // Status 1 shows the loading indicator. Statuses 2 and 3 both hide it and finish the
        // refresh, so the spinner does not stay up. On 2, a successful response with at least one
        // card replaces the grid's data, a null or empty list keeps the cards already shown, and a
        // failed response toasts its message. On 3, the msg argument is toasted. Any other status
        // is ignored.
        switch (status) {
            case 3:

                closeLoading();
                mRefreshLayout.finishRefresh();
                ToastUtils.show(msg);

                break;
            case 2:
                //数据请求成功回调
                closeLoading();
                mRefreshLayout.finishRefresh();
                if (response.isSuccess()) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        adapter.setNewData(response.getData());
                    }
                } else {
                    ToastUtils.show(response.getMessage());
                }

                break;

            case 1:
                showLoading();
                break;

            default:
                break;
        }

    }

    @Override
    public void onTableResult(BaseResponse<TarotTableBean> response, int status, String msg) {



    }

    @Override
    public void onSubmitResult(SingleBaseResponse response, int status, String msg) {



    }

    @Override
    public void onDeleteResult(SingleBaseResponse response, int status, String msg) {



    }

    @Override
    public void onCollectResult(SingleBaseResponse response, int status, String msg) {



    }
}
