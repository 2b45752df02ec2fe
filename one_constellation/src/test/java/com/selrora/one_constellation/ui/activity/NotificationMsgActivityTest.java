/*
 * Checks notifications end to end with a saved session. The main screen loads the unread count
 * into the home and messages-tab badges. The bell opens the notification screen, whose tabs are
 * pager fragments looked up by tag. Opening an unread like starts its post and lowers the counts.
 * The list helper measures and lays out a tab's RecyclerView at a fixed 1080x1920, so rows have
 * view holders that can be clicked.
 */
package com.selrora.one_constellation.ui.activity;

import static com.selrora.one_constellation.ServerRule.await;
import static com.selrora.one_constellation.ServerRule.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrora.one_constellation.MainActivity;
import com.selrora.one_constellation.MainActivityTest;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ServerRule;
import com.selrora.one_constellation.ui.adapter.NotificationAdapter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Notifications: fetched into the cache with the home badge; the screen's tabs; a read one leaves the badge. */
@RunWith(RobolectricTestRunner.class)
public class NotificationMsgActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void close() {
        MainActivityTest.closeMain();
    }

    private static RecyclerView list(NotificationMsgActivity screen, int position) {
        // A FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", which is
        // how the tab fragment is found here.
        Fragment tab = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":" + position);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        // Without measure and layout the RecyclerView has no bound view holders, so
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static NotificationAdapter tab(NotificationMsgActivity screen, int position) {
        return (NotificationAdapter) list(screen, position).getAdapter();
    }

    @Test
    public void likesAndFollowsFromTheBellOpenTheirPostAndRead() {
        MainActivityTest.savedSession(rule);
        MainActivity main = MainActivityTest.launch();
        TextView homeBadge = main.findViewById(R.id.tv_unread);
        TextView tabBadge = main.findViewById(R.id.tv_infrom_unread);
        // The seeded data yields two unread notifications, shown as "2" on both badges.
        await(() -> "2".equals(homeBadge.getText().toString()));
        assertEquals("2", tabBadge.getText().toString());

        click(main, R.id.home_inform);
        Intent open = shadowOf(main).getNextStartedActivity();
        NotificationMsgActivity screen = Robolectric.buildActivity(NotificationMsgActivity.class, open).setup().get();
        await(() -> tab(screen, 0).getData().size() == 1);
        // The likes tab holds one row with operate "PB", and its tab dot shows 1.
        assertEquals("PB", tab(screen, 0).getItem(0).operate);
        TextView likesDot = screen.findViewById(R.id.tl_tabs).findViewById(R.id.iv_tab_red);
        await(() -> "1".equals(likesDot.getText().toString()));

        // Clicking the row opens the post it refers to, with blogId "1" as a string extra.
        list(screen, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent post = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReleaseDetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("1", post.getStringExtra("blogId"));
        // Reading one notification lowers the home badge from 2 to 1.
        await(() -> "1".equals(homeBadge.getText().toString()));
        await(() -> likesDot.getVisibility() == View.GONE); // the tab counts are read again after the badge

        // Back finishes the notification screen.
        click(screen, R.id.rl_back);
        assertEquals(true, screen.isFinishing());
    }
}
