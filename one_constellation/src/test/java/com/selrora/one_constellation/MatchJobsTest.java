/*
 * Covers synastry end to end. Matching starts from the fortune tab: the user picks or adds a
 * person for each side, pays coins for a match, shares the result and deletes the record. The "who
 * matched with me" list starts from the mine tab and is unlocked for coins. Each test signs in
 * user 10001 through AppSession and seeds one stored person with id 501 into the server's
 * matchPeople collection. Assertions read the server collections matchPeople, matchRecords and
 * matchScores, and the user's coins, directly. A non-VIP match or unlock ending at 80 coins after
 * a 20-coin charge means the user starts at 100.
 */
package com.selrora.one_constellation;

import static com.selrora.one_constellation.ServerRule.await;
import static com.selrora.one_constellation.ServerRule.click;
import static com.selrora.one_constellation.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrora.one_constellation.bean.AlloyPlateUser;
import com.selrora.one_constellation.event.AlloyPlateUserEvent;
import com.selrora.one_constellation.ui.activity.AddUserDataActivityTest;
import com.selrora.one_constellation.ui.activity.AlloyPlateActivity;
import com.selrora.one_constellation.ui.activity.AlloyPlateAddUserActivity;
import com.selrora.one_constellation.ui.activity.AlloyPlateForMeActivity;
import com.selrora.one_constellation.ui.activity.AlloyPlateRecordActivity;
import com.selrora.one_constellation.ui.activity.AlloyPlateUserListActivity;
import com.selrora.one_constellation.ui.activity.StarFriendsActivity;
import com.selrora.one_constellation.ui.adapter.AlloyPlateForMeAdapter;
import com.selrora.one_constellation.ui.adapter.AlloyPlateUserListAdapter;
import com.selrora.server.User;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** Synastry, who matched with me; from the launcher with a saved session. */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * The server-side user, changed directly in tests to set coins and VIP time before an action.
     */
    private User me;

    @After
    public void close() {
        MainActivityTest.closeMain();
    }

    @Before
    public void savedSession() {
        me = AppSession.signIn(rule, 10001);
        // a person kept before
        synchronized (rule.server.state) {
            JsonObject p = new JsonObject();
            // Person 501 belongs to user 10001. Because the list starts with this one row, a
            // person added later lands at index 1.
            p.addProperty("id", "501"); p.addProperty("userId", 10001); p.addProperty("name", "阿月"); p.addProperty("birthTime", 631152000000L);
            p.addProperty("lon", 121.47); p.addProperty("lat", 31.23); p.addProperty("timeZone", 8); p.addProperty("birthPlace", "上海市");
            p.addProperty("head", ""); p.addProperty("sex", 0); p.addProperty("sign", 4); p.addProperty("label", "朋友"); p.addProperty("addTime", 1L);
            rule.server.state.list("matchPeople").add(p);
        }
    }

    /**
     * Fails unless the collection holds exactly one entry, then returns that entry.
     */
    private JsonObject only(String collection) {
        List<JsonObject> all = rule.server.state.list(collection);
        assertEquals(1, all.size());
        return all.get(0);
    }

    @Test
    public void addPeopleMatchThemShareAndKeepRecords() {
        Fragment fortune = AppSession.tab(R.id.layout_2, 1);
        // The running MainActivity is reached through the fortune tab's fragment, and later
        // screens are opened from it.
        MainActivity main = (MainActivity) fortune.requireActivity();
        fortune.requireView().findViewById(R.id.layout_alloy_plate).performClick();
        AlloyPlateActivity plate = AppSession.next(main, AlloyPlateActivity.class);
        click(plate, R.id.btn_alloy_plate);
        // With no person chosen on either side, matching stops at this toast and sends nothing.
        assertEquals("请先选择档案", ShadowToast.getTextOfLatestToast());

        // left: a new person, birth time and place (geocoded)
        click(plate, R.id.layout_left);
        AlloyPlateUserListActivity people = AppSession.next(plate, AlloyPlateUserListActivity.class);
        RecyclerView rows = people.findViewById(R.id.recyclerView);
        AlloyPlateUserListAdapter list = (AlloyPlateUserListAdapter) rows.getAdapter();
        // The single row is the seeded person 501.
        await(() -> list.getData().size() == 1);
        click(people, R.id.right_name);
        AlloyPlateAddUserActivity add = AppSession.next(people, AlloyPlateAddUserActivity.class);
        type(add, R.id.edit_user, "小明");
        click(add, R.id.btn_birthday);
        // Finishing the date dialog without changes keeps its preset date, which is enough to give
        // the new person a birth time.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        AddUserDataActivityTest.pickPlace(add, R.id.btn_birthplace, 2, 0, 0);
        // Polling for a nonzero latitude waits for the geocoding of the birthplace to finish
        // before the living place is picked and the form is confirmed.
        await(() -> ReflectionHelpers.<AlloyPlateUser>getField(add, "user").getLat() != 0);
        AddUserDataActivityTest.pickPlace(add, R.id.btn_address, 2, 0, 0);
        click(add, R.id.btn_ok);
        await(() -> add.isFinishing() && list.getData().size() == 2);
        // Index 1, because the seeded person 501 is at index 0.
        JsonObject added = rule.server.state.list("matchPeople").get(1);
        assertEquals("小明", added.get("name").getAsString());
        assertEquals(23.12, added.get("lat").getAsDouble(), 0.01);
        // the current living city picked is kept with the person
        assertTrue(added.has("livePlace"));
        // The exact string the server stored, including its trailing space.
        assertEquals("广东省 广州市 天河区 ", added.get("livePlace").getAsString());
        // Row 0 is the person just added, so the list shows the new person ahead of 501. Tapping
        // the row closes the list and fills the left side of the plate.
        AppSession.row(rows, 0).performClick();
        assertTrue(people.isFinishing());
        assertEquals("小明", ((TextView) plate.findViewById(R.id.tv_nick_name_left)).getText().toString());

        // right: the person kept before, from the list kept for this user
        click(plate, R.id.iv_head_right);
        AlloyPlateUserListActivity cached = AppSession.next(plate, AlloyPlateUserListActivity.class);
        RecyclerView cachedRows = cached.findViewById(R.id.recyclerView);
        // On the second open both rows are there at once, with no await, because the list kept for
        // this user is reused.
        assertEquals(2, ((AlloyPlateUserListAdapter) cachedRows.getAdapter()).getData().size());
        // Row 1 is the seeded person 501, placed on the right side.
        AppSession.row(cachedRows, 1).performClick();

        // the match costs 20 star coins (no VIP)
        click(plate, R.id.btn_alloy_plate);
        // Confirms the paid match in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_finsh).performClick();
        await(() -> !rule.server.state.list("matchRecords").isEmpty());
        // 100 - 20 = 80 for a user without VIP.
        assertEquals(80, me.coins);
        JsonObject record = only("matchRecords");
        assertEquals("小明", record.get("nameA").getAsString());
        assertTrue(record.get("matchScore").getAsInt() > 0 && record.get("matchReScore").getAsInt() <= 200);
        // the result is shown once its animations have run; then it is shared as a picture
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ReflectionHelpers.<Boolean>getField(plate, "resultShown");
        });
        click(plate, R.id.btn_fenxianng);
        Intent[] share = new Intent[1];
        // Sharing happens after the picture is made, so each poll idles the looper and checks for
        // a chooser intent. The stream it carries must be a FileProvider uri.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            share[0] = shadowOf(plate).getNextStartedActivity();
            return share[0] != null && Intent.ACTION_CHOOSER.equals(share[0].getAction());
        });
        assertTrue(share[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM).toString().contains("fileprovider"));

        // the records: deleted
        click(plate, R.id.right_name);
        AlloyPlateRecordActivity records = AppSession.next(plate, AlloyPlateRecordActivity.class);
        RecyclerView recordRows = records.findViewById(R.id.recyclerView);
        await(() -> recordRows.getAdapter().getItemCount() == 1);
        // Deletes the only record through the row's long-press menu.
        PostJobsTest.longPressMenu(recordRows, 0, "删除");
        await(() -> rule.server.state.list("matchRecords").isEmpty());
    }

    @Test
    public void aPersonWithNoBirthTimeIsRefusedAndNotSent() {
        // The saved session and main screen are started first; the add screen is then built on its
        // own.
        MainActivityTest.launch();
        AlloyPlateAddUserActivity add = Robolectric.buildActivity(AlloyPlateAddUserActivity.class).setup().get();
        type(add, R.id.edit_user, "小明");
        click(add, R.id.btn_ok);
        assertEquals("您还没有设置出生时间", ShadowToast.getTextOfLatestToast());
        // Only the seeded person remains, because nothing was sent.
        assertEquals(1, rule.server.state.list("matchPeople").size());
    }

    @Test
    public void matchCostsTenForVipAndIsRefusedWhenShort() {
        MainActivityTest.launch();
        // The plate is built directly. Both sides are then filled by posting the selection event
        // tagged left and right, each pointing at person 501.
        AlloyPlateActivity plate = Robolectric.buildActivity(AlloyPlateActivity.class).setup().get();
        AlloyPlateUser a = new AlloyPlateUser(), b = new AlloyPlateUser();
        a.setId("501");
        b.setId("501");
        EventBus.getDefault().post(new AlloyPlateUserEvent(a, "left"));
        EventBus.getDefault().post(new AlloyPlateUserEvent(b, "right"));
        // 19 is one coin short of the 20-coin price.
        me.coins = 19;
        click(plate, R.id.btn_alloy_plate);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_finsh).performClick();
        await(() -> "星币不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refused match leaves the coins unchanged and creates no record.
        assertEquals(19, me.coins);
        assertTrue(rule.server.state.list("matchRecords").isEmpty());

        // a VIP pays 10
        me.vipUntil = System.currentTimeMillis() + 86400000L;
        click(plate, R.id.btn_alloy_plate);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_finsh).performClick();
        await(() -> !rule.server.state.list("matchRecords").isEmpty());
        assertEquals(9, me.coins);
    }

    @Test
    public void whoMatchedWithMeUnlockedForCoins() {
        // 10002 looked up their match score with me
        synchronized (rule.server.state) {
            JsonObject s = new JsonObject();
            s.addProperty("userId", 10002); s.addProperty("otherId", 10001); s.addProperty("score", 150); s.addProperty("revScore", 140);
            s.addProperty("time", 1700000000000L);
            rule.server.state.list("matchScores").add(s);
        }
        // 5 coins is below the 20 that unlocking costs.
        me.coins = 5;
        Fragment mine = AppSession.tab(R.id.layout_5, 4);
        mine.requireView().findViewById(R.id.layout_alloy_plate).performClick();
        AlloyPlateForMeActivity forMe = AppSession.next(mine, AlloyPlateForMeActivity.class);
        RecyclerView rows = forMe.findViewById(R.id.recyclerView);
        AlloyPlateForMeAdapter list = (AlloyPlateForMeAdapter) rows.getAdapter();
        await(() -> list.getData().size() == 1);
        // While locked, the row hides who the other user is (an empty id) but still shows the
        // score.
        assertEquals("", list.getItem(0).getHisId());
        assertEquals(150, list.getItem(0).getScoreOfHimToMe());

        AppSession.row(rows, 0).findViewById(R.id.item_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_finsh).performClick();
        await(() -> "星币不足".equals(ShadowToast.getTextOfLatestToast()));
        // With 100 coins the unlock goes through, and 100 - 20 = 80.
        me.coins = 100;
        AppSession.row(rows, 0).findViewById(R.id.item_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_finsh).performClick();
        // An unlocked row turns visible and gains the other user's nickname.
        await(() -> list.getItem(0).isVisible());
        assertEquals(80, me.coins);
        assertEquals("塔罗师月影", list.getItem(0).getNickname());
        // Tapping the unlocked row opens that user's page, with their id as the uid extra.
        AppSession.row(rows, 0).findViewById(R.id.item_layout).performClick();
        assertEquals("10002", AppSession.next(forMe, StarFriendsActivity.class).getIntent().getStringExtra("uid"));
    }
}
