/*
 * Exercises the social screens under Robolectric. These are the search by star number, the fans
 * and friends lists with the paid match score and follow-back, the blacklist reached from account
 * security, and the interaction list. Tests sign in through AppSession, switch bottom tabs and
 * follow each started intent with AppSession.next. They read the adapters' data and seed or check
 * the ServerRule's server state directly, for example by adding follows, changing coins or
 * inserting rows into the "blacks" list. After every test the main screen is closed through
 * MainActivityTest.closeMain.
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

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrora.one_constellation.AppSession;
import com.selrora.one_constellation.MainActivityTest;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ServerRule;
import com.selrora.one_constellation.bean.ElementsBean;
import com.selrora.one_constellation.page.attention.TabFragmentFactory;
import com.selrora.one_constellation.ui.adapter.AttentionListAdapter;
import com.selrora.one_constellation.ui.adapter.BlackUserListAdapter;
import com.selrora.one_constellation.ui.adapter.InteractionAdapter;
import com.selrora.one_constellation.ui.adapter.SearchUserAdapter;
import com.selrora.server.User;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Add a friend by star number, the follow lists, the blacklist, the interaction list. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void close() {
        MainActivityTest.closeMain();
    }

    @Test
    public void searchByStarNumberFromMessagesTab() {
        AppSession.signIn(rule, 10001);
        Fragment msg = AppSession.tab(R.id.layout_4, 3);
        msg.requireView().findViewById(R.id.layout_attention).performClick();
        SearchUserActivity search = AppSession.next(msg, SearchUserActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        SearchUserAdapter found = (SearchUserAdapter) list.getAdapter();

        // Seven digits is refused on the device with a length toast, and no search result arrives.
        type(search, R.id.edit_search, "1001000");
        click(search, R.id.btn_send);
        assertEquals("星号长度不够", ShadowToast.getTextOfLatestToast());

        type(search, R.id.edit_search, "10019999");
        click(search, R.id.btn_send);
        // "10019999" is long enough but matches nobody, so the data stays empty either way. The
        // one empty view appearing is the sign that the response has been applied.
        await(() -> found.getEmptyViewCount() == 1);
        assertEquals(0, found.getData().size());

        type(search, R.id.edit_search, "10010002");
        click(search, R.id.btn_send);
        await(() -> found.getData().size() == 1);
        assertEquals("塔罗师月影", found.getData().get(0).getNickname());
        // "10010002" finds user 10002. Clicking the row starts an activity whose "uid" extra is
        // "10002".
        AppSession.row(list, 0).findViewById(R.id.item_layout).performClick();
        assertEquals("10002", shadowOf(search).getNextStartedActivity().getStringExtra("uid"));
    }

    @Test
    public void fansListMatchScoreAndFollowBack() {
        User me = AppSession.signIn(rule, 10001);
        // Seeds user 10003 as a follower of 10001, so the fans tab holds two rows and 10003 is the
        // second one, read at index 1.
        rule.server.state.user(10003).follows.add(10001L);
        Fragment mine = AppSession.tab(R.id.layout_5, 4);
        mine.requireView().findViewById(R.id.layout_follow).performClick();
        AttentionListActivity lists = AppSession.next(mine, AttentionListActivity.class);
        // The fragment for index 2 must already be visible, which the assertion checks, before its
        // recycler view is read.
        Fragment fans = TabFragmentFactory.create(2, "粉丝");
        assertTrue(fans.isVisible());
        RecyclerView list = fans.requireView().findViewById(R.id.recyclerView);
        AttentionListAdapter people = (AttentionListAdapter) list.getAdapter();
        await(() -> people.getData().size() == 2);
        ElementsBean fan = people.getData().get(1);
        assertEquals("新用户_10003", fan.getNickname());
        // rel 0 means 10001 does not follow 10003 yet. revRel 1 matches the seeded follow from
        // 10003.
        assertEquals(0, fan.getRel());
        assertEquals(1, fan.getRevRel());

        // the match score costs star coins (3 without VIP), after the confirmation
        AppSession.row(list, 1).findViewById(R.id.item_layout_alloy_plate).performClick();
        // Confirms the cost dialog, found by its tv_msg_count view, with its finish button. The
        // score dialog holding btn2 appears only after the charge, so it is awaited.
        AppSession.dialogWith(R.id.tv_msg_count).findViewById(R.id.btn_finsh).performClick();
        await(() -> AppSession.dialogWith(R.id.btn2) != null);
        // A 3-coin charge leaving 97 means the seeded user started with 100, since 100 - 3 = 97.
        assertEquals(97, me.coins);
        assertTrue(fan.getScore() > 0);
        Dialog plate = AppSession.dialogWith(R.id.btn2);
        assertEquals("回粉", ((TextView) plate.findViewById(R.id.btn2)).getText().toString());
        // Tapping btn2 follows 10003 back. After the success toast, 10003 is in the signed-in
        // user's follows.
        plate.findViewById(R.id.btn2).performClick();
        await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(me.follows.contains(10003L));
        lists.finish();
    }

    @Test
    public void matchScoreRefusedWithoutCoins() {
        User me = AppSession.signIn(rule, 10001);
        // Two coins is one short of the 3-coin price without VIP.
        me.coins = 2;
        Fragment mine = AppSession.tab(R.id.layout_5, 4);
        mine.requireView().findViewById(R.id.layout_star_firend).performClick();
        AppSession.next(mine, AttentionListActivity.class);
        Fragment friends = TabFragmentFactory.create(0, "星友");
        RecyclerView list = friends.requireView().findViewById(R.id.recyclerView);
        // The friends tab of 10001 is expected to hold exactly one row from the seeded data.
        await(() -> ((AttentionListAdapter) list.getAdapter()).getData().size() == 1);
        AppSession.row(list, 0).findViewById(R.id.item_layout_alloy_plate).performClick();
        AppSession.dialogWith(R.id.tv_msg_count).findViewById(R.id.btn_finsh).performClick();
        await(() -> "星币不足".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal no score dialog is shown and the balance stays at 2.
        assertNull(AppSession.dialogWith(R.id.btn2));
        assertEquals(2, me.coins);
    }

    @Test
    public void blacklistFromAccountSecurityAndUnblock() {
        AppSession.signIn(rule, 10001);
        // Puts a block of 10003 by 10001 straight into the server's "blacks" list as a JSON object
        // with userId and blackId. The blacklist screen then has one row to load.
        rule.server.state.list("blacks").add(com.google.gson.JsonParser.parseString("{\"userId\":10001,\"blackId\":10003}").getAsJsonObject());
        Fragment mine = AppSession.tab(R.id.layout_5, 4);
        mine.requireView().findViewById(R.id.btn_setting).performClick();
        SettingActivity setting = AppSession.next(mine, SettingActivity.class);
        click(setting, R.id.layout_account_security);
        AccountSecurityActivity security = AppSession.next(setting, AccountSecurityActivity.class);
        click(security, R.id.layout_black);
        BlacklistActivity blacklist = AppSession.next(security, BlacklistActivity.class);
        RecyclerView list = blacklist.findViewById(R.id.recyclerView);
        BlackUserListAdapter blocked = (BlackUserListAdapter) list.getAdapter();
        await(() -> blocked.getData().size() == 1);
        assertEquals("新用户_10003", blocked.getData().get(0).getNickname());

        // The blocked row opens the chat-details "more" screen. Its block label starts in the
        // unblock state. Tapping it flips the label back and empties the server's "blacks" list.
        AppSession.row(list, 0).performClick();
        MsgDetailsMoreActivity more = AppSession.next(blacklist, MsgDetailsMoreActivity.class);
        TextView black = more.findViewById(R.id.tv_black);
        assertEquals("取消拉黑", black.getText().toString());
        click(more, R.id.layout_black);
        await(() -> "拉黑".equals(black.getText().toString()));
        assertTrue(rule.server.state.list("blacks").isEmpty());
    }

    @Test
    public void interactionListRunsWhenStarted() {
        // Started directly, with no sign-in. The adapter already holds five rows right after
        // setup, so no server response is awaited.
        InteractionActivity screen = Robolectric.buildActivity(InteractionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(5, ((InteractionAdapter) list.getAdapter()).getData().size());
        assertEquals("互动", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
        click(screen, R.id.rl_back);
        assertTrue(screen.isFinishing());
        // Finishing the screen leaves the adapter's rows in place.
        assertFalse(((InteractionAdapter) list.getAdapter()).getData().isEmpty());
    }
}
