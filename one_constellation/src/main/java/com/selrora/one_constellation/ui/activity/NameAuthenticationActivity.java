/*
 * Offers a back button and two entries that each open AuthenticationActivity. layout_shenfen sends
 * the boolean extra "type" as true, and layout_yinhang sends it as false.
 */
package com.selrora.one_constellation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;

public class NameAuthenticationActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    /**
     * One handler serves all three ids, and the clicked view's id picks the action.
     */
    @OnClick({R.id.rl_back, R.id.layout_shenfen, R.id.layout_yinhang})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.layout_shenfen:
                openAuthentication(true);
                break;

            case R.id.layout_yinhang:
                openAuthentication(false);
                break;
        }
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_name_authentication);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * 打开认证界面
     */
    private void openAuthentication(boolean type) {
        // Each call starts a new AuthenticationActivity carrying the given flag.
        Intent intent = new Intent(NameAuthenticationActivity.this, AuthenticationActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
