/*
 * Robolectric tests that sign a seeded user in against the ServerRule's server, open
 * SettingActivity from the main screen's tab at index 4, and walk the account screens by clicking
 * and typing. Each screen is taken with AppSession.next from the one whose click started it, so a
 * test follows the app's own path between screens. Results are checked on both sides: on the
 * server through rule.server.state (sessions, users, last SMS code), and in the app through
 * SpUtils, toasts, MyApp and the views. Server replies arrive asynchronously, so checks that
 * depend on them go through await instead of asserting right away.
 */
package com.selrora.one_constellation.ui.activity;

import static com.selrora.one_constellation.ServerRule.await;
import static com.selrora.one_constellation.ServerRule.click;
import static com.selrora.one_constellation.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selrora.one_constellation.AppSession;
import com.selrora.one_constellation.MainActivityTest;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ServerRule;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.server.User;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Settings and log out, account security, the shipping address, edit profile; from the Mine tab's settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own ServerRule; tests read
     * and change the server's data directly through rule.server.state.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Runs after every test, including failing ones, so the main screen that settings() opened
     * through AppSession is closed before the next test starts.
     */
    @After
    public void close() {
        MainActivityTest.closeMain();
    }

    private SettingActivity settings() {
        // User 10001 is the default; its phone 13800000001 shows up masked as 138****0001 and is
        // the number the SMS codes are read for.
        return settings(10001);
    }

    /**
     * The order matters: sign in first, then show the tab so its fragment has a view (requireView
     * throws otherwise), then click btn_setting and take the SettingActivity that click started.
     */
    private SettingActivity settings(long userId) {
        AppSession.signIn(rule, userId);
        Fragment mine = AppSession.tab(R.id.layout_5, 4);
        mine.requireView().findViewById(R.id.btn_setting).performClick();
        return AppSession.next(mine, SettingActivity.class);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * screen has no such view.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsToggleLinkedPhoneAndLogOut() {
        SettingActivity setting = settings();
        click(setting, R.id.iv_consume);
        // The default passed to get is true, so the assertion only passes if the click actually
        // stored false under "setting_tip".
        assertFalse((Boolean) SpUtils.get(setting, "setting_tip", true));
        click(setting, R.id.layout_account_associated);
        assertEquals("138****0001", text(AppSession.next(setting, AccountAssociatedActivity.class), R.id.tv_phone));

        // The token is read before logging out. It keeps only the part after the first space: for
        // "Bearer abc123", indexOf(' ') is 6 and substring(7) gives "abc123". With no space,
        // indexOf is -1 and substring(0) keeps the whole string.
        String token = MyApp.getToken().substring(MyApp.getToken().indexOf(' ') + 1);
        click(setting, R.id.layout_exit);
        // Logging out goes through the server, so the test waits for the settings screen to finish
        // before checking its effects.
        await(setting::isFinishing);
        // The server no longer knows the session for the token that was in use, and the app's next
        // screen is LoginActivity.
        assertNull(rule.server.state.session(token));
        assertEquals("token", SpUtils.get(setting, "token", ""));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void realNameCheckByIdCardThenCancelAccountNotice() {
        SettingActivity setting = settings();
        click(setting, R.id.layout_account_security);
        AccountSecurityActivity security = AppSession.next(setting, AccountSecurityActivity.class);
        // The verification state loads from the server; the user starts out as not verified
        // ("未认证").
        await(() -> "未认证".equals(text(security, R.id.tv_name_authentication)));
        click(security, R.id.layout_name_authentication);
        NameAuthenticationActivity ways = AppSession.next(security, NameAuthenticationActivity.class);
        click(ways, R.id.layout_shenfen);
        AuthenticationActivity auth = AppSession.next(ways, AuthenticationActivity.class);
        assertEquals("138****0001", text(auth, R.id.edit_phone));

        type(auth, R.id.edit_name, "张三");
        // This number and the one used on the second try differ only in the last character. The
        // server rejects the one ending in 1 and accepts the one ending in X.
        type(auth, R.id.edit_shenfen, "110105194912310021");
        click(auth, R.id.btn_send);
        // The send button turns disabled once the code request has gone out, and only then can the
        // server's last code be read.
        await(() -> !auth.findViewById(R.id.btn_send).isEnabled());
        String code = rule.server.state.lastSmsCode("13800000001");
        // Picks a code that is sure to differ from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(auth, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        click(auth, R.id.tv_btn);
        // A wrong code is refused with a "验证码错误" toast, and no result is shown.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.edit_code, code);
        click(auth, R.id.tv_btn);
        await(() -> text(auth, R.id.tv_result).startsWith("认证失败"));
        // The full failure text has a CRLF between the "认证失败" heading and the reason.
        assertEquals("认证失败\r\n身份证号不正确", text(auth, R.id.tv_result));

        // The result button leaves the failed screen; the retry runs on a new
        // AuthenticationActivity started from the same list of ways.
        click(auth, R.id.tv_result_btn);
        click(ways, R.id.layout_shenfen);
        AuthenticationActivity again = AppSession.next(ways, AuthenticationActivity.class);
        type(again, R.id.edit_name, "张三");
        type(again, R.id.edit_shenfen, "11010519491231002X");
        click(again, R.id.btn_send);
        await(() -> !again.findViewById(R.id.btn_send).isEnabled());
        // A new code was requested for the retry, so the last SMS code is read again instead of
        // reusing the one from the first try.
        type(again, R.id.edit_code, rule.server.state.lastSmsCode("13800000001"));
        click(again, R.id.tv_btn);
        await(() -> "认证成功".equals(text(again, R.id.tv_result)));
        click(again, R.id.tv_result_btn);
        // The security screen, still open underneath, updates to "已认证" after a successful check.
        await(() -> "已认证".equals(text(security, R.id.tv_name_authentication)));

        click(security, R.id.layout_unregister);
        UNRegisterActivity notice = AppSession.next(security, UNRegisterActivity.class);
        // The unregister path only shows a notice and then a confirmation screen; its OK button
        // finishes that last screen.
        click(notice, R.id.btn_ok);
        UNRegisterOkActivity sent = AppSession.next(notice, UNRegisterOkActivity.class);
        click(sent, R.id.btn_ok);
        assertTrue(sent.isFinishing());
    }

    @Test
    public void changePasswordNeedsTheOldOne() {
        User me = rule.server.state.user(10001);
        // The seeded user's password is set on the server object before the screen opens, and the
        // same object is read afterwards to see what changed.
        me.password = "oldpass123";
        SettingActivity setting = settings();
        click(setting, R.id.layout_account_security);
        AccountSecurityActivity security = AppSession.next(setting, AccountSecurityActivity.class);
        click(security, R.id.layout_edit_password);
        UpPasswordActivity up = AppSession.next(security, UpPasswordActivity.class);
        type(up, R.id.pass, "wrongpass1");
        type(up, R.id.pass1, "newpass123");
        type(up, R.id.pass2, "newpass123");
        click(up, R.id.btn_ok);
        await(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong old password leaves the stored password as it was.
        assertEquals("oldpass123", me.password);

        // Only the old-password field is typed again; the two new-password fields keep what was
        // typed before.
        type(up, R.id.pass, "oldpass123");
        click(up, R.id.btn_ok);
        await(up::isFinishing);
        assertEquals("newpass123", me.password);
    }

    @Test
    public void shippingAddressSavedThenShownAgain() {
        SettingActivity setting = settings();
        click(setting, R.id.layout_address);
        ShippingAddressActivity address = AppSession.next(setting, ShippingAddressActivity.class);
        type(address, R.id.edit_user, "小白");
        type(address, R.id.edit_phone, "13800000001");
        click(address, R.id.btn_ok);
        // With a name and phone but no place or street, saving is refused with "您还没有设置收货地址".
        assertEquals("您还没有设置收货地址", ShadowToast.getTextOfLatestToast());

        // Typing into btn_place sets the place text without using the city picker. The trailing
        // space matches the format the picker writes, as in "广东省 广州市 天河区 " in
        // AddUserDataActivityTest.
        type(address, R.id.btn_place, "北京市 北京市 朝阳区 ");
        type(address, R.id.edit_address, "建国路1号");
        click(address, R.id.btn_ok);
        await(address::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        click(setting, R.id.layout_address);
        ShippingAddressActivity shown = AppSession.next(setting, ShippingAddressActivity.class);
        // The reopened screen loads the saved address from the server; once the street has
        // arrived, the other fields are read without waiting again.
        await(() -> "建国路1号".equals(text(shown, R.id.edit_address)));
        assertEquals("小白", text(shown, R.id.edit_user));
        assertEquals("北京市 北京市 朝阳区 ", text(shown, R.id.btn_place));
    }

    @Test
    public void birthDateChosenOnTheWheelsIsShownAndSaved() {
        User me = rule.server.state.user(10002);
        SettingActivity setting = settings(10002);
        click(setting, R.id.layout_info);
        UserInfoActivity info = AppSession.next(setting, UserInfoActivity.class);
        // Waits until the profile has loaded, which shows up as the uid text "10010002".
        await(() -> "10010002".equals(text(info, R.id.tv_uid)));
        click(info, R.id.btn_birthday);
        Dialog picker = AppSession.dialogWith(R.id.tv_finish);
        // the wheels (year, month, day, hour, minute) sit in a row under the picker's layout
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // In order: year, month, day, hour, minute. Month 7 comes out as "07", so the month wheel
        // counts from 1. Together these give "1998-07-15 08:30".
        int[] chosen = {1998, 7, 15, 8, 30};
        for (int i = 0; i < chosen.length; i++) {
            ((NumberPicker) row.getChildAt(i)).setValue(chosen[i]);
        }
        AppSession.tap(picker.findViewById(R.id.tv_finish));
        assertEquals("1998-07-15 08:30", text(info, R.id.btn_birthday));

        click(info, R.id.btn_ok);
        await(info::isFinishing);
        // birthTime is epoch milliseconds. Formatting it in the JVM's default time zone must give
        // back the same text the picker showed.
        assertEquals("1998-07-15 08:30", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(me.birthTime)));
    }

    @Test
    public void editProfileWithANewHead() throws Exception {
        User me = rule.server.state.user(10001);
        SettingActivity setting = settings();
        click(setting, R.id.layout_info);
        UserInfoActivity info = AppSession.next(setting, UserInfoActivity.class);
        await(() -> "10010001".equals(text(info, R.id.tv_uid)));
        // An empty nickname is refused locally with "您还没有设置昵称".
        type(info, R.id.edit_user, "");
        click(info, R.id.btn_ok);
        assertEquals("您还没有设置昵称", ShadowToast.getTextOfLatestToast());

        type(info, R.id.edit_user, "小白改名");
        // The temp file's name starts "user_head_10001_"; the check below expects the stored head
        // URL to end with "/files/" followed by this same file name.
        File head = File.createTempFile("user_head_10001_", ".jpg");
        Files.write(head.toPath(), new byte[]{4, 5, 6});
        // The crop result is handed to onActivityResult directly, carrying the temp file's URI, so
        // no crop screen is opened.
        info.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(head)));
        click(info, R.id.btn_ok);
        await(info::isFinishing);
        assertEquals("小白改名", me.nickname);
        assertTrue(me.headUrl, me.headUrl.endsWith("/files/" + head.getName()));
        // The app's cached user info is updated along with the server record.
        assertEquals("小白改名", MyApp.getUserInfo().getNickname());
    }
}
