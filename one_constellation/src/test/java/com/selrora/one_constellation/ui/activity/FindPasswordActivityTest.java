/*
 * Drives the password reset under Robolectric against the server state held by the ServerRule. The
 * helper starts on the login screen and uses its forgot-password button to reach the reset screen.
 * It then requests an SMS code for a seeded phone and fills both new-password fields. Each test
 * enters a code and submits it. The issued code makes the screen finish and changes the stored
 * password. A different code is rejected on the device with a toast, and the seeded password stays
 * as it was.
 */
package com.selrora.one_constellation.ui.activity;

import static com.selrora.one_constellation.ServerRule.await;
import static com.selrora.one_constellation.ServerRule.click;
import static com.selrora.one_constellation.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password from the login screen with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {
    private static final String PHONE = "13800000001";
    @Rule
    public ServerRule rule = new ServerRule();

    private FindPasswordActivity openWithCodeSent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_iforget_pass);
        FindPasswordActivity screen = Robolectric.buildActivity(FindPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(screen, R.id.user_name, PHONE);
        click(screen, R.id.btn_send);
        // The tests read lastSmsCode for this phone only after the send button turns disabled, so
        // this wait comes before any code is typed.
        await(() -> !screen.findViewById(R.id.btn_send).isEnabled());
        type(screen, R.id.pass1, "newpass123");
        type(screen, R.id.pass2, "newpass123");
        return screen;
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() {
        FindPasswordActivity screen = openWithCodeSent();
        type(screen, R.id.code, rule.server.state.lastSmsCode(PHONE));
        click(screen, R.id.btn_ok);
        await(screen::isFinishing);
        assertEquals("newpass123", rule.server.state.userByPhone(PHONE).password);
    }

    @Test
    public void aWrongCodeIsRefusedOnTheDevice() {
        FindPasswordActivity screen = openWithCodeSent();
        // Picks a six-digit code that cannot match the issued one: "000000", or "111111" when the
        // server happened to issue exactly "000000".
        type(screen, R.id.code, "000000".equals(rule.server.state.lastSmsCode(PHONE)) ? "111111" : "000000");
        click(screen, R.id.btn_ok);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The password still holds its seeded value, which shows the wrong code never reached a
        // reset on the server.
        assertEquals("12345678", rule.server.state.userByPhone(PHONE).password);
    }
}
