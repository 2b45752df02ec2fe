/*
 * Runs the tarot screen as two layers: a question step (layout_step1), where the user picks a
 * preset question from a drop-down and types their own, and a TarotView (layout_tarrow) that shows
 * formations, card faces, tables and the draw. Clicks and TarotView callbacks ask TarotPresenter
 * for data or purchases. The presenter reports back through the on...Result methods with a phase
 * code: the code shows loading on 1, handles a response on 2 and shows an error message on 3.
 * Successful responses switch which layer is visible, set TarotView's mode and swap btn_home
 * between the settings and home icons. The finished draw goes to TarotSubmitQuestionActivity as
 * intent extras, and its bitmap is posted on EventBus.
 */
package com.selrora.one_constellation.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.constant.AppConstants;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.FaceCardBean;
import com.selrora.one_constellation.bean.TarotFormationBean;
import com.selrora.one_constellation.bean.TarotFormationFaceBean;
import com.selrora.one_constellation.bean.TarotTableBean;
import com.selrora.one_constellation.event.BitmapEvent;
import com.selrora.one_constellation.mvp.contract.TarotContractView;
import com.selrora.one_constellation.mvp.presenter.TarotPresenter;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.ui.adapter.QuestionAdapter;
import com.selrora.one_constellation.ui.dialog.TipBuyTarotDialog;
import com.selrora.one_constellation.ui.dialog.DropDownPopupBuilder;
import com.selrora.one_constellation.ui.view.TarotView;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.PermissionUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Both layers live in one layout. Visibility of layout_step1 is the state that onBackPressed,
 * rl_back and btn_home test to decide whether to leave the screen or step back.
 */
public class TarotActivity extends BaseActivity<TarotPresenter> implements TarotContractView {

    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.layout_step1)
    LinearLayout layout_step1;
    @BindView(R.id.tv_question_step1)
    TextView tv_question_step1;
    @BindView(R.id.et_question_step1)
    EditText et_question_step1;
    @BindView(R.id.layout_tarrow)
    TarotView layout_tarrow;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.btn_home)
    ImageView btn_home;

    /**
     * Filled in the same order as AppConstants.QUESTIONS, so an adapter position is also an index
     * into that array.
     */
    private List<String> questions = new ArrayList<>();
    private QuestionAdapter questionAdapter;
    private PopupWindow dropDownPopup;

    /**
     * Starts at 0 even before the user picks anything. It is sent to the presenter when the draw
     * starts and to the submit screen as "selectQuestion".
     */
    private int selectedQuestionIndex = 0;

    /**
     * The list and adapter are built at once, but the popup is only created on the first pre-draw
     * of tv_question_step1, once its width is known. Until then dropDownPopup stays null, and the
     * click handler checks for that.
     */
    private void initQuestionDropDown() {
        //初始化弹窗
        questions.clear();
        for(int i=0;i< AppConstants.QUESTIONS.length;i++){
            questions.add(AppConstants.QUESTIONS[i]);
        }
        questionAdapter = new QuestionAdapter(questions);
        questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = questionAdapter.getItem(position);
                tv_question_step1.setText(item);
                // Remembers the position so it can be passed on later; the visible text alone
                // would not give the index.
                selectedQuestionIndex = position;
                dropDownPopup.dismiss();
            }
        });

        // Inflated without a parent because it becomes the popup's content view, not part of the
        // activity layout.
        final LinearLayout dropView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.drop_list, null);

        RecyclerView recyclerView = (RecyclerView) dropView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(questionAdapter);

        tv_question_step1.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override public boolean onPreDraw() {
                // onPreDraw fires before every frame, so the listener removes itself first.
                // Otherwise a new popup would be built on every redraw.
                tv_question_step1.getViewTreeObserver().removeOnPreDrawListener(this);

                dropDownPopup = new DropDownPopupBuilder(TarotActivity.this, dropView).build();
                // Matching the text view's width makes the list line up directly under it.
                dropDownPopup.setWidth(tv_question_step1.getWidth());
                dropDownPopup.setAnimationStyle(R.style.PopupWindowAnimation);
                // Returning true lets the current frame draw instead of cancelling it.
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // On the question step, back leaves the screen. From any TarotView stage it returns to the
        // question step, resets TarotView to STEP0 and restores the settings icon, the same as
        // rl_back.
        if (layout_step1.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            layout_step1.setVisibility(View.VISIBLE);
            layout_tarrow.setVisibility(View.GONE);

            layout_tarrow.setMode(TarotView.ShowMode.STEP0);
            btn_home.setImageResource(R.drawable.shezhi);
        }
    }

    @Override
    protected void initData() {
        //设置桌布
        Long id = (Long) SpUtils.get(this,"tarotTable"+ MyApp.getUserInfo().getId(),1L);
        // The chosen table is stored per user under "tarotTable" plus the user id (user 42 uses
        // key "tarotTable42"), with 1L as the default when nothing is stored.
        ImageManager.loadTableBackground(this,id,R.drawable.tarot_table_1,layout);
    }

    @Override
    public TarotPresenter getPresenter() {
        return new TarotPresenter();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_tarrow);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // When a light status bar cannot be set, a fixed status bar colour is applied instead.
        if(!PermissionUtils.setLightStatusBar(this,false)){
            PermissionUtils.setStatusBarColor(this, 1442840575);
        }

        // Must run before the first layout pass so that its pre-draw listener catches it.
        initQuestionDropDown();

        //先隐藏layout_tarrow
        layout_tarrow.setVisibility(View.GONE);

        //设置回调
        layout_tarrow.setOnBtnClick(new TarotView.OnBtnClickListener() {
            @Override
            public void onPreviewFace(TarotFormationFaceBean Data) {
                //预览牌面
                Intent intent = new Intent(TarotActivity.this,TarotPreviewActivity.class);
                // The face bean goes to the preview screen as a Serializable extra under "data".
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",Data);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onSelectFace(TarotFormationFaceBean Data) {
                // Only requests the cards. onFaceCardResult shows them once the response arrives.
                mPresenter.getFaceCards(Data.getId());
            }

            @Override
            public void onBuyTable(final TarotTableBean Data) {
                showBuyTableDialog(Data);
            }

            @Override
            public void onBuyFace(final TarotFormationFaceBean Data) {
                showBuyFaceDialog(Data);
            }

            @Override
            public void onSubmitResult(Long faceId, Long formationId, Long tableId, String formationName, String cards,String reverse,Bitmap bitmap) {
                // The typed question is read at submit time, so edits made after the draw started
                // are included.
                String question = et_question_step1.getText().toString();
                Intent intent = new Intent(TarotActivity.this, TarotSubmitQuestionActivity.class);
                intent.putExtra("faceId",faceId);
                intent.putExtra("formationId",formationId);
                intent.putExtra("tableId",tableId);
                intent.putExtra("formationName",formationName);
                intent.putExtra("cards",cards);
                intent.putExtra("reverse",reverse);
                intent.putExtra("question",question);
                intent.putExtra("selectQuestion",selectedQuestionIndex);
                startActivity(intent);

                // The bitmap is not put in the intent. It goes out as a BitmapEvent on the default
                // EventBus right after the submit screen is started.
                EventBus.getDefault().post(new BitmapEvent(bitmap));
            }

            @Override
            public void onBuyFormation(final TarotFormationBean Data) {
                showBuyFormationDialog(Data);
            }

            @Override
            public void onSelectTable(TarotTableBean Data) {
                //重置桌布
                Long id = (Long) SpUtils.get(TarotActivity.this,"tarotTable"+MyApp.getUserInfo().getId(),1L);
                // The background is reloaded from the stored preference rather than from Data. The
                // screen then returns to the question step without changing TarotView's mode.
                ImageManager.loadTableBackground(TarotActivity.this,id,R.drawable.tarot_table_1,layout);

                layout_step1.setVisibility(View.VISIBLE);
                layout_tarrow.setVisibility(View.GONE);
                btn_home.setImageResource(R.drawable.shezhi);
            }

            @Override
            public void setTitle(String title) {
                TarotActivity.this.tv_title.setText(title);
            }
        });
    }

    @OnClick({R.id.btn_question_step1, R.id.rl_back, R.id.tv_question_step1, R.id.btn_home})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_question_step1:
                //开始占卜
                if (tv_question_step1.getHint().toString().equals(tv_question_step1.getText().toString())) {
                    ToastUtils.show(tv_question_step1.getHint());
                }
                else if ("".equals(et_question_step1.getText().toString().trim())) {
                    ToastUtils.show(et_question_step1.getHint());
                }else{
                    // The index is given to the presenter before the fetch starts.
                    mPresenter.setSelectQuestion(selectedQuestionIndex);
                    mPresenter.getTarotFormation();
                }
                break;
            case R.id.rl_back:
                if (layout_step1.getVisibility() == View.VISIBLE) {
                    //退出界面
                    finish();
                } else {
                    layout_step1.setVisibility(View.VISIBLE);
                    layout_tarrow.setVisibility(View.GONE);
                    layout_tarrow.setMode(TarotView.ShowMode.STEP0);
                    btn_home.setImageResource(R.drawable.shezhi);
                }
                break;
            case R.id.tv_question_step1:
                // Stays null until the first pre-draw, so a very early tap does nothing.
                if (dropDownPopup != null) {
                    dropDownPopup.showAsDropDown(tv_question_step1, 0, 0);
                }
                break;
            case R.id.btn_home:
                // On the question step the button shows the settings icon and opens table
                // selection by fetching tables. In any other stage it shows the home icon and
                // closes the screen.
                if(layout_step1.getVisibility() == View.VISIBLE){
                    mPresenter.getTarotTable();
                }
                else{
                    finish();
                }

                break;
        }
    }

    private void showBuyTableDialog(final TarotTableBean data){
        // Only the first price entry is used: its price is shown and its code is sent with the
        // purchase. An empty prices list throws here.
        TarotTableBean.PricesBean pricesBean = data.getPrices().get(0);

        TipBuyTarotDialog dialog = new TipBuyTarotDialog(this);
        dialog.setContent(data.getName()+"桌布","购买桌布需要消耗",(int) pricesBean.getPrice());
        dialog.setListener(new TipBuyTarotDialog.OnBuyTarotListener() {
            @Override
            public void onConfirm() {
                // Confirming only starts the request. onBuyTableResult reports the outcome.
                mPresenter.buyTarotTable(data.getId(),pricesBean.getCode());
            }
        });
        dialog.showPopupWindow();
    }

    private void showBuyFaceDialog(final TarotFormationFaceBean data){
        TipBuyTarotDialog dialog = new TipBuyTarotDialog(this);
        // Faces and formations are priced by their signCoin value rather than a prices list.
        dialog.setContent(data.getName()+"牌面","购买牌面需要消耗",data.getSignCoin());
        dialog.setListener(new TipBuyTarotDialog.OnBuyTarotListener() {
            @Override
            public void onConfirm() {
                mPresenter.buyTarotFace(data.getId());
            }
        });
        dialog.showPopupWindow();
    }

    private void showBuyFormationDialog(final TarotFormationBean data){
        TipBuyTarotDialog dialog = new TipBuyTarotDialog(this);
        dialog.setContent(data.getName()+"牌阵","购买牌阵需要消耗",data.getSignCoin());
        dialog.setListener(new TipBuyTarotDialog.OnBuyTarotListener() {
            @Override
            public void onConfirm() {
                //购买该牌阵
                mPresenter.buyTarotFormation(data.getId());
            }
        });
        dialog.showPopupWindow();
    }

    @Override
    public void onFaceCardResult(BaseResponse<FaceCardBean> response, int a, String msg) {
        // Phase 1 opens the loading indicator, and phases 2 and 3 both close it, so every request
        // must end in one of those two.
        switch (a) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response.isSuccess()) {
                    // Successful but null data leaves the screen unchanged and shows no message.
                    if (response.getData() != null) {
                        layout_step1.setVisibility(View.GONE);
                        layout_tarrow.setVisibility(View.VISIBLE);
                        // No mode is set here, so TarotView keeps whatever stage it was in.
                        layout_tarrow.setTarotListFaceCard(response.getData());
                    }
                } else {
                    ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(msg);
                break;
        }
    }

    @Override
    public void onFormationResult(BaseResponse<TarotFormationBean> response, int a, String msg) {
        switch (a) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        layout_step1.setVisibility(View.GONE);
                        layout_tarrow.setVisibility(View.VISIBLE);
                        layout_tarrow.setTarotList(response.getData());
                        // The list is set before the mode switches to STEP1, so the first stage
                        // opens with the formations already loaded.
                        layout_tarrow.setMode(TarotView.ShowMode.STEP1);

                        btn_home.setImageResource(R.drawable.icon_home);
                    }
                } else {
                    ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(msg);
                break;
        }
    }

    @Override
    public void onFormationFaceResult(BaseResponse<TarotFormationFaceBean> response, int a, String msg) {
        switch (a) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        // Faces update inside the current TarotView stage; layer visibility is not
                        // touched.
                        layout_tarrow.setTarotListFace(response.getData());
                    }
                } else {
                    ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(msg);
                break;
        }
    }

    @Override
    public void onTableResult(BaseResponse<TarotTableBean> response, int a, String msg) {
        switch (a) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response.isSuccess()) {
                    // An empty table list is treated like no data: nothing changes and no message
                    // appears.
                    if(response.getData() != null && response.getData().size() > 0){
                        layout_tarrow.setTarotTableList(response.getData());
                        layout_tarrow.setMode(TarotView.ShowMode.STEP_SETTING_TABLE);

                        layout_tarrow.setVisibility(View.VISIBLE);
                        layout_step1.setVisibility(View.GONE);
                        btn_home.setImageResource(R.drawable.icon_home);
                    }
                } else {
                    ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(msg);
                break;
        }
    }

    @Override
    public void onBuyTableResult(SingleBaseResponse response, int a, String msg) {
        switch (a) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response.isSuccess()) {
                    ToastUtils.show("购买成功");
                    // No data is fetched again here. TarotView is only told that the purchase
                    // succeeded.
                    layout_tarrow.setBuyTarotTableResule();
                } else {
                    ToastUtils.show(response.getMessage());
                }

                break;
            case 3:
                closeLoading();
                ToastUtils.show(msg);
                break;
        }
    }

    @Override
    public void onBuyFaceResult(SingleBaseResponse response, int a, String msg) {
        switch (a) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response.isSuccess()) {
                    ToastUtils.show("购买成功");
                    // Same flow as the table purchase, for a card face.
                    layout_tarrow.setBuyTarotFaceResule();
                } else {
                    ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(msg);
                break;
        }
    }

    @Override
    public void onBuyFormationResult(SingleBaseResponse response, int a, String msg) {
        switch (a) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response.isSuccess()) {
                    ToastUtils.show("购买成功");
                    // Same flow as the table purchase, for a formation.
                    layout_tarrow.setBuyTarotFormationResule();
                } else {
                    ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(msg);
                break;
        }
    }
}
