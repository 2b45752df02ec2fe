/*
 * Runs the settings screen: three notification switches, links to account screens, and logout. The
 * switch values are read from SpUtils in initView, with true as the default. Each click flips a
 * value, writes it back under the same key and swaps the icon. The chat and inform switches depend
 * on MyApp.isNotificationEnabled(): while it is false they show the closed icon, and a click opens
 * the system app details page instead of flipping. Logout goes through the presenter, and its
 * outcome comes back in onResult.
 */
package com.selrora.one_constellation.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.mvp.view.SettingView;
import com.selrora.one_constellation.mvp.presenter.SettingPresenter;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import skin.support.widget.SkinCompatSupportable;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView, SkinCompatSupportable {


    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.layout_exit)
    LinearLayout layout_exit;
    @BindView(R.id.iv_chat)
    ImageView iv_chat;
    @BindView(R.id.iv_inform)
    ImageView iv_inform;
    @BindView(R.id.iv_consume)
    ImageView iv_consume;

    //消费通知保存状态
    private boolean consumeTipOn;
    /**
     * Mirrors "setting_chat" and changes only while system notifications are enabled.
     */
    private boolean chatTipOn;
    /**
     * Mirrors "setting_inform" and follows the same permission rule as chatTipOn.
     */
    private boolean informTipOn;


    /**
     * Single handler for all bound clicks, reached through the generated binding. The view id
     * picks the branch, and an id not listed falls through with no effect.
     */
    @OnClick({R.id.rl_back,  R.id.iv_consume, R.id.img_seting, R.id.iv_chat,R.id.iv_inform,
            R.id.layout_info, R.id.layout_account_security, R.id.layout_account_associated,
            R.id.layout_address, R.id.layout_exit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // img_seting is bound but its branch does nothing.
            case R.id.img_seting:
                //设置


                break;

            case R.id.iv_consume:
                //消费通知
                consumeTipOn = !consumeTipOn;
                // Saves before the icon update, so the next initView restores the value that was
                // just chosen.
                SpUtils.put(SettingActivity.this, "setting_tip", consumeTipOn);
                if (consumeTipOn) {
                    iv_consume.setImageResource(R.drawable.setting_tip_open);
                } else {
                    iv_consume.setImageResource(R.drawable.setting_tip_close);
                }
                break;
            case R.id.iv_chat:
                //聊天提示
                if (!MyApp.isNotificationEnabled()) {
                    // With notifications off, the user goes to this app's system details page.
                    // Returning here skips both the flip and the save, so the stored value stays
                    // as it was.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", MyApp.getContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    // Return and break act the same here, because nothing follows the switch.
                    return;
                }
                chatTipOn = !chatTipOn;
                SpUtils.put(SettingActivity.this, "setting_chat", chatTipOn);
                if (chatTipOn) {
                    iv_chat.setImageResource(R.drawable.setting_tip_open);
                } else {
                    iv_chat.setImageResource(R.drawable.setting_tip_close);
                }
                break;
            case R.id.iv_inform:
                //通知
                if (!MyApp.isNotificationEnabled()) {
                    // Same permission detour as the chat switch.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", MyApp.getContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    return;
                }
                informTipOn = !informTipOn;
                // Saved under "setting_inform", the key initView reads back.
                SpUtils.put(SettingActivity.this, "setting_inform", informTipOn);
                if (informTipOn) {
                    iv_inform.setImageResource(R.drawable.setting_tip_open);
                } else {
                    iv_inform.setImageResource(R.drawable.setting_tip_close);
                }
                break;

            case R.id.layout_info:
                //个人信息
                startActivity(new Intent(SettingActivity.this, UserInfoActivity.class));
                break;
            case R.id.layout_account_security:
                //账号安全
                startActivity(new Intent(SettingActivity.this, AccountSecurityActivity.class));
                break;
            case R.id.layout_account_associated:
                //关联账户
                startActivity(new Intent(SettingActivity.this, AccountAssociatedActivity.class));
                break;
            case R.id.layout_address:
                //收货地址
                Intent intent = new Intent(SettingActivity.this, ShippingAddressActivity.class);
                // false means ShippingAddressActivity leaves without its confirmation dialogs and
                // shows a toast after saving.
                intent.putExtra("isLuck", false);
                startActivity(intent);
                break;
            // Only starts the logout request. The token is cleared later in onResult, not here.
            case R.id.layout_exit:
                //退出登录
                mPresenter.logout();
                break;
        }
    }

    /**
     * Nothing to load; the screen's state comes from preferences in initView.
     */
    @Override
    protected void initData() {

    }


    @Override
    public SettingPresenter getPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("设置");
        // The cast expects a Boolean under each key; the default true applies when the key is
        // absent.
        consumeTipOn = (boolean) SpUtils.get(SettingActivity.this, "setting_tip", true);
        chatTipOn = (boolean) SpUtils.get(SettingActivity.this, "setting_chat", true);
        informTipOn = (boolean) SpUtils.get(SettingActivity.this, "setting_inform", true);
        // A stored true still shows the closed icon while notifications are disabled; the consume
        // icon uses its stored value only.
        iv_chat.setImageResource(chatTipOn && MyApp.isNotificationEnabled() ? R.drawable.setting_tip_open : R.drawable.setting_tip_close);
        iv_consume.setImageResource(consumeTipOn ? R.drawable.setting_tip_open : R.drawable.setting_tip_close);
        iv_inform.setImageResource(informTipOn && MyApp.isNotificationEnabled() ? R.drawable.setting_tip_open : R.drawable.setting_tip_close);
    }

    /**
     * result is ignored. State 2 clears the token, state 3 clears it and shows msg, and any other
     * state does nothing.
     */
    @Override
    public void onResult(SingleBaseResponse result, int state, String msg) {
        switch (state) {
            case 2:
                MyApp.setToken("");
                break;
            case 3:
                MyApp.setToken("");
                ToastUtils.show(msg);
                break;
        }
    }

    /**
     * No progress indicator on this screen.
     */
    @Override
    public void hideProgress() {

    }
}
