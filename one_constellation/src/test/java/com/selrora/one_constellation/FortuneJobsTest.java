/*
 * Drives the fortune tab, dream search, wishing well and astrolabe screens against the test
 * server. Each test starts from a seed user's saved session and ends with the main screen closed.
 * Screens are reached by clicks, through AppSession.next on the started intent, or built directly.
 * Results are read from views, cached preferences, toasts or private view fields, and animations
 * advance by running the main looper for set spans.
 */
package com.selrora.one_constellation;

import static com.selrora.one_constellation.ServerRule.await;
import static com.selrora.one_constellation.ServerRule.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.selrora.one_constellation.bean.AstrolabeBean;
import com.selrora.one_constellation.bean.FortuneBean;
import com.selrora.one_constellation.ui.activity.AstrolabeActivity;
import com.selrora.one_constellation.ui.activity.WishingWellActivity;
import com.selrora.one_constellation.ui.view.AstrolabeView;
import com.selrora.one_constellation.ui.activity.FortuneActivity;
import com.selrora.one_constellation.ui.activity.OneiromancyActivity;
import com.selrora.one_constellation.ui.adapter.OneiromancyAdapter;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** Fortune, dreams, wishing well, astrolabe; from the launcher with a saved session. */
@RunWith(RobolectricTestRunner.class)
public class FortuneJobsTest {
    /**
     * Gives each test its server; signIn takes the seed user from that server's state and issues
     * the session there.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void close() {
        // The main screen launched through MainActivityTest is closed after every test, pass or
        // fail.
        MainActivityTest.closeMain();
    }

    @Before
    public void savedSession() {
        // Runs before every test, so every launch finds user 10001 signed in.
        AppSession.signIn(rule, 10001);
    }

    /** The page at position of a FragmentPagerAdapter on view_page. */
    static Fragment page(androidx.fragment.app.FragmentManager fm, int position) {
        // The tag a FragmentPagerAdapter gives its page: android:switcher:, the pager id, a colon
        // and the position.
        return fm.findFragmentByTag("android:switcher:" + R.id.view_page + ":" + position);
    }

    private static String text(View root, int id) {
        // The id must name a TextView in root, or the cast throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void dailyFortuneOfMySign() {
        MainActivity main = MainActivityTest.launch();
        // layout_2 switches the main pager to page 1, the fortune tab. That tab has its own child
        // pager, whose page 0 is today.
        click(main, R.id.layout_2);
        Fragment fortune = page(main.getSupportFragmentManager(), 1);
        View today = page(fortune.getChildFragmentManager(), 0).getView();
        // Waits for the answer to fill today's summary before reading the date label, which shows
        // today with dots in place of dashes.
        await(() -> !text(today, R.id.tv_presummary).isEmpty());
        assertEquals(TimeUtils.getCurrentDate().replace("-", "."), text(today, R.id.tv_date));
        // the user's sign 9 (capricorn) was asked for: astroid 10
        String cached = (String) SpUtils.get(main, "FortuneFrag10001", "");
        FortuneBean bean = new Gson().fromJson(cached, FortuneBean.class);
        // The cached answer is stamped with today and holds the very summary on screen.
        assertEquals(TimeUtils.getCurrentDate(), bean.getDate());
        assertEquals(text(today, R.id.tv_presummary), bean.getResult().getResult().getToday().getPresummary());

        // the details screen shares the day's answer
        today.findViewById(R.id.layout_presummary).performClick();
        // Checks that the tap started FortuneActivity and builds it from that intent.
        FortuneActivity details = AppSession.next(main, FortuneActivity.class);
        View detailsToday = page(details.getSupportFragmentManager(), 0).getView();
        await(() -> text(today, R.id.tv_presummary).equals(text(detailsToday, R.id.tv_presummary)));
        // the week page shows texts
        ((ViewPager) fortune.getView().findViewById(R.id.view_page)).setCurrentItem(2);
        // Page 2 is not created while page 0 is current, so the test waits for its fragment before
        // reading its view.
        await(() -> page(fortune.getChildFragmentManager(), 2) != null);
        View week = page(fortune.getChildFragmentManager(), 2).getView();
        await(() -> !text(week, R.id.tv_love).isEmpty());
    }

    @Test
    public void fortuneCachedForTheDayOnly() throws Exception {
        // A cached answer whose date is the %s slot. Its today summary is a marker text that the
        // later checks tell apart from other text.
        String json = "{\"code\":\"10000\",\"date\":\"%s\",\"result\":{\"status\":0,\"result\":{"
                + "\"today\":{\"date\":\"d\",\"summary\":\"5\",\"presummary\":\"缓存的运势\",\"love\":\"1\",\"career\":\"1\",\"health\":\"1\",\"money\":\"1\"},"
                + "\"tomorrow\":{\"date\":\"d\",\"summary\":\"1\",\"love\":\"1\",\"career\":\"1\",\"health\":\"1\",\"money\":\"1\"},"
                + "\"week\":{},\"month\":{},\"year\":{}}}}";
        // Stamped with today, so it counts as the current day's answer.
        SpUtils.put(RuntimeEnvironment.getApplication(), "FortuneFrag10001", String.format(json, TimeUtils.getCurrentDate()));
        MainActivity main = MainActivityTest.launch();
        click(main, R.id.layout_2);
        View today = page(page(main.getSupportFragmentManager(), 1).getChildFragmentManager(), 0).getView();
        await(() -> "缓存的运势".equals(text(today, R.id.tv_presummary)));
        // Half a second, then a run of the looper, gives any request time to answer; the marker
        // must still be shown after that.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("缓存的运势", text(today, R.id.tv_presummary));
        MainActivityTest.closeMain();

        // yesterday's answer is shown, then replaced by today's
        SpUtils.put(RuntimeEnvironment.getApplication(), "FortuneFrag10001", String.format(json, "2000-01-01"));
        MainActivity next = MainActivityTest.launch();
        click(next, R.id.layout_2);
        View fresh = page(page(next.getSupportFragmentManager(), 1).getChildFragmentManager(), 0).getView();
        // Passes once the summary holds text other than the marker.
        await(() -> !text(fresh, R.id.tv_presummary).isEmpty() && !"缓存的运势".equals(text(fresh, R.id.tv_presummary)));
    }

    @Test
    public void dreamsByHotWordAndByKeyword() {
        MainActivity main = MainActivityTest.launch();
        click(main, R.id.layout_2);
        click(main, R.id.layout_oneiromancy);
        OneiromancyActivity dreams = AppSession.next(main, OneiromancyActivity.class);
        ViewGroup hot = dreams.findViewById(R.id.flow_layout);
        RecyclerView results = dreams.findViewById(R.id.recyclerView);
        OneiromancyAdapter adapter = (OneiromancyAdapter) results.getAdapter();
        // Eight hot words arrive and are added to the flow layout.
        await(() -> hot.getChildCount() == 8);

        click(dreams, R.id.btn_search);
        // Searching with an empty box gives a prompt toast.
        assertEquals("请输入梦到的内容", ShadowToast.getTextOfLatestToast());
        ServerRule.type(dreams, R.id.edit_search, "梦见自己掉牙了");
        click(dreams, R.id.btn_search);
        await(() -> adapter.getData().size() == 1);
        // The whole sentence as keyword yields one entry, 掉牙.
        assertEquals("掉牙", adapter.getItem(0).getName());
        // With results shown, the hot-word block is gone.
        assertEquals(View.GONE, dreams.findViewById(R.id.hot_layout).getVisibility());

        ServerRule.type(dreams, R.id.edit_search, "外星人");
        click(dreams, R.id.btn_search);
        await(() -> adapter.getData().isEmpty());
        // A keyword with no entry empties the list and toasts that nothing was found.
        assertEquals("没有找到相关的解梦", ShadowToast.getTextOfLatestToast());

        // a hot word searches itself; the word found most comes first next time
        hot.getChildAt(1).performClick();
        // Tapping the second hot word fills the list with the single entry 掉牙.
        await(() -> adapter.getData().size() == 1 && "掉牙".equals(adapter.getItem(0).getName()));
        // A second dream screen, built directly, lays out its hot words anew.
        OneiromancyActivity again = Robolectric.buildActivity(OneiromancyActivity.class).setup().get();
        ViewGroup hotAgain = again.findViewById(R.id.flow_layout);
        await(() -> hotAgain.getChildCount() == 8);
        assertEquals("掉牙", ((TextView) hotAgain.getChildAt(0)).getText().toString());
    }

    @Test
    public void wishingWellThrowLandsInTheWell() {
        WishingWellActivity well = Robolectric.buildActivity(WishingWellActivity.class).setup().get();
        click(well, R.id.btn_rule);
        assertEquals("规则", ShadowToast.getTextOfLatestToast());
        // the narrowest throw lands in the well
        click(well, R.id.btn_wishing);
        // Two seconds of looper time let the throw's animation and its posted end run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, well.findViewById(R.id.iv_star).getVisibility());
    }

    @Test
    public void wishingWellThrownAgainMidFlightReportsOnlyTheNewThrow() {
        WishingWellActivity well = Robolectric.buildActivity(WishingWellActivity.class).setup().get();
        View star = well.findViewById(R.id.iv_star);
        // frames follow the clock, so a throw takes its time (about 3 s: the turning runs twice)
        ShadowChoreographer.setPaused(true);
        click(well, R.id.btn_rule);
        click(well, R.id.btn_wishing);
        // Time advances frame by frame, so the first star is still in the air at 1 s.
        frames(1000);
        // thrown again while the first star is still in the air: the cut-off throw lands nowhere
        click(well, R.id.btn_wishing);
        frames(1000);
        // Two seconds in, the first throw was cut off and the second is still in flight, so no
        // star shows yet.
        assertEquals(View.GONE, star.getVisibility());
        frames(3000);
        // Three more seconds finish the second throw, which shows the star.
        assertEquals(View.VISIBLE, star.getVisibility());
    }

    /** The main looper runs that long, a frame at a time. */
    private static void frames(int millis) {
        // 15 ms per step: 1000 ms runs in 67 steps, ending at 1005 ms.
        for (int t = 0; t < millis; t += 15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
        }
    }

    @Test
    public void astrolabeChartOfTheBirthTime() {
        AstrolabeActivity chart = Robolectric.buildActivity(AstrolabeActivity.class).setup().get();
        AstrolabeView view = chart.findViewById(R.id.astrolabe);
        // Private fields of the view, read by reflection: the bodies and the house start angles.
        List<AstrolabeBean> bodies = ReflectionHelpers.getField(view, "beans");
        // the Sun .. the osculating apogee; 1996-01-01 18:30 UT puts the Sun in Capricorn
        assertEquals(14, bodies.size());
        // 280.76 degrees lies in 270..300, the Capricorn span; tolerance 0.01.
        assertEquals(280.76, bodies.get(0).getAngle(), 0.01);
        double[] houses = ReflectionHelpers.getField(view, "constellationAngles");
        // Each house begins 30 degrees after the last, counted around the circle: 350 then 20
        // gives (20 - 350 + 360) % 360 = 30.
        for (int i = 1; i < 12; i++) assertEquals(30, (houses[i] - houses[i - 1] + 360) % 360, 1e-9);
        Bitmap picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // Drawing on a 400 by 400 bitmap only checks that onDraw runs without throwing.
        view.draw(new Canvas(picture));
    }
}
