/*
 * Registers through the screen opened by the login screen's register button. The fill helper
 * checks that the register button starts disabled, taps btn_check, requests an SMS code and types
 * the issued code with matching passwords. It returns the screen ready to submit. A new phone is
 * created with the password, a default nickname and an incomplete profile, and profile completion
 * opens. An already registered phone is refused with a toast.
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

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ServerRule;
import com.selrora.server.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register from the login screen with phone, SMS code and password, then complete the profile. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private RegisterActivity fill(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_register);
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The register button is disabled before anything is filled in. The helper taps btn_check
        // before entering the rest.
        assertFalse(screen.findViewById(R.id.btnRegister).isEnabled());
        click(screen, R.id.btn_check);
        type(screen, R.id.user_name, phone);
        click(screen, R.id.btn_send);
        // The issued code is read from the server only after the send button turns disabled.
        await(() -> !screen.findViewById(R.id.btn_send).isEnabled());
        type(screen, R.id.code, rule.server.state.lastSmsCode(phone));
        type(screen, R.id.pass1, "password3");
        type(screen, R.id.pass2, "password3");
        return screen;
    }

    @Test
    public void registersAndOpensTheProfileCompletion() {
        RegisterActivity screen = fill("13900000021");
        click(screen, R.id.btnRegister);
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(AddUserDataActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        User user = rule.server.state.userByPhone("13900000021");
        assertEquals("password3", user.password);
        // A new account gets a nickname beginning with "新用户_" and completed false. This matches
        // the jump to AddUserDataActivity rather than main.
        assertTrue(user.nickname.startsWith("新用户_"));
        assertFalse(user.completed);
    }

    @Test
    public void aRegisteredPhoneIsRefused() {
        // This phone is already a seeded account, the same one the reset test uses, so the server
        // rejects the registration.
        RegisterActivity screen = fill("13800000001");
        click(screen, R.id.btnRegister);
        await(() -> "手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal no activity is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
