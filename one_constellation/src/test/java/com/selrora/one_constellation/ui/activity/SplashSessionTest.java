/*
 * Launches the splash screen with a session already saved in preferences. The @Before issues
 * server tokens for user 10001 and stores the first-run flag, the bearer token, the refresh token,
 * an expiry five seconds ahead and a completed user. One test checks that the near-expiry token is
 * exchanged for a new server session. That session must be stored both in preferences and in
 * MyApp, and main opens after the countdown. The other test checks that the network switch is
 * stored, and that skipping then goes to login despite the session.
 */
package com.selrora.one_constellation.ui.activity;

import static com.selrora.one_constellation.ServerRule.await;
import static com.selrora.one_constellation.ServerRule.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.selrora.one_constellation.MainActivity;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ServerRule;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.TimeUtils;
import com.selrora.server.State;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Launch with a saved session: the token near expiry is refreshed, then the main screen; the network switch forces a login. */
@RunWith(RobolectricTestRunner.class)
public class SplashSessionTest {
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * The session issued before launch, compared against the refreshed one.
     */
    private State.Session saved;

    @Before
    public void savedSession() {
        Context app = RuntimeEnvironment.getApplication();
        saved = rule.server.state.issue(rule.server.state.user(10001));
        SpUtils.put(app, "the_first_time", true);
        // Stored with the "Bearer " prefix; the tests strip the same prefix before the session
        // lookup.
        SpUtils.put(app, "token", "Bearer " + saved.accessToken);
        SpUtils.put(app, "ref_token", saved.refreshToken);
        // An expiry only five seconds after the current time is the near-expiry case that leads to
        // the refresh.
        SpUtils.put(app, "expire_in", TimeUtils.getCurrentTime() + 5);
        SpUtils.put(app, "user", "{\"id\":\"10001\",\"completed\":true}");
    }

    @Test
    public void aTokenNearExpiryIsRefreshedAndStoredThenMainOpens() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The wait ends as soon as the stored token differs from the one saved in setup.
        await(() -> !("Bearer " + saved.accessToken).equals(SpUtils.get(splash, "token", "")));
        String token = (String) SpUtils.get(splash, "token", "");
        assertEquals(token, MyApp.getToken());
        State.Session fresh = rule.server.state.session(token.substring("Bearer ".length()));
        assertEquals(saved.userId, fresh.userId);
        assertNotEquals(saved.accessToken, fresh.accessToken);
        // The new expiry must be at least now + ACCESS_SECONDS - 60. For example, with a
        // 7200-second lifetime the stored value must be at least now + 7140.
        assertTrue((Long) SpUtils.get(splash, "expire_in", 0L) >= TimeUtils.getCurrentTime() + State.ACCESS_SECONDS - 60);
        // Two seconds of looper time let the countdown finish and start main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNetworkSwitchIsStoredAndSendsTheNextJumpToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(splash, R.id.btn_switch);
        assertTrue((Boolean) SpUtils.get(splash, "istest", false));
        // Skipping after the switch starts login even though a valid session is stored.
        click(splash, R.id.btn_next);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
