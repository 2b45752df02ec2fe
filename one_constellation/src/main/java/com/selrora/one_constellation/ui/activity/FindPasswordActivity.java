/*
 * Runs the password-recovery screen: the user enters a phone number, requests a verification code,
 * types a new password twice plus the code, and submits. Text watchers only swap icons and colours
 * as each field reaches its minimum length. The send button asks the presenter for a code, and
 * onSendCodeResult stores the returned secretCode and starts a 60-second countdown on
 * countdownHandler. The confirm button validates the inputs, checks the typed code against
 * secretCode locally, and only then calls resetPassword. onResetResult closes the screen on
 * success.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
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
import com.selrora.one_constellation.mvp.view.ChangePasswordView;
import com.selrora.one_constellation.mvp.presenter.ChangePasswordPresenter;
import com.selrora.one_constellation.utils.BCryptPasswordEncoder;
import com.selrora.one_constellation.utils.KeyboardUtils;
import com.selrora.one_constellation.utils.PhoneUtils;
import com.selrora.one_constellation.utils.ToastUtils;

public class FindPasswordActivity extends BaseActivity<ChangePasswordPresenter> implements ChangePasswordView {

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
    @BindView(R.id.btn_ok)
    TextView btn_ok;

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
     * Seconds left before the send button is re-enabled; countdownTask decrements it and the
     * handler resets it to 60 when it reaches 0.
     */
    private int countdown = 60;
    private String phoneNumber;
    private String password;
    /**
     * Value returned with a successful send-code response; it is empty until then and is cleared
     * before each new request, so confirm refuses to proceed without a fresh code.
     */
    private String secretCode;

    @Override
    protected void initData() {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_findpassword);
    }

    @Override
    public ChangePasswordPresenter getPresenter() {
        return new ChangePasswordPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("找回密码");
        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fewer than 11 characters keeps the label grey with the plain icon; 11 or more
                // switches to the selected colour and icon. This is only visual, since the real
                // phone check happens on click.
                if (userName.getText().toString().length() < 11) {
                    tv_phone86.setTextColor(getResources().getColor(R.color.md_grey_8b));
                    iv_phone86.setImageResource(R.drawable.login_phone);
                } else {
                    tv_phone86.setTextColor(getResources().getColor(R.color.login_select_color));
                    iv_phone86.setImageResource(R.drawable.login_phone_true);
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
                // The code icon turns active only when at least 4 characters are typed and a
                // secretCode has already arrived, so typing before requesting a code leaves it
                // inactive.
                if (code.getText().toString().length() >= 4 && secretCode != null && !"".equals(secretCode)) {
                    iv_code.setImageResource(R.drawable.login_code_true);
                } else {
                    iv_code.setImageResource(R.drawable.login_code);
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
                // Icon feedback only: 7 characters shows the plain icon and 8 shows the active
                // one, matching the lower bound enforced in onViewClicked.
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

    @OnClick({R.id.rl_back, R.id.btn_ok, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_send:
                // Both buttons re-read the phone field instead of trusting an earlier value, so an
                // edit between sending and confirming is picked up.
                phoneNumber = userName.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }  else if(!PhoneUtils.isMobileNumber(phoneNumber)) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }
                // Clearing the stored code before the request means confirm keeps failing with the
                // get-code-first message until the new response sets it again.
                secretCode = "";
                mPresenter.sendVerifyCode(phoneNumber);
                break;
            case R.id.btn_ok:
                phoneNumber = userName.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }  else if(!PhoneUtils.isMobileNumber(phoneNumber)) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }

                String pw1 = pass1.getText().toString();
                String pw2 = pass2.getText().toString();
                // Order of checks: phone, password length 8–20, both entries equal, code
                // requested, code typed, code matches. Each failure shows a toast and returns, so
                // a password of "abc1234" (7 chars) stops here before the code is looked at.
                if (pw1.length() < 8) {
                    ToastUtils.show("密码不能小于8位");
                    return;
                } else if (pw1.length() > 20) {
                    ToastUtils.show("密码不能大于20位");
                    return;
                } else if(!pw1.equals(pw2)) {
                    ToastUtils.show("两次输入的密码不一致");
                    return;
                } else {
                    password = pw1;
                }
                if(TextUtils.isEmpty(secretCode)) {
                    ToastUtils.show("请先获取验证码");
                    return;
                }
                String codeStr = code.getText().toString();
                if (TextUtils.isEmpty(codeStr)) {
                    ToastUtils.show("验证码不能为空");
                    return;
                }
                // The typed code is compared with secretCode through
                // BCryptPasswordEncoder.matches, so no server round trip is made for a wrong code;
                // resetPassword runs only on a match.
                boolean f = new BCryptPasswordEncoder().matches(codeStr, secretCode);
                if (!f) {
                    ToastUtils.show("验证码错误");
                } else {
                    mPresenter.resetPassword(phoneNumber, password, "", codeStr);
                }
                break;
        }
    }

    @Override
    public void onResetResult(SingleBaseResponse response, int state, String message) {
        // State 2 carries the server response; state 3 carries an error message for a toast; any
        // other state, including 1, does nothing here.
        if(1 != state) {
            if(2 != state) {
                if(3 != state) return;
                ToastUtils.show(message);
            } else if(null != response) {
                if(response.isSuccess()) {
                    ToastUtils.show("修改密码成功！");
                    // The keyboard is hidden before finish so it does not stay over the previous
                    // screen.
                    KeyboardUtils.hideKeyboard(pass1, this);
                    finish();
                } else {
                    ToastUtils.show(response.getMessage());
                }
            }
        }
    }

    @Override
    public void onSendCodeResult(SingleBaseResponse<MsmBean> response, int state, String message) {
        // State 1 shows the loading dialog, and states 2 and 3 both close it, so each request is
        // expected to report 1 and then 2 or 3.
        if (1 != state) {
            if (2 != state) {
                if (3 != state) return;
                /**
                 * 获取验证码失败
                 */
                closeLoading();
                ToastUtils.show(message);
            } else {
                closeLoading();
                if (null != response) {
                    if (response.isSuccess()) {
                        ToastUtils.show("获取验证码成功");
                        // The button is disabled and the first tick scheduled 1 s later; each tick
                        // decrements countdown and posts itself again, so the label reads 59秒, 58秒
                        // … until countdown reaches 0.
                        btnSend.setEnabled(false);
                        countdownHandler.postDelayed(countdownTask, 1000);
                        // Assumes a successful response always has data; a null data object would
                        // throw here after the countdown has already started.
                        secretCode = response.getData().getSecretCode();
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
            }
        } else {
            /**
             * 正在获取验证码
             */
            showLoading();
        }
    }

    /**
     * Created during field initialisation on the UI thread, so its messages run on the main looper
     * and may touch views.
     */
    Handler countdownHandler = new Handler() {
        public void handleMessage(Message message) {
            // At 0 the pending repeat of countdownTask is removed, the button re-enabled and
            // relabelled, and countdown reset so the next request counts from 60 again.
            if (countdown <= 0) {
                countdownHandler.removeCallbacks(countdownTask);
                btnSend.setEnabled(true);
                countdown = 60;
                btnSend.setText("获取验证码");
            } else {
                btnSend.setText(countdown + "秒");
            }
        }
    };
    Runnable countdownTask = new Runnable() {
        public void run() {
            countdown--;
            // The message lets handleMessage update the label; the self-repost keeps the
            // one-second loop running until handleMessage removes it.
            countdownHandler.sendEmptyMessage(0);
            countdownHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // Removes every pending countdownTask and message so nothing touches views after the
        // activity is gone.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
