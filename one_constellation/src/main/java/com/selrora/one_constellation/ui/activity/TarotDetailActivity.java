/*
 * Shows one tarot question and, depending on the "type" extra ("my", "Square" or "accept"), lets
 * the user read and rate the answers or answer the question. initView reads the extras and wires
 * the views, initData asks the presenter for the question, and each presenter callback reports
 * state 1 (started), 2 (finished) or 3 (failed) in the same pattern. A successful question load
 * stores the answers and the question and then requests the face cards. An audio answer runs
 * getUploadToken, onUploadAudioResult, uploadAudio, onSubmitAnswerResult and finally submitAnswer.
 * The click handlers and callbacks share state through answers, selectedIndex, consultantId,
 * audioUrl, genre, isUpload, isPlaying and mediaPlayer.
 */
package com.selrora.one_constellation.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.FaceCardBean;
import com.selrora.one_constellation.bean.TarotQuestionInfoBean;
import com.selrora.one_constellation.mvp.view.TarotDetailView;
import com.selrora.one_constellation.mvp.presenter.TarotDetailPresenter;
import com.selrora.one_constellation.manager.AudioRecorder;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.ui.dialog.TarotAnswerInfoDialog;
import com.selrora.one_constellation.ui.dialog.TarotQuestionDialog;
import com.selrora.one_constellation.ui.dialog.TipSelectDialog;
import com.selrora.one_constellation.ui.view.SoundView;
import com.selrora.one_constellation.ui.view.TarotView;
import com.selrora.one_constellation.utils.AppUtils;
import com.selrora.one_constellation.utils.LogUtils;
import com.selrora.one_constellation.utils.PermissionUtils;
import com.selrora.one_constellation.utils.TimeUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 塔罗问题详情
 */
public class TarotDetailActivity extends BaseActivity<TarotDetailPresenter> implements TarotDetailView {

    /**
     * Root view whose background is set from the question's table id once the question loads.
     */
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.layout_answer)
    LinearLayout layout_answer;
    @BindView(R.id.layout_score)
    LinearLayout layout_score;

    //选中头像框
    @BindView(R.id.iv_answer_head_top_1)
    ImageView iv_answer_head_top_1;
    /**
     * Frame overlays, one per answer head. The selected head's frame is hidden and the others stay
     * visible.
     */
    @BindView(R.id.iv_answer_head_top_2)
    ImageView iv_answer_head_top_2;
    @BindView(R.id.iv_answer_head_top_3)
    ImageView iv_answer_head_top_3;

    /**
     * Avatars for up to three answers. Position i matches answers.get(i).
     */
    @BindView(R.id.iv_answer_head_1)
    ImageView iv_answer_head_1;
    @BindView(R.id.iv_answer_head_2)
    ImageView iv_answer_head_2;
    @BindView(R.id.iv_answer_head_3)
    ImageView iv_answer_head_3;

    @BindView(R.id.tv_answer_head_1)
    TextView tv_answer_head_1;
    @BindView(R.id.tv_answer_head_2)
    TextView tv_answer_head_2;
    @BindView(R.id.tv_answer_head_3)
    TextView tv_answer_head_3;

    /**
     * Shown instead of the answer area when the question has no answers.
     */
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;

    //bottom按钮
    @BindView(R.id.iv_bottom_expand)
    ImageView iv_bottom_expand;

    /**
     * Tarot card view, made visible and put in STEP7 mode once the face cards arrive.
     */
    @BindView(R.id.layout_tarrow)
    TarotView layout_tarrow;

    //底部按钮
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    /**
     * Answer-input panel. Tapping it opens it and the consultant expand button hides it again.
     */
    @BindView(R.id.layout_bottom_consultant)
    LinearLayout layout_bottom_consultant;
    @BindView(R.id.layout_bottom_consultant_content)
    LinearLayout layout_bottom_consultant_content;
    @BindView(R.id.layout_text)
    LinearLayout layout_text;
    @BindView(R.id.layout_audio)
    LinearLayout layout_audio;
    /**
     * Score badge for the selected answer, shown only after that answer has been rated.
     */
    @BindView(R.id.iv_score)
    ImageView iv_score;
    @BindView(R.id.layout_bottom_answer)
    LinearLayout layout_bottom_answer;
    @BindView(R.id.btn_text)
    LinearLayout btn_text;
    @BindView(R.id.btn_sound)
    LinearLayout btn_sound;
    /**
     * Recording panel. Its visibility decides whether confirming submits audio or text.
     */
    @BindView(R.id.layout_sound)
    LinearLayout layout_sound;
    @BindView(R.id.view_interval)
    View view_interval;
    @BindView(R.id.layout_sound_btn)
    LinearLayout layout_sound_btn;
    @BindView(R.id.view_interval_score)
    View view_interval_score;


    /**
     * Tapping any of these rows opens the consultant profile of the currently selected answer.
     */
    @BindView(R.id.btn_answer_head_1)
    LinearLayout btn_answer_head_1;
    @BindView(R.id.btn_answer_head_2)
    LinearLayout btn_answer_head_2;
    @BindView(R.id.btn_answer_head_3)
    LinearLayout btn_answer_head_3;

    /**
     * Shows the seconds part of the selected answer's genre, e.g. "15s".
     */
    @BindView(R.id.tv_audio_time)
    TextView tv_audio_time;

    @BindView(R.id.et_answer)
    EditText et_answer;

    @BindView(R.id.sound_view)
    SoundView sound_view;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    /**
     * Rating buttons that map to scores 2, 1 and -1, in that order.
     */
    @BindView(R.id.btn_evaluate_1)
    LinearLayout btn_evaluate_1;
    @BindView(R.id.btn_evaluate_2)
    LinearLayout btn_evaluate_2;
    @BindView(R.id.btn_evaluate_3)
    LinearLayout btn_evaluate_3;

    /**
     * Shows the remaining countdown while recording and the recorded length once recording
     * completes.
     */
    @BindView(R.id.tv_sound_time)
    TextView tv_sound_time;
    /**
     * Label that shows the recorder state: record, finish, preview or stop.
     */
    @BindView(R.id.tv_sound_text)
    TextView tv_sound_tex;
    /**
     * Submit button. It is enabled only while the visible input has content: non-empty text, or a
     * finished recording.
     */
    @BindView(R.id.btn_answer_ok)
    TextView btn_answer_ok;

    /**
     * Null until the question loads, so the info button checks it before reopening the question
     * dialog.
     */
    private TarotQuestionInfoBean.QuestionBean question;

    /**
     * Falls back to -1 when the extra is missing.
     */
    private Long questionId;
    /**
     * Picks both the loader and the layout. It must be one of the handled values, because
     * switching on a null String throws a NullPointerException.
     */
    private String type;
    /**
     * Records the answer audio and reports the wave level, remaining time and the finished file
     * through its listener.
     */
    private AudioRecorder audioRecorder;
    /**
     * The three lists are index-parallel with answers, so only the first three answers can be
     * shown.
     */
    private List<ImageView> imageViews;
    private List<ImageView> signImageViews;
    private List<TextView> textViews;
    /**
     * Replaced by the server's list in onQuestionInfoResult for "my" and "Square".
     */
    private List<TarotQuestionInfoBean.AnswerBean> answers = new ArrayList<>();

    /**
     * Id of the consultant rated 2. Once set, the button for score 2 stays hidden for every
     * answer.
     */
    private String consultantId;

    /**
     * Player for both recording preview and answer playback. Each new playback releases the
     * previous player.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Set only by preview playback from the sound view. Answer playback from layout_audio leaves
     * it false.
     */
    private boolean isPlaying = false;
    /**
     * Local recording path before an audio upload, or the remote answer address during answer
     * playback.
     */
    private String audioUrl = "";
    /**
     * Answer genre sent with an audio submit. A 15-second recording gives "AUDIO 15", the same
     * "KIND seconds" form that updateScoreView splits.
     */
    private String genre = "";
    /**
     * True once a recording has been finished and not deleted. It enables preview and submit in
     * audio mode.
     */
    private boolean isUpload = false;

    @Override
    public void initContentView() {
        // Binds the layout that the @BindView fields refer to.
        setContentView(R.layout.activity_tarrow_detail);
    }

    /**
     * Needs type and questionId already read by initView. An unknown type starts no request, so
     * the screen stays empty.
     */
    @Override
    protected void initData() {
        switch (type) {
            //问题发起者
            case "my":
                mPresenter.getMyQuestionInfo(questionId);
                break;
            case "Square":
                mPresenter.getSquareQuestionInfo(questionId);
                break;
            case "accept":
                mPresenter.getAcceptQuestionInfo(questionId);
                break;
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Tries light status-bar icons. If that returns false, a fixed status-bar colour is used
        // instead.
        if (!PermissionUtils.setLightStatusBar(this, false)) {
            PermissionUtils.setStatusBarColor(this, 1442840575);
        }
        Intent intent = getIntent();
        questionId = intent.getLongExtra("questionId", -1);
        type = intent.getStringExtra("type");

        // Filled in the same order as the heads on screen, so index i lines up with answers and
        // selectedIndex.
        imageViews = new ArrayList<>();
        imageViews.add(iv_answer_head_1);
        imageViews.add(iv_answer_head_2);
        imageViews.add(iv_answer_head_3);

        signImageViews = new ArrayList<>();
        signImageViews.add(iv_answer_head_top_1);
        signImageViews.add(iv_answer_head_top_2);
        signImageViews.add(iv_answer_head_top_3);

        textViews = new ArrayList<>();
        textViews.add(tv_answer_head_1);
        textViews.add(tv_answer_head_2);
        textViews.add(tv_answer_head_3);

        audioRecorder = new AudioRecorder();
        // A finished recording stores its path and genre, and the countdown label switches from
        // remaining time to recorded length.
        audioRecorder.setListener(new AudioRecorder.AudioRecordListener() {
            @Override
            public void onRecordComplete(String filePath, int time) {
                // The whole-second length is kept after a space, e.g. 12 gives "AUDIO 12".
                genre = "AUDIO " + time;
                String timeStr = AppUtils.formatCountdown(time);
                tv_sound_time.setText(timeStr);
                audioUrl = filePath;
            }

            @Override
            public void onRecording(float volume, int remainTime) {
                // Each recording tick drives the wave animation and shows the seconds still
                // allowed.
                sound_view.setWave(volume);
                String timeStr = AppUtils.formatCountdown(remainTime);
                tv_sound_time.setText(timeStr);
                LogUtils.log("SSSSS", "time=" + remainTime);
            }
        });

        // Enables submit only while the text box is the visible input, so typing has no effect in
        // audio mode.
        et_answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hidden box can still hold text, which is why visibility is checked before
                // the button is touched.
                if (et_answer.getVisibility() == View.VISIBLE) {
                    if (s.toString().length() > 0) {
                        btn_answer_ok.setEnabled(true);
                        btn_answer_ok.setBackground(getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_0));
                    } else {
                        btn_answer_ok.setEnabled(false);
                        btn_answer_ok.setBackground(getResources().getDrawable(R.drawable.rounded_gray_bg_0));
                    }
                }
            }
        });

    }

    /**
     * Draws a name and avatar for each answer and highlights the one at selectedIndex. It expects
     * at most three answers, one per prepared view. Along the way it remembers the consultant
     * already rated 2, then refreshes the score area for the selected answer.
     */
    private void refreshAnswerHeads() {
        //刷新头像
        for (int i = 0; i < answers.size(); i++) {
            TarotQuestionInfoBean.AnswerBean answer = answers.get(i);

            // Keeps consultantId in step with server data, so the button for score 2 is hidden
            // after a reload.
            if (answer.getScore() == 2) {
                consultantId = answer.getConsultantId().toString();
            }
            TextView textView = textViews.get(i);
            ImageView imageView = imageViews.get(i);
            ImageView signImage = signImageViews.get(i);
            textView.setText(answer.getNickname());
            ImageManager.loadHead(TarotDetailActivity.this, answer.getHeadUrl(), imageView, answer.getSign());
            // The selected head hides its frame and gets white text; the others show their frame
            // and dimmed text.
            if (selectedIndex == i) {
                signImage.setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(R.color.white));
            } else {
                signImage.setVisibility(View.VISIBLE);
                textView.setTextColor(getResources().getColor(R.color.transparency_bg));
            }
        }

        updateScoreView();
    }

    /**
     * Plays audioUrl, which is either a local recording or a remote answer, on a fresh
     * MediaPlayer. Preparation is asynchronous, so a loading indicator covers the wait and
     * onPrepared starts playback. When playback completes, stopPlayback releases the player and
     * resets the label.
     */
    private void playAudio() {

        try {
            // Any earlier player is stopped and freed before a new one is created, so only one
            // plays at a time.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            // If setDataSource throws, the exception is logged and showLoading is never reached,
            // so no indicator is left open.
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepareAsync();
            showLoading();
            //准备开始播放监听
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    closeLoading();
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayback();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation before submitting. A visible recording panel starts the token, upload
     * and submit chain; otherwise the typed text is sent as a "TEXT" answer.
     */
    private void showSubmitAnswerDialog() {
        TipSelectDialog tipSelectDialog = new TipSelectDialog(TarotDetailActivity.this);
        tipSelectDialog.setContent("确定要答题吗？", "提示", "我再想想", "确定答题");
        tipSelectDialog.setListener(new TipSelectDialog.OnSelectListener() {
            @Override
            public void onConfirm() {
                if (layout_sound.getVisibility() == View.VISIBLE) {
                    mPresenter.getUploadToken();
                } else {
                    mPresenter.submitAnswer(questionId, "TEXT", et_answer.getText().toString());
                }

            }

            @Override
            public void onCancel() {

            }
        });
        tipSelectDialog.showPopupWindow();
    }

    /**
     * Shows one answer's text content in a popup.
     */
    private void showAnswerInfoDialog(String info) {
        TarotAnswerInfoDialog tarotAnswerInfoDialog = new TarotAnswerInfoDialog(TarotDetailActivity.this);
        tarotAnswerInfoDialog.setInfo(info);
        tarotAnswerInfoDialog.setPopupAnimationStyle(R.style.take_photo_anim);
        tarotAnswerInfoDialog.showPopupWindow();
    }

    /**
     * Shows the selected answer's kind and rating state. It needs a non-empty answers list with
     * selectedIndex in range. The genre is split on a space: "AUDIO 15" shows the audio row with
     * "15s", and any other value shows the text row. A non-null evalTime means the answer is
     * already rated; otherwise the rating row appears only for the question's owner ("my").
     */
    private void updateScoreView() {

        TarotQuestionInfoBean.AnswerBean answer = answers.get(selectedIndex);
        String[] genre = answer.getGenre().split(" ");
        switch (genre[0]) {
            case "AUDIO":
                layout_text.setVisibility(View.GONE);
                layout_audio.setVisibility(View.VISIBLE);
                tv_audio_time.setText(genre[1] + "s");
                break;
            default:
                layout_text.setVisibility(View.VISIBLE);
                layout_audio.setVisibility(View.GONE);
                break;
        }

        Integer i = answer.getScore();
        Long time = answer.getEvalTime();
        // The score image maps -1, 1 and 2 to score_3, score_2 and score_1. Any other score leaves
        // the previous image in place.
        if (time != null) {
            iv_score.setVisibility(View.VISIBLE);
            switch (i) {
                case -1:
                    iv_score.setImageResource(R.drawable.question_score_3);
                    break;
                case 1:
                    iv_score.setImageResource(R.drawable.question_score_2);
                    break;
                case 2:
                    iv_score.setImageResource(R.drawable.question_score_1);
                    break;
            }

            layout_score.setVisibility(View.GONE);
            view_interval_score.setVisibility(View.GONE);
        } else {
            iv_score.setVisibility(View.GONE);
            if ("my".equals(type)) {
                layout_score.setVisibility(View.VISIBLE);
                view_interval_score.setVisibility(View.VISIBLE);
            } else {
                layout_score.setVisibility(View.GONE);
                view_interval_score.setVisibility(View.GONE);
            }
            // Score 2 can be given to only one consultant, so its button is hidden once
            // consultantId is known.
            if (consultantId == null) {
                btn_evaluate_1.setVisibility(View.VISIBLE);
            } else {
                btn_evaluate_1.setVisibility(View.GONE);
            }
            btn_evaluate_2.setVisibility(View.VISIBLE);
            btn_evaluate_3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the question's formation name, coin value and content in an animated popup.
     */
    private void showQuestionDialog(String title, String content, String tip) {
        TarotQuestionDialog tarotQuestionDialog = new TarotQuestionDialog(TarotDetailActivity.this);
        tarotQuestionDialog.setPopupAnimationStyle(R.style.tarot_question_anim);
        tarotQuestionDialog.setContent(title, content, tip);
        tarotQuestionDialog.showPopupWindow();
    }

    /**
     * 弹出评分框
     */
    private void showEvaluateDialog(final int score) {
        // The answer is captured when the dialog opens, so switching heads before confirming does
        // not change whom the score goes to.
        final TarotQuestionInfoBean.AnswerBean evaluation = answers.get(selectedIndex);
        TipSelectDialog tipSelectDialog = new TipSelectDialog(TarotDetailActivity.this);
        String scoreContent = "";
        // Label for the chosen score. A value outside -1, 1 and 2 leaves it empty.
        switch (score) {
            case -1:
                scoreContent = "加油";
                break;
            case 2:
                scoreContent = "完美";
                break;
            case 1:
                scoreContent = "很好";
                break;
        }
        tipSelectDialog.setContent("确定要给咨询师评分为" + scoreContent + "吗？", "提醒", "我再想想", "立即评分");
        tipSelectDialog.setListener(new TipSelectDialog.OnSelectListener() {
            @Override
            public void onConfirm() {
                mPresenter.evaluateConsultant(questionId, evaluation.getConsultantId(), score);
            }

            @Override
            public void onCancel() {

            }
        });
        tipSelectDialog.showPopupWindow();
    }

    /**
     * In "accept" mode, leaving asks to abandon the question, and only a successful abandon closes
     * the screen through onAbandonResult. Other modes finish at once.
     */
    private void confirmAbandonOrExit() {
        if ("accept".equals(type)) {
            TipSelectDialog tipSelectDialog = new TipSelectDialog(TarotDetailActivity.this);
            tipSelectDialog.setContent("确定要放弃答题吗？", "提示", "我再想想", "确定放弃");
            tipSelectDialog.setListener(new TipSelectDialog.OnSelectListener() {
                @Override
                public void onConfirm() {
                    mPresenter.abandonAnswer(questionId);
                }

                @Override
                public void onCancel() {

                }
            });
            tipSelectDialog.showPopupWindow();
        } else {
            finish();
        }
    }

    /**
     * Back goes through the same abandon check, so in "accept" mode back never closes the screen
     * directly.
     */
    @Override
    public void onBackPressed() {
        confirmAbandonOrExit();
    }


    /**
     * A successful answer closes the screen. Failures show the server message or the error text
     * and keep the input.
     */
    @Override
    public void onAnswerResult(SingleBaseResponse response, int state, String message) {
        switch (state) {
            case 1: // request started
                showLoading();
                break;
            case 2: // request finished
                closeLoading();
                if (response.isSuccess()) {
                    ToastUtils.show("回答成功");
                    finish();
                } else {
                    ToastUtils.show(response.getMessage());
                }
                break;
            case 3: // request failed
                closeLoading();
                ToastUtils.show(message);
                break;
        }
    }

    /**
     * On success, every answer from targetId gets the new score and an evalTime in epoch seconds.
     * That non-null evalTime makes updateScoreView show the badge instead of the rating row.
     * Example: score 1 for consultant 7 marks answer 7 as rated, with no change to consultantId.
     */
    @Override
    public void onEvaluateResult(SingleBaseResponse response, int state, String message, Long targetId, int score) {
        switch (state) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response.isSuccess()) {
                    for (int i = 0; i < answers.size(); i++) {
                        TarotQuestionInfoBean.AnswerBean answerBean = answers.get(i);
                        if (targetId.equals(answerBean.getConsultantId())) {
                            answerBean.setScore(score);
                            answerBean.setEvalTime(System.currentTimeMillis() / 1000);
                        }
                    }
                    // Only score 2 is exclusive, so only it updates consultantId and hides its
                    // button.
                    if (score == 2) {
                        consultantId = targetId.toString();
                    }
                    updateScoreView();
                } else {
                    ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(message);
                break;
        }
    }

    /**
     * Index into answers and into the three view lists. It changes only through the head-frame
     * clicks, which set 0, 1 or 2.
     */
    private int selectedIndex = 0;

    /**
     * Puts the loaded face cards into the tarot view and switches it to STEP7. A success with null
     * data changes nothing.
     */
    @Override
    public void onFaceCardResult(BaseResponse<FaceCardBean> response, int state, String message) {
        switch (state) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        layout_tarrow.setVisibility(View.VISIBLE);
                        layout_tarrow.setTarotListFaceCardSelect(response.getData());
                        layout_tarrow.setMode(TarotView.ShowMode.STEP7);
                    }
                } else {
                    ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(message);
                break;
        }
    }

    /**
     * On success, sets the table background, builds the layout for the current mode, stores the
     * question and shows it in a popup. It then requests the face cards using the question's face
     * id, so the card view always loads after the question.
     */
    @Override
    public void onQuestionInfoResult(SingleBaseResponse<TarotQuestionInfoBean> response, int state, String message) {
        switch (state) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        TarotQuestionInfoBean infoBean = response.getData();
                        infoBean.getQuestion().getType();
                        // tarot_table_1 is passed as the fallback drawable for the table
                        // background.
                        ImageManager.loadTableBackground(TarotDetailActivity.this, response.getData().getQuestion().getTableId(), R.drawable.tarot_table_1, layout);
                        switch (type) {
                            //问题发起者
                            case "my":
                            case "Square":
                                layout_bottom.setVisibility(View.VISIBLE);
                                // "my" and "Square" share this branch. An empty or null answer
                                // list collapses the bottom area and shows the empty view instead
                                // of heads.
                                answers = infoBean.getAnswers();
                                if (answers == null || answers.size() == 0) {
                                    layout_answer.setVisibility(View.GONE);
                                    layout_empty.setVisibility(View.VISIBLE);
                                    layout_bottom_answer.setVisibility(View.GONE);
                                    iv_bottom_expand.setImageResource(R.drawable.btn_pack_white);
                                } else {
                                    layout_answer.setVisibility(View.VISIBLE);
                                    layout_empty.setVisibility(View.GONE);
                                    iv_bottom_expand.setImageResource(R.drawable.btn_expanded_white);
                                    layout_bottom_answer.setVisibility(View.VISIBLE);
                                    refreshAnswerHeads();
                                }
                                break;
                            case "accept":
                                // In "accept" mode, a "text" or "audio" genre leaves only the
                                // matching input. A null or other genre keeps both switch buttons,
                                // and submit starts with its layout state.
                                view_interval.setVisibility(View.VISIBLE);
                                layout_sound_btn.setVisibility(View.VISIBLE);
                                //判断文字还是语音
                                if (infoBean.getQuestion().getGenre() != null) {
                                    String genre = infoBean.getQuestion().getGenre();
                                    switch (genre) {
                                        case "text":
                                            view_interval.setVisibility(View.GONE);
                                            btn_sound.setVisibility(View.GONE);
                                            btn_text.setVisibility(View.VISIBLE);
                                            layout_sound.setVisibility(View.GONE);
                                            et_answer.setVisibility(View.VISIBLE);
                                            btn_answer_ok.setEnabled(false);
                                            btn_answer_ok.setBackground(getResources().getDrawable(R.drawable.rounded_gray_bg_0));
                                            break;
                                        case "audio":
                                            view_interval.setVisibility(View.GONE);
                                            btn_sound.setVisibility(View.VISIBLE);
                                            btn_text.setVisibility(View.GONE);
                                            layout_sound.setVisibility(View.VISIBLE);
                                            et_answer.setVisibility(View.GONE);
                                            btn_answer_ok.setEnabled(false);
                                            btn_answer_ok.setBackground(getResources().getDrawable(R.drawable.rounded_gray_bg_0));
                                            break;
                                    }
                                }
                                break;
                        }

                        // Stored so the info button can reopen this dialog later.
                        question = infoBean.getQuestion();
                        showQuestionDialog(question.getFormationName(), question.getSignCoin(), question.getContent());
                        // Passes the whole info bean to the card view's layout count.
                        layout_tarrow.setMoveLayoutResultCount(infoBean);

                        //设置塔罗牌
                        mPresenter.getFaceCards(response.getData().getQuestion().getFaceId());
                    }
                } else {
                    ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(message);
                break;
        }
    }

    /**
     * A successful abandon shows a toast and closes the screen. Failures keep it open with a
     * message.
     */
    @Override
    public void onAbandonResult(SingleBaseResponse response, int state, String message) {
        switch (state) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response.isSuccess()) {
                    ToastUtils.show("弃答成功");
                    finish();
                } else {
                    ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(message);
                break;
        }
    }

    /**
     * Step two of the audio submit: the response data is handed to uploadAudio together with the
     * local recording. The remote name is built from the user id and the current millis, e.g. user
     * 42 gives "TAROT_AU_42_" followed by the millis.
     */
    @Override
    public void onUploadAudioResult(SingleBaseResponse<String> response, int state, String message) {
        switch (state) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response.isSuccess()) {

                    mPresenter.uploadAudio(audioUrl, "TAROT_AU_" + MyApp.getUserInfo().getId() + "_" + System.currentTimeMillis(), response.getData());

                } else {
                    ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(message);
                break;
        }
    }

    /**
     * Step three: once the upload finishes with a non-null tempUrl, the answer is submitted with
     * genre (e.g. "AUDIO 15") and that address as the content. A null tempUrl only closes the
     * loading indicator.
     */
    @Override
    public void onSubmitAnswerResult(String tempUrl, int state, String message, String size) {
        switch (state) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (tempUrl != null) {
                    mPresenter.submitAnswer(questionId, genre, tempUrl);
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(message);
                break;
        }
    }

    @Override
    public TarotDetailPresenter getPresenter() {
        // Creates a new presenter for each call.
        return new TarotDetailPresenter();
    }

    /**
     * Single dispatcher for every tappable view. Audio recording and preview use sound_view as a
     * state machine, and answer selection, rating and panel toggles share this switch.
     */
    @OnClick({R.id.rl_back,
            R.id.btn_right, R.id.layout_audio, R.id.layout_text, R.id.layout_bottom,
            R.id.btn_answer_head_2, R.id.btn_answer_head_1, R.id.btn_answer_head_3,
            R.id.iv_answer_head_top_2, R.id.iv_answer_head_top_1, R.id.iv_answer_head_top_3, R.id.btn_answer_cancel, R.id.btn_answer_ok,
            R.id.btn_text, R.id.btn_sound, R.id.sound_view, R.id.iv_delete, R.id.layout_bottom_expand, R.id.layout_bottom_consultant,
            R.id.btn_evaluate_1, R.id.btn_evaluate_2, R.id.btn_evaluate_3, R.id.layout_bottom_consultant_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_answer_ok:
                // Preview playback is stopped before the confirm dialog opens, so nothing plays
                // during submission.
                stopPlayback();
                showSubmitAnswerDialog();
                break;
            case R.id.btn_answer_cancel:
                stopPlayback();
                confirmAbandonOrExit();
                break;
            case R.id.rl_back:
                confirmAbandonOrExit();
                break;
            case R.id.layout_bottom_consultant:
                if (layout_bottom_consultant.getVisibility() == View.GONE) {
                    layout_bottom_consultant.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layout_bottom_consultant_expand:
                if (layout_bottom_consultant.getVisibility() == View.VISIBLE) {
                    layout_bottom_consultant.setVisibility(View.GONE);
                }
                break;
            // Switches to audio input. Submit is enabled only if a finished recording is waiting.
            case R.id.btn_sound:
                layout_bottom_consultant.setVisibility(View.VISIBLE);
                layout_sound.setVisibility(View.VISIBLE);
                et_answer.setVisibility(View.GONE);
                if (isUpload) {
                    btn_answer_ok.setEnabled(true);
                    btn_answer_ok.setBackground(getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_0));
                } else {
                    btn_answer_ok.setEnabled(false);
                    btn_answer_ok.setBackground(getResources().getDrawable(R.drawable.rounded_gray_bg_0));
                }
                break;
            // Switches to text input and re-checks the current text, because the watcher ignores
            // changes made while hidden.
            case R.id.btn_text:
                layout_bottom_consultant.setVisibility(View.VISIBLE);
                layout_sound.setVisibility(View.GONE);
                et_answer.setVisibility(View.VISIBLE);
                if (et_answer.getText().toString().length() > 0) {
                    btn_answer_ok.setEnabled(true);
                    btn_answer_ok.setBackground(getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_0));
                } else {
                    btn_answer_ok.setEnabled(false);
                    btn_answer_ok.setBackground(getResources().getDrawable(R.drawable.rounded_gray_bg_0));
                }
                break;
            // One tap does one of four things: stop a running preview, stop a running recording
            // and mark it ready, play a ready recording, or ask for permissions and start
            // recording.
            case R.id.sound_view:

                if (isPlaying) {
                    stopPlayback();
                    return;
                }

                // Finishing a recording sets isUpload, which turns later taps into preview and
                // enables submit.
                if (sound_view.isStarted()) {
                    sound_view.setStarted(false);
                    sound_view.setWave(0);
                    audioRecorder.stopRecord();
                    tv_sound_tex.setText("点击试听");
                    iv_delete.setVisibility(View.VISIBLE);
                    btn_answer_ok.setEnabled(true);
                    btn_answer_ok.setBackground(getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_0));
                    isUpload = true;
                } else {
                    if (isUpload) {
                        playAudio();
                        isPlaying = true;
                        tv_sound_tex.setText("点击停止");
                    } else {
                        // Storage and microphone permissions must all be granted before recording.
                        // A partial grant only shows a toast.
                        Dexter.withActivity(TarotDetailActivity.this)
                                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .withListener(new MultiplePermissionsListener() {
                                    @Override
                                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                                        if (report.areAllPermissionsGranted()) {
                                            tv_sound_tex.setText("点击完成");
                                            //开始动画
                                            sound_view.setStarted(true);
                                            //录音
                                            audioRecorder.startRecord();
                                        } else {
                                            ToastUtils.show("请重启应用允许请求的权限");
                                        }
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                        // The permission request continues without an extra
                                        // explanation screen.
                                        permissionToken.continuePermissionRequest();
                                    }
                                }).check();
                    }
                }
                break;

            // Only the question's owner may read an answer's text; other modes get a no-permission
            // toast.
            case R.id.layout_text:
                if ("my".equals(type)) {
                    showAnswerInfoDialog(answers.get(selectedIndex).getContent());
                } else {
                    ToastUtils.show("您没有权限查看");
                }
                break;
            case R.id.layout_audio:
                if ("my".equals(type)) {
                    // The stored content is appended to a fixed base address, and that replaces
                    // audioUrl before playback. isPlaying stays false here.
                    audioUrl = "http://files.example/" + answers.get(selectedIndex).getContent();
                    playAudio();
                } else {
                    ToastUtils.show("您没有权限查看");
                }
                break;
            // Reopens the question popup once the question has loaded.
            case R.id.btn_right:
                if (question != null) {
                    showQuestionDialog(question.getFormationName(), question.getSignCoin(), question.getContent());
                }
                break;
            // Tapping the bar only expands the answers; the expand button toggles both ways.
            case R.id.layout_bottom:
                if (layout_bottom_answer.getVisibility() == View.GONE) {
                    layout_bottom_answer.setVisibility(View.VISIBLE);
                    iv_bottom_expand.setImageResource(R.drawable.btn_expanded_white);
                }
                break;
            case R.id.layout_bottom_expand:
                if (layout_bottom_answer.getVisibility() == View.VISIBLE) {
                    layout_bottom_answer.setVisibility(View.GONE);
                    iv_bottom_expand.setImageResource(R.drawable.btn_pack_white);
                } else {
                    layout_bottom_answer.setVisibility(View.VISIBLE);
                    iv_bottom_expand.setImageResource(R.drawable.btn_expanded_white);
                }
                break;
            case R.id.btn_answer_head_1:
            case R.id.btn_answer_head_2:
            case R.id.btn_answer_head_3:
                // Compares the current user's id with the selected answer's consultant id as
                // strings, so the user's own profile is not opened from an answer.
                if (!(MyApp.getUserInfo().getId().equals(answers.get(selectedIndex).getConsultantId().toString()))) {
                    Intent intent = new Intent();
                    intent.setClass(TarotDetailActivity.this, TarotConsultantActivity.class);
                    intent.putExtra("uid", answers.get(selectedIndex).getConsultantId());
                    startActivity(intent);
                }
                break;
            // Each head frame selects its answer and redraws the highlights and the score area.
            case R.id.iv_answer_head_top_1:
                selectedIndex = 0;
                refreshAnswerHeads();
                break;
            case R.id.iv_answer_head_top_2:
                selectedIndex = 1;
                refreshAnswerHeads();
                break;
            case R.id.iv_answer_head_top_3:
                selectedIndex = 2;
                refreshAnswerHeads();
                break;
            // Stops any recording or preview and clears the ready flag, which disables both
            // preview and submit until a new recording is made.
            case R.id.iv_delete:
                if (sound_view.isStarted()) {
                    sound_view.setStarted(false);
                    sound_view.setWave(0);
                    audioRecorder.stopRecord();
                }

                if (isPlaying) {
                    stopPlayback();
                }

                isUpload = false;

                tv_sound_tex.setText("点击录音");
                tv_sound_time.setText("");
                iv_delete.setVisibility(View.INVISIBLE);
                btn_answer_ok.setEnabled(false);
                btn_answer_ok.setBackground(getResources().getDrawable(R.drawable.rounded_gray_bg_0));


                break;
            // Buttons 1, 2 and 3 give scores 2, 1 and -1.
            case R.id.btn_evaluate_1:
                showEvaluateDialog(2);
                break;
            case R.id.btn_evaluate_2:
                showEvaluateDialog(1);
                break;
            case R.id.btn_evaluate_3:
                showEvaluateDialog(-1);
                break;
        }
    }

    /**
     * Frees the player without a separate stop and puts the label back to the preview prompt. It
     * runs on completion, on user stop and before submit or abandon.
     */
    private void stopPlayback() {
        isPlaying = false;
        tv_sound_tex.setText("点击试听");
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Stops a running recording and releases a player still held when the screen is destroyed;
     * one freed by stopPlayback is already null.
     */
    @Override
    protected void onDestroy() {
        if (sound_view.isStarted()) {
            sound_view.setStarted(false);
            audioRecorder.stopRecord();
        }
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
