/*
 * Drives the main screen's Mine tab, and the screens it opens, against the test server held by the
 * rule. Each test signs a user in, reads the tab's views, and checks both the UI and the server
 * state its actions leave behind. Tests first edit users or lists in rule.server.state so that the
 * app's next request sees the change, and await polls until an asynchronous response has reached
 * the views. The invite-code fill-in entry shows 30 seconds after sign-up and is gone two days
 * after. Feedback is checked end to end, down to the stored upload's bytes.
 */
package com.selrora.one_constellation.ui.fragment;

import static com.selrora.one_constellation.ServerRule.await;
import static com.selrora.one_constellation.ServerRule.click;
import static com.selrora.one_constellation.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrora.one_constellation.AppSession;
import com.selrora.one_constellation.MainActivityTest;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ServerRule;
import com.selrora.one_constellation.ui.activity.AboutAsActivity;
import com.selrora.one_constellation.ui.activity.OpinionActivity;
import com.selrora.one_constellation.ui.activity.PrivateActivity;
import com.selrora.one_constellation.ui.activity.ProtocolActivity;
import com.selrora.one_constellation.utils.TimeUtils;
import com.selrora.server.User;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The Mine tab, about and the update check, feedback; from the main screen's Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Supplies the test server; its state holds the users, lists and stored files that the tests
     * seed first and inspect afterwards.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * JUnit runs this after each test even when the test fails, so closeMain is reached whatever
     * the outcome.
     */
    @After
    public void close() {
        MainActivityTest.closeMain();
    }

    /**
     * Reads a view's current text by id; the view must be a TextView or a subclass such as
     * EditText, or the cast throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Answers the invite-code dialog by taking the first dialog that still shows and whose tv_msg
     * is an EditText, filling it and pressing btn_finsh. The isShowing check matters on the second
     * attempt, since getShownDialogs also keeps dialogs shown earlier, including closed ones. If
     * no such dialog is found, the test fails with an AssertionError.
     */
    private static void fillInviteCode(String code) {
        for (Dialog fill : ShadowDialog.getShownDialogs()) {
            if (fill.isShowing() && fill.findViewById(R.id.tv_msg) instanceof EditText) {
                ((EditText) fill.findViewById(R.id.tv_msg)).setText(code);
                fill.findViewById(R.id.btn_finsh).performClick();
                return;
            }
        }
        throw new AssertionError("no invite code dialog");
    }

    @Test
    public void summaryAndInviteCodeWithinTheFirstDay() {
        User me = rule.server.state.user(10003);
        me.completed = true;
        // signed up half a minute ago (the app counts whole seconds since then)
        me.addTime = System.currentTimeMillis() - 30000;
        AppSession.signIn(rule, 10003);
        View mine = AppSession.tab(R.id.layout_5, 4).requireView();
        // The invite code appears only once the profile response has arrived, so the assertions
        // below read loaded values.
        await(() -> "G7H8J9".equals(text(mine, R.id.tv_code)));
        assertEquals("新用户_10003", text(mine, R.id.tv_nick_name));
        assertEquals("0", text(mine, R.id.tv_funs));
        assertEquals("0", text(mine, R.id.tv_sign_coin));
        assertEquals(View.GONE, mine.findViewById(R.id.iv_vip).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.layout_share_fill).getVisibility());
        // 24 h minus the 30 s since sign-up gives 23:59:30. Only the 23:59: prefix is checked, so
        // a few seconds of test time do not matter.
        assertTrue(text(mine, R.id.tv_share_fill).startsWith("23:59:"));

        // Tapping the share entry copies the user's own invite code to the clipboard.
        AppSession.tap(mine.findViewById(R.id.layout_share));
        ClipboardManager clip = (ClipboardManager) mine.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("G7H8J9", clip.getPrimaryClip().getItemAt(0).getText().toString());

        AppSession.tap(mine.findViewById(R.id.layout_share_fill));
        // An unknown code is refused with a toast, and the entry is tapped again for a second try.
        fillInviteCode("ZZZZZZ");
        await(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        AppSession.tap(mine.findViewById(R.id.layout_share_fill));
        // A valid code binds the inviter on the server: after A1B2C3 the user's inviterId is
        // 10001, and the fill-in entry disappears.
        fillInviteCode("A1B2C3");
        await(() -> mine.findViewById(R.id.layout_share_fill).getVisibility() == View.GONE);
        assertEquals("10001", me.inviterId);
    }

    @Test
    public void vipBadgeUntilItsExpiry() {
        User me = rule.server.state.user(10001);
        // Makes the VIP valid for 30 more days: 30 × 86 400 000 ms.
        me.vipUntil = System.currentTimeMillis() + 30 * 86400000L;
        AppSession.signIn(rule, 10001);
        MineFrag tab = (MineFrag) AppSession.tab(R.id.layout_5, 4);
        View mine = tab.requireView();
        // Builds the expected label with the app's own formatter, so the test follows its date
        // pattern and time zone.
        String until = "到期时间：" + TimeUtils.formatTime(me.vipUntil, "yyyy-MM-dd");
        // Waits for both the expiry label and the star-friend count of 1 returned for user 10001.
        await(() -> until.equals(text(mine, R.id.tv_vip)) && "1".equals(text(mine, R.id.tv_star_firend_count)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_vip).getVisibility());

        // Expires the VIP one second ago on the server, then calls onRefresh directly, with null,
        // to make the tab reload.
        me.vipUntil = System.currentTimeMillis() - 1000;
        tab.onRefresh(null);
        // An expired VIP leaves the label empty and hides the badge.
        await(() -> "".equals(text(mine, R.id.tv_vip)));
        assertEquals(View.GONE, mine.findViewById(R.id.iv_vip).getVisibility());
    }

    @Test
    public void inviteCodeWindowClosedAfterADay() {
        User me = rule.server.state.user(10003);
        me.completed = true;
        // Signed up two days ago, past the window in which the fill-in entry shows.
        me.addTime = System.currentTimeMillis() - 2 * 86400000L;
        AppSession.signIn(rule, 10003);
        View mine = AppSession.tab(R.id.layout_5, 4).requireView();
        // Waiting on the code first ensures the profile has been applied, so the GONE check reads
        // the loaded state.
        await(() -> "G7H8J9".equals(text(mine, R.id.tv_code)));
        assertEquals(View.GONE, mine.findViewById(R.id.layout_share_fill).getVisibility());
    }

    @Test
    public void aboutChecksForANewerVersionAndOpensTheTerms() {
        AppSession.signIn(rule, 10001);
        View mine = AppSession.tab(R.id.layout_5, 4).requireView();
        mine.findViewById(R.id.layout_about).performClick();
        // Takes the activity started from the Mine tab's activity, expected to be AboutAsActivity.
        AboutAsActivity about = AppSession.next((Activity) mine.getContext(), AboutAsActivity.class);
        View screen = about.getWindow().getDecorView();
        assertEquals("V1.0.0", text(screen, R.id.iv_version));
        // With the server's existing version entries, the button reads 检查新版本 and the red dot stays
        // hidden.
        await(() -> "检查新版本".equals(text(screen, R.id.btn_update)));
        assertEquals(View.GONE, about.findViewById(R.id.img_red).getVisibility());

        // Publishing an entry with versionSort 2 makes the next check report an update; its link
        // and remark are not asserted.
        rule.server.state.list("versions").add(JsonParser.parseString(
                "{\"id\":2,\"client\":\"ANDROID\",\"versionNo\":\"1.1.0\",\"versionSort\":2,\"link\":\"/files/app.apk\",\"remark\":\"\",\"status\":0}").getAsJsonObject());
        // The check is started from layout_update, while its result shows in btn_update.
        click(about, R.id.layout_update);
        await(() -> "发现新版本".equals(text(screen, R.id.btn_update)));
        assertEquals(View.VISIBLE, about.findViewById(R.id.img_red).getVisibility());

        // The terms and privacy buttons each start their own screen.
        click(about, R.id.btn_protocol);
        AppSession.next(about, ProtocolActivity.class);
        click(about, R.id.btn_policy);
        AppSession.next(about, PrivateActivity.class);
    }

    @Test
    public void feedbackWithAnImage() throws Exception {
        AppSession.signIn(rule, 10001);
        View mine = AppSession.tab(R.id.layout_5, 4).requireView();
        mine.findViewById(R.id.layout_opinion).performClick();
        OpinionActivity opinion = AppSession.next((Activity) mine.getContext(), OpinionActivity.class);
        click(opinion, R.id.btn_commit);
        // Submitting with no content is refused with a toast.
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());

        type(opinion, R.id.edit_content, "希望增加夜间模式");
        type(opinion, R.id.edit_number, "13800000001");
        // A three-byte temporary file serves as the picked picture; its size is checked again on
        // the server below.
        File picture = File.createTempFile("shot", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Hands the file to the screen as the result of request 23; the counter then shows one
        // picture of four.
        opinion.onActivityResult(23, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals("1/4", text(opinion.getWindow().getDecorView(), R.id.tv_image_count));
        click(opinion, R.id.btn_commit);
        // The screen finishes once the submission succeeds.
        await(opinion::isFinishing);
        assertEquals("提交成功！感谢您的反馈。", ShadowToast.getTextOfLatestToast());
        // get(0) relies on the opinions list holding nothing before this submission.
        JsonObject saved = rule.server.state.list("opinions").get(0);
        assertEquals("希望增加夜间模式", saved.get("content").getAsString());
        assertEquals("13800000001", saved.get("contact").getAsString());
        String url = saved.get("images").getAsString();
        // The uploaded picture's URL carries the OPINION_IM_ prefix and user id 10001; the URL is
        // the assertion's failure message.
        assertTrue(url, url.contains("/files/OPINION_IM_10001_"));
        // Cuts everything up to and including /files/ (7 characters) to get the stored file's key,
        // then checks that all 3 bytes arrived.
        assertEquals(3, rule.server.state.file(url.substring(url.indexOf("/files/") + 7)).length);
    }
}
