/*
 * Lets a user who arrived through a social sign-in link a mobile number to that sign-in. It
 * requests an SMS code, checks the typed code on the device against the hashed code the server
 * returns, and then asks the presenter to bind, creating an account with a password when the
 * number is not yet registered. The send-code response sets secretCode and registered, and both
 * the bind click and the code watcher read these, so a code must be sent successfully before
 * binding can go ahead. A Handler and Runnable pair drives a 60-second resend countdown on the
 * send button. A successful bind response stores the session tokens and opens either the main
 * screen or profile completion.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selrora.one_constellation.MainActivity;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.LoginBean;
import com.selrora.one_constellation.bean.MsmBean;
import com.selrora.one_constellation.mvp.presenter.BindPhonePresenter;
import com.selrora.one_constellation.mvp.view.BindPhoneView;
import com.selrora.one_constellation.utils.BCryptPasswordEncoder;
import com.selrora.one_constellation.utils.AppUtils;
import com.selrora.one_constellation.utils.PhoneUtils;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import skin.support.widget.SkinCompatSupportable;

public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneView, SkinCompatSupportable {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.user_name)
    EditText user_name;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.tv_phone86)
    TextView tv_phone86;
    @BindView(R.id.iv_phone86)
    ImageView iv_phone86;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.btn_send)
    TextView btn_send;
    @BindView(R.id.iv_pass1)
    ImageView iv_pass1;
    @BindView(R.id.iv_pass2)
    ImageView iv_pass2;
    @BindView(R.id.pass1)
    EditText pass1;
    @BindView(R.id.pass2)
    EditText pass2;
    @BindView(R.id.layout_pass1)
    LinearLayout layout_pass1;
    @BindView(R.id.layout_pass2)
    LinearLayout layout_pass2;

    private String openId;
    private String provider;
    private String socialToken;
    private String phone;
    /**
     * BCrypt hash of the SMS code from the last successful send-code response; null or empty means
     * no usable code yet, which blocks binding.
     */
    private String secretCode;
    /**
     * Set from the send-code response; decides whether binding needs the new-user password fields.
     */
    private boolean registered;
    /**
     * Seconds left before another code can be requested; counts down from 60 and is reset to 60
     * when it reaches zero.
     */
    private int countdown = 60;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (countdown <= 0) {
                // 倒计时结束
                handler.removeCallbacks(countdownTask);
                btn_send.setEnabled(true);
                countdown = 60;
                btn_send.setText("获取验证码");
            } else {
                btn_send.setText(countdown + "秒");
            }
        }
    };

    /**
     * Ticks once a second after a successful send-code response starts it with a 1000 ms delay, so
     * the button shows "59秒" one second after the code is sent and is re-enabled after 60 seconds.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            // 更新UI
            handler.sendEmptyMessage(0);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("绑定用户");

        // Reads the social sign-in details passed by the caller; provider, openId and socialToken
        // are only stored here and forwarded unchanged to bindPhone.
        Intent intent = getIntent();
        provider = intent.getStringExtra("provider");
        phone = intent.getStringExtra("phone");
        openId = intent.getStringExtra("openId");
        socialToken = intent.getStringExtra("socialToken");

        // phone.length() is called without a null check, so the caller must supply a "phone"
        // extra.
        user_name.setText(phone);
        user_name.setSelection(phone.length());

        // A prefilled number shorter than 11 characters shows the grey phone style, and 11 or more
        // shows the selected style. This check runs once here and is not repeated as the field is
        // edited.
        if (phone.length() < 11) {
            tv_phone86.setTextColor(getResources().getColor(R.color.md_grey_8b));
            iv_phone86.setImageResource(R.drawable.login_phone);
        } else {
            tv_phone86.setTextColor(getResources().getColor(R.color.login_select_color));
            iv_phone86.setImageResource(R.drawable.login_phone_true);
        }

        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code icon turns to its confirmed state only when at least 4 characters are
                // typed and a code hash has been received; for example, "1234" typed before any
                // code was sent keeps the plain icon.
                if (code.getText().toString().length() >= 4
                        && secretCode != null && !"".equals(secretCode)) {
                    iv_code.setImageResource(R.drawable.login_code_true);
                } else {
                    iv_code.setImageResource(R.drawable.login_code);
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
                // Uses the same 8-character minimum the bind check enforces, so the icon shows
                // whether the password will pass that rule.
                if (pass1.getText().toString().length() < 8) {
                    iv_pass1.setImageResource(R.drawable.login_pass);
                } else {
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
                // Same 8-character rule for the confirmation field; whether the two fields match
                // is checked only on bind.
                if (pass2.getText().toString().length() < 8) {
                    iv_pass2.setImageResource(R.drawable.login_pass);
                } else {
                    iv_pass2.setImageResource(R.drawable.login_pass_true);
                }
            }
        });
    }


    @OnClick({R.id.rl_back, R.id.btn_send, R.id.btn_bind, R.id.btn_protocol, R.id.btn_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_bind:
                // Re-reads the number from the field, since the user may have edited the prefilled
                // value.
                phone = user_name.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                if (!PhoneUtils.isMobileNumber(phone)) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }
                // Each failing check below stores its message in result and falls through to the
                // single toast after the block; valid requests return early instead.
                String result;
                if (TextUtils.isEmpty(secretCode)) {
                    result = "请先获取验证码";
                } else {
                    String codes = code.getText().toString();
                    if (TextUtils.isEmpty(codes)) {
                        result = "验证码不能为空";
                    } else {
                        // The code is verified on the device by matching the typed text against
                        // the hash from the send-code response, so a wrong code never reaches the
                        // presenter.
                        if (!new BCryptPasswordEncoder().matches(codes, secretCode)) {
                            ToastUtils.show("验证码错误");
                            return;
                        }
                        // Registered numbers bind with only the code and device id; their password
                        // fields were already hidden when the code was sent.
                        if (registered) {
                            // 已注册
                            mPresenter.bindPhone(provider, openId, socialToken, phone,
                                    codes, null, null, null, AppUtils.getDeviceId(this), null);
                            return;
                        }
                        // 未注册
                        String pass1s = pass1.getText().toString();
                        String pass2s = pass2.getText().toString();

                        // The password must be 8 to 20 characters and typed the same way twice;
                        // for example, 7 characters gives the too-short message and 21 gives the
                        // too-long one.
                        if (pass1s.length() < 8) {
                            result = "密码不能小于8位";
                        } else if (pass1s.length() > 20) {
                            result = "密码不能大于20位";
                        } else if (!pass1s.equals(pass2s)) {
                            result = "两次输入的密码不一致";
                        } else {
                            // A new account gets a generated nickname made of "新用户_" plus the
                            // current time in milliseconds, so repeated registrations get
                            // different names.
                            mPresenter.bindPhone(provider, openId,
                                    socialToken, phone, codes,
                                    "新用户_" + System.currentTimeMillis(), 1,
                                    null, AppUtils.getDeviceId(this), pass1s);
                            return;
                        }
                    }
                }
                ToastUtils.show(result);
                break;
            case R.id.btn_send:
                phone = user_name.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                if (!PhoneUtils.isMobileNumber(phone)) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }
                // Clearing the old hash before the request means a previous code cannot pass the
                // bind check while the new request is pending or if it fails.
                secretCode = "";
                mPresenter.sendCode(phone);
                break;

            case R.id.btn_private:
                startActivity(new Intent(this, PrivateActivity.class));
                break;
            case R.id.btn_protocol:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
        }
    }


    @Override
    public void onSendCodeResult(SingleBaseResponse<MsmBean> response, int flag, String msg) {
        // flag: 1 = loading, 2 = response received, 3 = request failed
        switch (flag) {
            case 2:
                closeLoading();
                if (response != null) {
                    if (response.isSuccess()) {
                        ToastUtils.show("获取验证码成功");

                        //倒计时相关的配置
                        btn_send.setEnabled(false);
                        // The button stays disabled until handleMessage sees countdown reach 0. It
                        // is locked only after success, so a failed request can be retried at
                        // once.
                        handler.postDelayed(countdownTask, 1000);

                        // The next bind click reads these two values to decide whether a code can
                        // be verified and whether a password is required.
                        secretCode = response.getData().getSecretCode();
                        registered = response.getData().isRegistered();
                        if (registered) {
                            // Hiding the password rows matches the bind branch for registered
                            // users, which ignores the password fields.
                            layout_pass1.setVisibility(View.GONE);
                            layout_pass2.setVisibility(View.GONE);
                        } else {
                            ToastUtils.show("新用户请设置密码");
                            layout_pass1.setVisibility(View.VISIBLE);
                            layout_pass2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(msg);
                break;
            case 1:
                showLoading();
                break;
        }
    }

    /**
     * Handles the response to bindPhone. A successful response carries the login session, which is
     * stored before moving on.
     */
    @Override
    public void onLoginResult(SingleBaseResponse<LoginBean> response, int flag, String msg) {
        // flag: 1 = loading, 2 = response received, 3 = request failed
        switch (flag) {
            case 2:
                closeLoading();
                if (response.isSuccess()) {
                    LoginBean loginBean = response.getData();
                    if (loginBean != null) {
                        // The stored token joins the token type and the access token with a space;
                        // for example, type "Bearer" and token "abc" give "Bearer abc".
                        MyApp.setToken(loginBean.getToken().getTokenType() + " " + loginBean.getToken().getAccessToken());
                        MyApp.setRefreshToken(loginBean.getToken().getRefreshToken());
                        // Saves the number from the latest bind click, together with the user
                        // object serialized as JSON.
                        SpUtils.put(this, "phone", phone);
                        SpUtils.put(this, "user", new Gson().toJson(loginBean.getUser()));
                        // Only a completed profile saves the tokens and expiry for later launches
                        // and clears the task with finishAffinity, so Back does not return to
                        // sign-in. An incomplete profile opens AddUserDataActivity and leaves this
                        // screen on the stack.
                        if (loginBean.getUser().isCompleted()) {
                            SpUtils.put(this, "token", MyApp.getToken());
                            SpUtils.put(this, "ref_token", MyApp.getRefreshToken());
                            SpUtils.put(this, "expire_in", MyApp.getTokenExpireTime());
                            startActivity(new Intent(this, MainActivity.class));
                            finishAffinity();
                        } else {
                            startActivity(new Intent(this, AddUserDataActivity.class));
                        }
                    }
                } else {
                    ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(msg);
                break;
            case 1:
                showLoading();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Drops the pending tick and any queued button update so the countdown does not keep
        // touching this activity's views after it is destroyed.
        handler.removeCallbacks(countdownTask);
        handler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    public void applySkin() {

    }

    @Override
    public BindPhonePresenter getPresenter() {
        // Creates a new presenter on each call.
        return new BindPhonePresenter();
    }

}
