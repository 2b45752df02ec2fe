/*
 * Tests the launcher screen without a ServerRule, steering it through the "the_first_time"
 * preference. On a first run a terms dialog shows, and its clickable spans open the agreement and
 * privacy screens. OK stores the flag and moves to login, while cancel finishes without storing
 * it. On a later run there is no dialog, and a skip label counts down on the main looper before
 * login opens. The last test opens the agreement screen on its own and closes it with back.
 */
package com.selrora.one_constellation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Launch: the launcher screen's first run (terms dialog) and a later run (countdown). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SplashActivity launch() {
        // Builds the screen with the launcher action and category, as the system would when
        // starting the app.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * getNextStartedActivity consumes each started intent, so successive calls see successive
     * starts.
     */
    private static String next(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunAsksConsentLinksOpenTermsAndOkGoesToLogin() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, splash.findViewById(R.id.btn_next).getVisibility());

        TextView text = dialog.findViewById(R.id.tv_text);
        Spanned spanned = (Spanned) text.getText();
        // The character ranges 3..9 and 10..16 select the two link spans in the dialog text. Each
        // call clicks the first span found in its range.
        spanned.getSpans(3, 9, ClickableSpan.class)[0].onClick(text);
        assertEquals(ProtocolActivity.class.getName(), next(splash));
        spanned.getSpans(10, 16, ClickableSpan.class)[0].onClick(text);
        assertEquals(PrivateActivity.class.getName(), next(splash));

        dialog.findViewById(R.id.btn_ok).performClick();
        // OK stores true under "the_first_time"; the later-run test sets the same value directly.
        assertTrue((Boolean) SpUtils.get(splash, "the_first_time", false));
        Intent login = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());

        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The login screen built from that intent shows its password layout.
        assertEquals(View.VISIBLE, loginActivity.findViewById(R.id.layout_pass).getVisibility());
    }

    @Test
    public void firstRunCancelClosesTheScreen() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(splash.isFinishing());
        // Reading back the default false shows cancel stored nothing.
        assertFalse((Boolean) SpUtils.get(splash, "the_first_time", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterRunCountsDownToLoginWithoutTheDialog() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "the_first_time", true);
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        TextView skip = splash.findViewById(R.id.btn_next);
        assertEquals(View.VISIBLE, skip.getVisibility());

        // After one second of main-looper time the label shows one second left and nothing has
        // started. The next second ends the countdown and starts login, so the count runs 2 → 1 →
        // login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过1s", skip.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void protocolScreenShowsTheAgreementAndBackCloses() {
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        assertEquals("用户协议", ((TextView) protocol.findViewById(R.id.title_name)).getText().toString());
        protocol.findViewById(R.id.rl_back).performClick();
        assertTrue(protocol.isFinishing());
    }
}
