/*
 * Drives the app's main shell under Robolectric against the in-process server that ServerRule
 * holds. Before each test, a session for user 10001 is written into shared preferences. launch()
 * then runs the splash screen, lets two simulated seconds pass and starts MainActivity from the
 * exact intent the splash fired. closeMain() destroys that activity and clears sticky bus events
 * after each test. The other job tests share launch and closeMain, and the one static controller
 * field means only one main screen is alive at a time. The single test checks gift, sign-in, token
 * refresh, unread badge and tab switching in sequence, waiting on server or preference state
 * between steps.
 */
package com.selrora.one_constellation;

import static com.selrora.one_constellation.ServerRule.await;
import static com.selrora.one_constellation.ServerRule.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.ui.activity.ReleaseActivity;
import com.selrora.one_constellation.ui.activity.SplashActivity;
import com.selrora.one_constellation.ui.adapter.ViewPagerAdapter;
import com.selrora.one_constellation.ui.fragment.FortuneFrag;
import com.selrora.one_constellation.ui.fragment.HomeFrag;
import com.selrora.one_constellation.ui.fragment.MineFrag;
import com.selrora.one_constellation.ui.fragment.MsgFrag;
import com.selrora.one_constellation.ui.fragment.SendFrag;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.TimeUtils;
import com.selrora.server.State;
import com.selrora.server.User;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Main shell, started as the app starts it: the launcher with a saved session goes to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private User user;

    @Before
    public void savedSession() {
        // This is the live server-side record, so the later checks on vipUntil and coins see
        // exactly what the server's handlers wrote.
        user = rule.server.state.user(10001);
        savedSession(rule);
    }

    /** User 10001 logged in before, as the login screen stores it. */
    public static void savedSession(ServerRule rule) {
        Context app = RuntimeEnvironment.getApplication();
        // The server issues a real session here, so the stored access and refresh tokens are ones
        // it will accept on the first request.
        State.Session s = rule.server.state.issue(rule.server.state.user(10001));
        SpUtils.put(app, "the_first_time", true);
        // The Bearer prefix is stored with the token, and expire_in is the current time plus
        // State.ACCESS_SECONDS, so the app starts with a token it treats as unexpired.
        SpUtils.put(app, "token", "Bearer " + s.accessToken);
        SpUtils.put(app, "ref_token", s.refreshToken);
        SpUtils.put(app, "expire_in", TimeUtils.getCurrentTime() + State.ACCESS_SECONDS);
        SpUtils.put(app, "user", "{\"id\":\"10001\",\"nickname\":\"星友小白\",\"sign\":9,\"completed\":true,\"roles\":{\"vip_vip\":0}}");
    }

    /**
     * This is static so the static closeMain can reach it. It is null whenever no main screen is
     * running.
     */
    private static ActivityController<MainActivity> started;

    public static MainActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two simulated seconds on the main looper let the splash screen's delayed hand-off run.
        // Without this, getNextStartedActivity would find nothing started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is built from the splash's own intent, so any extras the splash adds reach
        // it as they would in the app.
        started = Robolectric.buildActivity(MainActivity.class, main).setup();
        return started.get();
    }

    /** The main screen goes (its bus subscriptions and the network watch with it), as do the bus's sticky events. */
    @After
    public void close() {
        closeMain();
    }

    public static void closeMain() {
        // The null check lets tests that never launched the main screen still call this safely
        // from their @After.
        if (started != null) {
            started.destroy();
            started = null;
        }
        // EventBus.getDefault() is one process-wide instance, so sticky events left by one test
        // would otherwise reach the next test's subscribers.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Returns the first showing dialog that contains the given view, or null. Returning null lets
     * await poll until the dialog appears.
     */
    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    @Test
    public void tabsGiftSignInChatSyncAndTokenRefresh() {
        MainActivity main = launch();
        ViewPager pager = main.findViewById(R.id.view_page);
        ViewPagerAdapter slots = (ViewPagerAdapter) pager.getAdapter();
        assertEquals(5, slots.getCount());
        assertTrue(slots.getItem(2) instanceof SendFrag);

        // newcomer gift: 7 days of VIP on the server; the token is refreshed at the next check
        await(() -> dialogWith(R.id.btn) != null && dialogWith(R.id.btn_sign) != null);
        dialogWith(R.id.btn).findViewById(R.id.btn).performClick();
        await(() -> (Boolean) SpUtils.get(main, "gift10001", false));
        assertTrue(user.vipUntil > System.currentTimeMillis());
        // A zero expiry after claiming the gift marks the token as due for refresh. The
        // connectivity broadcast below is what makes the app run that check.
        assertEquals(0L, MyApp.getTokenExpireTime());
        String token = MyApp.getToken();
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> !token.equals(MyApp.getToken()));
        // The refreshed token must also be persisted, not only held in MyApp.
        assertEquals(MyApp.getToken(), SpUtils.get(main, "token", ""));

        // daily sign-in: today's coins credited
        long coins = user.coins;
        dialogWith(R.id.btn_sign).findViewById(R.id.btn_sign).performClick();
        // Only an increase is checked; the exact amount credited is not asserted.
        await(() -> user.coins > coins);

        // the tabs; the messages tab fetches the chat messages sent meanwhile into the cache and the badge
        click(main, R.id.layout_2);
        assertTrue(currentPage(main, pager) instanceof FortuneFrag);
        click(main, R.id.layout_4);
        assertTrue(currentPage(main, pager) instanceof MsgFrag);
        TextView badge = main.findViewById(R.id.tv_msg_unread);
        await(() -> badge.getVisibility() == View.VISIBLE);
        // One chat message waits on the server, so after the messages tab fetches it the badge
        // reads 1.
        assertEquals("1", badge.getText().toString());
        click(main, R.id.layout_5);
        assertTrue(currentPage(main, pager) instanceof MineFrag);
        click(main, R.id.layout_1);
        assertTrue(currentPage(main, pager) instanceof HomeFrag);
        click(main, R.id.btn_3);
        // The post button opens ReleaseActivity on top, and the main screen stays alive
        // underneath.
        assertEquals(ReleaseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isFinishing());
    }

    private static Object currentPage(MainActivity main, ViewPager pager) {
        // Finds the page by the tag androidx FragmentPagerAdapter gives each page,
        // "android:switcher:" + pager id + ":" + position, and asserts the page is visible before
        // returning it.
        Object page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":" + pager.getCurrentItem());
        assertTrue(((androidx.fragment.app.Fragment) page).isVisible());
        return page;
    }
}
