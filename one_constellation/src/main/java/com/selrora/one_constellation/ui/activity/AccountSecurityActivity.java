/*
 * Shows the account security screen: a back row, a real-name verification row whose label shows
 * the server status, and rows that open NameAuthenticationActivity, UpPasswordActivity,
 * UNRegisterActivity or BlacklistActivity. initView registers with EventBus and sets the title,
 * and initData asks the presenter for the verification status. The presenter reports back through
 * onAuthResult, which updates the label or shows a toast. A sticky AuthSuccessEvent runs initData
 * again so the label can refresh after verification. onDestroy unregisters from EventBus.
 */
package com.selrora.one_constellation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.event.AuthSuccessEvent;
import com.selrora.one_constellation.mvp.contract.AccountSecurityView;
import com.selrora.one_constellation.mvp.presenter.AccountSecurityPresenter;
import com.selrora.one_constellation.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatSupportable;

public class AccountSecurityActivity extends BaseActivity<AccountSecurityPresenter> implements AccountSecurityView ,SkinCompatSupportable{

    @BindView(R.id.rl_back)
    RelativeLayout rl_back ;
    @BindView(R.id.title_name)
    TextView title_name ;
    @BindView(R.id.tv_name_authentication)
    TextView tv_name_authentication ;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_account_security);
    }

    @Override
    protected void initData() {
        // getEvent also reaches this call, so every AuthSuccessEvent causes a fresh status
        // request.
        mPresenter.getNameAuthentication() ;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This registration lets getEvent receive events and is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        title_name.setText("账号安全");
    }

    @OnClick({R.id.rl_back,R.id.layout_name_authentication,R.id.layout_edit_password,R.id.layout_unregister,R.id.layout_black})
    public void OnClick(View view){
        // Every path that leaves intent null returns before startActivity, so startActivity never
        // receives null.
        Intent intent = null;

        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                return;
            case R.id.layout_name_authentication:
                // The check reads the label that onAuthResult wrote. The row is blocked only after
                // a successful fetch returned true; otherwise the tap opens the verification
                // screen.
                if (tv_name_authentication.getText().toString().equals("已认证")) {
                    ToastUtils.show("已认证");
                    return;
                }
                intent = new Intent(AccountSecurityActivity.this, NameAuthenticationActivity.class);
                break;
            case R.id.layout_edit_password:
                intent = new Intent(AccountSecurityActivity.this, UpPasswordActivity.class);
                break;
            case R.id.layout_unregister:
                intent = new Intent(AccountSecurityActivity.this, UNRegisterActivity.class);
                break;
            case R.id.layout_black:
                intent = new Intent(AccountSecurityActivity.this, BlacklistActivity.class);
                break;
            default:
                return;
        }

        startActivity(intent);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public AccountSecurityPresenter getPresenter() {
        // Returns a new presenter on every call, so the caller must keep the instance it gets.
        return  new AccountSecurityPresenter() ;
    }

    /**
     * 实名认证结果
     */
    @Override
    public void onAuthResult(SingleBaseResponse<Boolean> result, int requestCode, String type) {

        // Code 2 carries the verification status. Code 3 carries a message in type, which is shown
        // as a toast. Any other code is ignored.
        switch (requestCode) {
            case 2:
                // A null result leaves the label unchanged.
                if (null != result) {
                    if (result.isSuccess()) {
                        // For example, data true sets the text to verified in grey, which also
                        // makes later taps on the row only show a toast.
                        if (result.getData()) {
                            tv_name_authentication.setText("已认证");
                            tv_name_authentication.setTextColor(getResources().getColor(R.color.md_grey_c8));
                        } else {
                            tv_name_authentication.setText("未认证");
                            tv_name_authentication.setTextColor(getResources().getColor(R.color.read));
                        }
                    } else {
                        // On failure only the server message is shown, and the label keeps its
                        // previous text.
                        ToastUtils.show(result.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(type);
                break;
        }

    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered
     * when register runs. MAIN delivery lets initData's follow-up touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEvent(AuthSuccessEvent event) {
        if ( null != event) {
            initData();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
