/*
 * Shows a filter screen with checkboxes for sex and for 12 signs plus an online row. Clicks are
 * handled only for the close, confirm, clear and online controls; the checkbox states are not read
 * anywhere in this class. Confirm shows a toast and closes without passing any selection back, and
 * clear only shows a toast.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.utils.ToastUtils;

public class HomeScreenActivity extends BaseActivity {

    @BindView(R.id.btn_clear)
    TextView btn_clear;
    @BindView(R.id.btn_ok)
    TextView btn_ok;
    @BindView(R.id.btn_cancel)
    ImageView btn_cancel;
    @BindView(R.id.layout_cancel)
    LinearLayout layout_cancel;


    @BindView(R.id.screen_sex_all)
    CheckBox screen_sex_all;
    @BindView(R.id.screen_sex_man)
    CheckBox screen_sex_man;
    @BindView(R.id.screen_sex_woman)
    CheckBox screen_sex_woman;

    @BindView(R.id.screen_online)
    LinearLayout screen_online;
    @BindView(R.id.screen_online_select)
    ImageView screen_online_select;

    @BindView(R.id.screen_sign_1)
    CheckBox screen_sign_1;
    @BindView(R.id.screen_sign_2)
    CheckBox screen_sign_2;
    @BindView(R.id.screen_sign_3)
    CheckBox screen_sign_3;
    @BindView(R.id.screen_sign_4)
    CheckBox screen_sign_4;
    @BindView(R.id.screen_sign_5)
    CheckBox screen_sign_5;
    @BindView(R.id.screen_sign_6)
    CheckBox screen_sign_6;
    @BindView(R.id.screen_sign_7)
    CheckBox screen_sign_7;
    @BindView(R.id.screen_sign_8)
    CheckBox screen_sign_8;
    @BindView(R.id.screen_sign_9)
    CheckBox screen_sign_9;
    @BindView(R.id.screen_sign_10)
    CheckBox screen_sign_10;
    @BindView(R.id.screen_sign_11)
    CheckBox screen_sign_11;
    @BindView(R.id.screen_sign_12)
    CheckBox screen_sign_12;

    @Override
    protected void initData() {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_home_screen);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // All three sex checkboxes share the same transition name.
        screen_sex_all.setTransitionName("sex");
        screen_sex_man.setTransitionName("sex");
        screen_sex_woman.setTransitionName("sex");
    }

    @OnClick({R.id.btn_clear, R.id.btn_cancel, R.id.btn_ok, R.id.layout_cancel, R.id.screen_online})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Tapping the cancel area and the cancel icon both close the screen the same way.
            case R.id.layout_cancel:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ok:
                ToastUtils.show("完成");
                finish();
                break;
            case R.id.screen_online:
                ToastUtils.show("在线");
                break;
            // No checkbox is unchecked here; the only effect is the toast.
            case R.id.btn_clear:
                ToastUtils.show("清空");
                break;
        }
    }

}
