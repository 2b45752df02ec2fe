package com.selrora.one_constellation;

import static com.selrora.one_constellation.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.selrora.one_constellation.ui.activity.SplashActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** O6 main shell, started as the app starts it: the launcher with a saved session goes to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void savedSession() {
        Context app = RuntimeEnvironment.getApplication();
        State.Session s = rule.server.state.issue(rule.server.state.user(10001));
        SpUtils.put(app, "the_first_time", true);
        SpUtils.put(app, "token", "Bearer " + s.accessToken);
        SpUtils.put(app, "ref_token", s.refreshToken);
        SpUtils.put(app, "expire_in", TimeUtils.getCurrentTime() + State.ACCESS_SECONDS);
        SpUtils.put(app, "user", "{\"id\":\"10001\",\"nickname\":\"星友小白\",\"sign\":9,\"completed\":true,\"roles\":{\"vip_vip\":0}}");
    }

    private MainActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    @Test
    public void startsWithItsTabs() {
        MainActivity main = launch();
        await(() -> ShadowDialog.getShownDialogs().size() >= 1);
        assertTrue(main.findViewById(R.id.view_page) != null);
    }
}
