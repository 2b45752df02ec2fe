/*
 * Drives the login screen, which signs a user in by phone and password, by phone and SMS code, or
 * through a WeChat, QQ or Weibo authorization. Button taps reach OnClick, which checks the inputs
 * and asks LoginPresenter to make the request. The presenter answers through the three on...Result
 * callbacks, each called with state 1 when loading starts, 2 with the server response and 3 with
 * an error text. The fields passwordMode, secretCode and phone are shared by the click handler,
 * the text watchers and those callbacks, so an SMS login works only after onSmsCodeResult has
 * stored a secretCode. A successful login keeps the token in MyApp, writes it through SpUtils when
 * the account is ready, and opens MainActivity, or AddUserDataActivity for a phone login whose
 * user is not yet completed.
 */
package com.selrora.one_constellation.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.selrora.one_constellation.mvp.view.LoginView;
import com.selrora.one_constellation.mvp.presenter.LoginPresenter;
import com.selrora.one_constellation.manager.ShareManager2;
import com.selrora.one_constellation.utils.BCryptPasswordEncoder;
import com.selrora.one_constellation.utils.PhoneUtils;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.TimeUtils;
import com.selrora.one_constellation.utils.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {


    /**
     * These view fields are filled by LoginActivity_ViewBinding and set back to null by its
     * unbind, so they hold views only between binding and unbind.
     */
    @BindView(R.id.user_name)
    EditText user_name;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.pass1)
    EditText pass1;
    @BindView(R.id.btn_send)
    TextView btn_send;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.btn_weixin)
    ImageView btn_weixin;
    @BindView(R.id.btn_qq)
    ImageView btn_qq;
    @BindView(R.id.btn_weibo)
    ImageView btn_weibo;
    @BindView(R.id.btn_is_login)
    TextView btnIsLogin;
    @BindView(R.id.layout_social)
    LinearLayout layoutSocial;
    @BindView(R.id.btn_register)
    TextView btn_register;
    @BindView(R.id.layout_code)
    LinearLayout layout_code;
    @BindView(R.id.layout_pass)
    LinearLayout layout_pass;
    @BindView(R.id.tv_phone86)
    TextView tv_phone86;
    @BindView(R.id.iv_phone86)
    ImageView iv_phone86;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.iv_pass)
    ImageView iv_pass;
    @BindView(R.id.btn_iforget_pass)
    TextView btn_iforget_pass;

    /**
     * Seconds left on the SMS resend countdown; countdownTask lowers it by one per second and the
     * handler puts it back to 60 once it reaches 0.
     */
    private int countdown = 60;

    //是否为密码登录, true为密码登录, false为短信登录
    private boolean passwordMode = true;

    //短信登录时返回的secretCode
    private String secretCode;
    /**
     * Number last read from user_name, or loaded from SpUtils in initView; the result callbacks
     * save it under "phone" and pass it to BindPhoneActivity. Social logins do not update it, so
     * there it holds whatever initView or the last send or login tap left.
     */
    private String phone;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initData() {
    }

    @Override
    public LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The default keeps phone non-null, so the length calls below cannot throw on a first
        // start.
        phone = (String) SpUtils.get(LoginActivity.this, "phone", "");
        user_name.setText(phone);
        user_name.setSelection(phone.length());
        // Eleven or more characters light the phone label and icon, fewer leave them grey; only
        // length counts, so 12345678901 lights them as well.
        if (phone.length() < 11) {
            tv_phone86.setTextColor(getResources().getColor(R.color.md_grey_8b));
            iv_phone86.setImageResource(R.drawable.login_phone);

        } else {
            tv_phone86.setTextColor(getResources().getColor(R.color.login_select_color));
            iv_phone86.setImageResource(R.drawable.login_phone_true);
        }
        // Starts in password mode to match passwordMode = true; the btn_is_login case repeats
        // these three visibility changes when toggling.
        layout_code.setVisibility(View.GONE);
        layout_pass.setVisibility(View.VISIBLE);
        btn_iforget_pass.setVisibility(View.VISIBLE);
        // The toggle label always names the other mode, underlined through Html.fromHtml.
        btnIsLogin.setText(Html.fromHtml("<u>" + "短信登录" + "</u>"));


        //手机号码输入监听
        user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 11-character rule as in initView, applied after every edit of the number.
                if (user_name.getText().toString().length() < 11) {
                    tv_phone86.setTextColor(getResources().getColor(R.color.md_grey_8b));
                    iv_phone86.setImageResource(R.drawable.login_phone);
                } else {
                    tv_phone86.setTextColor(getResources().getColor(R.color.login_select_color));
                    iv_phone86.setImageResource(R.drawable.login_phone_true);

                }
            }
        });

        //验证码输入监听
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code icon turns on only with at least 4 characters and a secretCode from a
                // successful request, so typing 1234 before requesting a code keeps it off.
                if (code.getText().toString().length() >= 4 && secretCode != null && !"".equals(secretCode)) {
                    iv_code.setImageResource(R.drawable.login_code_true);
                } else {
                    iv_code.setImageResource(R.drawable.login_code);
                }
            }
        });

        //密码输入事件监听
        pass1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Eight is the same minimum the login button enforces in password mode.
                if (pass1.getText().toString().length() < 8) {
                    iv_pass.setImageResource(R.drawable.login_pass);
                } else {
                    iv_pass.setImageResource(R.drawable.login_pass_true);
                }
            }
        });
    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * its messages run on the main looper and may update views.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // At 0 the repeating task stops, btn_send is enabled again and the count goes back to
            // 60 for the next request; above 0 the button shows the seconds left.
            if (countdown <= 0) {
                // run() has already reposted itself before this message is handled, so this
                // removal cancels that pending run and ends the loop.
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
     * Ticks once a second: lowers countdown, asks the handler to redraw and reposts itself.
     * Started 1 s after a successful code request, the first tick shows 59秒 and the 60th brings
     * countdown to 0, so the button is back after about 60 s.
     */
    Runnable countdownTask = new Runnable() {

        @Override
        public void run() {

            countdown--;
            handler.sendEmptyMessage(0);
            handler.postDelayed(this, 1000);
        }
    };

    @OnClick({R.id.btn_send, R.id.btnLogin, R.id.btn_weixin, R.id.btn_qq, R.id.btn_weibo, R.id.btn_is_login, R.id.btn_register, R.id.btn_iforget_pass, R.id.btn_protocol, R.id.btn_private})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send://获取验证码
                // The number is read again on each tap, so phone matches the number sent in this
                // request.
                phone = user_name.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }

                // PhoneUtils decides which formats pass; an empty field has already been rejected
                // with its own message.
                if (!PhoneUtils.isMobileNumber(phone)) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }
                // Clearing secretCode first means an SMS login cannot use the hash from an earlier
                // request while the new one is pending or if it fails.
                secretCode = "";
                mPresenter.getSmsCode(phone);
                break;
            case R.id.btnLogin://登录
                phone = user_name.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }

                if (!PhoneUtils.isMobileNumber(phone)) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }

                // The branch follows the mode last chosen with btn_is_login.
                if (passwordMode) {
                    //密码登录
                    String pass = pass1.getText().toString();
                    if ("".equals(pass)) {
                        ToastUtils.show("密码不能为空");
                        return;
                    }
                    // Same 8-character threshold that lights iv_pass.
                    if (pass.length() < 8) {
                        ToastUtils.show("密码长度不够");
                        return;
                    }
                    mPresenter.loginByPassword(phone, pass);
                } else {
                    //短信登录
                    if (TextUtils.isEmpty(secretCode)) {
                        ToastUtils.show("请先获取验证码");
                        return;
                    }

                    // Reached only after a successful code request, since secretCode is filled
                    // solely by onSmsCodeResult.
                    String smsCode = code.getText().toString();
                    // The typed code is checked with BCrypt against secretCode, the hash from the
                    // code response; only a match goes on to loginBySms, and a mismatch shows an
                    // error without a network call.
                    if (!TextUtils.isEmpty(smsCode)) {
                        //验证码校验
                        if (new BCryptPasswordEncoder().matches(smsCode, secretCode)) {
                            mPresenter.loginBySms(phone, smsCode);
                        } else {
                            ToastUtils.show("验证码错误");
                        }

                    } else {
                        ToastUtils.show("验证码不能为空");
                    }
                }



                break;
            case R.id.btn_weixin:

                // Each social button starts an authorization through ShareManager2; its callback
                // supplies openId and accessToken, which go to loginBySocial with a provider
                // label, here weChat.
                ShareManager2.share(LoginActivity.this, SHARE_MEDIA.WEIXIN, new ShareManager2.ShareCallback() {
                    @Override
                    public void onAuthResult(String openId, String accessToken) {
                        mPresenter.loginBySocial("weChat", openId, accessToken);
                    }
                });
                break;
            case R.id.btn_qq:
                // Same flow with the label QQ; the Weibo button below uses weiBo.
                ShareManager2.share(LoginActivity.this, SHARE_MEDIA.QQ, new ShareManager2.ShareCallback() {
                    @Override
                    public void onAuthResult(String openId, String accessToken) {
                        mPresenter.loginBySocial("QQ", openId, accessToken);
                    }
                });
                break;
            case R.id.btn_weibo:
                ShareManager2.share(LoginActivity.this, SHARE_MEDIA.SINA, new ShareManager2.ShareCallback() {
                    @Override
                    public void onAuthResult(String openId, String accessToken) {
                        mPresenter.loginBySocial("weiBo", openId, accessToken);
                    }
                });
                break;
            case R.id.btn_is_login:
                // Flips between password and SMS mode and swaps the visible input row; text in the
                // hidden row and secretCode stay as they are.
                passwordMode = !passwordMode;
                if (passwordMode) {
                    btnIsLogin.setText(Html.fromHtml("<u>" + "短信登录" + "</u>"));
                    layout_code.setVisibility(View.GONE);
                    layout_pass.setVisibility(View.VISIBLE);
                    btn_iforget_pass.setVisibility(View.VISIBLE);
                } else {
                    btnIsLogin.setText(Html.fromHtml("<u>" + "密码登录" + "</u>"));
                    layout_code.setVisibility(View.VISIBLE);
                    layout_pass.setVisibility(View.GONE);
                    btn_iforget_pass.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_register:
                // This and the remaining cases each open another screen on top of this one without
                // finishing it.
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.btn_iforget_pass:
                startActivity(new Intent(LoginActivity.this, FindPasswordActivity.class));
                break;
            case R.id.btn_protocol:
                startActivity(new Intent(LoginActivity.this, ProtocolActivity.class));
                break;
            case R.id.btn_private:
                startActivity(new Intent(LoginActivity.this, PrivateActivity.class));
                break;

        }
    }

    @Override
    public void onSmsCodeResult(SingleBaseResponse<MsmBean> result, int state, String error) {
        switch (state) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (result != null) {
                    if (result.isSuccess()) {
                        ToastUtils.show("获取验证码成功");

                        // btn_send stays disabled until the handler sees the countdown reach 0,
                        // which blocks repeated requests meanwhile.
                        btn_send.setEnabled(false);
                        handler.postDelayed(countdownTask, 1000);

                        // Stores the hash that OnClick and the code watcher check.
                        secretCode = result.getData().getSecretCode();
                    } else {
                        ToastUtils.show(result.getMessage());
                    }
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(error);
                break;
        }
    }

    @Override
    public void onPhoneLoginResult(SingleBaseResponse<LoginBean> result, int state, String error) {
        switch (state) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (result.isSuccess()) {
                    LoginBean loginBean = result.getData();
                    if (loginBean != null) {
                        String token = loginBean.getToken().getTokenType() + " " + loginBean.getToken().getAccessToken();
                        MyApp.setToken(token);
                        MyApp.setRefreshToken(loginBean.getToken().getRefreshToken());
                        // The number and the user as JSON are saved whether or not the profile is
                        // complete.
                        SpUtils.put(LoginActivity.this, "phone", phone);
                        SpUtils.put(LoginActivity.this, "user", new Gson().toJson(loginBean.getUser()));

                        // Only a completed user gets token, refresh token and expiry written
                        // through SpUtils and goes to MainActivity, closing this screen; otherwise
                        // AddUserDataActivity opens over this screen and the token stays only in
                        // MyApp.
                        if (loginBean.getUser().isCompleted()) {
                            SpUtils.put(LoginActivity.this, "token", MyApp.getToken());
                            SpUtils.put(LoginActivity.this, "ref_token", MyApp.getRefreshToken());
                            SpUtils.put(LoginActivity.this, "expire_in", MyApp.getTokenExpireTime());

                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            LoginActivity.this.finish();
                        } else {
                            startActivity(new Intent(LoginActivity.this, AddUserDataActivity.class));
                        }
                    }
                } else {
                    ToastUtils.show(result.getMessage());
                }


                break;
            case 3:
                closeLoading();
                ToastUtils.show(error);
                break;
        }
    }

    @Override
    public void onSocialLoginResult(SingleBaseResponse<LoginBean> result, int state, String error, String provider, String openId,String accessToken) {
        switch (state) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (result.isSuccess()) {

                    LoginBean loginBean = result.getData();
                    if (loginBean != null) {
                        String token = loginBean.getToken().getTokenType() + " " + loginBean.getToken().getAccessToken();
                        MyApp.setToken(token);
                        MyApp.setRefreshToken(loginBean.getToken().getRefreshToken());
                        SpUtils.put(LoginActivity.this, "phone", phone);
                        SpUtils.put(LoginActivity.this, "user", new Gson().toJson(loginBean.getUser()));
                        // Unlike phone login, tokens are always written here, and expire_in is
                        // computed as TimeUtils.getCurrentTime() plus the token's expiresIn, e.g.
                        // 1000 plus 7200 stores 8200.
                        SpUtils.put(LoginActivity.this, "token", token);
                        SpUtils.put(LoginActivity.this, "ref_token", MyApp.getRefreshToken());
                        SpUtils.put(LoginActivity.this, "expire_in", TimeUtils.getCurrentTime() + loginBean.getToken().getExpiresIn());

                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        LoginActivity.this.finish();
                    }




                } else {
                    //账号未绑定手机号时跳转绑定页面
                    if (result.getCode() == 108 || result.getCode() == 106) {
                        // Sends the stored phone, the provider label, openId and the social token
                        // as extras; any other failure code only shows the server message.
                        startActivity(new Intent(LoginActivity.this,BindPhoneActivity.class).putExtra("phone",phone)
                                .putExtra("provider",provider).putExtra("openId",openId).putExtra("socialToken",accessToken));
                    } else {
                        ToastUtils.show(result.getMessage());
                    }
                }


                break;
            case 3:
                closeLoading();
                ToastUtils.show(error);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Drops the pending countdownTask and all queued messages; without this the task would
        // keep reposting itself after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so a social authorization that returns this
        // way can reach its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
