/*
 * Exercises the tarot flows under Robolectric against the ServerRule server. An asker picks a
 * topic, a spread and cards on the TarotView table and pays for the question. Consultants take
 * questions, then answer them or let the countdown run out. Askers rate answers, and users buy
 * locked table items. Setup that isn't under test goes straight to the tarot API: call posts a
 * form as a given user, and ask files one question for 10001. The table builds its controls only
 * while drawing, so show lays it out and draws it before tapOnTable or drawCard look for a child,
 * and playUntil moves virtual time on for the animations.
 */
package com.selrora.one_constellation;

import static com.selrora.one_constellation.ServerRule.await;
import static com.selrora.one_constellation.ServerRule.click;
import static com.selrora.one_constellation.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.selrora.one_constellation.bean.TarotConsultantBean;
import com.selrora.one_constellation.ui.activity.TarotActivity;
import com.selrora.one_constellation.ui.activity.TarotConsultantActivity;
import com.selrora.one_constellation.ui.activity.TarotDetailActivity;
import com.selrora.one_constellation.ui.activity.TarotMyConsultantActivity;
import com.selrora.one_constellation.ui.activity.TarotMyQuestionListActivity;
import com.selrora.one_constellation.ui.activity.TarotPreviewActivity;
import com.selrora.one_constellation.ui.activity.TarotQuestionListActivity;
import com.selrora.one_constellation.ui.activity.TarotSubmitQuestionActivity;
import com.selrora.one_constellation.ui.view.MoveLayout;
import com.selrora.one_constellation.ui.view.TarotView;
import com.selrora.server.User;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Tarot for askers and for consultants, from the launcher with a saved session. */
@RunWith(RobolectricTestRunner.class)
public class TarotJobsTest {
    /**
     * A new server for each test, whose state the tests read and change directly.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void close() {
        // Closes the main screen after every test, including failed ones.
        MainActivityTest.closeMain();
    }

    /** The question board from the Fortune tab. */
    private static TarotQuestionListActivity board() {
        // Each test opens the board from a newly launched main screen.
        MainActivity main = MainActivityTest.launch();
        // layout_2 opens the Fortune tab, and layout_tarrow opens the question board from it.
        click(main, R.id.layout_2);
        click(main, R.id.layout_tarrow);
        return AppSession.next(main, TarotQuestionListActivity.class);
    }

    /** The tarot view draws its step (it builds its controls while drawing), then the visible control showing text is tapped. */
    private static void tapOnTable(TarotView table, String text) {
        show(table);
        // The first visible TextView whose text equals text exactly is tapped. The looper then
        // runs so the step change it posts takes effect before the caller goes on.
        for (int i = 0; i < table.getChildCount(); i++) {
            View v = table.getChildAt(i);
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails when the current step shows no such control, for example when the title has not
        // reached that step yet.
        throw new AssertionError("no " + text);
    }

    private static void show(TarotView table) {
        // The first pass measures, lays out and draws, so the controls the draw adds exist. The
        // second pass measures and lays them out at the same 1080×1920 size, so they get bounds.
        for (int pass = 0; pass < 2; pass++) {
            table.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            table.layout(0, 0, 1080, 1920);
            if (pass == 0) table.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        }
    }

    /** The animations run until the title reads text. */
    private static void playUntil(TextView title, String text) {
        // At most 100 steps of 200 ms, 20 seconds of virtual time. The assertion after the loop
        // then fails and reports the title last shown.
        for (int i = 0; i < 100 && !text.equals(title.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(text, title.getText().toString());
    }

    /** A card of the fan on screen is lifted with a tap and dragged up onto the spread. */
    private static void drawCard(TarotView table) {
        show(table);
        // Walks the children from the last one. A card is skipped unless it is a MoveLayout whose
        // iv_card face takes clicks and that lies fully on screen.
        for (int i = table.getChildCount() - 1; i >= 0; i--) {
            View card = table.getChildAt(i);
            View face = card.findViewById(R.id.iv_card);
            if (!(card instanceof MoveLayout) || face == null || !face.hasOnClickListeners()
                    || card.getTranslationX() + card.getLeft() < 0 || card.getTranslationX() + card.getRight() > table.getWidth()) continue;
            // The tap lifts the card, and one second of virtual time lets the lift play out.
            face.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                // Down at (500, 1500), then move and up at (500, 700): a drag 800 px up onto the
                // spread.
                card.onTouchEvent(MotionEvent.obtain(0, 0, action, 500, action == MotionEvent.ACTION_DOWN ? 1500 : 700, 0));
            }
            return;
        }
        throw new AssertionError("no card to draw");
    }

    @Test
    public void askerDrawsCardsAndSubmitsAQuestion() throws Exception {
        AppSession.signIn(rule, 10001);
        TarotQuestionListActivity board = board();
        // An asker sees no consultant button.
        assertEquals(View.GONE, board.findViewById(R.id.iv_btn_a).getVisibility());
        assertEquals("我的提问", ((TextView) board.findViewById(R.id.right_name1)).getText().toString());
        // The API refuses to let a user who is not a consultant take a question.
        assertTrue(call(10001, "accept").contains("您还不是咨询师"));
        click(board, R.id.iv_btn_q);
        TarotActivity tarot = AppSession.next(board, TarotActivity.class);
        type(tarot, R.id.tv_question_step1, "爱情");
        type(tarot, R.id.et_question_step1, "他会回来吗");
        click(tarot, R.id.btn_question_step1);
        TextView title = tarot.findViewById(R.id.tv_title);
        // Submitting the topic and question moves the table to the spread step.
        await(() -> "选择牌阵".equals(title.getText().toString()));
        TarotView table = tarot.findViewById(R.id.layout_tarrow);
        tapOnTable(table, "选它");
        // The title changes right after the tap, with no server round trip.
        assertEquals("选择牌面", title.getText().toString());
        tapOnTable(table, "预览");
        RecyclerView deck = AppSession.next(tarot, TarotPreviewActivity.class).findViewById(R.id.recyclerView);
        // The preview lists all 78 cards of a tarot deck.
        await(() -> ((BaseQuickAdapter<?, ?>) deck.getAdapter()).getData().size() == 78);
        // Picks the card face, which leads on to shuffling.
        tapOnTable(table, "选它");
        await(() -> "开始洗牌".equals(title.getText().toString()));
        tapOnTable(table, "洗牌");
        playUntil(title, "开始切牌");
        tapOnTable(table, "切牌");
        playUntil(title, "开始抽牌");
        drawCard(table);
        // Gives the drawn card three virtual seconds to settle before confirming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tapOnTable(table, "确定");
        playUntil(title, "抽牌结果");
        // The result step builds new controls, so the table is drawn again before they are looked
        // for.
        show(table);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tapOnTable(table, "提交");
        TarotSubmitQuestionActivity submit = AppSession.next(tarot, TarotSubmitQuestionActivity.class);
        TextView total = submit.findViewById(R.id.tv_money);
        // The question costs 10 coins in total.
        await(() -> "10个".equals(total.getText().toString()));
        click(submit, R.id.btn_ok);
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's balance for 10001 after paying is 90.
        assertEquals(90, rule.server.state.user(10001).coins);
    }

    @Test
    public void aQuestionWithNoTopicIsRefused() {
        AppSession.signIn(rule, 10001);
        TarotQuestionListActivity board = board();
        click(board, R.id.iv_btn_q);
        TarotActivity tarot = AppSession.next(board, TarotActivity.class);
        // Only the question text is given. The topic is left empty.
        type(tarot, R.id.et_question_step1, "他会回来吗");
        click(tarot, R.id.btn_question_step1);
        // Asserted with no await, so the refusal shows within the click's own looper idle.
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
    }

    /** A call of the app's API by that user (with their own session), form fields from key, value, ...; answers the body. */
    private String call(long userId, String path, String... kv) throws Exception {
        // kv holds key, value pairs. An odd count throws when it reads the missing last value.
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        // Every call asks the server state for a new token for that user, so it needs no sign-in
        // on the app.
        Request post = new Request.Builder().url(rule.server.url() + "/api/tarot/" + path)
                .header("Authorization", "Bearer " + rule.server.state.issue(rule.server.state.user(userId)).accessToken).post(form.build()).build();
        // try-with-resources closes the response once the body has been read.
        try (Response answer = new OkHttpClient().newCall(post).execute()) {
            return answer.body().string();
        }
    }

    /** A question 10001 asks; answers its record on the server. */
    private JsonObject ask(String genre) throws Exception {
        // submit true files the question at once, with card 7 and no reversed cards.
        call(10001, "questions", "type", "0", "genre", genre, "content", "换工作好吗", "faceId", "1", "formationId", "1", "cards", "[7]",
                "reverse", "[]", "submit", "true");
        // get(0) is the question just filed only because the list was empty before. Each test
        // calls ask at most once.
        return rule.server.state.list("tarotQuestions").get(0);
    }

    @Test
    public void consultantAcceptsAndAnswersByText() throws Exception {
        // The question exists before the consultant signs in, so it is waiting when they start.
        JsonObject question = ask("text");
        AppSession.signIn(rule, 10002);
        TarotQuestionListActivity board = board();
        // A consultant sees the answer button, and the label beside it changes.
        assertEquals(View.VISIBLE, board.findViewById(R.id.iv_btn_a).getVisibility());
        assertEquals("我的", ((TextView) board.findViewById(R.id.right_name1)).getText().toString());
        click(board, R.id.iv_btn_a);
        // Taking a question first shows a reminder dialog. Confirming it opens the question.
        await(() -> AppSession.dialogShows(R.id.tv_title, "提醒"));
        AppSession.tap(AppSession.dialogWith(R.id.btn_finsh).findViewById(R.id.btn_finsh));
        TarotDetailActivity detail = AppSession.next(board, TarotDetailActivity.class);
        // A text question hides the voice button.
        await(() -> detail.findViewById(R.id.btn_sound).getVisibility() == View.GONE);

        type(detail, R.id.et_answer, "换，新工作更适合你");
        click(detail, R.id.btn_answer_ok);
        AppSession.tap(AppSession.dialogWith(R.id.btn_finsh).findViewById(R.id.btn_finsh));
        await(() -> "回答成功".equals(ShadowToast.getTextOfLatestToast()));
        // The record that ask returned is read again here and must carry the answer, so the test
        // relies on it being the server's live record.
        JsonObject answer = question.getAsJsonArray("answers").get(0).getAsJsonObject();
        assertEquals("换，新工作更适合你", answer.get("content").getAsString());

        click(board, R.id.right_name1);
        TarotMyConsultantActivity mine = AppSession.next(board, TarotMyConsultantActivity.class);
        // Page 0 of the consultant's own list holds the question just answered.
        RecyclerView history = FortuneJobsTest.page(mine.getSupportFragmentManager(), 0).getView().findViewById(R.id.recyclerView);
        await(() -> ((BaseQuickAdapter<?, ?>) history.getAdapter()).getData().size() == 1);
    }

    @Test
    public void consultantWhoLetsTheCountdownRunOutGivesTheQuestionUp() throws Exception {
        JsonObject question = ask("text");
        AppSession.signIn(rule, 10002);
        click(board(), R.id.iv_btn_a);
        // The consultant got the question but does not confirm.
        await(() -> AppSession.dialogShows(R.id.tv_msg, "抢到问题啦"));
        // Ten virtual seconds with no tap let the countdown run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> "已放弃答题".equals(ShadowToast.getTextOfLatestToast()));
        // Giving up clears the question's holder on the server.
        assertTrue(question.get("holder").isJsonNull());
    }

    @Test
    public void waitingConsultantGetsTheNextQuestionSubmitted() throws Exception {
        AppSession.signIn(rule, 10002);
        TarotQuestionListActivity board = board();
        click(board, R.id.iv_btn_a);
        // The consultant is shown as waiting before any question exists.
        await(() -> board.findViewById(R.id.layout_tarot_a_ing).getVisibility() == View.VISIBLE);
        // The question is filed only now, so the consultant gets it while waiting.
        long question = ask("text").get("id").getAsLong();
        await(() -> AppSession.dialogShows(R.id.tv_msg, "抢到问题啦"));
        AppSession.tap(AppSession.dialogWith(R.id.btn_finsh).findViewById(R.id.btn_finsh));
        TarotDetailActivity detail = AppSession.next(board, TarotDetailActivity.class);
        // The detail screen opens on the question filed above.
        assertEquals(question, detail.getIntent().getLongExtra("questionId", 0));
        await(() -> detail.findViewById(R.id.btn_sound).getVisibility() == View.GONE);
    }

    @Test
    public void askerRatesTheAnswer() throws Exception {
        JsonObject question = ask("all");
        // Consultant 10002 takes and answers the question through the API, so only the rating goes
        // through the screens.
        call(10002, "accept");
        call(10002, "questions/" + question.get("id").getAsLong() + "/answer", "genre", "TEXT", "content", "会的");
        AppSession.signIn(rule, 10001);
        TarotQuestionListActivity board = board();
        click(board, R.id.right_name1);
        TarotMyQuestionListActivity mine = AppSession.next(board, TarotMyQuestionListActivity.class);
        RecyclerView answered = FortuneJobsTest.page(mine.getSupportFragmentManager(), 0).getView().findViewById(R.id.recyclerView);
        // Waits until the answered page has loaded its single question.
        await(() -> answered.getAdapter().getItemCount() > 0 && ((BaseQuickAdapter<?, ?>) answered.getAdapter()).getData().size() == 1);
        AppSession.row(answered, 0).performClick();
        TarotDetailActivity detail = AppSession.next(mine, TarotDetailActivity.class);
        await(() -> detail.findViewById(R.id.btn_evaluate_1).getVisibility() == View.VISIBLE);
        // The first rating button, once confirmed, stores a score of 2 on the answer.
        click(detail, R.id.btn_evaluate_1);
        AppSession.tap(AppSession.dialogWith(R.id.btn_finsh).findViewById(R.id.btn_finsh));
        await(() -> detail.findViewById(R.id.iv_score).getVisibility() == View.VISIBLE);
        assertEquals(2, question.getAsJsonArray("answers").get(0).getAsJsonObject().get("score").getAsInt());

        // the consultant's page lists the questions they answered, with the rating
        click(detail, R.id.btn_answer_head_1);
        TarotConsultantActivity consultant = AppSession.next(detail, TarotConsultantActivity.class);
        RecyclerView history = consultant.findViewById(R.id.recyclerView);
        await(() -> ((BaseQuickAdapter<?, ?>) history.getAdapter()).getData().size() == 1);
        // The consultant's history shows the same score of 2.
        assertEquals(2, ((TarotConsultantBean.HistoryBean) ((BaseQuickAdapter<?, ?>) history.getAdapter()).getItem(0)).getEval());
    }

    @Test
    public void tableClothStaysLockedUntilBought() {
        // User 10003 cannot pay for the locked cloth at first.
        User poor = AppSession.signIn(rule, 10003);
        TarotQuestionListActivity board = board();
        click(board, R.id.iv_btn_q);
        TarotActivity tarot = AppSession.next(board, TarotActivity.class);
        // btn_home opens the table settings step.
        click(tarot, R.id.btn_home);
        TextView title = tarot.findViewById(R.id.tv_title);
        await(() -> "设置桌面".equals(title.getText().toString()));
        TarotView table = tarot.findViewById(R.id.layout_tarrow);
        show(table);
        View next = null;
        // The loop keeps the last clickable ImageView on the table, and tapping it moves to a
        // locked cloth.
        for (int i = 0; i < table.getChildCount(); i++) {
            if (table.getChildAt(i) instanceof ImageView && table.getChildAt(i).hasOnClickListeners()) next = table.getChildAt(i);
        }
        AppSession.tap(next);
        tapOnTable(table, "购买");
        // Confirming the purchase is refused for lack of coins.
        AppSession.tap(AppSession.dialogWith(R.id.btn_finsh).findViewById(R.id.btn_finsh));
        await(() -> "星币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // Buy is tapped again, so a new confirm dialog is open when the coins arrive.
        tapOnTable(table, "购买");

        // The server adds 20 coins before the second confirm.
        rule.server.state.credit(poor, 20);
        AppSession.tap(AppSession.dialogWith(R.id.btn_finsh).findViewById(R.id.btn_finsh));
        await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // The purchase leaves 0 coins after the credit of 20.
        assertEquals(0, poor.coins);
        // The bought cloth can now be chosen.
        tapOnTable(table, "选它");
    }

    @Test
    public void draftSubmittedOnlyWithEnoughCoins() throws Exception {
        // submit false saves a draft for 10003 with three cards and card 2 reversed.
        call(10003, "questions", "type", "1", "genre", "all", "content", "能考上吗", "faceId", "2", "formationId", "2", "cards", "[1,2,3]",
                "reverse", "[2]", "submit", "false");
        User poor = AppSession.signIn(rule, 10003);
        TarotQuestionListActivity board = board();
        click(board, R.id.right_name1);
        TarotMyQuestionListActivity mine = AppSession.next(board, TarotMyQuestionListActivity.class);
        ((ViewPager) mine.findViewById(R.id.view_page)).setCurrentItem(2);
        // Runs the looper so the page for index 2, the drafts, is created before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView drafts = FortuneJobsTest.page(mine.getSupportFragmentManager(), 2).getView().findViewById(R.id.recyclerView);
        await(() -> ((BaseQuickAdapter<?, ?>) drafts.getAdapter()).getData().size() == 1);
        AppSession.row(drafts, 0).performClick();
        TarotSubmitQuestionActivity submit = AppSession.next(mine, TarotSubmitQuestionActivity.class);
        TextView total = submit.findViewById(R.id.tv_money);
        // the question, the locked spread (10) and face (15)
        await(() -> "35个".equals(total.getText().toString()));
        // 10003 cannot pay the 35, so submitting is refused.
        click(submit, R.id.btn_ok);
        await(() -> "星币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));

        // The credit of exactly 35 is spent in full, leaving 0.
        rule.server.state.credit(poor, 35);
        click(submit, R.id.btn_ok);
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, poor.coins);
    }
}
