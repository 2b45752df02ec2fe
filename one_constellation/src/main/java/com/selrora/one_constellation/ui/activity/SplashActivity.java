/*
 * Runs the launch screen. On first launch it shows the agreement dialog. Otherwise it restores the
 * saved session into MyApp, refreshes the access token if it is about to expire, and after a
 * two-step countdown opens either the login screen or the main screen. initView must run before
 * initData, because initData uses the token and user JSON that initView reads from SpUtils. A
 * switch button swaps the network setting, saves the choice and forces a new login.
 */
package com.selrora.one_constellation.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selrora.one_constellation.MainActivity;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.TokenBean;
import com.selrora.one_constellation.bean.UserBean;
import com.selrora.one_constellation.config.AppConstants;
import com.selrora.one_constellation.mvp.presenter.SplashPresenter;
import com.selrora.one_constellation.mvp.view.SplashView;
import com.selrora.one_constellation.ui.dialog.FristTipDialog;
import com.selrora.one_constellation.utils.PermissionUtils;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.TimeUtils;
import com.selrora.one_constellation.utils.ToastUtils;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {

    @BindView(R.id.btn_next)
    TextView btn_next;
  @BindView(R.id.btn_switch)
  Button btn_switch;


    /**
     * Counts down from 2: each handler message lowers it and updates the skip text, and reaching 0
     * leaves the screen.
     */
    private int skipCountdown = 2;
  private String token;
  private boolean isTestNet;

  private String refreshToken;
  private long expireIn;
  private String userJson;

    /**
     * 倒计时跳过
     */
    @SuppressLint("HandlerLeak")
    Handler skipHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            --skipCountdown;
            btn_next.setText("跳过" + skipCountdown + "s");
            if (skipCountdown <= 0) {
                jumpToNext();
            }
        }
    };
    /**
     * Re-posts itself every 1000 ms and sends one message each time, so starting from 2 the text
     * reads 1s, then 0s, and the jump happens about two seconds after initData first posts it.
     */
    Runnable skipTask = new Runnable() {
        @Override
        public void run() {
            skipHandler.postDelayed(this, 1000);
            skipHandler.sendEmptyMessage(0);
        }
    };



    private boolean isTokenExpiringSoon() {

        long tokenExpiringTime = MyApp.getTokenExpireTime();
        // True once the current time is within 10 of the stored expiry or past it; with expiry
        // 1000 and current time 990, 990 + 10 - 1000 = 0, so a refresh is requested.
        return (TimeUtils.getCurrentTime() + 10 - tokenExpiringTime) >= 0;
    }

    /**
     * 时间跳转
     */
    private void jumpToNext() {
        Intent intent;
        // token keeps the default "token" when nothing was saved or after the network switch, and
        // that value routes to login.
        if (token.equals("token")) {
            intent = new Intent(SplashActivity.this, LoginActivity.class);
        } else {
            intent = new Intent(SplashActivity.this, MainActivity.class);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.alphain, R.anim.alphaout);
        // Stops the countdown so a manual skip is not followed by a second jumpToNext.
        skipHandler.removeCallbacks(skipTask);
        finish();
    }

    /**
     * 按钮点击事件
     *
     * @param view
     */
    @OnClick({R.id.btn_next,R.id.btn_switch})
    public void OnClick(View view) {
      switch (view.getId()) {
        case R.id.btn_next:
          jumpToNext();
          break;
        case R.id.btn_switch:
          // The toggle saves the flag and applies it at once; token is reset to the no-session
          // value so the next jump goes to login, and the session id is cleared.
          isTestNet=!isTestNet;
          SpUtils.put(SplashActivity.this,"istest",isTestNet);
          AppConstants.setTestNet(isTestNet);
          btn_switch.setText(isTestNet?"切换为外网":"切换为内网");
          token="token";//切换域名后token重新登录
          MyApp.setSessionId("");
          break;
      }
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    @Override
    public SplashPresenter getPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initData() {
        // The flag is saved only by the dialog's OK button, so a user who cancels sees the dialog
        // again on the next launch.
        boolean fristTime = (boolean) SpUtils.get(SplashActivity.this, "the_first_time", false);
        if (!fristTime) {
            // No countdown runs while the dialog is open; only OK or Cancel leaves the screen.
            btn_next.setVisibility(View.GONE);
            FristTipDialog dialog = new FristTipDialog(SplashActivity.this);
            dialog.setListener(new FristTipDialog.OnTipActionListener() {
                @Override
                public void onCancelClick() {
                    finish();
                }

                @Override
                public void onFirstSpanClick() {
                    startActivity(new Intent(SplashActivity.this, ProtocolActivity.class));
                }

                @Override
                public void onSecondSpanClick() {
                    startActivity(new Intent(SplashActivity.this, PrivateActivity.class));
                }

                @Override
                public void onOkClick() {
                    SpUtils.put(SplashActivity.this, "the_first_time", true);
                    jumpToNext();
                }
            });
            dialog.showPopupWindow();
        } else {
            // The countdown starts before the session check, so the jump happens even when no
            // session is restored.
            skipHandler.postDelayed(skipTask, 1000);
            btn_next.setVisibility(View.VISIBLE);
            // Nothing is restored into MyApp when the token is the default or the user JSON is
            // empty.
            if (token.equals("token")||"".equals(userJson)) return;

            MyApp.setToken(token);
            MyApp.setRefreshToken(refreshToken);
            MyApp.setTokenExpireTime(expireIn);
            // The same JSON is parsed twice, so setUser and setUserInfo each get their own
            // UserBean.
            MyApp.setUser(new Gson().fromJson(userJson, UserBean.class));
            MyApp.setUserInfo(new Gson().fromJson(userJson, UserBean.class));

            if (isTokenExpiringSoon()) { //刷新 token
              // The answer arrives in onTokenResult; the countdown keeps running in the meantime,
              // so the screen may leave before the answer returns.
              mPresenter.refreshAccessToken();
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // When the activity is not the root of its task, it closes at once instead of showing the
        // splash on top of the running app.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        if (!PermissionUtils.isStatusBarSet(this, true)) {
            PermissionUtils.setStatusBarColor(this, 0x55000000);
        }
        // These defaults mean "no session": "token" for the token, "ref_token" for the refresh
        // token, 0 for the expiry and "" for the user JSON.
        token = (String) SpUtils.get(SplashActivity.this, "token", "token");

        refreshToken = (String) SpUtils.get(SplashActivity.this, "ref_token", "ref_token");
        expireIn = (Long) SpUtils.get(SplashActivity.this, "expire_in", 0L);
        userJson = (String) SpUtils.get(SplashActivity.this, "user", "");
        isTestNet= (boolean) SpUtils.get(SplashActivity.this,"istest",false);
        btn_switch.setText(isTestNet?"切换为外网":"切换为内网");
        AppConstants.setTestNet(isTestNet);
    }

  @Override
  public void onTokenResult(SingleBaseResponse<TokenBean> baseResponse, int requestCode, String message) {
    // Request code 1 is not handled here; this screen shows no loading dialog.
    switch (requestCode) {
      case 2: // 返回加载数据
        if (baseResponse != null) {
          if (baseResponse.isSuccess()) {
            // access_token
            String token = baseResponse.getData().getTokenType() + " " + baseResponse.getData().getAccessToken();

            //token计算过期时间
            long token_expire_in = TimeUtils.getCurrentTime() + baseResponse.getData().getExpiresIn();
            // 更新token的有效时间
            MyApp.setToken(token);
            // The stored token is the token type, a space and the access token; the expiry is the
            // current time plus expiresIn, so 5000 plus 7200 stores 12200.
            MyApp.setTokenExpireTime(token_expire_in);
            // Saving both values lets initView restore them on the next launch.
            SpUtils.put(MyApp.getContext(),"token",token);
            SpUtils.put(MyApp.getContext(),"expire_in",token_expire_in);
          } else {
            ToastUtils.show(baseResponse.getMessage());
          }
        }
        break;
      case 3: // 返回数据错误
        ToastUtils.show(message);
        break;
    }
  }

  @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the task stops further countdown ticks after the activity is gone.
        skipHandler.removeCallbacks(skipTask);
    }
}
