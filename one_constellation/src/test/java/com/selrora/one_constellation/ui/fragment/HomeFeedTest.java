/*
 * Opens the second child tab of the home tab ("最新") with a saved session, waits for its three
 * posts, and drives row actions against the ServerRule's server state. Rows are located by blog id
 * rather than position, because likes, scores and deletion change the list. child() lays the list
 * out 6000 px tall so the row has a view holder before it is asked for. dialogWith picks the
 * newest showing dialog that contains a given view. This is how the confirmation dialogs of the
 * score and delete flows are reached. The @After hook closes the main screen.
 */
package com.selrora.one_constellation.ui.fragment;

import static com.selrora.one_constellation.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrora.one_constellation.MainActivity;
import com.selrora.one_constellation.MainActivityTest;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ServerRule;
import com.selrora.one_constellation.bean.ElementsBean;
import com.selrora.one_constellation.ui.adapter.HomeAdapter;
import com.selrora.server.User;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home feed: the "最新" tab of the home tab, its posts and their actions. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void close() {
        MainActivityTest.closeMain();
    }
    /**
     * The signed-in user, read from the server state so that coin changes made by the app are
     * visible here.
     */
    private User me;
    private HomeAdapter feed;
    private RecyclerView list;

    @Before
    public void openLatest() {
        me = rule.server.state.user(10001);
        MainActivityTest.savedSession(rule);
        MainActivity main = MainActivityTest.launch();
        // Pager pages are tagged "android:switcher:<pager id>:<position>": page 0 of the main
        // pager, then page 1 of the home tab's own pager.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":0");
        Fragment latest = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":1");
        list = latest.getView().findViewById(R.id.recyclerView);
        feed = (HomeAdapter) list.getAdapter();
        await(() -> feed.getData().size() == 3);
    }

    /**
     * Scans the adapter for the blog id and returns its position, or -1 once the post is gone. The
     * delete check awaits that -1.
     */
    private int row(String blogId) {
        for (int i = 0; i < feed.getData().size(); i++) {
            if (feed.getItem(i).getBlog().getId().equals(blogId)) return i;
        }
        return -1;
    }

    private View child(String blogId, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // Asking for a missing post passes -1, which finds no view holder, so callers only ask for
        // rows that exist.
        return list.findViewHolderForAdapterPosition(row(blogId)).itemView.findViewById(id);
    }

    /** The newest dialog showing with that view. */
    private static Dialog dialogWith(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Every matching dialog overwrites the previous match, so the last one shown wins when
            // several hold the view.
            if (d.isShowing() && d.findViewById(id) != null) found = d;
        }
        return found;
    }

    @Test
    public void newestFirstThenLikeScoreAndDeleteOwnPost() {
        // Newest first: post "3" sits at position 0.
        assertEquals("3", feed.getItem(0).getBlog().getId());
        TextView likes = (TextView) child("2", R.id.item_text_like);
        // With no likes the label reads "点赞". After the like the count "1" takes its place.
        assertEquals("点赞", likes.getText().toString());
        child("2", R.id.layout_like).performClick();
        await(() -> feed.getItem(row("2")).isPraised());
        assertEquals("1", ((TextView) child("2", R.id.item_text_like)).getText().toString());

        // the match score costs 3 star coins (1 for VIP) and shows on the post
        long coins = me.coins;
        child("2", R.id.item_layout_alloy_plate).performClick();
        await(() -> dialogWith(R.id.tv_msg_count) != null);
        // The confirmation dialog states the cost, 3 here for a user without VIP.
        assertEquals("3", ((TextView) dialogWith(R.id.tv_msg_count).findViewById(R.id.tv_msg_count)).getText().toString());
        dialogWith(R.id.btn_finsh).findViewById(R.id.btn_finsh).performClick();
        await(() -> feed.getItem(row("2")).getScore() > 0);
        // The charge lowers the balance by exactly 3, so 100 would become 97.
        assertEquals(coins - 3, me.coins);
        assertTrue(((TextView) child("2", R.id.item_alloy_plate)).getText().toString().startsWith("契合度："));

        // the own post: only its author may delete it, after confirming
        child("1", R.id.item_home_more).performClick();
        // In the more menu btn4 starts the delete. A second confirmation's finish button commits
        // it. The row then disappears and the server's "posts" list no longer holds id "1".
        dialogWith(R.id.btn4).findViewById(R.id.btn4).performClick();
        dialogWith(R.id.btn_finsh).findViewById(R.id.btn_finsh).performClick();
        await(() -> row("1") == -1);
        assertNull(rule.server.state.list("posts").stream().filter(p -> p.get("id").getAsString().equals("1")).findFirst().orElse(null));
    }

    @Test
    public void aMatchScoreIsRefusedWhenTheCoinsAreShort() {
        // Two coins is below the 3-coin price, so the server refuses.
        me.coins = 2;
        child("3", R.id.item_layout_alloy_plate).performClick();
        await(() -> dialogWith(R.id.btn_finsh) != null);
        dialogWith(R.id.btn_finsh).findViewById(R.id.btn_finsh).performClick();
        await(() -> "星币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, me.coins);
        // After the refusal the score stays 0, the balance stays 2, and the post shows no score
        // label.
        assertEquals(0, feed.getItem(row("3")).getScore());
        assertFalse(((TextView) child("3", R.id.item_alloy_plate)).getText().toString().startsWith("契合度"));
    }
}
