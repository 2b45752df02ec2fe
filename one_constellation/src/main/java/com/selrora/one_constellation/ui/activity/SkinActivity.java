/*
 * Shows the user's skins in a three-column grid with their certificate and star balances, and lets
 * them buy, exchange, equip or reset a skin. initData sends four presenter requests, and each
 * answer comes back through a SkinView callback that updates the list, a counter or the
 * current-skin mark, then stops the pull-to-refresh spinner. Buying, exchanging and equipping all
 * end in getSkinPath, whose answer is broadcast as a SkinApplyEvent. A successful purchase or
 * exchange also posts a DataRefreshEvent, which this activity receives itself and uses to reload
 * the screen. The list and the current skin can arrive in either order, so both callbacks call
 * selectCurrentSkin, which waits until both are present.
 */
package com.selrora.one_constellation.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.SkinBean;
import com.selrora.one_constellation.event.DataRefreshEvent;
import com.selrora.one_constellation.event.SkinApplyEvent;
import com.selrora.one_constellation.mvp.presenter.SkinPresenter;
import com.selrora.one_constellation.mvp.view.SkinView;
import com.selrora.one_constellation.ui.adapter.SkinAdapter;
import com.selrora.one_constellation.ui.dialog.BuySkinDialog;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatSupportable;

/**
 * 个性皮肤
 */
public class SkinActivity extends BaseActivity<SkinPresenter> implements SkinView, OnRefreshListener, SkinCompatSupportable {

  @BindView(R.id.rl_back)
  RelativeLayout rl_back;
  @BindView(R.id.title_name)
  TextView title_name;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  RefreshLayout mRefreshLayout;

  @BindView(R.id.tv_icon_certificate)
  TextView tv_icon_certificate;
  @BindView(R.id.tv_icon_start)
  TextView tv_icon_start;

  /**
   * Created once in initRecyclerView; every result callback uses it, so it must exist before the
   * first presenter answer is handled.
   */
  private SkinAdapter skinAdapter;
  /**
   * Starts empty and is handed to the adapter; onSkinListResult replaces it with the list from the
   * response.
   */
  private List<SkinBean> skinList = new ArrayList<>();
  /**
   * Skin the server reports as equipped; it stays null until onCurrentSkinResult succeeds, and
   * selectCurrentSkin does nothing while it is null.
   */
  private SkinBean currentSkin;

  @Override
  public SkinPresenter getPresenter() {
    return new SkinPresenter();
  }

  @Override
  public void initContentView() {
    setContentView(R.layout.activity_skin);
  }

  @Override
  protected void initData() {
    // Asks for storage write permission; a refusal only shows a toast, and the requests below
    // still run.
    Dexter.withActivity(this)
            .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(new MultiplePermissionsListener() {
              @Override
              public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (!report.areAllPermissionsGranted()) {
                  ToastUtils.show("请重启应用允许请求的权限");
                }
              }

              @Override
              public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continuing the request lets the system permission dialog appear instead of
                // stopping at the rationale step.
                token.continuePermissionRequest();
              }
            }).check();

    // The four requests are independent; each answer arrives in its own callback, and whichever
    // callback runs can stop the refresh spinner.
    mPresenter.getSkinList();
    mPresenter.getCertificateCount();
    mPresenter.getStarCount();
    mPresenter.getCurrentSkin();
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // Pairs with the unregister in onDestroy; eventBusReceive only gets DataRefreshEvent while
    // registered.
    EventBus.getDefault().register(this);

    title_name.setText("个性皮肤");
    // Pull-to-refresh lands in onRefresh, which reruns initData.
    mRefreshLayout.setOnRefreshListener(this);

    initRecyclerView();
  }

  private void initRecyclerView() {
    //表格布局
    GridLayoutManager layoutManager = new GridLayoutManager(SkinActivity.this, 3);
    recyclerView.setLayoutManager(layoutManager);

    // The empty view is attached but switched off by isUseEmpty(false), so an empty grid shows
    // nothing until a load returns no data or fails; those callbacks switch it on.
    skinAdapter = new SkinAdapter(skinList);
    // Paging stays off because onSkinListResult replaces the whole list with setNewData each time.
    skinAdapter.setEnableLoadMore(false);
    skinAdapter.setLoadMoreView(new CustomLoadMoreView());
    View emptyView = LayoutInflater.from(SkinActivity.this).inflate(R.layout.recycler_release_details_empty_layout, null, false);
    TextView tv_text = emptyView.findViewById(R.id.tv_text);
    tv_text.setText("还没有皮肤哦");
    View image_view = emptyView.findViewById(R.id.image_view);
    image_view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    });
    skinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SkinBean skinBean = skinAdapter.getItem(position);

        // Only the buy area of a cell reacts: an owned skin is equipped directly, and any other
        // skin opens the buy/exchange dialog.
        if (view.getId() == R.id.layout_buy) {
          if (skinBean.isOwn()) {
            //皮肤装备
            mPresenter.equipSkin(skinBean.getCode());
          } else {
            showBuyDialog(skinBean);
          }
        }
      }
    });
    skinAdapter.setEmptyView(emptyView);
    skinAdapter.isUseEmpty(false);
    recyclerView.setAdapter(skinAdapter);
  }

  /**
   * 显示购买/兑换弹框
   *
   * @param skinBean
   */
  private void showBuyDialog(SkinBean skinBean) {
    // Each dialog button sends one request with this skin's code; the answers come back in
    // onExchangeResult and onBuyResult.
    BuySkinDialog dialog = new BuySkinDialog(this);
    dialog.bindSkin(skinBean);
    dialog.setListener(new BuySkinDialog.BuySkinListener() {
      @Override
      public void onCertificateClick() {
        // 兑换皮肤接口
        mPresenter.exchangeSkin(skinBean.getCode());
      }

      @Override
      public void onStarClick() {
        // 购买皮肤接口
        mPresenter.buySkin(skinBean.getCode());
      }
    });
    dialog.showPopupWindow();
  }

  @OnClick({R.id.rl_back, R.id.iv_reset})
  public void OnClick(View v) {
    switch (v.getId()) {
      case R.id.rl_back:
        finish();
        break;
      case R.id.iv_reset:
        // onEquipResult treats the code "default" as removing the skin, so it clears the local
        // skin instead of requesting a skin path.
        mPresenter.equipSkin("default");
        break;
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Reruns the permission check and all four requests.
    initData();
  }

  @Override
  public void applySkin() {

  }

  @Override
  public void onSkinListResult(BaseResponse<SkinBean> mBaseResponse, int requestCode, String message) {
    switch (requestCode) {
      // Only this callback handles code 1, which shows the loading dialog that codes 2 and 3
      // close.
      case 1:
        showLoading();
        break;
      case 2: // 返回加载数据
        closeLoading();
        if (mBaseResponse != null) {
          if (mBaseResponse.isSuccess()) {
            // An empty data list is handled like a failed load and turns the empty view on.
            if (mBaseResponse.getData() != null && mBaseResponse.getData().size() > 0) {
              skinList = mBaseResponse.getData();
              // Calling selectCurrentSkin after the list arrives covers the case where the
              // current-skin answer came first.
              skinAdapter.setNewData(skinList);
              skinAdapter.notifyDataSetChanged();
              //选择皮肤
              selectCurrentSkin();
            } else {
              skinAdapter.isUseEmpty(true);
              skinAdapter.notifyDataSetChanged();
            }
          } else {
            skinAdapter.isUseEmpty(true);
            skinAdapter.notifyDataSetChanged();
            ToastUtils.show(mBaseResponse.getMessage());
          }
        }
        // Also runs when the response is null, so the spinner stops in that case too.
        mRefreshLayout.finishRefresh();
        break;
      case 3: // 返回数据错误
        closeLoading();
        skinAdapter.isUseEmpty(true);
        skinAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
        ToastUtils.show(message);
        break;
    }
  }

  @Override
  public void onBuyResult(SingleBaseResponse response, int requestCode, String message, String skinCode) {
    switch (requestCode) {
      case 2: // 返回加载数据
        mRefreshLayout.finishRefresh();
        if (response != null) {
          if (response.isSuccess()) {
            ToastUtils.show("购买成功！");
            // This activity receives the event as well, through eventBusReceive, which reloads the
            // list, the counters and the current skin.
            EventBus.getDefault().post(new DataRefreshEvent());
            //进行装备
            mPresenter.getSkinPath(skinCode);
          } else {
            ToastUtils.show(response.getMessage());
          }
        }
        break;
      case 3: // 返回数据错误
        mRefreshLayout.finishRefresh();
        ToastUtils.show(message);
        break;
    }
  }

  @Override
  public void onExchangeResult(SingleBaseResponse response, int requestCode, String message, String skinCode) {
    switch (requestCode) {
      case 2: // 返回加载数据
        mRefreshLayout.finishRefresh();
        if (response != null) {
          if (response.isSuccess()) {
            ToastUtils.show("兑换成功！");
            EventBus.getDefault().post(new DataRefreshEvent());

            //兑换成功，进行装备
            mPresenter.getSkinPath(skinCode);
          } else {
            ToastUtils.show(response.getMessage());
          }
        }
        break;
      case 3: // 返回数据错误
        mRefreshLayout.finishRefresh();
        ToastUtils.show(message);
        break;
    }
  }

  @Override
  public void onEquipResult(SingleBaseResponse<Long> response, int requestCode, String message, String skinCode) {
    switch (requestCode) {
      case 2: // 返回加载数据
        mRefreshLayout.finishRefresh();
        if (response != null) {
          if (response.isSuccess()) {
            // The reset button sends "default"; only that code clears the applied skin locally,
            // without a path request.
            if ("default".equals(skinCode)) {
              ToastUtils.show("装扮成功");
              //去掉皮肤
              MyApp.clearSkin();
            } else {
              //装备成功，则修改当前主题色
              mPresenter.getSkinPath(skinCode);
            }
          } else {
            ToastUtils.show(response.getMessage());
          }
        }
        break;
      case 3: // 返回数据错误
        mRefreshLayout.finishRefresh();
        ToastUtils.show(message);
        break;
    }
  }

  @Override
  public void onSkinApplyResult(SingleBaseResponse<String> baseResponse, int requestCode, String message, String skinCode) {
    switch (requestCode) {
      case 2: // 返回加载数据
        mRefreshLayout.finishRefresh();
        if (baseResponse != null) {
          if (baseResponse.isSuccess()) {
            // A null or empty path ends the flow with no event and no toast.
            String skinPath = baseResponse.getData();
            if (skinPath != null && !"".equals(skinPath)) {
              // The second argument joins "skin", the code and the user id, so code "a1" with user
              // id 42 gives "skina142"; MyApp.getUserInfo() must be non-null here.
              EventBus.getDefault().post(new SkinApplyEvent(skinPath, "skin" + skinCode + MyApp.getUserInfo().getId()));
            }
          } else {
            ToastUtils.show(baseResponse.getMessage());
          }
        }
        break;
      case 3: // 返回数据错误
        mRefreshLayout.finishRefresh();
        ToastUtils.show(message);
        break;
    }
  }

  @Override
  public void onCurrentSkinResult(SingleBaseResponse<SkinBean> baseResponse, int requestCode, String message) {
    switch (requestCode) {
      case 2: // 返回加载数据
        mRefreshLayout.finishRefresh();
        if (baseResponse != null) {
          if (baseResponse.isSuccess()) {
            if (baseResponse.getData() != null) {
              // The current skin is kept even if the list has not loaded yet; selectCurrentSkin
              // then waits until onSkinListResult calls it again.
              currentSkin = baseResponse.getData();
              //选择皮肤
              selectCurrentSkin();
            }
          } else {
            ToastUtils.show(baseResponse.getMessage());
          }
        }
        break;
      case 3: // 返回数据错误
        mRefreshLayout.finishRefresh();
        ToastUtils.show(message);
        break;
    }
  }

  @Override
  public void onCertificateCountResult(SingleBaseResponse<String> mBaseResponse, int requestCode, String message) {
    switch (requestCode) {
      case 2: // 返回加载数据
        mRefreshLayout.finishRefresh();
        if (mBaseResponse != null) {
          if (mBaseResponse.isSuccess()) {
            String count = mBaseResponse.getData();
            // A null or empty count is shown as "0".
            if (count != null && !"".equals(count)) {
              tv_icon_certificate.setText(mBaseResponse.getData());
            } else {
              tv_icon_certificate.setText("0");
            }
          } else {
            ToastUtils.show(mBaseResponse.getMessage());
          }
        }
        break;
      case 3: // 返回数据错误
        mRefreshLayout.finishRefresh();
        ToastUtils.show(message);
        break;
    }
  }

  @Override
  public void onStartCountResult(SingleBaseResponse<String> mBaseResponse, int requestCode, String message) {
    switch (requestCode) {
      case 2: // 返回加载数据
        mRefreshLayout.finishRefresh();
        if (mBaseResponse != null) {
          if (mBaseResponse.isSuccess()) {
            String count = mBaseResponse.getData();
            // Same rule as the certificate count: a null or empty value shows "0".
            if (count != null && !"".equals(count)) {
              tv_icon_start.setText(mBaseResponse.getData());
            } else {
              tv_icon_start.setText("0");
            }
          } else {
            ToastUtils.show(mBaseResponse.getMessage());
          }
        }
        break;
      case 3: // 返回数据错误
        mRefreshLayout.finishRefresh();
        ToastUtils.show(message);
        break;
    }
  }

  /**
   * Marks the equipped skin and moves it to the head of the grid. It returns early until both the
   * list and currentSkin are present, which is why both result callbacks call it.
   */
  private void selectCurrentSkin() {
    if (currentSkin == null) {
      return;
    }

    if (skinAdapter.getData().isEmpty()) {
      return;
    }

    // All flags are cleared first, so a skin marked by an earlier load is unmarked when the
    // current skin has changed.
    for (int i = 0; i < skinAdapter.getItemCount(); i++) {
      SkinBean itemData = skinAdapter.getItem(i);
      itemData.setCurrentSkin(false);
    }

    for (int i = 0; i < skinAdapter.getItemCount(); i++) {
      SkinBean itemData = skinAdapter.getItem(i);
      // Items match by code, and currentSkin's code must be non-null. With [A, B, C] and current
      // C, C is removed from index 2 and inserted at 0, giving [C, A, B].
      if (currentSkin.getCode().equals(itemData.getCode())) {
        itemData.setCurrentSkin(true);

        //移动到列表的第一位
        skinAdapter.remove(i);
        skinAdapter.add(0, itemData);
        // The loop stops here because remove and add have shifted the indices; going on would
        // revisit moved items.
        break;
      }
    }

    // Scrolls to the top so the moved current skin is visible.
    recyclerView.scrollToPosition(0);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void eventBusReceive(DataRefreshEvent dataRefreshEvent) {
    if (dataRefreshEvent != null) {
      // This activity posts the event after a purchase or exchange, so a success reloads the whole
      // screen.
      initData();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Without this, the event bus would keep delivering events to the destroyed activity.
    EventBus.getDefault().unregister(this);
  }
}
