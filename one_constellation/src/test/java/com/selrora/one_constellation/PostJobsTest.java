/*
 * Checks the post features of the app against the in-process server, each test starting from a
 * saved session for user 10001. Covered are publishing with a picture, an @ user and a visibility
 * choice; keeping a draft; reading, liking, commenting and deleting on a post's page; saving
 * pictures; managing my posts; and another user's page, paid match score and report. Several
 * helpers are shared: newestPost and post read the server's posts collection, informed scans the
 * feed collection for a notification, and userPage opens user 10003's page from the latest feed.
 * longPressMenu picks an item from a row's long-press popup. savedPictures saves both pictures of
 * a post and reports which ones were written. Server state is read and changed under the state
 * object's lock while the app works asynchronously, so checks on results go through await.
 */
package com.selrora.one_constellation;

import static com.selrora.one_constellation.ServerRule.await;
import static com.selrora.one_constellation.ServerRule.click;
import static com.selrora.one_constellation.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrora.one_constellation.ui.activity.ATUserActivity;
import com.selrora.one_constellation.ui.activity.ReleaseActivity;
import com.selrora.one_constellation.ui.activity.ReleaseDetailsActivity;
import com.selrora.one_constellation.ui.adapter.ReleaseDetailsAdapter;
import com.selrora.one_constellation.ui.activity.MyActivity;
import com.selrora.one_constellation.ui.activity.ReportActivity;
import com.selrora.one_constellation.ui.activity.StarFriendsActivity;
import com.selrora.one_constellation.ui.adapter.HomeAdapter;
import com.selrora.one_constellation.ui.adapter.MyAdapter;
import com.selrora.one_constellation.ui.adapter.StarFriendsAdapter;
import com.selrora.one_constellation.ui.fragment.HomeFrag;
import com.selrora.server.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Publish a post, its page, my posts, another user's page, reports; from the launcher with a saved session. */
@RunWith(RobolectricTestRunner.class)
public class PostJobsTest {
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * The server-side user, changed directly to set coins before a paid action.
     */
    private User me;

    @After
    public void close() {
        MainActivityTest.closeMain();
    }

    @Before
    public void savedSession() {
        me = AppSession.signIn(rule, 10001);
    }

    /**
     * Takes the last entry of the posts collection as the newest post.
     */
    private JsonObject newestPost() {
        List<JsonObject> posts = rule.server.state.list("posts");
        synchronized (rule.server.state) {
            return posts.get(posts.size() - 1);
        }
    }

    /** A notification of that operation (PB, CB, AB, AC, PC, FU) is in the user's feed. */
    private boolean informed(long owner, String operate) {
        // Only items with event 1 are considered. The method returns false when nothing matches,
        // so await can keep polling until the notification arrives.
        synchronized (rule.server.state) {
            for (JsonObject item : rule.server.state.list("feed")) {
                if (item.get("owner").getAsLong() == owner && item.get("event").getAsInt() == 1
                        && item.getAsJsonObject("data").get("operate").getAsString().equals(operate)) return true;
            }
        }
        return false;
    }

    @Test
    public void publishPostWithImageAtUserAndVisibility() throws Exception {
        MainActivity main = MainActivityTest.launch();
        // The centre post button opens the publish screen.
        click(main, R.id.btn_3);
        ReleaseActivity release = AppSession.next(main, ReleaseActivity.class);
        type(release, R.id.edit_content, "雨后的彩虹");

        // @ a followed user
        click(release, R.id.btn_at);
        ATUserActivity at = AppSession.next(release, ATUserActivity.class);
        RecyclerView follows = at.findViewById(R.id.recyclerView);
        // The followed-users list holds a single user, who is then picked and confirmed.
        await(() -> follows.getAdapter().getItemCount() == 1);
        AppSession.row(follows, 0).performClick();
        click(at, R.id.btn_finsh);
        assertTrue(at.isFinishing());

        // visible to star friends
        click(release, R.id.btn_setting);
        // The visibility choice sits in a popup window rather than a dialog. layout_type2 here is
        // what later makes the stored access equal 2.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_type2).performClick();

        // one picture, picked (the permissions granted: what Dexter then calls)
        release.openImagePicker();
        // The picker is launched with ACTION_GET_CONTENT, and the test answers it with a file uri
        // for a three-byte file in the cache directory.
        Intent pick = shadowOf(release).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rainbow.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(release).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The post count is taken before publishing, because the upload continues after the screen
        // closes.
        int before = rule.server.state.list("posts").size();
        click(release, R.id.right_name);
        // The publish screen closes at once; the post reaches the server later.
        assertTrue(release.isFinishing());
        await(() -> rule.server.state.list("posts").size() > before);
        JsonObject post = newestPost();
        assertEquals("雨后的彩虹", post.get("content").getAsString());
        // Genre "IMAGE 1" records one picture, and access 2 matches the visibility picked above.
        assertEquals("IMAGE 1", post.get("genre").getAsString());
        assertEquals(2, post.get("access").getAsInt());
        String url = post.get("resource").getAsString();
        // The uploaded picture is served from the server's files path under a name that starts
        // with BLOG_IM_ and the user id.
        assertTrue(url, url.startsWith(rule.server.url() + "/files/BLOG_IM_10001_"));
        // the @ user is told
        await(() -> informed(10002, "AB"));

        // the post heads the latest feed with its server id
        HomeFrag home = (HomeFrag) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":0");
        Fragment latest = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":1");
        RecyclerView feed = latest.getView().findViewById(R.id.recyclerView);
        // The new post must head the feed under the id the server gave it.
        await(() -> post.get("id").getAsString().equals(((HomeAdapter) feed.getAdapter()).getItem(0).getBlog().getId()));
    }

    @Test
    public void draftIsKeptOnBack() {
        MainActivity main = MainActivityTest.launch();
        click(main, R.id.btn_3);
        ReleaseActivity release = AppSession.next(main, ReleaseActivity.class);
        type(release, R.id.edit_content, "还没写完");
        click(release, R.id.rl_back);
        // Saving in the back dialog keeps the text, and reopening the publish screen restores it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        assertTrue(release.isFinishing());
        click(main, R.id.btn_3);
        release = AppSession.next(main, ReleaseActivity.class);
        assertEquals("还没写完", ((TextView) release.findViewById(R.id.edit_content)).getText().toString());
    }

    /** The menu item of that title in the long-press menu of a row. */
    static void longPressMenu(RecyclerView list, int position, String title) {
        // Clicks every menu entry whose text equals the title. Every child of the popup is treated
        // as a TextView, and nothing is clicked if no title matches.
        AppSession.row(list, position).performLongClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(title)) menu.getChildAt(i).performClick();
        }
    }

    @Test
    public void readCommentLikeAndDelete() {
        MainActivity main = MainActivityTest.launch();
        HomeFrag home = (HomeFrag) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":0");
        RecyclerView feed = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":1").getView().findViewById(R.id.recyclerView);
        // The feed needs at least three posts; the second of them is post 2, which belongs to user
        // 10002.
        await(() -> feed.getAdapter().getItemCount() >= 3);
        assertEquals("2", ((HomeAdapter) feed.getAdapter()).getItem(1).getBlog().getId());
        AppSession.row(feed, 1).findViewById(R.id.item_layout).performClick();
        ReleaseDetailsActivity details = AppSession.next(main, ReleaseDetailsActivity.class);
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        ReleaseDetailsAdapter adapter = (ReleaseDetailsAdapter) rows.getAdapter();
        // The post itself is a header above the comment rows, so it is reached at minus the header
        // count, ahead of comment row 0.
        View header = AppSession.row(rows, -adapter.getHeaderLayoutCount());
        TextView likes = header.findViewById(R.id.item_text_like);
        await(() -> "塔罗师月影".equals(((TextView) header.findViewById(R.id.item_nick_name)).getText().toString()));
        assertFalse("the retry text stays hidden over a loaded post", ((View) ReflectionHelpers.getField(details, "tvText")).isShown());

        // like the post, comment on it, like the comment
        header.findViewById(R.id.layout_like).performClick();
        // Liking bumps the count shown in the header to 1.
        await(() -> "1".equals(likes.getText().toString()));
        type(details, R.id.edit_send, "说得真好");
        click(details, R.id.btn_send);
        await(() -> adapter.getData().size() == 1);
        JsonObject comment = rule.server.state.list("comments").get(0);
        assertEquals("说得真好", comment.get("content").getAsString());
        // Commenting raises the post's comment count, and the owner 10002 gets notifications with
        // operates PB and CB.
        assertEquals(1, post("2").get("comments").getAsInt());
        assertTrue(informed(10002, "PB") && informed(10002, "CB"));
        AppSession.row(rows, 0).findViewById(R.id.layout_like).performClick();
        // Liking a comment updates both the server count and the row's praised state.
        await(() -> comment.get("praises").getAsInt() == 1 && adapter.getItem(0).isPraised());

        // my comment on another's post: withdrawn
        longPressMenu(rows, 0, "删除");
        // Withdrawing my comment removes it from the screen and the server, and the post's count
        // falls back to 0.
        await(() -> adapter.getData().isEmpty());
        assertTrue(rule.server.state.list("comments").isEmpty());
        assertEquals(0, post("2").get("comments").getAsInt());

        // a comment by another on my post, opened from its notification: I may delete it
        String id = rule.server.state.nextId() + "";
        synchronized (rule.server.state) {
            JsonObject c = new JsonObject();
            c.addProperty("id", id); c.addProperty("blogId", "1"); c.addProperty("userId", 10002); c.addProperty("content", "同感");
            c.addProperty("addTime", 1); c.addProperty("praises", 0); c.addProperty("atUsers", "");
            rule.server.state.list("comments").add(c);
        }
        // Opening by commentId, as a notification does, shows that single comment on post 1, which
        // belongs to 10001, so the delete entry is offered.
        details = Robolectric.buildActivity(ReleaseDetailsActivity.class,
                new Intent(main, ReleaseDetailsActivity.class).putExtra("commentId", id)).setup().get();
        RecyclerView commentRows = details.findViewById(R.id.recyclerView);
        ReleaseDetailsAdapter commentAdapter = (ReleaseDetailsAdapter) commentRows.getAdapter();
        await(() -> commentAdapter.getData().size() == 1);
        assertEquals("同感", commentAdapter.getItem(0).getComment().getContent());
        longPressMenu(commentRows, 0, "删除");
        await(() -> commentAdapter.getData().isEmpty());
        assertTrue(rule.server.state.list("comments").isEmpty());
    }

    /**
     * Returns the post with that id, or null once it has been deleted.
     */
    private JsonObject post(String id) {
        synchronized (rule.server.state) {
            for (JsonObject p : rule.server.state.list("posts")) if (p.get("id").getAsString().equals(id)) return p;
        }
        return null;
    }

    /** Opens the first of the two pictures on the screen, saves each page through its long-press menu: the pictures saved. */
    private static Set<Byte> savedPictures(Activity screen, ViewGroup pictures) throws Exception {
        // Waits until both picture views exist, then opens the viewer at the first one.
        await(() -> pictures.getChildCount() == 2);
        pictures.getChildAt(0).performClick();
        // The viewer's pager is reached through private fields, imageWatcher and then its watcher,
        // because the test needs it to long-press each page.
        Object watcher = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "imageWatcher"), "watcher");
        ViewPager pager = ReflectionHelpers.getField(watcher, "pager");
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        for (int page = 0; page < 2; page++) {
            await(() -> pager.getChildCount() == 2);
            pager.getChildAt(page).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
            // Each save must add exactly one file to the public Pictures folder before the next
            // page is tried.
            int saved = page + 1;
            await(() -> album.listFiles() != null && album.listFiles().length == saved);
        }
        Set<Byte> kept = new HashSet<>();
        for (File file : album.listFiles()) {
            // Each picture's first byte tells which one was saved. Deleting the files afterwards
            // leaves the folder empty for the next call.
            kept.add(Files.readAllBytes(file.toPath())[0]);
            assertTrue(file.delete());
        }
        return kept;
    }

    @Test
    public void eachLongPressedPictureOfAPostIsTheOneSaved() throws Exception {
        synchronized (rule.server.state) {
            // The two files differ in their first byte, 1 and 2. Post 1 is set to list both, its
            // resource naming them separated by a space.
            rule.server.state.putFile("first.png", new byte[]{1});
            rule.server.state.putFile("second.png", new byte[]{2});
            post("1").addProperty("genre", "IMAGE 2");
            post("1").addProperty("resource", "first.png second.png");
        }
        // Getting back the set {1, 2} shows each page saved its own picture, not the first one
        // twice.
        Set<Byte> both = new HashSet<>(Arrays.asList((byte) 1, (byte) 2));
        MainActivity main = MainActivityTest.launch();
        ReleaseDetailsActivity details = Robolectric.buildActivity(ReleaseDetailsActivity.class,
                new Intent(main, ReleaseDetailsActivity.class).putExtra("blogId", "1")).setup().get();
        assertEquals("the post's page", both, savedPictures(details, details.findViewById(R.id.item_pictures)));

        click(main, R.id.layout_5);
        click(main, R.id.layout_dynamic);
        MyActivity my = AppSession.next(main, MyActivity.class);
        RecyclerView rows = my.findViewById(R.id.recyclerView);
        // The wait also covers laid-out child views, because the row's picture view is needed, not
        // just the data.
        await(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        assertEquals("my posts", both, savedPictures(my, AppSession.row(rows, 0).findViewById(R.id.item_pictures)));
    }

    @Test
    public void myPostsLikeVisibilityDelete() {
        MainActivity main = MainActivityTest.launch();
        click(main, R.id.layout_5);
        click(main, R.id.layout_dynamic);
        MyActivity my = AppSession.next(main, MyActivity.class);
        RecyclerView rows = my.findViewById(R.id.recyclerView);
        MyAdapter adapter = (MyAdapter) rows.getAdapter();
        await(() -> adapter.getData().size() == 1);
        // My posts hold only post 1.
        assertEquals("1", adapter.getItem(0).getId());

        AppSession.row(rows, 0).findViewById(R.id.layout_like).performClick();
        // The post had one like already, so mine brings it to 2.
        await(() -> adapter.getItem(0).isPraised() && post("1").get("praises").getAsInt() == 2);
        AppSession.row(rows, 0).findViewById(R.id.item_iv_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn3).performClick();
        // btn3 in the settings dialog changes the post's access to 3 both on the server and in the
        // list.
        await(() -> post("1").get("access").getAsInt() == 3 && adapter.getItem(0).getAccess() == 3);
        AppSession.row(rows, 0).findViewById(R.id.item_iv_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn4).performClick();
        // btn4 asks for confirmation; confirming deletes the post from the server and empties the
        // list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_finsh).performClick();
        await(() -> post("1") == null && adapter.getData().isEmpty());
    }

    /** The page of user 10003, opened from the head of their post in the latest feed. */
    private StarFriendsActivity userPage(MainActivity main) {
        // Row 0 of the latest feed must be a post by 10003. Tapping its head opens their page,
        // which counts as loaded once the private friendInfo field is set.
        HomeFrag home = (HomeFrag) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":0");
        RecyclerView feed = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":1").getView().findViewById(R.id.recyclerView);
        await(() -> feed.getAdapter().getItemCount() >= 3);
        assertEquals("10003", ((HomeAdapter) feed.getAdapter()).getItem(0).getBlog().getUserId());
        AppSession.row(feed, 0).findViewById(R.id.item_layout_head).performClick();
        StarFriendsActivity page = AppSession.next(main, StarFriendsActivity.class);
        await(() -> ReflectionHelpers.getField(page, "friendInfo") != null);
        return page;
    }

    @Test
    public void userPageFollowLikeUnlockScore() {
        StarFriendsActivity page = userPage(MainActivityTest.launch());
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        StarFriendsAdapter adapter = (StarFriendsAdapter) rows.getAdapter();
        await(() -> adapter.getData().size() == 1);
        // The retry text must stay hidden once the page has loaded.
        assertFalse("the retry text stays hidden over a loaded page", ((View) ReflectionHelpers.getField(page, "tvText")).isShown());

        click(page, R.id.btn_follow);
        // Following adds 10003 to my follows and sends them an FU notification.
        await(() -> me.follows.contains(10003L) && informed(10003, "FU"));
        AppSession.row(rows, 0).findViewById(R.id.layout_like).performClick();
        await(() -> adapter.getItem(0).isPraised());

        // the match score costs 3 star coins (no VIP)
        AppSession.row(rows, -1).findViewById(R.id.item_layout_alloy_plate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_finsh).performClick();
        // The score dialog with its wave view appears once the paid lookup succeeds.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.wave_view) != null);
        assertEquals(97, me.coins);
        assertTrue(adapter.getItemCount() > 0);

    }

    @Test
    public void scoreRefusedWhenCoinsAreShort() {
        // 2 coins is one short of the 3-coin price.
        me.coins = 2;
        StarFriendsActivity page = userPage(MainActivityTest.launch());
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        await(() -> ((StarFriendsAdapter) rows.getAdapter()).getData().size() == 1);
        AppSession.row(rows, -1).findViewById(R.id.item_layout_alloy_plate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_finsh).performClick();
        await(() -> "星币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, me.coins);
        // A refused lookup charges nothing and stores no score.
        assertTrue(rule.server.state.list("matchScores").isEmpty());
    }

    @Test
    public void reportAUserWithLabelTextAndPicture() throws Exception {
        StarFriendsActivity page = userPage(MainActivityTest.launch());
        click(page, R.id.img_seting);
        // btn3 in the page's settings dialog opens the report screen for this user.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn3).performClick();
        ReportActivity report = AppSession.next(page, ReportActivity.class);
        type(report, R.id.edit_content, "发广告");
        click(report, R.id.btn_commit);
        // Committing without a chosen reason stops at this toast.
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());

        // Picking the first tag supplies a reason; a picture is then attached through the picker
        // result.
        AppSession.row(report.findViewById(R.id.recyclerView_tag), 0).performClick();
        report.openImagePicker();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        click(report, R.id.btn_commit);
        await(report::isFinishing);
        JsonObject filed = rule.server.state.list("reports").get(0);
        // The report names 10003 under module user, keeps the text, lists at least one label and
        // points its images at an uploaded COMPLAIN_IM_ file.
        assertEquals("10003", filed.get("toId").getAsString());
        assertEquals("user", filed.get("module").getAsString());
        assertEquals("发广告", filed.get("content").getAsString());
        assertTrue(filed.get("labels").getAsString().length() > 1);
        assertTrue(filed.get("images").getAsString().startsWith(rule.server.url() + "/files/COMPLAIN_IM_10001_"));
    }
}
