/*
 * Runs a change-password screen. Each of the three password fields gets a watcher that swaps its
 * icon once the text reaches 8 characters. The confirm button checks the old password, the new one
 * and its repeat, then passes them to a ChangePasswordPresenter along with a phone value read from
 * SpUtils. The presenter answers through onChangePasswordResult, which shows a toast and, on
 * success, hides the keyboard and closes the screen. The bound view fields are filled by the
 * matching ViewBinding class, so they can only be used after binding, as they are in initView and
 * the click handler.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.MsmBean;
import com.selrora.one_constellation.mvp.presenter.ChangePasswordPresenter;
import com.selrora.one_constellation.mvp.contract.ChangePasswordView;
import com.selrora.one_constellation.utils.KeyboardUtils;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import skin.support.widget.SkinCompatSupportable;

public class UpPasswordActivity extends BaseActivity<ChangePasswordPresenter> implements ChangePasswordView , SkinCompatSupportable {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.pass)
    EditText pass;
    @BindView(R.id.pass1)
    EditText pass1;
    @BindView(R.id.pass2)
    EditText pass2;
    @BindView(R.id.iv_pass)
    ImageView iv_pass;
    @BindView(R.id.iv_pass1)
    ImageView iv_pass1;
    @BindView(R.id.iv_pass2)
    ImageView iv_pass2;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_uppassword);
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets the title and attaches one watcher to each field; only afterTextChanged does any work,
     * and it rereads the field's full text each time.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("修改密码");

        pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 8 or more characters the icon switches to login_pass_true. For example, 7
                // characters keeps login_pass and typing the eighth switches it. There is no upper
                // limit here, so a 21-character entry shows the checked icon even though
                // submission rejects it.
                if (pass.getText().toString().length()<8){
                    iv_pass.setImageResource(R.drawable.login_pass);
                }else {
                    iv_pass.setImageResource(R.drawable.login_pass_true);
                }
            }
        });

        pass1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 8-character rule as the first field, applied to the new password.
                if (pass1.getText().toString().length()<8){
                    iv_pass1.setImageResource(R.drawable.login_pass);
                }else {
                    iv_pass1.setImageResource(R.drawable.login_pass_true);
                }
            }
        });

        pass2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same length rule for the repeat field; its icon does not show whether it matches
                // the new password.
                if (pass2.getText().toString().length()<8){
                    iv_pass2.setImageResource(R.drawable.login_pass);
                }else {
                    iv_pass2.setImageResource(R.drawable.login_pass_true);
                }
            }
        });

    }

    /**
     * Both the back area and the confirm button are routed here by the binding class, and the view
     * id picks the branch.
     */
    @OnClick({R.id.rl_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_ok:
                String pass_now = pass.getText().toString();
                String pass_new1 = pass1.getText().toString();
                String pass_new2 = pass2.getText().toString();


                String toast = "";
                // Checks run in the order old, new, repeat. The first failure shows its toast and
                // returns, so each tap gives at most one message. Lengths from 8 to 20 inclusive
                // pass: 8 and 20 pass, while 7 and 21 fail.
                if (pass_now.length() < 8) {
                    toast = "旧密码不能小于8位";
                    ToastUtils.show(toast);
                    return;
                } else if (pass_now.length() > 20) {
                    toast = "旧密码不能大于20位";
                    ToastUtils.show(toast);
                    return;
                } else {
                    if (pass_new1.length() < 8) {
                        toast = "新密码不能小于8位";
                        ToastUtils.show(toast);
                        return;
                    } else if (pass_new1.length() > 20) {
                        toast = "新密码不能大于20位";
                        ToastUtils.show(toast);
                        return;
                    } else {
                        // Only the new password's length is checked, so an exact match is what
                        // holds the repeat to the same 8 to 20 range. An empty repeat against a
                        // valid new password fails here.
                        if (!pass_new1.equals(pass_new2)) {
                            toast = "两次输入的新密码不一致";
                            ToastUtils.show(toast);
                            return;
                        } else {
                            // Reads the value stored under "phone", with "" passed as the default,
                            // and sends it with the new password before the old one. The outcome
                            // arrives later through onChangePasswordResult.
                            String mobilePhone = (String) SpUtils.get(this, "phone", "");
                            mPresenter.changePassword(mobilePhone, pass_new1, pass_now, "");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Required by ChangePasswordView; this screen leaves it empty.
     */
    @Override
    public void onSendSmsResult(SingleBaseResponse<MsmBean> response, int resultCode, String errormesg) {

    }

    /**
     * Branches on resultCode. For 2, a non-null response either succeeds (toast, hide keyboard,
     * close) or has its own message shown. For 3, errormesg is shown. Any other code, or 2 with a
     * null response, does nothing.
     */
    @Override
    public void onChangePasswordResult(SingleBaseResponse response, int resultCode, String errormesg) {
        // 修改密码结果回调
        switch (resultCode) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        ToastUtils.show("修改密码成功！");
                        // Hides the keyboard, using the old-password field as the anchor view,
                        // before the screen is closed.
                        KeyboardUtils.hideKeyboard(pass,this);
                        finish();
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(errormesg);
                break;
        }
    }

    /**
     * Builds a new presenter on every call rather than returning a stored one.
     */
    @Override
    public ChangePasswordPresenter getPresenter() {
        return new ChangePasswordPresenter();
    }


    @Override
    public void hideLoading() {

    }
}
