/*
 * Runs the phone-number sign-up screen. Text watchers switch field icons once input reaches the
 * needed length. The send button asks the presenter for an SMS code, and the register button
 * validates phone, passwords and code before asking the presenter to register. The presenter
 * reports back through onSmsCodeResult and onRegisterResult with a phase code. A successful SMS
 * response stores a hash in secretCode and starts a 60-second countdown driven by handler and
 * countdownRunnable; a successful registration saves the tokens and user, then opens
 * AddUserDataActivity. The typed code is matched locally against that hash only once a hash has
 * arrived.
 */
package com.selrora.one_constellation.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.LoginBean;
import com.selrora.one_constellation.bean.MsmBean;
import com.selrora.one_constellation.mvp.view.RegisterView;
import com.selrora.one_constellation.mvp.presenter.RegisterPresenter;
import com.selrora.one_constellation.utils.AppUtils;
import com.selrora.one_constellation.utils.BCryptPasswordEncoder;
import com.selrora.one_constellation.utils.LogUtils;
import com.selrora.one_constellation.utils.PhoneUtils;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.ToastUtils;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.pass1)
    EditText pass1;
    @BindView(R.id.pass2)
    EditText pass2;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.btnRegister)
    TextView btnRegister;
    @BindView(R.id.btn_check)
    CheckBox btnCheck;
    @BindView(R.id.btn_protocol)
    TextView btnProtocol;
    @BindView(R.id.btn_private)
    TextView btnPrivate;
    @BindView(R.id.tv_phone86)
    TextView tv_phone86;
    @BindView(R.id.iv_phone86)
    ImageView iv_phone86;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.iv_pass1)
    ImageView iv_pass1;
    @BindView(R.id.iv_pass2)
    ImageView iv_pass2;
    /**
     * Shared between click handling and the presenter callbacks. phoneNumber is re-read on each
     * send or register click and saved after a successful registration. secretCode holds the hash
     * from the latest successful SMS response and is set to empty while a new request is pending.
     */
    private String phoneNumber, password, secretCode;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initData() {
        LogUtils.log("SSSSS", AppUtils.getChannel(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("注册");

        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Eleven or more characters highlight the phone label and icon, so 10 digits stay
                // grey. This is only a length check; the real format check runs on click through
                // PhoneUtils.isMobileNumber.
                if (userName.getText().toString().length() >= 11) {
                    tv_phone86.setTextColor(getResources().getColor(R.color.login_select_color));
                    iv_phone86.setImageResource(R.drawable.login_phone_true);
                } else {
                    tv_phone86.setTextColor(getResources().getColor(R.color.md_grey_8b));
                    iv_phone86.setImageResource(R.drawable.login_phone);
                }
            }
        });
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The code icon shows its ready state only when at least 4 characters are typed
                // and a hash from a successful SMS response is held. The check runs on code edits
                // only, so a hash that arrives later does not refresh the icon until the next
                // keystroke.
                if (code.getText().toString().length() < 4 || secretCode == null || "".equals(secretCode)) {
                    iv_code.setImageResource(R.drawable.login_code);
                } else {
                    iv_code.setImageResource(R.drawable.login_code_true);
                }
            }
        });
        pass1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both password icons use 8 characters as the threshold, matching the minimum
                // enforced on register; the 20-character maximum is not reflected in the icon.
                if (pass1.getText().toString().length() < 8) {
                    iv_pass1.setImageResource(R.drawable.login_pass);
                } else {
                    iv_pass1.setImageResource(R.drawable.login_pass_true);
                }
            }
        });
        pass2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (pass2.getText().toString().length() < 8) {
                    iv_pass2.setImageResource(R.drawable.login_pass);
                } else {
                    iv_pass2.setImageResource(R.drawable.login_pass_true);
                }
            }
        });
    }

    /**
     * Seconds left before another SMS code can be requested; counted down from 60 and restored to
     * 60 when the countdown finishes.
     */
    private int countdownSeconds = 60;
    // Updates the send button with the remaining seconds and resets it when the countdown ends
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message mes) {
            // By the time zero is seen, the last tick has already re-posted countdownRunnable,
            // because run sends the message before it re-posts itself. removeCallbacks drops that
            // pending tick so the countdown stops. The button is then re-enabled with its original
            // label and the counter reset for the next request.
            if (countdownSeconds <= 0) {
                handler.removeCallbacks(countdownRunnable);
                btnSend.setEnabled(true);
                countdownSeconds = 60;
                btnSend.setText("获取验证码");
            } else {
                btnSend.setText(countdownSeconds + "秒");
            }
        }
    };

    /**
     * One tick per second: decrement, ask the handler to redraw, then schedule the next tick. It
     * starts 1 s after a successful SMS response, so the button reads 59 first, then counts down
     * to 1 and resets when the counter hits 0.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            handler.sendEmptyMessage(0);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // Clears both the pending tick and any queued messages so no countdown work touches this
        // activity's views after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.rl_back, R.id.btnRegister, R.id.btn_check, R.id.btn_protocol, R.id.btn_private, R.id.btn_send})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btnRegister:
                // Checks run in a fixed order, and the first failure shows a toast and returns
                // without calling the presenter: non-empty phone, valid phone, password length 8
                // to 20, both passwords equal, non-empty code, then code matching the hash.
                phoneNumber = userName.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                if (!PhoneUtils.isMobileNumber(phoneNumber)) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }
                String password1 = pass1.getText().toString();
                String password2 = pass2.getText().toString();
                // For example, a 7-character password fails here, a 21-character one fails the
                // next check, and lengths 8 through 20 inclusive pass.
                if (password1.length() < 8) {
                    ToastUtils.show("密码不能小于8位");
                    return;
                }
                if (password1.length() > 20) {
                    ToastUtils.show("密码不能大于20位");
                    return;
                }
                if (!password1.equals(password2)) {
                    ToastUtils.show("两次输入的密码不一致");
                    return;
                }
                password = password1;
                String codeString = code.getText().toString();
                if (TextUtils.isEmpty(codeString)) {
                    ToastUtils.show("验证码不能为空");
                    return;
                }
                // The entered code is checked against the hash returned with the SMS request
                BCryptPasswordEncoder encoder = new BCryptPasswordEncoder();
                // With no hash held (no successful SMS response yet, or a new request still
                // pending), the local comparison is skipped and the code is sent as typed.
                if (!TextUtils.isEmpty(secretCode) && !encoder.matches(codeString, secretCode)) {
                    ToastUtils.show("验证码错误");
                    return;
                }
                // The nickname is a fixed prefix plus AppUtils.randomString(5). The channel from
                // AppUtils.getChannel is passed along with the phone, code and password.
                mPresenter.register(phoneNumber, codeString, "新用户_" + AppUtils.randomString(5), password, 0, null, AppUtils.getChannel(this));
                break;
            case R.id.btn_check:
                // The agreement checkbox gates registration. While it is checked, the register
                // button is enabled and gets the solid background; otherwise it is disabled with
                // the grey background.
                btnRegister.setEnabled(btnCheck.isChecked());
                btnRegister.setBackground(btnCheck.isChecked() ? getResources().getDrawable(R.drawable.common_shape_solid) : getResources().getDrawable(R.drawable.rounded_gray_bg_5));
                break;
            case R.id.btn_protocol:
                intent = new Intent(this, ProtocolActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_private:
                intent = new Intent(this, PrivateActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_send:
                phoneNumber = userName.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                if (!PhoneUtils.isMobileNumber(phoneNumber)) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }
                // Drops the hash from any earlier request so that secretCode reflects only the
                // response to this one.
                secretCode = "";
                mPresenter.sendSmsCode(phoneNumber);
                break;
        }
    }

    @Override
    public RegisterPresenter getPresenter() {
        return new RegisterPresenter();
    }

    // type: 1 = request started, 2 = response received, 3 = request failed
    @Override
    public void onSmsCodeResult(SingleBaseResponse<MsmBean> data, int type, String exception) {
        switch (type) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                // A null response on phase 2 only hides the loading indicator.
                if (null != data) {
                    if (data.isSuccess()) {
                        ToastUtils.show("获取验证码成功");
                        // Sending stays disabled until the countdown reaches zero. The hash taken
                        // from the response is what the register click compares the typed code
                        // against.
                        btnSend.setEnabled(false);
                        handler.postDelayed(countdownRunnable, 1000);
                        secretCode = data.getData().getSecretCode();

                    } else {
                        ToastUtils.show(data.getMessage());
                    }
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(exception);
                break;
        }
    }

    @Override
    public void onRegisterResult(SingleBaseResponse<LoginBean> data, int type, String exception) {
        switch (type) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (data.isSuccess()) {
                    LoginBean loginBean = data.getData();
                    if (null != loginBean) {
                        // The stored token joins token type and access token with one space, e.g.
                        // type "Bearer" and token "abc" become "Bearer abc". The refresh token is
                        // kept separately. The phone and the user, serialized to JSON with Gson,
                        // go to SpUtils under the keys phone and user before the next screen
                        // opens.
                        MyApp.setToken(loginBean.getToken().getTokenType() + " " + loginBean.getToken().getAccessToken());
                        MyApp.setRefreshToken(loginBean.getToken().getRefreshToken());
                        SpUtils.put(this, "phone", phoneNumber );
                        SpUtils.put(this, "user",  new Gson().toJson(loginBean.getUser()));
                        Intent intent = new Intent(this, AddUserDataActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show(data.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(exception);
                break;
        }
    }

}
