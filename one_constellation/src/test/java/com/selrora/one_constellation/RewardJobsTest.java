/*
 * Drives the app's reward screens under Robolectric against the server that ServerRule starts: the
 * lucky draw and the prize address, buying skins, the star-note sign-in with make-up days and
 * invite missions, and the coin-record lists. Each test begins signed in as user 10001, with user
 * 10003 recorded as invited by 10001. Tests change the server's state directly, such as prize
 * weights, coins or vouchers, before they open a screen from a main-screen tab. Every network
 * answer is waited for with await, which runs the main looper until its condition holds.
 * Assertions check both what the screens show and the lists the server records.
 */
package com.selrora.one_constellation;

import static com.selrora.one_constellation.ServerRule.await;
import static com.selrora.one_constellation.ServerRule.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.bean.StartNoteAdapterBean;
import com.selrora.one_constellation.ui.activity.LuckyDrawActivity;
import com.selrora.one_constellation.ui.activity.LuckyDrawRecordActivity;
import com.selrora.one_constellation.ui.activity.ShippingAddressActivity;
import com.selrora.one_constellation.ui.activity.SkinActivity;
import com.selrora.one_constellation.ui.activity.StartNoteActivity;
import com.selrora.one_constellation.ui.activity.StartNoteRecordActivity;
import com.selrora.one_constellation.ui.view.LuckyView;
import com.selrora.one_constellation.utils.SkinHelper;
import com.selrora.server.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;

/** Lucky draw, skins, sign-in, tasks and coin records; from the launcher with a saved session. */
@RunWith(RobolectricTestRunner.class)
public class RewardJobsTest {
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * Tests set coins on this record before opening a screen and read it after server calls. The
     * assertions therefore rely on it being the record the server updates.
     */
    private User me;

    /**
     * Runs after every test, including failed ones, to close the main screen that test opened.
     */
    @After
    public void close() {
        MainActivityTest.closeMain();
    }

    @Before
    public void savedSession() {
        // Signs in as 10001 again for every test, because each test gets a new server.
        me = AppSession.signIn(rule, 10001);
        // a friend signed up with my invite code: one draw, the first invite mission
        rule.server.state.user(10003).inviterId = "10001";
    }

    /**
     * The cast is unchecked: the caller picks T, so a wrong T fails only when an item is read. The
     * list view must be a RecyclerView with a BaseQuickAdapter, or the casts throw.
     */
    private static <T> BaseQuickAdapter<T, ?> adapter(android.app.Activity screen, int id) {
        return (BaseQuickAdapter<T, ?>) ((RecyclerView) screen.findViewById(id)).getAdapter();
    }

    private static void tapCentre(LuckyView wheel) {
        // c is half the shorter side. For a 600×400 wheel, c is 200, so both events land at (200,
        // 200), the centre of the top-left square of that size.
        float c = Math.min(wheel.getWidth(), wheel.getHeight()) / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c, c, 0));
        // The up event comes 50 ms after the down at the same point, so the wheel gets a short tap
        // and no drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c, c, 0));
        // Runs whatever the wheel posted in response to the tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LuckyDrawActivity openLuckyDraw() {
        // The Fortune page is tab index 1, opened through layout_2.
        Fragment fortune = AppSession.tab(R.id.layout_2, 1);
        fortune.requireView().findViewById(R.id.layout_lottery).performClick();
        LuckyDrawActivity draw = AppSession.next(fortune, LuckyDrawActivity.class);
        // Returns only once the wheel's private prizes field is set, meaning the prize list has
        // come back, so callers tap a wheel that has its prizes.
        await(() -> ReflectionHelpers.getField(draw.findViewById(R.id.luckview), "prizes") != null);
        return draw;
    }

    @Test
    public void drawThePhysicalPrizeGiveTheAddressAndSeeTheRecord() {
        // only the physical prize can come up
        for (JsonObject p : rule.server.state.list("prizes")) p.addProperty("weight", p.get("big").getAsInt() == 1 ? 1 : 0);
        // The weights were changed before the screen opens, so the wheel loads the edited prize
        // list.
        LuckyDrawActivity draw = openLuckyDraw();
        LuckyView wheel = draw.findViewById(R.id.luckview);
        // One draw, earned by the single invited friend set up in savedSession.
        await(() -> ReflectionHelpers.<Integer>getField(draw, "luckCount") == 1);
        tapCentre(wheel);
        await(() -> {
            // await's own idle runs only tasks already due. Moving the clock on 200 ms each pass
            // lets the spin animation finish and the result dialog appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return AppSession.dialogWith(R.id.tv_btn) != null;
        });
        // The server recorded exactly one draw for that tap.
        assertEquals(1, rule.server.state.list("lotteryDraws").size());
        AppSession.dialogWith(R.id.tv_btn).findViewById(R.id.tv_btn).performClick();
        ShippingAddressActivity address = AppSession.next(draw, ShippingAddressActivity.class);
        // The address screen is told that it is collecting a prize address.
        assertTrue(address.getIntent().getBooleanExtra("isLuck", false));

        // no draw left: the server refuses the next
        tapCentre(wheel);
        // The single draw was used up, so the server's refusal shows as a toast.
        await(() -> "抽奖次数不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused draw adds nothing to the server's list.
        assertEquals(1, rule.server.state.list("lotteryDraws").size());

        click(draw, R.id.layout_record);
        LuckyDrawRecordActivity records = AppSession.next(draw, LuckyDrawRecordActivity.class);
        // The record list shows the one draw made above.
        await(() -> adapter(records, R.id.recyclerView).getData().size() == 1);
    }

    @Test
    public void thePrizeAddressConfirmedIsSavedAndTheScreenCloses() {
        MainActivityTest.launch();
        Intent luck = new Intent(RuntimeEnvironment.getApplication(), ShippingAddressActivity.class).putExtra("isLuck", true);
        // Opened directly with the isLuck extra, as the prize dialog opens it, instead of through
        // a draw.
        ShippingAddressActivity address = Robolectric.buildActivity(ShippingAddressActivity.class, luck).setup().get();
        ServerRule.type(address, R.id.edit_user, "小白");
        ServerRule.type(address, R.id.edit_phone, "13800000001");
        ServerRule.type(address, R.id.btn_place, "北京市 北京市 朝阳区 ");
        ServerRule.type(address, R.id.edit_address, "建国路1号");
        click(address, R.id.btn_ok);
        await(() -> AppSession.dialogWith(R.id.layout_content) != null);
        // Only the tail is checked, so the format of the region part stored in front stays open.
        assertTrue(rule.server.state.list("addresses").get(0).get("address").getAsString().endsWith("建国路1号"));
        AppSession.tap(AppSession.dialogWith(R.id.tv_btn).findViewById(R.id.tv_btn));
        // Confirming the dialog's button closes the address screen.
        assertTrue(address.isFinishing());
    }

    @Test
    public void noDrawWithoutAnInvite() {
        // With no invited friend, 10001 has no draws.
        rule.server.state.user(10003).inviterId = "";
        LuckyDrawActivity draw = openLuckyDraw();
        // No wait on luckCount here: the draw count stays zero.
        tapCentre(draw.findViewById(R.id.luckview));
        // Asserted right after the tap, with no await, so the refusal must show within the looper
        // idle in tapCentre.
        assertEquals("抽奖次数不足", ShadowToast.getTextOfLatestToast());
        // The server recorded no draw.
        assertTrue(rule.server.state.list("lotteryDraws").isEmpty());
    }

    private SkinActivity openSkins() {
        // The Mine page is tab index 4, opened through layout_5.
        Fragment mine = AppSession.tab(R.id.layout_5, 4);
        mine.requireView().findViewById(R.id.layout_skin).performClick();
        SkinActivity skins = AppSession.next(mine, SkinActivity.class);
        // Waits for both skins and for the coin balance label, which is filled from a later
        // answer.
        await(() -> adapter(skins, R.id.recyclerView).getData().size() == 2
                && !((TextView) skins.findViewById(R.id.tv_icon_start)).getText().toString().isEmpty());
        return skins;
    }

    /**
     * Taps buy on the first skin. Idling the looper shows the payment dialog, then payButton picks
     * the way to pay: btn_star for coins, btn_certificate for a voucher.
     */
    private static void buyFirst(SkinActivity skins, int payButton) {
        AppSession.row(skins.findViewById(R.id.recyclerView), 0).findViewById(R.id.layout_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppSession.dialogWith(payButton).findViewById(payButton).performClick();
    }

    @Test
    public void buyASkinForCoinsItIsDownloadedAndAppliedThenTheDefaultRestored() {
        SkinActivity skins = openSkins();
        // 10001 starts with 100 coins.
        assertEquals("100", ((TextView) skins.findViewById(R.id.tv_icon_start)).getText().toString());
        buyFirst(skins, R.id.btn_star);
        String name = "skin110001";
        // The bought skin is applied once MyApp reports its name.
        await(() -> name.equals(MyApp.getSkinName()));
        // 100 − 70 = 30, the price of the first skin.
        assertEquals(70, me.coins);
        // Applying the skin requires it to have been downloaded first.
        assertTrue(new SkinHelper().isDownloaded(name));
        // The balance label catches up with the server's balance.
        await(() -> ((TextView) skins.findViewById(R.id.tv_icon_start)).getText().toString().equals("70"));

        click(skins, R.id.iv_reset);
        // An empty skin name means the default look is back.
        await(() -> MyApp.getSkinName().isEmpty());
    }

    @Test
    public void coinsShortRefusedAVoucherExchangesForThirtyDays() {
        // 10 coins is below the 30 the first skin costs.
        me.coins = 10;
        SkinActivity skins = openSkins();
        buyFirst(skins, R.id.btn_star);
        await(() -> "星币不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refused purchase leaves the balance unchanged.
        assertEquals(10, me.coins);
        buyFirst(skins, R.id.btn_certificate);
        // 10001 holds no voucher yet, so paying by voucher is refused too.
        await(() -> "皮肤兑换券不足".equals(ShadowToast.getTextOfLatestToast()));

        // A voucher record for 10001 with one use left, added straight to the server's list.
        JsonObject voucher = new JsonObject();
        voucher.addProperty("userId", 10001);
        voucher.addProperty("count", 1);
        rule.server.state.list("skinCertificates").add(voucher);
        buyFirst(skins, R.id.btn_certificate);
        await(() -> "skin110001".equals(MyApp.getSkinName()));
        // Exchanging the skin used up the single voucher.
        assertEquals(0, voucher.get("count").getAsInt());
        long expiry = rule.server.state.list("ownedSkins").get(0).get("expireTime").getAsLong();
        // Rounding absorbs the milliseconds spent since the exchange: 30 days is 2,592,000,000 ms,
        // which divided by 86,400,000 gives 30.0.
        assertEquals(30, Math.round((expiry - System.currentTimeMillis()) / 86400000.0));
    }

    private StartNoteActivity openStarNote() {
        // a day before today to make up
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1) rule.server.state.advance(86400);
        Fragment mine = AppSession.tab(R.id.layout_5, 4);
        mine.requireView().findViewById(R.id.layout_work).performClick();
        StartNoteActivity note = AppSession.next(mine, StartNoteActivity.class);
        // At least 28 day cells, the length of the shortest month, plus two invite missions and
        // two daily tasks, so every list has loaded before the test taps one.
        await(() -> adapter(note, R.id.recyclerView).getData().size() >= 28
                && adapter(note, R.id.recyclerView_invite_missions).getData().size() == 2
                && adapter(note, R.id.recyclerView_day).getData().size() == 2);
        return note;
    }

    private static StartNoteAdapterBean dayOne(StartNoteActivity note) {
        // The first calendar cell, day one, which the tests make up.
        return RewardJobsTest.<StartNoteAdapterBean>adapter(note, R.id.recyclerView).getData().get(0);
    }

    private static void makeUpDayOne(StartNoteActivity note) {
        RecyclerView days = note.findViewById(R.id.recyclerView);
        // Tapping a day's item_type is what asks for a make-up sign-in.
        AppSession.row(days, 0).findViewById(R.id.item_type).performClick();
    }

    @Test
    public void signInMakeUpADayDrawAnInviteRewardAndSeeTheCoinRecords() {
        StartNoteActivity note = openStarNote();
        // The sign-in reward label has loaded.
        await(() -> "100".equals(((TextView) note.findViewById(R.id.tv_sign_coin)).getText().toString()));
        long before = me.coins;
        click(note, R.id.btn_sign);
        // The sign button is disabled once the sign-in is accepted.
        await(() -> !note.findViewById(R.id.btn_sign).isEnabled());
        assertTrue(me.coins > before);

        makeUpDayOne(note);
        // isSingIn is the bean's flag that the day is signed.
        await(() -> dayOne(note).isSingIn());

        // the first invite mission is reached (one friend): drawn once; the second opens the share sheet
        RecyclerView missions = note.findViewById(R.id.recyclerView_invite_missions);
        long beforeMission = me.coins;
        AppSession.row(missions, 0).findViewById(R.id.item_layout_btn).performClick();
        // The mission pays 10 coins, added to the balance read just before the tap.
        await(() -> me.coins == beforeMission + 10);

        // an unfinished daily task goes back to the main screen
        AppSession.row(note.findViewById(R.id.recyclerView_day), 0).findViewById(R.id.item_layout_btn).performClick();
        // Reads the intent the screen started instead of waiting for MainActivity to come up.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        click(note, R.id.btn_sign_coid_record);
        StartNoteRecordActivity records = AppSession.next(note, StartNoteRecordActivity.class);
        // Waits for the coin record list to show four entries.
        await(() -> adapter(records, R.id.recyclerView).getData().size() == 4);
    }

    @Test
    public void aMakeUpCostsCoinsAndIsRefusedWhenShort() {
        // 5 coins is below the 10 a make-up costs, as the refusal text states.
        me.coins = 5;
        StartNoteActivity note = openStarNote();
        makeUpDayOne(note);
        await(() -> "星币不足，补签需要10星币".equals(ShadowToast.getTextOfLatestToast()));
        // The refused day stays unsigned.
        assertFalse(dayOne(note).isSingIn());
        // The refused make-up charges nothing.
        assertEquals(5, me.coins);
    }
}
