/*
 * Shows the account-linking screen with the stored phone number masked. initView reads the phone
 * from shared preferences. When it is longer than six characters, positions 3 to 6 are replaced
 * with '*' before display. The only click handled is back, which closes the screen.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.utils.SpUtils;

import skin.support.widget.SkinCompatSupportable;

public class AccountAssociatedActivity extends BaseActivity implements SkinCompatSupportable {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_account_associated);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("账号关联");
        // The default is empty; an empty value or one of six characters or fewer leaves tv_phone
        // as the layout set it.
        String phone = (String) SpUtils.get(this, "phone", "");
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() > 6){
                // mask the 4th to 7th digit of the phone number
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < phone.length(); i++) {
                    char c = phone.charAt(i);
                    // Indices 3 to 6 become '*'. For example, 12345678901 keeps "123", masks
                    // "4567" and keeps "8901", showing 123****8901.
                    if (i < 3 || 6 < i) {
                        sb.append(c);
                    } else {
                        sb.append('*');
                    }
                }
                tv_phone.setText(sb);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void applySkin() {

    }

    @OnClick(R.id.rl_back)
    public void OnClick(View view) {
        // rl_back is the only bound id, so every click that reaches here closes the screen.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
