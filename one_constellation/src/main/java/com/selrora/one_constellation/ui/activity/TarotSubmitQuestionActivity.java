/*
 * Lets the user review the price breakdown of a tarot question, then submit it, or save it as a
 * draft when leaving, through QuestionPresenter. initView reads the question's ids and content
 * from the launching intent and uses -1 for a questionId or tableId that is absent. initData then
 * either loads the saved question, whose result triggers a price load, or loads prices directly.
 * The three presenter callbacks share one code scheme (1 start, 2 done, 3 failed) and drive the
 * loading indicator, while prices and pricesLoaded decide what the submit button shows and does. A
 * sticky BitmapEvent supplies the result image.
 */
package com.selrora.one_constellation.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.constant.AppConstants;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.TarotQuestionInfoBean;
import com.selrora.one_constellation.bean.TarotQuestionPricesBean;
import com.selrora.one_constellation.event.BitmapEvent;
import com.selrora.one_constellation.event.QuestionSubmittedEvent;
import com.selrora.one_constellation.mvp.contract.QuestionView;
import com.selrora.one_constellation.mvp.presenter.QuestionPresenter;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.ui.dialog.TarotSubmitTypeDialog;
import com.selrora.one_constellation.ui.dialog.TipSelectDialog;
import com.selrora.one_constellation.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatSupportable;

public class TarotSubmitQuestionActivity extends BaseActivity<QuestionPresenter> implements QuestionView, SkinCompatSupportable {
    @BindView(R.id.img_seting)
    ImageView img_seting;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.tv_formation_name)
    TextView tv_formation_name;
    @BindView(R.id.tv_qusetion_content)
    TextView tv_qusetion_content;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_question_price)
    TextView tv_question_price;
    @BindView(R.id.tv_table_price)
    TextView tv_table_price;
    @BindView(R.id.tv_formation_price)
    TextView tv_formation_price;
    @BindView(R.id.tv_face_price)
    TextView tv_face_price;
    @BindView(R.id.tv_answer_price)
    TextView tv_answer_price;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.btn_ok)
    TextView btn_ok;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    // 路由参数
    private Long questionId;
    /**
     * Face and formation ids default to 0 when the intent lacks them and are passed to the
     * presenter as they are, with no sentinel handling.
     */
    private long faceId;
    private long formationId;
    /**
     * Like questionId, holds -1 when there is no table; it is replaced by null right before any
     * submit, so the presenter receives null rather than -1.
     */
    private Long tableId;
    /**
     * Read from the intent extra selectQuestion or taken from a loaded question; it is also passed
     * to ImageManager to render the content.
     */
    private int questionType;
    private String formationName;
    /**
     * cards and reverse are held as strings; a loaded question's values are serialised with Gson
     * before being stored here.
     */
    private String cards;
    private String reverse;
    private String content;
    /**
     * Answer genre code: it starts as all, is changed by the type dialog or a loaded question, and
     * is sent with every submit or draft save.
     */
    private String genre;

    /**
     * Starts as an empty bean so updatePriceViews can run before any load; a successful price load
     * replaces the whole object.
     */
    private TarotQuestionPricesBean prices = new TarotQuestionPricesBean();
    /**
     * True only after a successful price response that carries data; a failed load sets it back to
     * false, which makes btn_ok retry initData instead of submitting.
     */
    private boolean pricesLoaded = false;
    /**
     * The btn_ok label from the layout, shown again once prices are loaded.
     */
    private CharSequence submitLabel;

    /**
     * Lets the user pick an answer type; the chosen genre code sets the answer price locally, with
     * no server request.
     */
    private void showTypeDialog() {
        TarotSubmitTypeDialog dialog = new TarotSubmitTypeDialog(this);
        dialog.setListener((typeName, genreCode) -> {
            tv_type.setText(typeName);
            genre = genreCode;
            // A later successful price load replaces prices, and with it this locally set answer
            // price.
            if ("all".equals(genreCode)) {
                prices.setAnswerPrice(0);
            } else {
                prices.setAnswerPrice(50);
            }
            // For example, with question 10, table 5, formation 20 and face 0, choosing a code
            // other than all moves the total from 35 to 85.
            updatePriceViews();
        });
        dialog.showPopupWindow();
    }

    /**
     * Refreshes every price line and the total. The button label shows the calculate text when
     * prices are not loaded and the layout label otherwise.
     */
    private void updatePriceViews() {
        if (!pricesLoaded) {
            btn_ok.setText("计算赏金");
        } else {
            btn_ok.setText(submitLabel);
        }
        tv_question_price.setText(prices.getQuestionPrice() + "");
        tv_table_price.setText(prices.getTablePrice() + "");
        tv_formation_price.setText(prices.getFormationPrice() + "");
        tv_face_price.setText(prices.getFacePrice() + "");
        tv_answer_price.setText(prices.getAnswerPrice() + "");

        // The total is the sum of all five parts, e.g. face 0 + formation 20 + question 10 + table
        // 5 + answer 50 gives 85, shown as 85个.
        int totalPrice = prices.getFacePrice() + prices.getFormationPrice() + prices.getQuestionPrice()
                + prices.getTablePrice() + prices.getAnswerPrice();
        tv_money.setText(totalPrice + "个");
    }

    /**
     * Offers a draft save only for a new question, whose questionId is still -1; a saved question,
     * or a null questionId, closes at once with finishAffinity.
     */
    private void confirmExit() {
        if (questionId != null && questionId == -1) {
            TipSelectDialog dialog = new TipSelectDialog(this);
            dialog.setContent("需要保存本次问答草稿吗？", "提示", "不保存了", "保存");
            dialog.setListener(new TipSelectDialog.OnSelectListener() {
                @Override
                public void onConfirm() {
                    // Turns the -1 sentinels into null before saving, as the submit path does;
                    // questionId is -1 in this branch, so it always becomes null.
                    if (tableId != null && tableId == -1) {
                        tableId = null;
                    }
                    if (questionId != null && questionId == -1) {
                        questionId = null;
                    }
                    // isSubmit false marks this as a draft save, so onSubmitResult shows the saved
                    // text; the screen closes only once that result arrives with data.
                    mPresenter.submitQuestion(questionId, questionType, genre, content, null, faceId, formationId, tableId, cards, reverse, false);
                }

                @Override
                public void onCancel() {
                    // Declining the draft discards the question and closes this screen together
                    // with the activities beneath it that share its affinity.
                    finishAffinity();
                }
            });
            dialog.showPopupWindow();
        } else {
            finishAffinity();
        }
    }

    @Override
    public QuestionPresenter getPresenter() {
        return new QuestionPresenter();
    }

    @Override
    public void applySkin() {
    }

    // code: 1 开始请求, 2 请求完成, 3 请求失败
    @Override
    public void onSubmitResult(SingleBaseResponse<Long> info, int code, String message, boolean isSubmit) {
        // Code 1 shows the loading indicator, 2 carries the server response in info, and 3 carries
        // a failure text in message; info is read only for code 2.
        switch (code) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (info.isSuccess()) {
                    if (info.getData() != null) {
                        String msg = isSubmit ? "提交成功" : "保存成功";
                        ToastUtils.show(msg);
                        // Posts QuestionSubmittedEvent so any subscriber learns of the submit or
                        // save, then closes this screen along with the activities beneath it in
                        // the same affinity.
                        EventBus.getDefault().post(new QuestionSubmittedEvent());
                        finishAffinity();
                    }
                } else {
                    ToastUtils.show(info.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(message);
                break;
        }
    }

    /**
     * Because the subscription is sticky, a BitmapEvent posted before this screen registers is
     * still delivered once register runs in initView; a null bitmap leaves iv_result unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEvent(BitmapEvent event) {
        Bitmap bitmap = event.getBitmap();
        if (bitmap != null) {
            iv_result.setImageBitmap(bitmap);
        }
    }


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_tarrow_submit_qusetion);
    }

    /**
     * Relies on initView having read questionId. A saved question (not -1) is loaded first, and
     * onQuestionResult then loads its prices; otherwise prices load from the intent ids. btn_ok
     * also calls this to retry.
     */
    @Override
    protected void initData() {
        if (questionId != null && questionId != -1) {
            mPresenter.loadQuestion(questionId);
        } else {
            mPresenter.loadPrices(faceId, formationId, tableId);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; any pending sticky BitmapEvent can arrive
        // during this call.
        EventBus.getDefault().register(this);
        title_name.setText("打赏");
        // Captured before any updatePriceViews call can overwrite the button text with the
        // calculate text.
        submitLabel = btn_ok.getText();
        img_seting.setVisibility(View.VISIBLE);
        img_seting.setImageResource(R.drawable.icon_home);

        Intent intent = getIntent();
        // getLongExtra returns a primitive, so after these lines questionId and tableId are never
        // null, and -1 marks them as absent.
        questionId = intent.getLongExtra("questionId", -1);
        faceId = intent.getLongExtra("faceId", 0);
        formationId = intent.getLongExtra("formationId", 0);
        tableId = intent.getLongExtra("tableId", -1);
        questionType = intent.getIntExtra("selectQuestion", 0);
        formationName = intent.getStringExtra("formationName");
        cards = intent.getStringExtra("cards");
        reverse = intent.getStringExtra("reverse");
        content = intent.getStringExtra("question");

        // New questions start with genre all, the code the type dialog maps to an answer price of
        // 0.
        genre = "all";
        tv_formation_name.setText(formationName);
        ImageManager.loadQuestionContent(this, tv_qusetion_content, content, questionType);
    }


    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.rl_back, R.id.img_seting, R.id.tv_type, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                confirmExit();
                break;
            case R.id.img_seting:
                finish();
                break;
            case R.id.tv_type:
                showTypeDialog();
                break;
            case R.id.btn_ok:
                // Submits only after prices have loaded; otherwise the click reloads the question
                // or the prices through initData.
                if (pricesLoaded) {
                    // Same sentinel-to-null step as the draft save, but here isSubmit is true.
                    if (tableId != null && tableId == -1) {
                        tableId = null;
                    }
                    if (questionId != null && questionId == -1) {
                        questionId = null;
                    }
                    mPresenter.submitQuestion(questionId, questionType, genre, content, null, faceId, formationId, tableId, cards, reverse, true);
                } else {
                    initData();
                }
                break;
        }
    }

    @Override
    public void onQuestionResult(SingleBaseResponse<TarotQuestionInfoBean> info, int code, String message) {
        switch (code) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (info.isSuccess()) {
                    if (info.getData() != null) {
                        // Replaces the intent-derived fields with the saved question's values, so
                        // a later submit sends those values; questionId keeps the loaded id.
                        Gson gson = new Gson();
                        TarotQuestionInfoBean questionData = info.getData();
                        faceId = questionData.getQuestion().getFaceId();
                        formationId = questionData.getQuestion().getFormationId();
                        tableId = questionData.getQuestion().getTableId();
                        questionType = questionData.getQuestion().getType();
                        formationName = questionData.getQuestion().getFormationName();
                        // cards and reverse arrive as structured values and are serialised with
                        // Gson into the string form that submitQuestion takes.
                        cards = gson.toJson(questionData.getQuestion().getCards());
                        reverse = gson.toJson(questionData.getQuestion().getReverse());
                        content = questionData.getQuestion().getContent();
                        genre = questionData.getQuestion().getGenre();
                        tv_formation_name.setText(formationName);
                        ImageManager.loadQuestionContent(this, tv_qusetion_content, content, questionType);
                        String fileType = AppConstants.TAROT_KEYWORDS[0];
                        // A missing genre counts as all, and an unknown genre code keeps the
                        // TAROT_KEYWORDS[0] label.
                        if (genre == null) {
                            genre = "all";
                        }
                        switch (genre) {
                            case "all":
                                fileType = AppConstants.TAROT_KEYWORDS[0];
                                break;
                            case "audio":
                                fileType = AppConstants.TAROT_KEYWORDS[1];
                                break;
                            case "text":
                                fileType = AppConstants.TAROT_KEYWORDS[2];
                                break;
                        }
                        tv_type.setText(fileType);
                        // Prices are requested only after the question's ids are known; this is
                        // the second step of the saved-question path.
                        mPresenter.loadPrices(faceId, formationId, tableId);
                    }
                } else {
                    ToastUtils.show(info.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(message);
                break;
        }
    }

    @Override
    public void onPricesResult(SingleBaseResponse<TarotQuestionPricesBean> info, int code, String message) {
        switch (code) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (info.isSuccess()) {
                    if (info.getData() != null) {
                        // Replaces the whole prices object, including any answer price set in the
                        // type dialog.
                        prices = info.getData();
                        pricesLoaded = true;
                        updatePriceViews();
                    }
                } else {
                    // On failure the button goes back to the calculate text so that the next click
                    // retries, while the earlier price values stay on screen.
                    pricesLoaded = false;
                    updatePriceViews();
                    ToastUtils.show(info.getMessage());
                }
                break;
            case 3:
                pricesLoaded = false;
                updatePriceViews();
                closeLoading();
                ToastUtils.show(message);
                break;
        }
    }
}
