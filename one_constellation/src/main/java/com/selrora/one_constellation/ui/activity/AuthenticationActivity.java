/*
 * Runs a real-name verification form in one of two modes chosen by the boolean "type" extra.
 * Personal mode (the default) shows the stored phone masked and locked. Bank-card mode adds a card
 * field and lets the user type a phone. Sending a code validates the form and asks the presenter
 * for an SMS code; a successful reply stores a BCrypt hash in secretCode and starts a 60-second
 * countdown on btn_send. Submitting validates again, checks the typed code against that hash, and
 * then calls the personal or bank auth on the presenter. The presenter callbacks treat code 1 as
 * loading, 2 as a response and 3 as an error, and an auth response replaces the form with a result
 * panel.
 */
package com.selrora.one_constellation.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.MsmBean;
import com.selrora.one_constellation.event.AuthSuccessEvent;
import com.selrora.one_constellation.mvp.view.AuthenticationView;
import com.selrora.one_constellation.mvp.presenter.AuthenticationPresenter;
import com.selrora.one_constellation.utils.BCryptPasswordEncoder;
import com.selrora.one_constellation.utils.PhoneUtils;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import skin.support.widget.SkinCompatSupportable;

/**
 * 实名认证
 */
public class AuthenticationActivity extends BaseActivity<AuthenticationPresenter> implements AuthenticationView, SkinCompatSupportable {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_shenfen)
    EditText edit_shenfen;
    @BindView(R.id.edit_yinhang)
    EditText edit_yinhang;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.btn_send)
    TextView btn_send;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.layout_msg)
    LinearLayout layout_msg;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_result_btn)
    TextView tv_result_btn;

    /**
     * authSuccess comes from the latest auth response and decides what the result button does.
     * personalAuth is set once in initView from the extra.
     */
    private boolean authSuccess, personalAuth;
    /**
     * In personal mode, phone holds the raw number from SpUtils, never the masked text; in bank
     * mode it is reread from edit_phone on each click. secretCode is the hash from the latest SMS
     * reply.
     */
    private String phone, secretCode;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_authentication);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // When the extra is absent, the screen defaults to personal mode.
        personalAuth = getIntent().getBooleanExtra("type", true);
        title_name.setText(personalAuth ? "个人信息认证":"银行卡信息认证");

        layout_content.setVisibility(View.VISIBLE);
        layout_msg.setVisibility(View.GONE);

        if (personalAuth) {
            edit_yinhang.setVisibility(View.GONE);
            edit_phone.setHint("请输入手机号码");
            phone = (String) SpUtils.get(this, "phone", "");
            // Only numbers longer than 6 characters are displayed, with indices 3 to 6 replaced by
            // '*'. For example, "13812345678" shows as "138****5678". Shorter or empty numbers
            // leave the field blank.
            if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < phone.length(); i++) {
                    char a = phone.charAt(i);
                    if (i >= 3 && i <= 6) {
                        //替换为*
                        a = '*';
                    }
                    sb.append(a);
                }
                edit_phone.setText(sb);
            }
            // The field is locked because personal mode always sends the stored number; the masked
            // text is never read back.
            edit_phone.setEnabled(false);
        } else {
            edit_yinhang.setVisibility(View.VISIBLE);
            edit_phone.setHint("请输入银行卡预留的手机号码");
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_btn, R.id.btn_send, R.id.tv_result_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_send:
                // The send-code branch checks fields in this order: name, ID card, card number in
                // bank mode, then phone. It stops at the first failure with a toast.
                userName = edit_name.getText().toString();
                idCard = edit_shenfen.getText().toString();
                bankCard = edit_yinhang.getText().toString();
                if ("".equals(userName)) {
                    ToastUtils.show("名字不能为空");
                    return;
                }
                if ("".equals(idCard)) {
                    ToastUtils.show("身份证号不能为空");
                    return;
                }
                // An ID card is accepted only at exactly 18 characters; a bank card needs at least
                // 16.
                if (idCard.length() != 18) {
                    ToastUtils.show("请输入正确的身份证号");
                    return;
                }
                // Only bank mode reads the phone from the field. In personal mode, an empty stored
                // phone fails the "手机号不能为空" check below.
                if (!personalAuth) {
                    phone = edit_phone.getText().toString();
                    if ("".equals(bankCard)) {
                        ToastUtils.show("银行卡号不能为空");
                        return;
                    }
                    if (bankCard.length() < 16) {
                        ToastUtils.show("请输入正确的银行卡号");
                        return;
                    }
                }
                if ("".equals(phone)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                if (!PhoneUtils.isMobileNumber(phone)) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }
                // The previous hash is cleared before a new request, so submit is blocked until a
                // new code reply arrives and an older code cannot pass.
                secretCode = "";
                if (personalAuth) {
                    // Personal mode does not pass a number, while bank mode sends the number the
                    // user typed.
                    mPresenter.sendSmsCodeForStoredPhone();
                } else {
                    mPresenter.sendSmsCode(phone);
                }
                break;
            case R.id.tv_btn://提交
                // Submit repeats the same field checks as send-code, because the user may edit the
                // fields after requesting a code.
                userName = edit_name.getText().toString();
                idCard = edit_shenfen.getText().toString();
                bankCard = edit_yinhang.getText().toString();
                if ("".equals(userName)) {
                    ToastUtils.show("名字不能为空");
                    return;
                }
                if ("".equals(idCard)) {
                    ToastUtils.show("身份证号不能为空");
                    return;
                }
                if (idCard.length() != 18) {
                    ToastUtils.show("请输入正确的身份证号");
                    return;
                }
                if (!personalAuth) {
                    phone = edit_phone.getText().toString();
                    if ("".equals(bankCard)) {
                        ToastUtils.show("银行卡号不能为空");
                        return;
                    }
                    if (bankCard.length() < 16) {
                        ToastUtils.show("请输入正确的银行卡号");
                        return;
                    }
                }
                if ("".equals(phone)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                if (!PhoneUtils.isMobileNumber(phone)) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }
                // secretCode is set only by a successful onSmsCodeResult, so submitting without a
                // code reply stops here.
                if (TextUtils.isEmpty(secretCode)) {
                    ToastUtils.show("请先获取验证码");
                    return;
                }
                String validCode = edit_code.getText().toString();
                if (TextUtils.isEmpty(validCode)) {
                    ToastUtils.show("验证码不能为空");
                    return;
                }
                // The typed code is checked locally against the BCrypt hash, and the presenter is
                // called only on a match, with the plain code.
                if (new BCryptPasswordEncoder().matches(validCode, secretCode)) {
                    if (personalAuth) {
                        mPresenter.authPersonal(userName, idCard, phone, validCode);
                    } else {
                        mPresenter.authBank(userName, idCard, phone, bankCard, validCode);
                    }
                } else {
                    ToastUtils.show("验证码错误");
                }

                break;
            case R.id.tv_result_btn:
                // On success, finishAffinity closes this activity and those below it in the task
                // before AuthSuccessEvent is posted. On failure, only this screen closes.
                if (authSuccess) {
                    finishAffinity();
                    EventBus.getDefault().post(new AuthSuccessEvent());
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * These hold the form values read on the last click and are reused by the presenter calls.
     */
    private String userName, idCard, bankCard;

    /**
     * msg is shown only on failure, on a new line under "认证失败".
     */
    private void showResult(String msg) {

        layout_content.setVisibility(View.GONE);
        layout_msg.setVisibility(View.VISIBLE);
        if (authSuccess) {
            iv_result.setImageResource(R.drawable.icon_authentication_success);
            tv_result.setText("认证成功");
            tv_result_btn.setText("完成");
        } else {
            iv_result.setImageResource(R.drawable.icon_authentication_failed);
            tv_result.setText("认证失败\r\n" + msg);
            tv_result_btn.setText("重新认证");
        }
    }

    @Override
    public AuthenticationPresenter getPresenter() {
        return new AuthenticationPresenter();
    }

    @Override
    public void onRequestStatus(SingleBaseResponse response, int code, String message) {
        switch (code) {
            case 1:

                showLoading();
                break;
            case 2:

                closeLoading();
                if (response != null) {
                    String msg;
                    if (response.isSuccess()) {
                        authSuccess = true;
                        msg = "";
                    } else {
                        msg = response.getMessage();
                        authSuccess = false;
                    }
                    showResult(msg);
                }
                break;
            case 3:

                closeLoading();
                ToastUtils.show(message);
                break;
            default:

                break;
        }
    }

    @Override
    public void onAuthResult(SingleBaseResponse response, int code, String message) {
        switch (code) {
            case 1:

                showLoading();
                break;
            case 2:

                closeLoading();
                if (response != null) {
                    String msg;
                    if (response.isSuccess()) {
                        authSuccess = true;
                        msg = "";
                    } else {
                        msg = response.getMessage();
                        authSuccess = false;
                    }
                    showResult(msg);
                }
                break;
            case 3:

                closeLoading();
                ToastUtils.show(message);
                break;
            default:

                break;
        }
    }

    @Override
    public void onSmsCodeResult(SingleBaseResponse<MsmBean> response, int code, String message) {
        switch (code) {
            case 1:

                showLoading();
                break;
            case 2:

                closeLoading();
                if (response != null) {
                    if (response.isSuccess()) {
                        ToastUtils.show("获取验证码成功");
                        btn_send.setEnabled(false);
                        countdownHandler.postDelayed(countdownTask, 1000);//每过一秒执行一次task
                        secretCode = response.getData().getSecretCode();
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:

                closeLoading();
                ToastUtils.show(message);
                break;
            default:

                break;
        }
    }

    @Override
    public void applySkin() {
    }

    @Override
    protected void onDestroy() {
        // Pending countdown ticks are removed so no further tick runs once the activity is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Counts the seconds left before the send button is enabled again.
     */
    private int countdown = 60;//控制验证码显示时间
    //handler更新ui
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Trace: the first tick, after 1 s, makes countdown 59 and shows "59秒". After 59 ticks
            // it shows "1秒", and the 60th tick reaches 0, re-enabling the button and resetting the
            // count to 60.
            if (countdown > 0) {
                btn_send.setText(countdown + "秒");
            } else {
                // run() reposts itself right after sending the message, so when this branch runs
                // the next tick is already queued. Removing it here is what stops the countdown.
                countdownHandler.removeCallbacks(countdownTask);
                btn_send.setEnabled(true);
                countdown = 60;
                btn_send.setText("获取验证码");
            }
        }
    };

    //task每过一秒就handler更新一次
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Each tick decrements the counter, asks the handler to redraw, and schedules itself
            // one second later.
            countdown--;
            countdownHandler.sendEmptyMessage(0);
            countdownHandler.postDelayed(this, 1000);
        }
    };
}
