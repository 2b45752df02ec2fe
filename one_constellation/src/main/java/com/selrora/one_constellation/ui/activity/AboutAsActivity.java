/*
 * Shows the app version, links to the policy and protocol screens, and runs an update check.
 * initData starts an XUpdate check against the server's current-Android-version endpoint, both on
 * load and when the update row is tapped. An UpdateEvent received over EventBus then switches a
 * red dot and the update label. The activity registers with EventBus in initView and unregisters
 * in onDestroy, so it receives events only while the screen exists.
 */
package com.selrora.one_constellation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xupdate.UpdateManager;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.config.AppConstants;
import com.selrora.one_constellation.event.UpdateEvent;
import com.selrora.one_constellation.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatSupportable;

public class AboutAsActivity extends BaseActivity implements SkinCompatSupportable {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.btn_update)
    TextView btn_update;
    @BindView(R.id.btn_policy)
    TextView btnPolicy;
    @BindView(R.id.btn_protocol)
    TextView btnProtocol;
    @BindView(R.id.iv_version)
    TextView iv_version;
    @BindView(R.id.img_red)
    ImageView img_red;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_about_as);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy. EventBus throws if the same object registers
        // twice, so initView must run once per instance.
        EventBus.getDefault().register(this);
        title_name.setText("关于我们");
        iv_version.setText("V" + AppUtils.getVersionName(this));
        // The red dot stays hidden until an UpdateEvent reports a newer version.
        img_red.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        UpdateManager.Builder builder = com.xuexiang.xupdate.XUpdate.newBuild(this);

        // The endpoint is built by plain concatenation, so any slash between HOST, API_PATH and
        // the relative path must come from the constants.
        builder.updateUrl(AppConstants.HOST + AppConstants.API_PATH + "users/client/currentAndroidVersion");
        builder.promptThemeColor(getResources().getColor(R.color.colorPrimary));
        builder.promptTopResId(R.mipmap.bg_update_top);
        builder.update();
    }


    /**
     * Two ids each open the policy and protocol screens, so both sets of links behave alike.
     * layout_update re-runs the update check.
     */
    @OnClick({R.id.rl_back, R.id.btn_policy, R.id.btn_protocol, R.id.layout_update, R.id.btn_policy_1, R.id.btn_protocol_1})
    public void OnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.layout_update:
                // Tapping the update row repeats the same check the screen ran on load.
                initData();
                break;
            case R.id.btn_policy_1:
            case R.id.btn_policy:
                intent = new Intent(this, PrivateActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_protocol_1:
            case R.id.btn_protocol:
                intent = new Intent(this, ProtocolActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void applySkin() {

    }

    @Override
    protected void onDestroy() {
        // Unregistering after super.onDestroy still happens before the instance is released, so no
        // event reaches the destroyed views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUPDate(UpdateEvent updateEvent) {
        if (updateEvent != null && updateEvent.getUpdateInfo() != null) {
            if (updateEvent.getUpdateInfo().isHasUpdate()) {
                img_red.setVisibility(View.VISIBLE);
                btn_update.setText("发现新版本");
            } else {
                img_red.setVisibility(View.GONE);
                btn_update.setText("检查新版本");
            }

        }
    }

}
