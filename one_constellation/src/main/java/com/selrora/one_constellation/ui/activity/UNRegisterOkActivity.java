/*
 * Shows a confirmation screen with a fixed title. The back row closes only this screen, while
 * btn_ok also closes the activities beneath it that share its task affinity.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;

import skin.support.widget.SkinCompatSupportable;

public class UNRegisterOkActivity extends BaseActivity implements SkinCompatSupportable {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;

    @Override
    public void applySkin() {

    }

    @OnClick({R.id.rl_back,R.id.btn_ok})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_ok:
                // Unlike the back row's finish, finishAffinity also finishes the activities below
                // this one that share its affinity.
                finishAffinity();
                break;
        }
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_unregister_ok);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("提交申请");
    }
}
