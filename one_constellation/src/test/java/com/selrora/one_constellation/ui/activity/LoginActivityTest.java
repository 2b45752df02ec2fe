/*
 * Covers the login screen. A password login stores the session token and phone, then opens the
 * main screen. Social sign-in is simulated through the static account field on UMShareAPI: with no
 * account the tap counts as cancelled. An unbound account leads to phone binding, which sends an
 * SMS code, sets a password and opens profile completion. After binding, the same sign-in goes
 * straight to main. The @After hook resets the field to null so later tests start without a social
 * account.
 */
package com.selrora.one_constellation.ui.activity;

import static com.selrora.one_constellation.ServerRule.await;
import static com.selrora.one_constellation.ServerRule.click;
import static com.selrora.one_constellation.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.selrora.one_constellation.MainActivity;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ServerRule;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.server.User;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Log in by password; social sign-in, binding a phone when the server asks for one. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void noSocialAccount() {
        UMShareAPI.account = null;
    }

    /**
     * Waits until the screen has started something, then returns its class name through peek. The
     * intent is not consumed, so a caller can still take it with getNextStartedActivity.
     */
    private static String next(LoginActivity screen) {
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).peekNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void passwordLoginSavesTheSessionAndOpensMain() {
        User user = rule.server.state.addUser("13900000011", "password1", "星友");
        // A completed profile is the case in which the login goes to main rather than a
        // profile-completion screen.
        user.completed = true;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_name, "13900000011");
        type(login, R.id.pass1, "password1");
        click(login, R.id.btnLogin);
        assertEquals(MainActivity.class.getName(), next(login));
        String token = (String) SpUtils.get(login, "token", "");
        assertEquals(MyApp.getToken(), token);
        // The saved token is a scheme word, a space and the access token. Everything after the
        // first space is looked up as a server session, which must belong to the new user.
        assertEquals(user.id, rule.server.state.session(token.substring(token.indexOf(' ') + 1)).userId);
        assertEquals("13900000011", SpUtils.get(login, "phone", ""));
    }

    @Test
    public void socialSignInOfAnUnboundAccountBindsANewPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_weixin);
        // With the account field null, the tap ends in the cancelled-authorization toast and
        // starts no activity.
        assertEquals("已取消授权", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        Map<String, String> account = new HashMap<>();
        account.put("uid", "wx-openid-1");
        account.put("accessToken", "wx-token");
        UMShareAPI.account = account;
        click(login, R.id.btn_weixin);
        assertEquals(BindPhoneActivity.class.getName(), next(login));
        Intent bind = shadowOf(login).getNextStartedActivity();
        // The bind screen is told which provider the account came from through the "provider"
        // extra.
        assertEquals("weChat", bind.getStringExtra("provider"));

        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        type(screen, R.id.user_name, "13900000012");
        click(screen, R.id.btn_send);
        await(() -> !screen.findViewById(R.id.btn_send).isEnabled());
        // Once the code is sent, the password row is visible, so this bind also sets a password
        // for the new phone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_pass1).getVisibility());
        type(screen, R.id.code, rule.server.state.lastSmsCode("13900000012"));
        type(screen, R.id.pass1, "password2");
        type(screen, R.id.pass2, "password2");
        click(screen, R.id.btn_bind);
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(AddUserDataActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Binding stored the typed password on the account created for this phone.
        assertEquals("password2", rule.server.state.userByPhone("13900000012").password);

        // The account field still holds the same uid, now bound on the server, so this third tap
        // opens main directly.
        click(login, R.id.btn_weixin);
        assertEquals(MainActivity.class.getName(), next(login));
    }
}
