/*
 * Runs a tarot reading inside one RelativeLayout as a state machine over ShowMode. setMode records
 * the step, sets most titles through the listener and clears needsRedraw, and the next onDraw
 * hides the fixed controls and rebuilds the children for that step. The host supplies tables,
 * formations, faces and cards, and the confirm, arrow and draw buttons move between steps.
 * Animations chain through listeners: the shuffle ends in STEP4, and the cut runs deal, left,
 * stack, right, spread and collect before STEP5. Drops, slides and flips then lead to submission,
 * with card lists, pick lists and touch flags shared across steps.
 */
package com.selrora.one_constellation.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.bean.FaceCardBean;
import com.selrora.one_constellation.bean.TarotFormationBean;
import com.selrora.one_constellation.bean.TarotFormationFaceBean;
import com.selrora.one_constellation.bean.TarotQuestionInfoBean;
import com.selrora.one_constellation.bean.TarotTableBean;
import com.selrora.one_constellation.config.AppConstants;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.ui.dialog.FaceCardInfoDialog;
import com.selrora.one_constellation.utils.AppUtils;
import com.selrora.one_constellation.utils.LogUtils;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.ToastUtils;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Acts as the tap handler for card images, which it dispatches on mode and on the image's Integer
 * tag. It is also the OnMoveFinishListener that onDraw registers on every deck card in STEP5. The
 * fixed controls are plain children created once in initViews; cards are MoveLayout children that
 * are added and removed as the steps run.
 */
public class TarotView extends RelativeLayout implements View.OnClickListener, MoveLayout.OnMoveFinishListener {

    /**
     * The current step. onDraw, the button handlers, onClick and onTouchEvent all branch on it.
     * initViews sets it to STEP0, so it is never null once construction finishes.
     */
    private ShowMode mode;
    /**
     * Kept from initViews and used for inflation, resources, dip2px conversion, SpUtils storage
     * and the card dialogs.
     */
    private Context context;
    /**
     * frameView is the bordered frame drawn in STEP1, STEP2 and the table step. dropZone is the
     * strip in STEP5 that a lifted card must overlap for onMoveFinish to accept it.
     */
    private View frameView, dropZone;
    /**
     * cardImage and cardImage2 show the chosen face's front (index 0) and back (index 99) side by
     * side in STEP2. tableBackground is shown only in the table step.
     */
    private ImageView tableBackground, leftButton, rightButton, cardImage, cardImage2;
    private ScrollTextView descText;
    /**
     * All of these are created once and reused; onDraw sets their text, layout params and
     * visibility again for each step, so values from an earlier step can be left over when a
     * branch sets nothing.
     */
    private TextView confirmButton, titleText, priceText, freeText, buyButton, previewButton, numberDrawButton, manualDrawButton;
    private boolean needsRedraw;
    /**
     * Null until setOnBtnClick runs. setMode returns early without it (except in STEP7), and most
     * button handlers check it before calling.
     */
    private OnBtnClickListener listener;
    //桌子
    private TarotTableBean table;
    /**
     * Replaced by setTarotTableList. The arrow buttons page through it with wrap-around while in
     * STEP_SETTING_TABLE.
     */
    private List<TarotTableBean> tables = new ArrayList<>();
    /**
     * Kept in step with table by setTarotTableList and by the arrows, so paging continues from the
     * saved table.
     */
    private int tableIndex = 0;
    //牌阵
    private TarotFormationBean formation;
    /**
     * Replaced by setTarotList. Entering STEP1 restarts at index 0 whenever the list is not empty.
     */
    private List<TarotFormationBean> formations = new ArrayList<>();
    /**
     * Index of formation inside formations while paging in STEP1.
     */
    private int formationIndex = 0;
    //牌面
    private TarotFormationFaceBean currentFace;
    /**
     * Replaced by setTarotListFace. Entering STEP2 restarts at index 0 whenever the list is not
     * empty.
     */
    private List<TarotFormationFaceBean> faces = new ArrayList<>();
    /**
     * Index of currentFace inside faces while paging in STEP2.
     */
    private int faceIndex = 0;
    //牌
    private List<FaceCardBean> cards = new ArrayList<>();
    /**
     * The drawn cards in pick order during a live reading, or the stored result in STEP7. Entry i
     * - 1 belongs to formation position i, which is how addFaceCard, the STEP6 and STEP7 taps and
     * the submit step line up.
     */
    private List<FaceCardBean> selectedCards = new ArrayList<>();
    /**
     * Margins are in design px and scaled on use; padding is overwritten in onDraw.
     */
    private int padding = 80;
    private int leftMargin = 80;
    private int rightMargin = 80;
    /**
     * At the start values the table step draws its frame at topMargin * 2 = 174 design px.
     * bottomMargin leaves a 315 design px band for the buttons and the 200 px description panel.
     */
    private int topMargin = 87;
    private int bottomMargin = 315;
    /**
     * Base time in ms. Slides run for twice this (1400), drops and card taps for a half or a
     * quarter (350 or 175), and flips are spaced one duration apart.
     */
    private int animDuration = 700;
    /**
     * Holds the STEP1 position cards, then the STEP3 backs. After collectCards it holds the fanned
     * deck in index order, and the STEP5 tags index into it.
     */
    private List<MoveLayout> cardLayouts = new ArrayList<>();
    /**
     * Face cards built by addFaceCard during a draw, or by addQuestionCard for a stored result.
     * Index i matches selectedCards and pickedLayouts.
     */
    private List<MoveLayout> flipLayouts = new ArrayList<>();
    /**
     * Left pile of the cut: the back half of the right pile, and later the centre pile as well.
     */
    private List<MoveLayout> movedLayouts = new ArrayList<>();
    /**
     * Centre pile of the cut: the first third of the deck, plus one card.
     */
    private List<MoveLayout> firstThirdLayouts = new ArrayList<>();
    /**
     * Right pile of the cut. After moveCardsRight it holds every card, and collectCards makes it
     * the new deck order.
     */
    private List<MoveLayout> remainingLayouts = new ArrayList<>();
    /**
     * Holds the lifted card's raised position and elevation only; it is never added to the view.
     */
    private MoveLayout dragTarget = new MoveLayout(getContext());
    /**
     * Backs accepted into the drop zone, in pick order. swapStacks pairs them by index with
     * flipLayouts, and selectEndListener removes them.
     */
    private List<MoveLayout> pickedLayouts = new ArrayList<>();
    /**
     * Zero until the first onDraw or setMoveLayoutResultCount reads the real size; every placement
     * maths depends on them.
     */
    private int viewWidth=0;
    private int viewHeight=0;
    /**
     * View size divided by the design size. scaleWidth and scaleHeight multiply design px by
     * these.
     */
    private float widthScale, heightScale;

    /**
     * Set by the two draw buttons before STEP5. While true, onTouchEvent refuses to pan the deck.
     */
    private boolean isNumberDraw;//是否是数字抽牌

    /**
     * Every constructor runs initViews, so the fixed children and listeners exist however the view
     * is created.
     */
    public TarotView(Context context) {
        super(context);
        initViews(context, this);
    }

    public TarotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, this);
    }

    public TarotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, this);
    }

    /**
     * Stores the list reference as is. It must be set before STEP1 is entered, since setMode takes
     * entry 0 from it and onDraw reads that formation.
     */
    public void setTarotList(List<TarotFormationBean> mFormationList) {
        formations = mFormationList;
    }

    /**
     * Stores the list reference; STEP2 takes entry 0 and onDraw reads its name, price and images.
     */
    public void setTarotListFace(List<TarotFormationFaceBean> mFaceList) {
        faces = mFaceList;
    }

    /**
     * Must run before STEP_SETTING_TABLE is shown, because that branch of onDraw reads table
     * directly.
     */
    public void setTarotTableList(List<TarotTableBean> mTableList) {
        // The key is per user and defaults to 1L. If no table has the saved id, tableIndex and
        // table keep their previous values.
        long id = (long) SpUtils.get(context, "tarotTable" + MyApp.getUserInfo().getId(), 1L);
        tables = mTableList;
        for (int i = 0; i < tables.size(); i++) {
            if (tables.get(i).getId() == id) {
                tableIndex = i;
                table = tables.get(i);
                break;
            }
        }
    }

    /**
     * Prepares the deck for a live draw. It gives each card a random orientation, shuffles,
     * performs a three-pile cut, stores the result in cards and enters STEP3. The orientation is
     * written onto the beans passed in. currentFace must be set already, since STEP3 builds its
     * backs from it.
     */
    public void setTarotListFaceCard(List<FaceCardBean> mList) {
        LogUtils.log( "SSSSS", "**********原数据***************");
        for (int i = 0; i < mList.size(); i++) {
            FaceCardBean info = mList.get(i);
            LogUtils.log( "SSSSS", "getName=" + info.getName()+",getSeq=" + info.getSeq()+",isOrientation=" + info.isOrientation());
        }

        for (int i = 0; i < mList.size(); i++) {//设置随机正逆位
            // true shows a card upright and false reversed, as the submit step collects
            // !isOrientation cards as reversed.
            boolean bo = random.nextBoolean();
            mList.get(i).setOrientation(bo);
        }

        // cards holds whatever AppUtils.shuffle returns; it is refilled from mRighList at the end,
        // after every card has been copied into the piles below.
        cards = AppUtils.shuffle(mList);
        int mTotal = cards.size();
        // Three piles model a physical cut: centre, right and left. Cards only ever move between
        // them, so the total stays mTotal.
        List<FaceCardBean> mCentreList = new ArrayList<>();
        List<FaceCardBean> mRighList = new ArrayList<>();
        List<FaceCardBean> mLeftList = new ArrayList<>();
        // random1 is in -2..2: 0 comes up one time in three and each other value one in six. It
        // moves the cut point by that many cards.
        int random1 = random.nextInt(3);
        if (random.nextBoolean()) {
            random1 = -1 * random1;
        }
        LogUtils.log( "SSSSS", "random1=" + random1);
        for (int i = 0; i < mTotal; i++) {//中间向右切牌
            FaceCardBean info = cards.get(i);
            // With 78 cards and random1 = 1 the centre cut is the first 27 shuffled cards; the
            // other 51 go right.
            if (i < mTotal / 3 + random1) {
                mCentreList.add(info);
            } else {
                mRighList.add(info);
            }
        }
        LogUtils.log( "SSSSS", "中间向右切牌= mCentreList" + mCentreList.size());
        for (int i = 0; i < mCentreList.size(); i++) {
            FaceCardBean info = mCentreList.get(i);
            LogUtils.log( "SSSSS", "getName=" + info.getName()+",getSeq=" + info.getSeq()+",isOrientation=" + info.isOrientation());
        }
        LogUtils.log( "SSSSS", "中间向右切牌= mRighList" + mRighList.size());
        for (int i = 0; i < mRighList.size(); i++) {
            FaceCardBean info = mRighList.get(i);
            LogUtils.log( "SSSSS", "getName=" + info.getName()+",getSeq=" + info.getSeq()+",isOrientation=" + info.isOrientation());
        }
        int random2 = random.nextInt(3);
        if (random.nextBoolean()) {
            random2 = -1 * random2;
        }
        LogUtils.log( "SSSSS", "random1=" + random2);
        //右边向左切牌：每次移除当前下标的牌，下标保持不变
        for (int i = mRighList.size() / 2 + random2; i < mRighList.size(); i--,i++) {
            mLeftList.add(mRighList.get(i));
            mRighList.remove(i);
        }

        LogUtils.log( "SSSSS", "右边向左切牌= mRighList" + mRighList.size());
        LogUtils.log( "SSSSS", "右边向左切牌= mLeftList" + mLeftList.size());
        for (int i = 0; i < mLeftList.size(); i++) {
            FaceCardBean info = mLeftList.get(i);
            LogUtils.log( "SSSSS", "getName=" + info.getName()+",getSeq=" + info.getSeq()+",isOrientation=" + info.isOrientation());
        }

        // Left pile becomes the moved right tail followed by the whole centre cut; the centre is
        // then emptied.
        mLeftList.addAll(mLeftList.size(), mCentreList);
        mCentreList.clear();
        LogUtils.log( "SSSSS", "中间向左切牌= mLeftList" + mLeftList.size());
        for (int i = 0; i < mLeftList.size(); i++) {
            FaceCardBean info = mLeftList.get(i);
            LogUtils.log( "SSSSS", "getName=" + info.getName()+",getSeq=" + info.getSeq()+",isOrientation=" + info.isOrientation());
        }

        // Final order: kept right head, then moved right tail, then centre cut. That is the
        // shuffled list with its centre cut moved to the end; with the numbers above, shuffled
        // cards 27-77 then 0-26.
        mRighList.addAll(mRighList.size(), mLeftList);
        mLeftList.clear();
        LogUtils.log( "SSSSS", "左边向右切牌= mLeftList" + mRighList.size());
        for (int i = 0; i < mRighList.size(); i++) {
            FaceCardBean info = mRighList.get(i);
            LogUtils.log( "SSSSS", "getName=" + info.getName()+",getSeq=" + info.getSeq()+",isOrientation=" + info.isOrientation());
        }
        LogUtils.log( "SSSSS", "**********洗牌后*************");
        for (int i = 0; i < cards.size(); i++) {
            FaceCardBean info = cards.get(i);
            LogUtils.log( "SSSSS", "getName=" + info.getName()+",getSeq=" + info.getSeq()+",isOrientation=" + info.isOrientation());
        }
        LogUtils.log( "SSSSS", "**********切牌结束*************");
        // mRighList holds every card at this point, so clearing cards first loses nothing.
        cards.clear();
        // Card data is bound to the dealt layouts by index in this order in collectCards.
        cards.addAll(mRighList);
        for (int i = 0; i < cards.size(); i++) {
            FaceCardBean info = cards.get(i);
            LogUtils.log( "SSSSS", "getName=" + info.getName()+",getSeq=" + info.getSeq()+",isOrientation=" + info.isOrientation());
        }
        // Enters the shuffle step; the back cards are built on the next draw.
        setMode(ShowMode.STEP3);
    }


    /**
     * Rebuilds selectedCards for the stored-result view, so that STEP7 taps can look a card up by
     * its 0-based position.
     */
    public void setTarotListFaceCardSelect(List<FaceCardBean> mSelectCard) {

        selectedCards.clear();
        // questionInfo is only set by setMoveLayoutResultCount, which must run first. The output
        // follows the question's card order, takes the first match per seq and skips seqs with no
        // match.
        for (int i = 0; i < questionInfo.getQuestion().getCards().size(); i++) {
            for (int j = 0; j < mSelectCard.size(); j++) {
                FaceCardBean info = mSelectCard.get(j);
                if (questionInfo.getQuestion().getCards().get(i)==info.getSeq()) {
                    selectedCards.add(info);
                    break;
                }
            }
        }
        // Second pass: any picked card whose seq is in the reverse list is turned reversed.
        for (int i = 0; i < selectedCards.size(); i++) {
            for (int j = 0; j < questionInfo.getQuestion().getReverse().size(); j++) {
                if (questionInfo.getQuestion().getReverse().get(j)==selectedCards.get(i).getSeq()) {
                    // Only marks reversed cards. Other cards keep the orientation they came in
                    // with.
                    selectedCards.get(i).setOrientation(false);
                }
            }
        }
    }


    /**
     * Called after a face purchase succeeds; currentFace must be the face that was bought.
     */
    public void setBuyTarotFaceResule() {
        // -1 moves the face into the free branch of onDraw. Matching list entries are updated too,
        // so paging back to the face keeps it shown as bought.
        currentFace.setExpireTime(-1L);
        for (int i = 0; i < faces.size(); i++) {
            if (currentFace.getId() == faces.get(i).getId()) {
                faces.get(i).setExpireTime(-1L);
            }
        }
        // Clearing needsRedraw is what lets the next onDraw rebuild the price and buy controls;
        // invalidate alone would hit the early return.
        needsRedraw=false;
        invalidate();
    }

    /**
     * Same pattern as the face purchase, applied to the shown formation and its matching list
     * entries.
     */
    public void setBuyTarotFormationResule() {
        formation.setExpireTime(-1L);
        for (int i = 0; i < formations.size(); i++) {
            if (formation.getId() == formations.get(i).getId()) {
                formations.get(i).setExpireTime(-1L);
            }
        }
        needsRedraw=false;
        invalidate();
    }

    /**
     * Same pattern for the table. table must be non-null, which setTarotTableList only guarantees
     * when the saved id matched.
     */
    public void setBuyTarotTableResule() {
        table.setExpireTime(-1L);
        for (int i = 0; i < tables.size(); i++) {
            if (table.getId() == tables.get(i).getId()) {
                tables.get(i).setExpireTime(-1L);
            }
        }
        needsRedraw=false;
        invalidate();
    }

    /**
     * Set only by setMoveLayoutResultCount. It is read by setTarotListFaceCardSelect and by the
     * STEP7 tap handler.
     */
    private TarotQuestionInfoBean questionInfo;

    /**
     * 按问答结果摆放牌阵
     */
    public void setMoveLayoutResultCount(TarotQuestionInfoBean mInfo) {
        questionInfo = mInfo;
        viewWidth =  getWidth();
        viewHeight = getHeight();
        widthScale=viewWidth / AppConstants.DESIGN_WIDTH;
        heightScale=viewHeight / AppConstants.DESIGN_HEIGHT;
        padding= + UpdateUtils.dip2px(5,context);
        // flipLayouts is emptied before the new result cards are appended, so their indices start
        // at 0 and match selectedCards.
        flipLayouts.clear();

        // The formation's grid size in cells. Entry coordinates below are multiplied by the cell
        // size.
        double width = mInfo.getQuestion().getFormationWidth();
        double height = mInfo.getQuestion().getFormationHeight();
        // These fields are changed in place: from 87 and 315 they become 174 and 228. A second
        // call would shift them again.
        bottomMargin = bottomMargin - topMargin;
        topMargin = topMargin * 2;
        // Usable area is the view minus the scaled side margins and padding on both sides. At
        // scale 1, with a 1080 px view and padding 15, that is 1080 - 80 - 80 - 30 = 890 px.
        int viewWidth7 =  viewWidth - scaleWidth(leftMargin) - scaleWidth(rightMargin) - padding * 2;
        int viewHeight7 =  viewHeight - scaleHeight(topMargin) - scaleHeight(bottomMargin) - padding * 2;
        LogUtils.log( "SSSSS", "viewWidth7=" + viewWidth7+",viewHeight7=" + viewHeight7);
        // Cell size per grid unit: 890 px over a 5-wide grid is 178 px per column.
        double itemWidth = viewWidth7 / width;
        double itemHeight = viewHeight7 / height;
        // Width over height of the question's face images, used to derive card height from card
        // width.
        float mScaleCard = mInfo.getQuestion().getFaceWidth() / (float) mInfo.getQuestion().getFaceHeight();
        int mCardWidth = (int) (viewWidth7);
        // Compound assignment truncates to int. A usable width of 1000 gives 240, and a 5-wide
        // formation then gives cards 240 * 3 / 5 = 144 px wide.
        mCardWidth *= 0.24f;//卡片宽度占比
        int item = 0;
        if (width >= height) {
            item = (int) (mCardWidth * (3.0 / width));//卡片大小
        } else {
            item = (int) (mCardWidth * (3.0 / height));//卡片大小
        }
        // Card height follows the face's width/height ratio; a 0.6 ratio turns 144 into 240.
        int itemHeightCard = (int) (item / mScaleCard);//卡片高度大小
        List<List<Double>> formationList = mInfo.getQuestion().getFormation();
        for (int i = 0; i < formationList.size(); i++) {
            List<Double> mFormation = formationList.get(i);
            // Each formation entry is [row, column], so index 1 is X and index 0 is Y, both in
            // grid cells.
            double doubleX = mFormation.get(1);
            double doubleY = mFormation.get(0);
            // The question's card list is read at the same index as the formation, so it needs at
            // least as many entries.
            addQuestionCard(itemWidth, itemHeight, item, itemHeightCard, doubleX, doubleY, i + 1, mInfo.getQuestion().getTransverseCard(), mInfo.getQuestion().getFaceId(), mInfo.getQuestion().getCards().get(i), mInfo.getQuestion().getFaceWidth(), mInfo.getQuestion().getFaceHeight(), mInfo.getQuestion().getReverse(), mInfo.getQuestion().getLabel());
        }
    }

    /**
     * Needed before any step change other than STEP7 has effect, and before the buy, preview and
     * submit buttons do anything.
     */
    public void setOnBtnClick(OnBtnClickListener mListener) {
        listener = mListener;
    }


    /**
     * STEP7 shows a stored question result and is the only mode setMode handles without a
     * listener.
     */
    public enum ShowMode {
        /**
         * The setMode titles show the flow: STEP0 resets, STEP1 picks a formation, STEP2 a face,
         * STEP3 shuffles, STEP4 cuts, STEP5 draws, STEP6 shows the result. STEP_SETTING_TABLE
         * picks a table.
         */
        STEP0, STEP1, STEP2, STEP3, STEP4, STEP5, STEP6, STEP7, STEP_SETTING_TABLE
    }

    /**
     * Entry point for every step change. It records the mode, resets the state that step starts
     * from, sets the host title, then forces a rebuild through needsRedraw and invalidate.
     */
    public void setMode(ShowMode mode) {
        this.mode = mode;
        // mode is stored even when no listener is set. Every mode but STEP7 then returns before
        // resetting needsRedraw, so that state is not redrawn until something else invalidates.
        if (listener == null && mode != ShowMode.STEP7) return;
        switch (mode) {
            case STEP0:
                listener.setTitle("塔罗问答");
                // STEP0 drops the chosen formation, removes the position cards and picked backs,
                // and forgets the picks.
                formation = null;
                clearCards();
                selectedCards.clear();
                // The face cards are removed from the view here, but the list is kept. STEP5's
                // onDraw and setMoveLayoutResultCount clear it later.
                for (int i = 0; i < flipLayouts.size(); i++)
                    this.removeView(flipLayouts.get(i));
                break;
            case STEP_SETTING_TABLE://设置桌面
                listener.setTitle("设置桌面");
                break;
            case STEP1: //选择牌阵
                listener.setTitle("选择牌阵");
                // An empty list leaves formation as it was, which after STEP0 is null, and STEP1's
                // onDraw reads it.
                if (formations.size() > 0) {
                    formationIndex = 0;
                    formation = formations.get(formationIndex);
                }
                break;
            case STEP2: //选择牌面
                listener.setTitle("选择牌面");
                // An empty list leaves currentFace as it was; STEP2's onDraw reads it.
                if (faces.size() > 0) {
                    faceIndex = 0;
                    currentFace = faces.get(faceIndex);
                }
                break;
            case STEP3: //开始洗牌
                listener.setTitle("开始洗牌");
                break;
            case STEP4: //开始切牌
                listener.setTitle("开始切牌");
                break;
            case STEP5: //开始抽牌
                listener.setTitle("开始抽牌");
                break;
            case STEP6: //抽牌结果
                listener.setTitle("抽牌结果");
                break;
            default:
                break;
        }
        // Runs for every mode that gets past the listener check, so each step change rebuilds once
        // on the next draw.
        needsRedraw = false;
        invalidate();
    }

    /**
     * 添加回答卡片
     */
    private void addQuestionCard(double targetWidth, double targetHeight, int mCardWidth, int mCardHeight, double doubleX, double doubleY, int i, List<Integer> transverseList, Long faceId, int cardsList, int faceWidth, int faceHeight, List<Integer> reverse, List<TarotQuestionInfoBean.QuestionBean.LabelBean> labelBeans) {
        boolean isVertical = true;
        if (transverseList != null && transverseList.size() > 0) {
            for (int j = 0; j < transverseList.size(); j++) {
                // Transverse positions are 1-based. A listed position swaps the card's max width
                // and height so it lies sideways.
                if (transverseList.get(j) == i) {
                    isVertical = false;
                    break;
                }
            }
        }
        // Inflating with a null root means the layout's own root layout params are not applied;
        // the MoveLayout size comes from the params set below.
        View parent = LayoutInflater.from(context).inflate(R.layout.drag_sub_view, null);
        ImageView iv_card = parent.findViewById(R.id.iv_card);
        // The tag is the 0-based position, used in STEP7 to index selectedCards.
        iv_card.setTag(i - 1);
        iv_card.setOnClickListener(this);
        float textSize1;
        if (isVertical) {
            textSize1 = mCardWidth * 0.15f;
            iv_card.setMaxWidth(mCardWidth);
            iv_card.setMaxHeight(mCardHeight);
        } else {
            textSize1 = mCardHeight * 0.15f;
            iv_card.setMaxWidth(mCardHeight);
            iv_card.setMaxHeight(mCardWidth);
        }
        // ImageView applies maxWidth and maxHeight only when adjustViewBounds is true, so this
        // keeps the image within the card box while keeping its aspect.
        iv_card.setAdjustViewBounds(true);
        boolean reversal = true;
        if (reverse != null && reverse.size() > 0) {
            for (int j = 0; j < reverse.size(); j++) {
                // A seq in the reverse list is drawn reversed (false); all others upright.
                if (reverse.get(j)==cardsList) {
                    reversal = false;
                    break;
                }
            }
        }
        ImageManager.loadCardImageTransformed(context, faceId, cardsList,
                R.drawable.waite_tarot_99, faceWidth, faceHeight, iv_card, isVertical, reversal);

        // Text is 15% of the card's short side, never below 30 before scaling; labels use 80% of
        // that.
        if (textSize1 < 30) textSize1 = 30;
        float textSize2 = textSize1 * 0.8f;
        List<TarotQuestionInfoBean.QuestionBean.LabelBean> labels = labelBeans;
        if (labels != null) {
            int size1 = labels.size();
            for (int j = 0; j < size1; j++) {
                TarotQuestionInfoBean.QuestionBean.LabelBean label = labels.get(j);
                List<Integer> pos = label.getPos();
                // pos[0] is the 0-based position this label belongs to.
                if (pos.get(0) == i - 1) {
                    String lbl = label.getLbl().replace("\n", "");
                    TextView tv_text_index_left = parent.findViewById(R.id.tv_text_3);
                    tv_text_index_left.setText(lbl);
                    tv_text_index_left.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth((int) textSize2));
                    tv_text_index_left.setVisibility(View.VISIBLE);
                    tv_text_index_left.setElevation(1f);
                }
            }
        }

        // setMove(false) is the same flag onClick toggles to lift a card; result cards start
        // lowered and fixed in size.
        MoveLayout v_move = new MoveLayout(context);
        v_move.setViewWidthHeight(viewWidth,viewHeight);
        v_move.setClickable(true);

        // The MoveLayout spans a whole grid cell of targetWidth by targetHeight, and the smaller
        // card image is centred inside it.
        LayoutParams params = new LayoutParams((int) targetWidth, (int) targetHeight);
        // The cell box is placed by grid cell from the frame's inner corner. The card is centred
        // in it with Gravity.CENTER.
        params.setMargins(scaleWidth(leftMargin) + padding + (int) (targetWidth * doubleX), scaleWidth(topMargin) + padding + (int) (targetHeight * doubleY), 0, 0);
        v_move.setLayoutParams(params);
        v_move.setGravity(Gravity.CENTER);
        v_move.addView(parent);
        v_move.setFixedSize(true);
        v_move.setMove(false);
        v_move.setIdentity(i);
        this.addView(v_move);
        v_move.setVisibility(View.VISIBLE);
        flipLayouts.add(v_move);
    }

    /**
     * 添加牌阵预览中的位置牌
     */
    private void addFormationCard(double targetWidth, double targetHeight, int mCardWidth, int mCardHeight, double doubleX, double doubleY, int i) {
        boolean isVertical = true;
        List<Integer> transverseCard = formation.getTransverseCard();
        if (transverseCard != null && transverseCard.size() > 0) {
            for (int j = 0; j < transverseCard.size(); j++) {
                if (transverseCard.get(j) == i) {
                    isVertical = false;
                    break;
                }
            }
        }
        View parent = LayoutInflater.from(context).inflate(R.layout.drag_sub_view, null);
        ImageView iv_card = parent.findViewById(R.id.iv_card);
        float textSize1;
        if (isVertical) {
            textSize1 = mCardWidth * 0.15f;
            iv_card.setImageResource(R.drawable.cardback_step1_bg);
        } else {
            textSize1 = mCardHeight * 0.15f;
            iv_card.setImageResource(R.drawable.cardback_step1_false_bg);
        }
        TextView tv_text_index = parent.findViewById(R.id.tv_text_index);
        // The 1-based position number shown on the placeholder.
        tv_text_index.setText("" + i);
        tv_text_index.setVisibility(View.VISIBLE);
        if (textSize1 < 30) textSize1 = 30;
        tv_text_index.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth((int) textSize1));
        float textSize2 = textSize1 * 0.8f;
        // The bounds are not swapped for sideways cards here; the sideways look comes from the
        // sideways back drawable chosen above.
        iv_card.setMaxWidth(mCardWidth);
        iv_card.setMaxHeight(mCardHeight);
        List<TarotFormationBean.LabelBean> labels = formation.getLabel();
        if (labels != null) {
            int size1 = labels.size();
            for (int j = 0; j < size1; j++) {
                TarotFormationBean.LabelBean label = labels.get(j);
                List<Integer> pos = label.getPos();
                if (pos.get(0) == i - 1) {
                    String lbl = label.getLbl();
                    TextView tv_text;
                    //pos[1] 决定标签显示在哪个位置
                    switch (pos.get(1)) {
                        case 0:
                            tv_text = parent.findViewById(R.id.tv_text_0);
                            lbl = "\r\n\r\n" + lbl;
                            break;
                        case 1:
                            tv_text = parent.findViewById(R.id.tv_text_1);
                            break;
                        case 2:
                            tv_text = parent.findViewById(R.id.tv_text_2);
                            break;
                        case 3:
                            tv_text = parent.findViewById(R.id.tv_text_3);
                            break;
                        case 4:
                            tv_text = parent.findViewById(R.id.tv_text_4);
                            break;
                        default:
                            // continue applies to the label loop, so a pos[1] outside 0-4 skips
                            // that label.
                            continue;
                    }
                    tv_text.setText(lbl);
                    tv_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth((int) textSize2));
                    tv_text.setVisibility(View.VISIBLE);
                }
            }
        }

        MoveLayout v_move = new MoveLayout(context);
        v_move.setViewWidthHeight(viewWidth,viewHeight);
        v_move.setClickable(true);

        LayoutParams params = new LayoutParams((int) targetWidth, (int) targetHeight);
        params.setMargins(scaleWidth(leftMargin) + padding + (int) (targetWidth * doubleX), scaleWidth(topMargin) + padding + (int) (targetHeight * doubleY), 0, 0);
        v_move.setLayoutParams(params);
        v_move.setGravity(Gravity.CENTER);
        v_move.addView(parent);
        v_move.setFixedSize(true);
        v_move.setMove(false);
        v_move.setIdentity(i);
        this.addView(v_move);
        cardLayouts.add(v_move);
    }

    /**
     * 添加牌背面
     */
    private void addBackCard(int faceWidth, int faceHeight, int position) {
        // Width and height are scaled separately, so the back keeps the face's aspect only when
        // both scales are equal.
        int w = scaleWidth(faceWidth);
        int h = scaleHeight(faceHeight);
        // Width is capped at a fifth of the view, keeping the ratio. View 1080 caps at 216, so 300
        // x 500 becomes 216 x 360.
        if (w > viewWidth/5.0f) {
            int maxWidth = (int) (viewWidth/5.0f);
            h = h * maxWidth / w;
            w = maxWidth;
        }
        View parent = LayoutInflater.from(context).inflate(R.layout.drag_sub_view, null);
        ImageView iv_card = parent.findViewById(R.id.iv_card);
        // Index 99 is loaded wherever a card back is shown.
        ImageManager.loadCardImage(context, currentFace.getId(), 99,
                R.drawable.waite_tarot_99, currentFace.getWidth(), currentFace.getHeight(), iv_card);

        MoveLayout v_move = new MoveLayout(context);
        v_move.setViewWidthHeight(viewWidth,viewHeight);
        v_move.setClickable(true);

        LayoutParams params = new LayoutParams(w, h);
        // Each card sits scaledPosition / 5 px up and left of the one before, so the pile steps.
        // With scale 1, card 77 is 15 px off centre.
        params.setMargins((viewWidth - w)/2-scaleWidth(position)/5, (viewHeight - h)/2-scaleHeight(position)/5, 0, 0);
        v_move.setLayoutParams(params);
        v_move.setGravity(Gravity.CENTER);
        v_move.addView(parent);
        v_move.setFixedSize(true);
        v_move.setMove(false);
        v_move.setIdentity(position);
        this.addView(v_move);
        cardLayouts.add(v_move);

    }

    /**
     * 添加牌正面
     */
    private void addFaceCard(double targetWidth, double targetHeight, int mCardWidth, int mCardHeight, double doubleX, double doubleY, int i) {
        boolean isVertical = true;
        List<Integer> transverseCard = formation.getTransverseCard();
        if (transverseCard != null && transverseCard.size() > 0) {
            for (int j = 0; j < transverseCard.size(); j++) {
                if (transverseCard.get(j) == i) {
                    isVertical = false;
                    break;
                }
            }
        }
        View parent = LayoutInflater.from(context).inflate(R.layout.drag_sub_view, null);
        ImageView iv_card = parent.findViewById(R.id.iv_card);
        // The back, loaded as index 99, is what the first half of each flip rotates away.
        ImageView iv_card_bg = parent.findViewById(R.id.iv_card_bg);
        iv_card_bg.setVisibility(View.VISIBLE);
        iv_card_bg.setOnClickListener(this);
        // Disabled, so the back never fires a click; only the face's tag is used in STEP6.
        iv_card_bg.setEnabled(false);
        iv_card.setTag(i - 1);
        iv_card.setOnClickListener(this);
        float textSize1;
        if (isVertical) {
            textSize1 = mCardWidth * 0.15f;
            iv_card.setMaxWidth(mCardWidth);
            iv_card.setMaxHeight(mCardHeight);
            iv_card_bg.setMaxWidth(mCardWidth);
            iv_card_bg.setMaxHeight(mCardHeight);
        } else {
            textSize1 = mCardHeight * 0.15f;
            iv_card.setMaxWidth(mCardHeight);
            iv_card.setMaxHeight(mCardWidth);
            iv_card_bg.setMaxWidth(mCardHeight);
            iv_card_bg.setMaxHeight(mCardWidth);
        }
        iv_card.setAdjustViewBounds(true);
        iv_card_bg.setAdjustViewBounds(true);
        // The pick for this position. Its seq selects the face image and its orientation decides
        // whether the image is drawn reversed.
        FaceCardBean card = selectedCards.get(i - 1);
        LogUtils.log( "SSSSS", "抽中的牌*********************");
        LogUtils.log( "SSSSS", "getName=" + card.getName()+",getSeq=" + card.getSeq()+",isOrientation=" + card.isOrientation());
        ImageManager.loadCardImageTransformed(context, currentFace.getId(), card.getSeq(),
                R.drawable.waite_tarot_99, currentFace.getWidth(), currentFace.getHeight(), iv_card, isVertical, card.isOrientation());
        ImageManager.loadCardImageTransformed(context, currentFace.getId(), 99,
                R.drawable.waite_tarot_99, currentFace.getWidth(), currentFace.getHeight(), iv_card_bg, isVertical, card.isOrientation());

        if (textSize1 < 30) textSize1 = 30;
        float textSize2 = textSize1 * 0.8f;
        List<TarotFormationBean.LabelBean> labels = formation.getLabel();
        if (labels != null) {
            int size1 = labels.size();
            for (int j = 0; j < size1; j++) {
                TarotFormationBean.LabelBean label = labels.get(j);
                List<Integer> pos = label.getPos();
                if (pos.get(0) == i - 1) {
                    String lbl = label.getLbl().replace("\n", "");
                    TextView tv_text_index_left = parent.findViewById(R.id.tv_text_3);
                    tv_text_index_left.setText(lbl);
                    tv_text_index_left.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth((int) textSize2));
                    tv_text_index_left.setVisibility(View.VISIBLE);
                    tv_text_index_left.setElevation(1f);
                }
            }
        }

        MoveLayout v_move = new MoveLayout(context);
        v_move.setViewWidthHeight(viewWidth,viewHeight);
        v_move.setClickable(true);
        // The bean travels with the layout so the card's data can be read back from the view.
        v_move.setData(card);

        LayoutParams params = new LayoutParams((int) targetWidth, (int) targetHeight);
        // Built one view width to the right and invisible. STEP6 shows it and swapStacks slides it
        // into its slot.
        params.setMargins(viewWidth + scaleWidth(leftMargin) + padding + (int) (targetWidth * doubleX), scaleWidth(topMargin) + padding + (int) (targetHeight * doubleY), 0, 0);
        v_move.setLayoutParams(params);
        v_move.setGravity(Gravity.CENTER);
        v_move.addView(parent);
        v_move.setFixedSize(true);
        v_move.setMove(false);
        v_move.setIdentity(i);
        this.addView(v_move);
        v_move.setVisibility(View.INVISIBLE);
        flipLayouts.add(v_move);


    }

    /**
     * 在牌阵中摆放抽中的牌
     */
    private void layoutFaceCard(int pos) {
        // This local list shadows the field of the same name; the field is reached through
        // this.formation.
        List<List<Double>> formation = this.formation.getFormation();
        double mX = this.formation.getWidth();
        double mY = this.formation.getHeight();

        int viewWidth6 =  viewWidth - scaleWidth(leftMargin) - scaleWidth(rightMargin) - padding * 2;
        int viewHeight6 =  viewHeight - scaleHeight(topMargin) - scaleHeight(bottomMargin) - padding * 2;
        double itemWidth = viewWidth6 / mX;
        double itemHeight = viewHeight6 / mY;
        LogUtils.log( "SSSSS", "viewWidth6=" + viewWidth6+",viewHeight6=" + viewHeight6);
        // Same geometry as the STEP1 preview, except the height uses the chosen face's ratio.
        float mScaleCard = currentFace.getWidth() / (float) currentFace.getHeight();
        int mCardWidth = (int) (viewWidth6);
        mCardWidth *= 0.24f;//卡片宽度占比
        int item = 0;
        if (mX >= mY) {
            item = (int) (mCardWidth * (3.0 / mX));//卡片大小
        } else {
            item = (int) (mCardWidth * (3.0 / mY));//卡片大小
        }
        int itemHeightCard = (int) (item / mScaleCard);//卡片高度大小
        List<Double> mFormation = formation.get(pos);
        double doubleX = mFormation.get(1);
        double doubleY = mFormation.get(0);
        addFaceCard(itemWidth, itemHeight, item, itemHeightCard, doubleX, doubleY, pos + 1);
    }

    /**
     * 清除所有位置牌的信息
     */
    private void clearCards() {
        // flipLayouts is not cleared here; STEP0 removes those views itself.
        for (int i = 0; i < cardLayouts.size(); i++)
            this.removeView(cardLayouts.get(i));
        cardLayouts.clear();
        for (int i = 0; i < pickedLayouts.size(); i++)
            this.removeView(pickedLayouts.get(i));
        pickedLayouts.clear();
    }

    /**
     * With widthScale 1.5, 80 design px becomes 120 px.
     */
    private int scaleWidth(int size){
        // Truncates toward zero.
        return (int) (size * widthScale);
    }
    /**
     * The vertical counterpart of scaleWidth, using heightScale.
     */
    private int scaleHeight(int size){
        return (int) (size * heightScale);
    }

    /**
     * Parses an inline JSON formation with Gson. It has 23 [row, column] positions on a 5 by 5.6
     * grid and a transverseCard list of sideways positions.
     */
    private TarotFormationBean getTestData() {
        return new Gson().fromJson(" {\n        \"id\": 2,\n        \"name\": \"\u5723\u4e09\u89d2\u5360\u535c\",\n        \"preview\": \"321\",\n        \"cardAmount\": 3,\n        \"commentary\": \"\u8fc7\u53bb\u3001\u73b0\u5728\u3001\u672a\u6765\",\n        \"formation\": [[2.0, 1.0], [1.0, 1.0], [1.0, 2.0], [1.0, 3.0], [2.0, 3.0], [3.0, 3.0], [3.0, 2.0], [3.0, 1.0], [0.0, 1.0], [0.0, 2.5], [4.0, 1.0], [4.0, 2.5], [0.3, 0.0], [0.3, 4.0], [3.0, 0.0], [4.0, 0.0], [3.0, 4.0], [4.0, 4.0], [4.6, 1.6], [4.6, 1.9], [4.6, 2.2], [4.6, 2.5], [2.0, 2.0]],\n  \"transverseCard\": [0, 2, 5, 6, 7, 11, 12, 13, 14],\n  \"width\": 5,\n  \"height\": 5.6,\n        \"randomTake\": [{\"card\":22,\"indexes\":[2,5,8]}],\n        \"handTake\": [56, 78],\n        \"details\": \"\uff11\u4e3a\u8fc7\u53bb\uff0c\uff12\u4e3a\u73b0\u5728\uff0c\uff13\u4e3a\u672a\u6765\u3002\"\n    }",
                TarotFormationBean.class);
    }

    /**
     * Creates each fixed control once, adds them as children and wires their click handlers. The
     * handlers read mode at click time, so one set of listeners serves every step.
     */
    private void initViews(Context context, TarotView view) {
        this.context = context;
        cardLayouts = new ArrayList<>();
        tableBackground = new ImageView(context);
        frameView = new View(context);
        dropZone = new View(context);
        leftButton = new ImageView(context);
        rightButton = new ImageView(context);
        cardImage = new ImageView(context);
        cardImage2 = new ImageView(context);
        confirmButton = new TextView(context);
        buyButton = new TextView(context);
        previewButton = new TextView(context);
        numberDrawButton = new TextView(context);
        manualDrawButton = new TextView(context);
        priceText = new TextView(context);
        freeText = new TextView(context);
        descText = new ScrollTextView(context);
        titleText = new TextView(context);

        // Children added later are drawn above earlier ones at equal elevation, so the title and
        // text views sit over the frame and background.
        view.addView(tableBackground);
        view.addView(frameView);
        view.addView(dropZone);
        view.addView(cardImage);
        view.addView(cardImage2);
        view.addView(leftButton);
        view.addView(rightButton);
        view.addView(confirmButton);
        view.addView(buyButton);
        view.addView(previewButton);
        view.addView(numberDrawButton);
        view.addView(manualDrawButton);
        view.addView(priceText);
        view.addView(freeText);
        view.addView(descText);
        view.addView(titleText);


        // Elevation 10 keeps the arrows above the frame and text views, which are raised to 1.
        leftButton.setElevation(10f);
        // Pages back through the list for the current step and rebuilds; other steps ignore the
        // tap.
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.log( "SSSSS", "v_btn_left");
                switch (mode) {
                    case STEP1:
                        // Wraps around: from index 0 the pre-decrement lands on the last item.
                        if (formationIndex == 0) formationIndex = formations.size();
                        formation = formations.get(--formationIndex);
                        break;
                    case STEP2:
                        if (faceIndex == 0) faceIndex = faces.size();
                        currentFace = faces.get(--faceIndex);
                        break;
                    case STEP_SETTING_TABLE:
                        if (tableIndex == 0) tableIndex = tables.size();
                        table = tables.get(--tableIndex);
                        break;
                    default:
                        return;
                }
                needsRedraw = false;
                invalidate();
            }
        });

        rightButton.setElevation(10f);
        // Pages forward with the same per-step lists and rebuild as the left arrow.
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.log( "SSSSS", "v_btn_right");
                switch (mode) {
                    case STEP1:
                        // Wraps from the last item back to 0.
                        if (formationIndex == formations.size() - 1) formationIndex = 0;
                        else formationIndex++;
                        formation = formations.get(formationIndex);
                        break;
                    case STEP2:
                        if (faceIndex == faces.size() - 1) faceIndex = 0;
                        else faceIndex++;
                        currentFace = faces.get(faceIndex);
                        break;
                    case STEP_SETTING_TABLE:
                        if (tableIndex == tables.size() - 1) tableIndex = 0;
                        else tableIndex++;
                        table = tables.get(tableIndex);
                        break;
                    default:
                        return;
                }
                needsRedraw = false;
                invalidate();
            }
        });

        // previewButton is only made visible in STEP2, so currentFace is set whenever this can
        // fire.
        previewButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onPreviewFace(currentFace);
            }
        });

        // Only asks the host to buy. The purchase result comes back through the matching
        // setBuy*Resule method, which redraws.
        buyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mode) {
                    case STEP1:
                        if (listener != null)
                            listener.onBuyFormation(formation);
                        break;
                    case STEP2:
                        if (listener != null)
                            listener.onBuyFace(currentFace);
                        break;
                    case STEP_SETTING_TABLE:
                        if (listener != null)
                            listener.onBuyTable(table);
                        break;
                    default:
                        break;
                }
            }
        });

        // STEP1 moves straight to STEP2, while STEP2 and the table step hand the choice to the
        // host. STEP3 to STEP6 start the animations or the submission for their step.
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mode) {
                    case STEP1:
                        setMode(TarotView.ShowMode.STEP2);
                        break;
                    case STEP2:
                        if (listener != null)
                            listener.onSelectFace(currentFace);
                        break;
                    case STEP_SETTING_TABLE:
                        // Saves the chosen table under the per-user key read when the table list
                        // and the result are loaded.
                        SpUtils.put(context, "tarotTable" + MyApp.getUserInfo().getId(), table.getId());
                        if (listener != null)
                            listener.onSelectTable(table);
                        break;
                    case STEP3:
                        // Hidden while the shuffle runs, so it cannot start again.
                        // shuffleEndListener moves on to STEP4.
                        confirmButton.setVisibility(View.GONE);
                        shuffleCards();
                        break;
                    case STEP4:
                        confirmButton.setVisibility(View.GONE);
                        // The cut piles are appended to, so they are emptied before each cut.
                        movedLayouts.clear();
                        firstThirdLayouts.clear();
                        remainingLayouts.clear();
                        dealCards();
                        break;
                    case STEP5:
                        // The confirm button is hidden when STEP5 is built; resetEndListener shows
                        // it again once every position is filled, so this only runs after the last
                        // pick.
                        setMode(TarotView.ShowMode.STEP6);
                        break;
                    case STEP6:
                        Gson gson = new Gson();
                        List<Integer> allSeqs = new ArrayList<>();
                        List<Integer> reverseSeqs = new ArrayList<>();
                        for (int i = 0; i < selectedCards.size(); i++) {
                            FaceCardBean cardBean = selectedCards.get(i);
                            allSeqs.add(cardBean.getSeq());
                            // isOrientation false means reversed. The listener gets two JSON
                            // arrays: every seq in pick order, and the reversed seqs.
                            if (!cardBean.isOrientation()) reverseSeqs.add(cardBean.getSeq());
                        }
                        // The button is hidden during captureView so it does not appear in the
                        // submitted bitmap, then shown again.
                        confirmButton.setVisibility(View.GONE);
                        Bitmap bitmap = ImageManager.captureView(TarotView.this,TarotView.this.getWidth(),TarotView.this.getHeight());
                        // The same per-user key as setTarotTableList and the table step,
                        // defaulting to 1 when nothing was saved.
                        long tableId = (long) SpUtils.get(context, "tarotTable" + MyApp.getUserInfo().getId(), 1L);
                        if (listener != null)
                            listener.onSubmitResult(currentFace.getId(), formation.getId(), tableId, formation.getName(), gson.toJson(allSeqs), gson.toJson(reverseSeqs), bitmap);
                        confirmButton.setVisibility(View.VISIBLE);
                        break;
                    case STEP7:
                        ToastUtils.show( "STEP7");
                        break;
                    default:
                        break;
                }
            }
        });

        // Both draw buttons enter STEP5; they differ only in isNumberDraw.
        numberDrawButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isNumberDraw = true;
                setMode(TarotView.ShowMode.STEP5);
            }
        });

        manualDrawButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isNumberDraw = false;
                setMode(TarotView.ShowMode.STEP5);
            }
        });

        // ViewGroup skips onDraw by default; without this none of the mode layouts would be built.
        setWillNotDraw(false);
        // No listener exists yet, so setMode only records STEP0 and returns. The first draw still
        // runs because needsRedraw starts false.
        setMode(ShowMode.STEP0);
    }

    /**
     * Runs on every invalidate, but rebuilds children only when needsRedraw is false. Each mode
     * branch then positions its own controls from the current size.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes and padding are refreshed on every draw, before the early return, so scaleWidth
        // and scaleHeight always use the current size.
        viewWidth =  getWidth();
        viewHeight = getHeight();
        widthScale=viewWidth / AppConstants.DESIGN_WIDTH;
        heightScale=viewHeight / AppConstants.DESIGN_HEIGHT;
        padding= + UpdateUtils.dip2px(5,context);
        // All child layout is built here, not in onLayout. needsRedraw makes it run once per state
        // change, so any code that changes what is shown must clear needsRedraw and call
        // invalidate.
        if(needsRedraw)return;
        needsRedraw = true;
        // Every control is hidden first, and each mode shows only its own.
        tableBackground.setVisibility(View.GONE);
        frameView.setVisibility(View.GONE);
        dropZone.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        previewButton.setVisibility(View.GONE);
        numberDrawButton.setVisibility(View.GONE);
        manualDrawButton.setVisibility(View.GONE);
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        descText.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        priceText.setVisibility(View.GONE);
        freeText.setVisibility(View.GONE);
        cardImage.setVisibility(View.GONE);
        cardImage2.setVisibility(View.GONE);

        // The fixed controls were just hidden above. Each case shows and places only what its step
        // needs, and card views are handled separately.
        switch (mode) {
            // Table picker. Unlike STEP1, the frame starts at topMargin * 2, and the table's
            // background image fills it.
            case STEP_SETTING_TABLE: {
                titleText.setVisibility(View.VISIBLE);
                tableBackground.setVisibility(View.VISIBLE);
                frameView.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                freeText.setVisibility(View.VISIBLE);
                buyButton.setVisibility(View.VISIBLE);
                descText.setVisibility(View.VISIBLE);
                if (tables != null && tables.size() > 1) {
                    leftButton.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.VISIBLE);
                }
                // Vertical centre of the frame, used to centre the arrow buttons.
                int center = scaleHeight(topMargin * 2) + (viewHeight  - scaleHeight(topMargin * 2) - scaleHeight(bottomMargin)) / 2;

                titleText.setText(table.getName());
                titleText.setGravity(Gravity.CENTER);
                titleText.setTextColor(getResources().getColor(R.color.white));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
                RelativeLayout.LayoutParams titleTextParams = new LayoutParams(viewWidth,  UpdateUtils.dip2px(30,context));
                titleTextParams.setMargins(
                        0,
                        scaleWidth(topMargin * 2) + scaleHeight(75), 0, 0);
                titleText.setLayoutParams(titleTextParams);

                frameView.setBackgroundResource(R.drawable.tarrow_frame_bg);
                RelativeLayout.LayoutParams frameViewParams = new LayoutParams(
                        viewWidth,  viewHeight);
                frameViewParams.setMargins(
                        scaleWidth(leftMargin),
                        scaleHeight(topMargin * 2),
                        scaleWidth(rightMargin),
                        scaleHeight(bottomMargin));
                frameView.setLayoutParams(frameViewParams);
                frameView.setElevation(1f);

                LayoutParams tableBackgroundParams = new LayoutParams(viewWidth,  viewHeight);
                tableBackgroundParams.setMargins(
                        scaleWidth(leftMargin),
                        scaleHeight(topMargin * 2),
                        scaleWidth(rightMargin),
                        scaleHeight(bottomMargin));
                tableBackground.setLayoutParams(tableBackgroundParams);
                tableBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageManager.loadTableBackground(context, table.getId(), R.drawable.tarot_table_1, tableBackground);

                leftButton.setBackgroundResource(R.drawable.tarrow_btn_left);
                RelativeLayout.LayoutParams leftParams = new LayoutParams(scaleWidth(60), scaleWidth(60));
                leftParams.setMargins(scaleWidth(10), center - scaleWidth(60) / 2, 0, 0);
                leftButton.setLayoutParams(leftParams);

                rightButton.setBackgroundResource(R.drawable.tarrow_btn_right);
                RelativeLayout.LayoutParams rightParams = new LayoutParams(scaleWidth(60), scaleWidth(60));
                rightParams.setMargins(viewWidth - scaleWidth(10) - scaleWidth(60), center - scaleWidth(60) / 2, 0, 0);
                rightButton.setLayoutParams(rightParams);

                priceText.setBackground(context.getResources().getDrawable(R.drawable.tarrow_tv_price_bg));
                // The first "forever" price is shown, cast to int, so 9.9 shows as 9. With no such
                // entry the text keeps its previous value.
                if (table.getPrices() != null && table.getPrices().size() > 0) {
                    for (int j = 0; j < table.getPrices().size(); j++) {
                        TarotTableBean.PricesBean pricesBean = table.getPrices().get(j);
                        if ("forever".equals(pricesBean.getCode())) {
                            priceText.setText((int) pricesBean.getPrice() + "");
                            break;
                        }
                    }
                }
                priceText.setGravity(Gravity.CENTER);
                priceText.setTextColor(getResources().getColor(R.color.white));
                priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(26));
                priceText.setPadding(scaleWidth(10), 0, scaleWidth(10), 0);
                priceText.setElevation(1f);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the star's
                // intrinsic size is set first.
                Drawable drawable = getResources().getDrawable(R.drawable.header_skin_icon_star);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                priceText.setCompoundDrawables(drawable, null, null, null);
                RelativeLayout.LayoutParams priceTextParams = new LayoutParams( UpdateUtils.dip2px(70,context),  UpdateUtils.dip2px(30,context));
                priceTextParams.setMargins(
                        scaleWidth(leftMargin),
                        scaleHeight(topMargin * 2),
                        0, 0);
                priceText.setLayoutParams(priceTextParams);

                freeText.setBackground(context.getResources().getDrawable(R.drawable.tarrow_tv_price_bg));
                freeText.setText("");
                freeText.setGravity(Gravity.CENTER);
                freeText.setTextColor(getResources().getColor(R.color.white));
                freeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(26));
                freeText.setPadding(scaleWidth(10), 0, 0, 0);
                // freeText shares the price tag's params and spot; the branch below makes only one
                // of them visible.
                freeText.setLayoutParams(priceTextParams);
                freeText.setElevation(1f);

                confirmButton.setBackground(context.getResources().getDrawable(R.drawable.rounded_white_bg_15));
                confirmButton.setText("选它");
                confirmButton.setGravity(Gravity.CENTER);
                confirmButton.setTextColor(Color.parseColor("#10082E"));
                confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
                // Confirm and buy share one centred spot below the frame, and the priced or free
                // branch decides which one shows.
                RelativeLayout.LayoutParams confirmButtonParams = new LayoutParams( UpdateUtils.dip2px(100,context), scaleHeight(60));

                buyButton.setBackground(context.getResources().getDrawable(R.drawable.rounded_white_bg_15));
                buyButton.setText("购买");
                buyButton.setGravity(Gravity.CENTER);
                buyButton.setTextColor(Color.parseColor("#10082E"));
                buyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
                RelativeLayout.LayoutParams buyParams = new LayoutParams( UpdateUtils.dip2px(100,context),  scaleHeight(60));

                // Places buttons in the band below the frame. At scale 1, 315 - 260 = 55 gives a
                // top of viewHeight - 288.
                int top = viewHeight  - scaleHeight(bottomMargin) + ( scaleHeight(bottomMargin - 260) / 2);
                // Priced and not bought means signCoin > 0 and expireTime >= 0. The setBuy*Resule
                // methods set expireTime to -1, which moves an item to the free branch.
                if (table.getSignCoin() > 0 && table.getExpireTime() >= 0) {
                    priceText.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.GONE);
                    buyButton.setVisibility(View.VISIBLE);
                    freeText.setVisibility(View.GONE);
                    freeText.setText("未购买");
                } else {
                    priceText.setVisibility(View.GONE);
                    buyButton.setVisibility(View.GONE);
                    freeText.setVisibility(View.VISIBLE);
                    freeText.setText("免费");
                }
                buyParams.setMargins((viewWidth -  UpdateUtils.dip2px(100,context)) / 2, top, 0, 0);
                confirmButtonParams.setMargins((viewWidth -  UpdateUtils.dip2px(100,context)) / 2, top, 0, 0);
                confirmButton.setLayoutParams(confirmButtonParams);
                buyButton.setLayoutParams(buyParams);
                break;
            }
            // Nothing is shown in STEP0; only the cards left over from a previous reading are
            // removed.
            case STEP0:
                clearCards();
                break;
            // Formation preview. It needs a non-null formation and rebuilds the placeholders each
            // time the user pages.
            case STEP1: { //选择牌阵
                tableBackground.setVisibility(View.GONE);
                frameView.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                freeText.setVisibility(View.VISIBLE);
                buyButton.setVisibility(View.VISIBLE);
                if (formations.size() > 1) {
                    leftButton.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.VISIBLE);
                }
                descText.setVisibility(View.VISIBLE);

                double mWidth = formation.getWidth();
                double mHeight = formation.getHeight();
                // Same usable-area maths as setMoveLayoutResultCount and layoutFaceCard, with the
                // frame inset by the margins and padding.
                int viewWidth1 =  viewWidth - scaleWidth(leftMargin) - scaleWidth(rightMargin) - padding * 2;
                int viewHeight1 =  viewHeight - scaleHeight(topMargin) - scaleHeight(bottomMargin) - padding * 2;
                frameView.setBackgroundResource(R.drawable.tarrow_frame_bg);
                RelativeLayout.LayoutParams params = new LayoutParams(
                        viewWidth,  viewHeight);
                params.setMargins(
                        scaleWidth(leftMargin),
                        scaleHeight(topMargin),
                        scaleWidth(rightMargin),
                        scaleHeight(bottomMargin));
                frameView.setLayoutParams(params);
                frameView.setElevation(1f);

                leftButton.setBackgroundResource(R.drawable.tarrow_btn_left);
                RelativeLayout.LayoutParams leftParams = new LayoutParams(scaleWidth(60), scaleWidth(60));
                // The arrows' top edge is half the usable height, measured from the top of the
                // view.
                leftParams.setMargins(scaleWidth(10), viewHeight1 / 2, 0, 0);
                leftButton.setLayoutParams(leftParams);

                rightButton.setBackgroundResource(R.drawable.tarrow_btn_right);
                RelativeLayout.LayoutParams rightParams = new LayoutParams(scaleWidth(60), scaleWidth(60));
                rightParams.setMargins(viewWidth - scaleWidth(10) - scaleWidth(60), viewHeight1 / 2, 0, 0);
                rightButton.setLayoutParams(rightParams);


                priceText.setBackground(context.getResources().getDrawable(R.drawable.tarrow_tv_price_bg));
                // The formation shows its signCoin as the price, while the table step reads its
                // "forever" price entry.
                priceText.setText(formation.getSignCoin() + "");
                priceText.setGravity(Gravity.CENTER);
                priceText.setTextColor(getResources().getColor(R.color.white));
                priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(26));
                priceText.setPadding(scaleWidth(10), 0, scaleWidth(10), 0);
                priceText.setElevation(1f);
                Drawable drawable1 = getResources().getDrawable(R.drawable.header_skin_icon_star);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                priceText.setCompoundDrawables(drawable1, null, null, null);
                RelativeLayout.LayoutParams priceTextParams = new LayoutParams( UpdateUtils.dip2px(70,context),  UpdateUtils.dip2px(30,context));
                priceTextParams.setMargins(
                        scaleWidth(leftMargin),
                        scaleHeight(topMargin),
                        0, 0);
                priceText.setLayoutParams(priceTextParams);

                freeText.setBackground(context.getResources().getDrawable(R.drawable.tarrow_tv_price_bg));
                freeText.setText("");
                freeText.setGravity(Gravity.CENTER);
                freeText.setTextColor(getResources().getColor(R.color.white));
                freeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(26));
                freeText.setPadding(scaleWidth(10), 0, 0, 0);
                freeText.setLayoutParams(priceTextParams);
                freeText.setElevation(1f);

                confirmButton.setBackground(context.getResources().getDrawable(R.drawable.rounded_white_bg_15));
                confirmButton.setText("选它");
                confirmButton.setGravity(Gravity.CENTER);
                confirmButton.setTextColor(Color.parseColor("#10082E"));
                confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
                RelativeLayout.LayoutParams confirmButtonParams = new LayoutParams( UpdateUtils.dip2px(100,context),  scaleHeight(60));

                buyButton.setBackground(context.getResources().getDrawable(R.drawable.rounded_white_bg_15));
                buyButton.setText("购买");
                buyButton.setGravity(Gravity.CENTER);
                buyButton.setTextColor(Color.parseColor("#10082E"));
                buyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
                RelativeLayout.LayoutParams buyParams = new LayoutParams( UpdateUtils.dip2px(100,context),  scaleHeight(60));

                previewButton.setBackground(context.getResources().getDrawable(R.drawable.rounded_white_bg_15));
                previewButton.setText("预览");
                previewButton.setGravity(Gravity.CENTER);
                previewButton.setTextColor(Color.parseColor("#10082E"));
                previewButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));

                // Same bottom band as the table step: viewHeight - 288 at scale 1.
                int top4 = viewHeight  - scaleHeight(bottomMargin) + ( scaleHeight(bottomMargin - 260) / 2);

                if (formation.getSignCoin() > 0 && formation.getExpireTime() >= 0) {
                    priceText.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.VISIBLE);
                    buyButton.setVisibility(View.GONE);
                    freeText.setVisibility(View.GONE);
                    freeText.setText("未购买");
                } else {
                    priceText.setVisibility(View.GONE);
                    buyButton.setVisibility(View.GONE);
                    freeText.setVisibility(View.VISIBLE);
                    freeText.setText("免费");
                }
                buyParams.setMargins((viewWidth -  UpdateUtils.dip2px(100,context)) / 2, top4, 0, 0);
                confirmButtonParams.setMargins((viewWidth -  UpdateUtils.dip2px(100,context)) / 2, top4, 0, 0);

                confirmButton.setLayoutParams(confirmButtonParams);
                buyButton.setLayoutParams(buyParams);

                // A #cc-alpha black panel, 200 design px tall, pinned to the bottom edge.
                // Scrolling is enabled, and scrollTo resets it so a newly paged formation starts
                // at the top.
                descText.setBackgroundColor(Color.parseColor("#cc000000"));
                descText.setText("牌阵名称：" + formation.getName() + "\r\n" + "使用场景：" + formation.getDetails());
                descText.setGravity(Gravity.LEFT);
                descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
                descText.setTextColor(context.getResources().getColor(R.color.white));
                descText.setLineSpacing(0, 1.5f);
                descText.setOverScrollMode(View.OVER_SCROLL_NEVER);
                descText.setMovementMethod(ScrollingMovementMethod.getInstance());
                descText.setVerticalScrollBarEnabled(true);
                descText.setPadding(UpdateUtils.dip2px(14,context),UpdateUtils.dip2px(14,context),UpdateUtils.dip2px(14,context),UpdateUtils.dip2px(14,context));
                RelativeLayout.LayoutParams descTextParams = new LayoutParams( viewWidth,  scaleHeight(200));
                descTextParams.setMargins(
                        0,
                        viewHeight - scaleHeight(200),
                        0, 0);
                descText.setLayoutParams(descTextParams);
                descText.scrollTo(0,0);

                // Placeholders of the previous formation are removed before the new ones are
                // added, so paging does not stack them.
                clearCards();
                List<List<Double>> formationList = formation.getFormation();
                int size = formationList.size();
                double itemWidth = viewWidth1 / mWidth;
                double itemHeight = viewHeight1 / mHeight;
                int mCardWidth = (int) (viewWidth1);
                mCardWidth *= 0.24f;//卡片宽度占比
                int item = 0;
                if (mWidth >= mHeight) {
                    item = (int) (mCardWidth * (3.0 / mWidth));//卡片大小
                } else {
                    item = (int) (mCardWidth * (3.0 / mHeight));//卡片大小
                }
                // A fixed width/height ratio; layoutFaceCard uses the chosen face's ratio. 144 px
                // wide gives 234 px high.
                int itemHeightCard = (int) (item / 0.6147186f);//卡片高度大小
                for (int i = 0; i < size; i++) {
                    List<Double> mFormation = formationList.get(i);
                    double doubleX = mFormation.get(1);
                    double doubleY = mFormation.get(0);
                    addFormationCard(itemWidth, itemHeight, item, itemHeightCard, doubleX, doubleY, i + 1);
                }
                break;
            }
            // Face picker. It shows the face's front (index 0) and back (index 99) side by side
            // inside the frame, with the name above them.
            case STEP2: { //选择牌面
                clearCards();
                titleText.setVisibility(View.VISIBLE);
                frameView.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                freeText.setVisibility(View.VISIBLE);
                buyButton.setVisibility(View.VISIBLE);
                previewButton.setVisibility(View.VISIBLE);
                cardImage.setVisibility(View.VISIBLE);
                cardImage2.setVisibility(View.VISIBLE);
                if (formations.size() > 0) {
                    leftButton.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.VISIBLE);
                }
                titleText.setText(currentFace.getName());
                titleText.setGravity(Gravity.CENTER);
                titleText.setTextColor(getResources().getColor(R.color.white));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
                RelativeLayout.LayoutParams titleTextParams1 = new LayoutParams(viewWidth,  UpdateUtils.dip2px(30,context));
                titleTextParams1.setMargins(
                        0,
                        scaleWidth(topMargin) + scaleHeight(175), 0, 0);
                titleText.setLayoutParams(titleTextParams1);

                LayoutParams previewButtonParams = new LayoutParams( UpdateUtils.dip2px(100,context), scaleHeight(60));
                LayoutParams confirmButtonParams1 = new LayoutParams( UpdateUtils.dip2px(100,context), scaleHeight(60));
                // At scale 1 this is viewHeight - 316 + 128, a top of viewHeight - 188.
                int top1 = viewHeight  - scaleHeight(316) + ( scaleHeight(256) / 2);
                // Two 100 dp buttons with a 40 dp gap are centred as a 240 dp group; confirm sits
                // 140 dp right of preview.
                previewButtonParams.setMargins((viewWidth -  UpdateUtils.dip2px(240,context)) / 2, top1, 0, 0);
                confirmButtonParams1.setMargins((viewWidth -  UpdateUtils.dip2px(240,context)) / 2 + UpdateUtils.dip2px(140,context), top1, 0, 0);
                previewButton.setLayoutParams(previewButtonParams);
                confirmButton.setLayoutParams(confirmButtonParams1);
                // buyButton reuses confirm's params, so it would overlap confirm if shown.
                buyButton.setLayoutParams(confirmButtonParams1);


                buyButton.setVisibility(View.GONE);
                if (currentFace.getSignCoin() > 0 && currentFace.getExpireTime() >= 0) {
                    priceText.setText(currentFace.getSignCoin() + "");
                    priceText.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.VISIBLE);
                    freeText.setVisibility(View.GONE);
                    freeText.setText("未购买");
                } else {
                    priceText.setVisibility(View.GONE);
                    buyButton.setVisibility(View.GONE);
                    freeText.setVisibility(View.VISIBLE);
                    freeText.setText("免费");
                }

                ImageManager.loadCardImage(context, currentFace.getId(), 0,
                        R.drawable.waite_tarot_0, currentFace.getWidth(), currentFace.getHeight(), cardImage);
                RelativeLayout.LayoutParams cardImageLayoutParams = new LayoutParams(
                        viewWidth,  viewHeight);
                cardImageLayoutParams.setMargins(
                        scaleWidth(129),
                        scaleHeight(341),
                        scaleWidth(409),
                        scaleHeight(597));
                cardImage.setLayoutParams(cardImageLayoutParams);

                ImageManager.loadCardImage(context, currentFace.getId(), 99,
                        R.drawable.waite_tarot_99, currentFace.getWidth(), currentFace.getHeight(), cardImage2);
                RelativeLayout.LayoutParams cardImage2LayoutParams = new LayoutParams(
                        viewWidth,  viewHeight);
                cardImage2LayoutParams.setMargins(
                        scaleWidth(407),
                        scaleHeight(341),
                        scaleWidth(131),
                        scaleHeight(597));
                cardImage2.setLayoutParams(cardImage2LayoutParams);
                break;
            }
            // Shuffle step. It builds currentFace.getTotal() backs in one stepped pile and puts
            // the shuffle button 1116 design px from the top.
            case STEP3: { //开始洗牌
                confirmButton.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams cardbuttomlayoutParams = new LayoutParams( UpdateUtils.dip2px(100,context),  scaleHeight(60));
                cardbuttomlayoutParams.setMargins((viewWidth -  UpdateUtils.dip2px(100,context)) / 2, scaleHeight(1116), 0, 0);
                confirmButton.setLayoutParams(cardbuttomlayoutParams);
                confirmButton.setText("洗牌");
                // Cards are added in position order, so later backs are offset further up and left
                // and are drawn above earlier ones.
                for (int index = 0; index < currentFace.getTotal(); index++) {
                    addBackCard(currentFace.getWidth(), currentFace.getHeight(), index);
                }
                LogUtils.log( "SSSSS", "getTotal=" + currentFace.getTotal()+",getWidth=" + currentFace.getWidth()+",getHeight=" + currentFace.getHeight());
                break;
            }
            // Cut step. The confirm button now reads as the cut action, and the draw buttons are
            // styled and placed at 1116 and 1200 design px.
            case STEP4: { //开始切牌
                confirmButton.setVisibility(View.VISIBLE);
                confirmButton.setText("切牌");
                numberDrawButton.setVisibility(View.GONE);
                manualDrawButton.setVisibility(View.GONE);

                numberDrawButton.setBackground(context.getResources().getDrawable(R.drawable.rounded_white_bg_15));
                numberDrawButton.setGravity(Gravity.CENTER);
                numberDrawButton.setTextColor(Color.parseColor("#10082E"));
                numberDrawButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
                RelativeLayout.LayoutParams cardbuttomlayoutParams1 = new LayoutParams( UpdateUtils.dip2px(100,context),  scaleHeight(60));
                cardbuttomlayoutParams1.setMargins((viewWidth -  UpdateUtils.dip2px(100,context)) / 2, scaleHeight(1116), 0, 0);
                numberDrawButton.setText("数字抽牌");
                numberDrawButton.setLayoutParams(cardbuttomlayoutParams1);

                manualDrawButton.setBackground(context.getResources().getDrawable(R.drawable.rounded_white_bg_15));
                manualDrawButton.setGravity(Gravity.CENTER);
                manualDrawButton.setTextColor(Color.parseColor("#10082E"));
                manualDrawButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
                RelativeLayout.LayoutParams cardbuttomlayoutParams2 = new LayoutParams( UpdateUtils.dip2px(100,context),  scaleHeight(60));
                cardbuttomlayoutParams2.setMargins((viewWidth -  UpdateUtils.dip2px(100,context)) / 2, scaleHeight(1200), 0, 0);
                manualDrawButton.setText("手动抽牌");
                manualDrawButton.setLayoutParams(cardbuttomlayoutParams2);
                break;
            }
            // Draw step. It places the title and drop zone, then wires every deck card for taps
            // and drops.
            case STEP5: { //开始抽牌
                titleText.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams titleTextParams3 = new LayoutParams(viewWidth,  UpdateUtils.dip2px(30,context));
                titleTextParams3.setMargins(0, scaleWidth(topMargin) + scaleHeight(52), 0, 0);
                titleText.setLayoutParams(titleTextParams3);
                // The prompt asks for card 1; onMoveFinish raises the number after each accepted
                // drop.
                titleText.setText("请抽取第1张牌");

                dropZone.setBackgroundResource(R.drawable.tarrow_frame_bg);
                RelativeLayout.LayoutParams dropZoneParams = new LayoutParams(
                        viewWidth,  viewHeight);
                // The drop zone runs from below the title to 1.2 card heights above the bottom, so
                // the fan stays clear of it. It reads the first dealt card's height, so it needs
                // dealt, measured cards.
                dropZoneParams.setMargins(0,
                        scaleWidth(topMargin) + scaleHeight(62) +   UpdateUtils.dip2px(30,context),
                        0,
                        (int) (viewHeight - cardLayouts.get(0).getHeight() * 1.2 - (scaleWidth(topMargin) + scaleHeight(62) +   UpdateUtils.dip2px(30,context)))
                );
                dropZone.setLayoutParams(dropZoneParams);
                dropZone.setElevation(0f);
                dropZone.setVisibility(View.VISIBLE);

                confirmButton.setVisibility(View.GONE);
                confirmButton.setText("确定");
                LogUtils.log( "SSSSS", "left=" + cardLayouts.get(0).getTranslationX()+",lll=" + cardLayouts.get(0).getLeft());
                LogUtils.log( "SSSSS", "getLeft=" + cardLayouts.get(cardLayouts.size() - 1).getTranslationX()+",lll=" + cardLayouts.get(cardLayouts.size() - 1).getLeft());
                for (int j = 0; j < cardLayouts.size(); j++) {
                    MoveLayout v_move = cardLayouts.get(j);
                    View iv_card = v_move.findViewById(R.id.iv_card);
                    // Tags are reset to the current index and the view takes the drop callbacks.
                    // flipLayouts and selectedCards start empty for this draw.
                    iv_card.setTag(j);
                    iv_card.setOnClickListener(this);
                    v_move.setOnMoveFinsh(this);
                }
                flipLayouts.clear();
                selectedCards.clear();
                break;
            }
            case STEP6:
                for (int i = 0; i < flipLayouts.size(); i++) {
                    // The face cards are still off-screen to the right; swapStacks slides them in.
                    flipLayouts.get(i).setVisibility(View.VISIBLE);
                }
                swapStacks();
                break;
            // Result cards from addQuestionCard are already visible; a redraw only makes sure they
            // stay so.
            case STEP7:
                LogUtils.log( "SSSSS", "显示size=" + flipLayouts.size());
                for (int i = 0; i < flipLayouts.size(); i++) {
                    flipLayouts.get(i).setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Attached only to position 0's animation set, which rotateCard times to finish last, so the
     * cut step starts after every card has stopped.
     */
    private Animation.AnimationListener shuffleEndListener = new Animation.AnimationListener() {
        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationRepeat(Animation animation) {

        }

        public void onAnimationEnd(Animation animation) {
            setMode(ShowMode.STEP4);
        }
    };


    /**
     * 随机卡牌洗牌动画
     * @param total 总数
     * @param position 第几个
     * @param v_move 对象
     * @param animationListener 最后一个监听，展示结果
     */
    public void rotateCard(final int total, final int position, final MoveLayout v_move, final Animation.AnimationListener animationListener) {
        // Start delay is 5 * (total - position) ms, so position 0 starts last. With total = 78,
        // position 0 waits 390 ms and position 77 waits 5 ms. Rotation runs 100 * (3 + total) ms
        // (8100 ms), which outlasts the translation: 900 ms offset plus 2250 ms out and 2250 ms
        // back is 5400 ms. So position 0, the only card with the listener, is the last to finish.
        v_move.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimationSet animationSet = new AnimationSet(true);
                int mWidth = viewWidth / 3 * 2;
                int mHeight = viewHeight / 3 * 2;
                // nextInt needs a positive bound, so this only works once the view has a measured
                // size.
                int x = random.nextInt(mWidth);
                int y = random.nextInt(mHeight);
                // Integer halving: a 215 px card gives a pivot x of 107.
                float width = v_move.getWidth() / 2;
                // Integer division gives whole turns: positions 0-9 spin 3 times and 70-77 spin 10
                // times. The pivot is the top centre of the card, and a whole number of turns
                // leaves the card upright at the end.
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360 * (3 + position / 10), width, 0f);
                rotateAnimation.setDuration(100 * (3 + total));
                rotateAnimation.setRepeatCount(0);
                rotateAnimation.setFillAfter(true);

                // Random offset within two-thirds of the view, centred on zero. With mWidth 720
                // the range is -359..360 px. Reverse repeat brings the card back, so the pile ends
                // where it began.
                float toX = mWidth / 2 - x;
                float toY = mHeight / 2 - y;
                TranslateAnimation translateAnimation = new TranslateAnimation(0f, toX, 0f, toY);
                // Math.max stops a negative duration on small decks: with 30 cards, 100 * 33 / 2 -
                // 1800 = -150, which becomes 0.
                translateAnimation.setDuration(Math.max(0, 100 * (3 + total) / 2 - 1800));
                // fillAfter keeps the end state of each animation; with the reverse repeat, the
                // translation ends back at zero.
                translateAnimation.setFillAfter(true);
                translateAnimation.setRepeatCount(1);
                translateAnimation.setRepeatMode(Animation.REVERSE);
                translateAnimation.setStartOffset(900);

                animationSet.addAnimation(rotateAnimation);
                animationSet.addAnimation(translateAnimation);

                // Only position 0 carries the end listener, so STEP4 is entered once, after the
                // last-ending card stops.
                if (position == 0) animationSet.setAnimationListener(animationListener);
                v_move.startAnimation(animationSet);
            }
        }, 5 * (total - position));
    }

    /**
     * 开始洗牌
     */
    private void shuffleCards() {
        int size = cardLayouts.size();
        LogUtils.log( "SSSSS", "rotateAnimation.size =" + size);
        for (int i = 0; i < size; i++) {
            rotateCard(size, i, cardLayouts.get(i), shuffleEndListener);
        }
    }

    /**
     * 切牌动画：后面的牌移到右边
     */
    private void dealCards() {
        int size = cardLayouts.size();
        for (int i = 0; i < size; i++) {
            MoveLayout layout = cardLayouts.get(i);
            // i <= size / 3 keeps one more than a third in the centre pile. With 78 cards that is
            // indices 0-26 (27 cards), and 51 go right.
            if (i <= size / 3) firstThirdLayouts.add(layout);
            else remainingLayouts.add(layout);
        }
        // Only the first card's X animator gets leftEndListener. All cards use the same duration,
        // so its end marks the slide as done.
        boolean first = true;
        int position = 0;
        for (int i = 0; i < remainingLayouts.size(); i++) {
            MoveLayout v_move = remainingLayouts.get(i);
            // position counts from 1, so the first card is offset by scaleWidth(1) / 5 and each
            // later one a little more, forming a stepped pile.
            position++;
            v_move.setType(MoveLayout.STATE_NORMAL);
            // Three card widths and four equal gaps across the view. View 1080 and card 216 give
            // gap 108 and centre 432. The right pile lands at 756, and the left pile in
            // moveCardsLeft lands at 108.
            int offsetX = (viewWidth - v_move.getWidth() * 3) /4;
            int center = (viewWidth - v_move.getWidth()) / 2;
            int mHeight = (viewHeight - v_move.getHeight()) / 2;
            int toX = offsetX + v_move.getWidth() + center;
            // Translation is the target minus the layout left, so the card's left edge lands at
            // toX less the stagger, wherever it started.
            ObjectAnimator animationX = ObjectAnimator.ofFloat(v_move,
                    "translationX",
                    v_move.getTranslationX(),
                    toX - v_move.getLeft() - scaleWidth(position)/5);
            animationX.setDuration(animDuration);
            if (first){
                animationX.addListener(leftEndListener);
                first = false;
            }
            // Moves each card so its top sits at the vertical centre line less the stagger.
            ObjectAnimator animationy = ObjectAnimator.ofFloat(v_move,
                    "translationY",
                    v_move.getTranslationY(),
                    mHeight - v_move.getTop() - scaleHeight(position)/5);
            animationy.setDuration(animDuration);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animationX);
            animatorSet.play(animationy);
            animatorSet.start();
        }
    }

    /**
     * One generator serves the random orientations, the two cut offsets and the shuffle offsets.
     */
    private Random random = new Random();

    /**
     * 右边牌堆的后一半移到左边
     */
    private void moveCardsLeft() {
        //将后半牌库中的牌移动到另一个数组中
        for (int i = remainingLayouts.size() / 2; i < remainingLayouts.size(); i++, i--) {
            MoveLayout v_move = remainingLayouts.get(i);
            movedLayouts.add(v_move);
            remainingLayouts.remove(i);
        }
        boolean first = true;
        int position = 0;
        for (int i = 0; i < movedLayouts.size(); i++) {
            MoveLayout v_move = movedLayouts.get(i);
            position++;
            // STATE_INVALID marks the cards moveCardsRight will carry back to the right;
            // stackCards sets the same mark on the centre pile.
            v_move.setType(MoveLayout.STATE_INVALID);
            int offsetX = (viewWidth - v_move.getWidth() * 3) / 4;
            int center = (viewWidth - v_move.getWidth()) / 2;
            int mHeight = (viewHeight - v_move.getHeight()) / 2;
            int toX = -(offsetX + v_move.getWidth()) + center;
            ObjectAnimator animationX = ObjectAnimator.ofFloat(v_move,
                    "translationX",
                    v_move.getTranslationX(),
                    toX - v_move.getLeft() -scaleWidth(position)/5);
            animationX.setDuration(animDuration*2);
            if (first){
                // The first moved card's end starts stackCards, which puts the centre pile on top
                // of this left pile.
                animationX.addListener(stackEndListener);
                first = false;
            }
            ObjectAnimator animationy = ObjectAnimator.ofFloat(v_move,
                    "translationY",
                    v_move.getTranslationY(),
                    mHeight - v_move.getTop() -  scaleHeight(position)/5);
            animationy.setDuration(animDuration*2);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animationX);
            animatorSet.play(animationy);
            animatorSet.start();
        }
    }

    private Animator.AnimatorListener leftEndListener = new Animator.AnimatorListener() {
        public void onAnimationStart(Animator animation) {

        }

        public void onAnimationRepeat(Animator animation) {

        }

        public void onAnimationEnd(Animator animation) {
            moveCardsLeft();
        }

        public void onAnimationCancel(Animator animation) {

        }
    };

    private Animator.AnimatorListener stackEndListener = new Animator.AnimatorListener() {
        public void onAnimationStart(Animator animation) {

        }

        public void onAnimationRepeat(Animator animation) {

        }

        public void onAnimationEnd(Animator animation) {
            stackCards();
        }

        public void onAnimationCancel(Animator animation) {

        }
    };

    /**
     * Third stage of the cut. It slides the centre pile onto the left pile and merges it into
     * movedLayouts, then the first card's end starts moveCardsRight.
     */
    private void stackCards() {
        int size = movedLayouts.size();
        boolean first = true;
        for (int i = 0; i < firstThirdLayouts.size(); i++) {
            MoveLayout v_move = firstThirdLayouts.get(i);
            // Elevations continue after the moved cards' count, so the centre pile is drawn on top
            // of the left pile it lands on.
            v_move.setElevation(size++);
            v_move.setType(MoveLayout.STATE_INVALID);
            int offsetX = (viewWidth - v_move.getWidth() * 3) / 4;
            int center = (viewWidth - v_move.getWidth()) / 2;
            int mHeight = (viewHeight - v_move.getHeight()) / 2;
            int toX = -(offsetX + v_move.getWidth()) + center;
            ObjectAnimator animationX = ObjectAnimator.ofFloat(v_move,
                    "translationX",
                    v_move.getTranslationX(),
                    toX - v_move.getLeft() - scaleWidth(size)/5);
            animationX.setDuration(animDuration);
            if (first){
                animationX.addListener(rightEndListener);
                first = false;
            }
            ObjectAnimator animationy = ObjectAnimator.ofFloat(v_move,
                    "translationY",
                    v_move.getTranslationY(),
                    mHeight - v_move.getTop() - scaleHeight(size)/5);
            animationy.setDuration(animDuration);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animationX);
            animatorSet.play(animationy);
            animatorSet.start();
        }
        // The centre cards are inserted into movedLayouts just before its last entry, so the one
        // list carries both piles into moveCardsRight.
        movedLayouts.addAll(movedLayouts.size() - 1, firstThirdLayouts);
        firstThirdLayouts.clear();
    }

    private Animator.AnimatorListener rightEndListener = new Animator.AnimatorListener() {
        public void onAnimationStart(Animator animation) {

        }

        public void onAnimationRepeat(Animator animation) {

        }

        public void onAnimationEnd(Animator animation) {
            moveCardsRight();
        }

        public void onAnimationCancel(Animator animation) {

        }
    };

    /**
     * Fourth stage of the cut. It carries the whole left pile onto the right pile, continuing the
     * stagger from the right pile's count, and merges the lists.
     */
    private void moveCardsRight() {
        int size = remainingLayouts.size();
        boolean first = true;
        for (int i = 0; i < movedLayouts.size(); i++) {
            MoveLayout v_move = movedLayouts.get(i);
            // Only cards still marked STATE_INVALID move. Each is reset to STATE_NORMAL, so a
            // second pass would skip it.
            if (v_move.getType() == MoveLayout.STATE_INVALID) {
                v_move.setType(MoveLayout.STATE_NORMAL);
                int offsetX = (viewWidth - v_move.getWidth() * 3) / 4;
                int center = (viewWidth - v_move.getWidth()) / 2;
                int mHeight = (viewHeight - v_move.getHeight()) / 2;
                int toX = offsetX + v_move.getWidth() + center;
                ObjectAnimator animationX = ObjectAnimator.ofFloat(v_move,
                        "translationX",
                        v_move.getTranslationX(),
                        toX - v_move.getLeft() - scaleWidth(size++)/5);
                animationX.setDuration(animDuration*2);
                if (first) {
                    animationX.addListener(spreadEndListener);
                    first = false;
                }
                ObjectAnimator animationy = ObjectAnimator.ofFloat(v_move,
                        "translationY",
                        v_move.getTranslationY(),
                        mHeight - v_move.getTop() - scaleHeight(size)/5);
                animationy.setDuration(animDuration*2);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(animationX);
                animatorSet.play(animationy);
                animatorSet.start();
            }
        }
        // As in stackCards, the moved cards are inserted just before the last remaining card. With
        // 25 on the right and 53 moved, the pile ends with all 78.
        remainingLayouts.addAll(remainingLayouts.size() - 1, movedLayouts);
        movedLayouts.clear();
    }

    /**
     * Attached to the first swap set. That set ends after a 1400 ms delay plus a 1400 ms slide,
     * and then every face card is flipped.
     */
    private Animator.AnimatorListener flipEndListener = new Animator.AnimatorListener() {
        public void onAnimationStart(Animator animation) {

        }

        public void onAnimationRepeat(Animator animation) {

        }

        public void onAnimationEnd(Animator animation) {
            flipCards();
        }

        public void onAnimationCancel(Animator animation) {

        }
    };

    /**
     * 翻牌
     */
    private void flipCards() {
        for (int i = 0; i < flipLayouts.size(); i++) {
            MoveLayout v_move = flipLayouts.get(i);
            final ImageView iv_card = v_move.findViewById(R.id.iv_card);
            final ImageView iv_card_bg = v_move.findViewById(R.id.iv_card_bg);
            ObjectAnimator animation1 = ObjectAnimator.ofFloat(iv_card_bg, "rotationY",
                    0f, 90f);
            ObjectAnimator animation2 = ObjectAnimator.ofFloat(iv_card, "rotationY",
                    -90f, 0f);
            animation1.setDuration(animDuration);
            animation2.setDuration(animDuration);
            animation1.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animation) {
                    // At the 90 degree edge the back is hidden and the face shown, so the swap is
                    // never seen face-on.
                    iv_card.setVisibility(View.GONE);
                    iv_card_bg.setVisibility(View.VISIBLE);
                }

                public void onAnimationRepeat(Animator animation) {

                }

                public void onAnimationEnd(Animator animation) {
                    iv_card.setVisibility(View.VISIBLE);
                    iv_card_bg.setVisibility(View.GONE);
                }

                public void onAnimationCancel(Animator animation) {

                }
            });
            AnimatorSet animatorSet = new AnimatorSet();
            // The face's half-turn waits for the back's half-turn, so the card never shows both at
            // once.
            animatorSet.play(animation1).before(animation2);
            if (i == flipLayouts.size() - 1) animatorSet.addListener(selectEndListener);
            // Cards flip one after another, 700 ms apart. Each flip is 90 degrees of back, then 90
            // degrees of face. Only the last card's set gets the listener that shows the submit
            // button.
            animatorSet.setStartDelay(animDuration * i);
            animatorSet.start();
        }
    }

    /**
     * Attached to the last card's flip only, so the submit button appears once every card is face
     * up.
     */
    private Animator.AnimatorListener selectEndListener = new Animator.AnimatorListener() {
        public void onAnimationStart(Animator animation) {

        }

        public void onAnimationRepeat(Animator animation) {

        }

        public void onAnimationEnd(Animator animation) {
            // The picked backs are removed only after the last flip. Until then they sit
            // off-screen to the right from swapStacks.
            for (int i = 0; i < pickedLayouts.size(); i++)
                removeView(pickedLayouts.get(i));
            pickedLayouts.clear();
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText("提交");
        }

        public void onAnimationCancel(Animator animation) {

        }
    };

    /**
     * Slides every deck card left by one view width plus its left edge, taking the whole fan off
     * screen. The first card's end lets resetEndListener clear them.
     */
    private void slideCardsOut() {
        boolean first = true;
        for (int i = 0; i < cardLayouts.size(); i++) {
            MoveLayout v_move = cardLayouts.get(i);
            v_move.setElevation(i);
            v_move.setIdentity(i);
            ObjectAnimator animationX = ObjectAnimator.ofFloat(v_move,
                    "translationX",
                    v_move.getTranslationX(),
                    -viewWidth - v_move.getLeft());
            animationX.setDuration(animDuration*2);
            if (first){
                animationX.addListener(resetEndListener);
                first = false;
            }
            animationX.start();
        }
    }

    private Animator.AnimatorListener spreadEndListener = new Animator.AnimatorListener() {
        public void onAnimationStart(Animator animation) {

        }

        public void onAnimationRepeat(Animator animation) {

        }

        public void onAnimationEnd(Animator animation) {
            spreadCards();
        }

        public void onAnimationCancel(Animator animation) {

        }
    };

    /**
     * Fifth stage of the cut. It lays the right pile out in a stepped row low in the view, ready
     * for collectCards to fan it; the first card's end starts that.
     */
    private void spreadCards() {
        boolean first = true;
        int size = 0;
        for (int i = 0; i < remainingLayouts.size(); i++) {
            MoveLayout v_move = remainingLayouts.get(i);
            size++;
            v_move.setType(MoveLayout.STATE_NONE);
            int offsetX = (viewWidth - v_move.getWidth() * 3) / 4;
            // Here the centre term is a quarter of the free width, not half, so the spread starts
            // left of centre. The bottom edges land at viewHeight minus 400 design px.
            int center = (viewWidth - v_move.getWidth()) / 4;
            // Target for each card's bottom edge. This uses getBottom rather than getTop, so the
            // cards' lower edges line up here.
            int mHeight = viewHeight - scaleHeight(400);
            int toX = -(offsetX + v_move.getWidth()) + center;
            ObjectAnimator animationX = ObjectAnimator.ofFloat(v_move,
                    "translationX",
                    v_move.getTranslationX(),
                    toX - v_move.getLeft() - scaleWidth(size) / 5);
            animationX.setDuration(animDuration*2);
            if (first) {
                animationX.addListener(collectEndListener);
                first = false;
            }
            ObjectAnimator animationy = ObjectAnimator.ofFloat(v_move,
                    "translationY",
                    v_move.getTranslationY(),
                    mHeight - v_move.getBottom() - scaleHeight(size) / 5);
            animationy.setDuration(animDuration*2);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animationX);
            animatorSet.play(animationy);
            animatorSet.start();
        }
    }

    private Animator.AnimatorListener collectEndListener = new Animator.AnimatorListener() {
        public void onAnimationStart(Animator animation) {

        }

        public void onAnimationRepeat(Animator animation) {

        }

        public void onAnimationEnd(Animator animation) {
            collectCards();
        }

        public void onAnimationCancel(Animator animation) {

        }
    };

    /**
     * Final stage of the cut. It makes the right pile the deck, binds each card to the matching
     * bean, numbers it and slides it into a fan. The first card's end enters STEP5.
     */
    private void collectCards() {
        cardLayouts.clear();
        // After the cut, cardLayouts takes the final right-pile order. Card data is bound by the
        // same index from cards, so cards must hold at least as many entries as there are layouts.
        cardLayouts.addAll(0, remainingLayouts);
        remainingLayouts.clear();
        boolean first = true;
        for (int i = 0; i < cardLayouts.size(); i++) {
            MoveLayout v_move = cardLayouts.get(i);
            // Elevation equals index, so later cards are drawn over earlier ones. The number label
            // counts down from the deck size to 1.
            v_move.setElevation(i);
            v_move.setIdentity(i);
            v_move.setData(cards.get(i));
            final TextView tv_text_index_left = v_move.findViewById(R.id.tv_text_index_left);
            tv_text_index_left.setVisibility(View.VISIBLE);
            tv_text_index_left.setText((cardLayouts.size() - i) + "");
            // The label's width sets the fan spacing, so each card reveals exactly one label strip
            // of the card below it.
            int mWidth1 = tv_text_index_left.getWidth();
            ObjectAnimator animationX = ObjectAnimator.ofFloat(v_move,
                    "translationX",
                    v_move.getTranslationX(),
                    v_move.getTranslationX() + mWidth1 * i - cardLayouts.size() * mWidth1 - mWidth1 / 2 +viewWidth);
            animationX.setDuration(animDuration*2);
            if (first) {
                animationX.addListener(dealEndListener);
                first = false;
            }
            animationX.start();
        }
    }

    /**
     * Fires when the first card of the fan settles and moves into the draw step, which reads the
     * fanned cards' positions and sizes.
     */
    private Animator.AnimatorListener dealEndListener = new Animator.AnimatorListener() {
        public void onAnimationStart(Animator animation) {

        }

        public void onAnimationRepeat(Animator animation) {

        }

        public void onAnimationEnd(Animator animation) {
            setMode(ShowMode.STEP5);
        }

        public void onAnimationCancel(Animator animation) {

        }
    };

    /**
     * Runs after the deck has slid away. It removes the remaining deck, changes the title to a
     * prompt to tap confirm and view the spread, and shows confirm so STEP6 can start.
     */
    private Animator.AnimatorListener resetEndListener = new Animator.AnimatorListener() {
        public void onAnimationStart(Animator animation) {

        }

        public void onAnimationRepeat(Animator animation) {

        }

        public void onAnimationEnd(Animator animation) {
            for (int i = 0; i < cardLayouts.size(); i++)
                removeView(cardLayouts.get(i));
            cardLayouts.clear();
            titleText.setText("请点击确定，查看牌阵");
            confirmButton.setVisibility(View.VISIBLE);
        }

        public void onAnimationCancel(Animator animation) {

        }
    };

    /**
     * Decides whether a released card was dropped in the drop zone. If it was, the card is placed
     * in the next slot, recorded as a pick and given a face card; otherwise it returns to its
     * lifted position.
     */
    @Override
    public void onMoveFinish(MoveLayout v_move) {
        // Despite the names, top holds the card's visual bottom edge and bottom holds its visual
        // top edge. The test therefore accepts any vertical overlap with the drop zone.
        int top = (int)(v_move.getTop() + v_move.getTranslationY() + v_move.getHeight());
        int bottom = (int)(v_move.getBottom() + v_move.getTranslationY() - v_move.getHeight());
        if (dropZone.getTop() < top && dropZone.getBottom() > bottom) {
            v_move.setElevation(pickedLayouts.size());
            // The accepted card can no longer be dragged. Clearing moving lets the view intercept
            // swipes again for panning.
            v_move.setMove(false);
            moving = false;
            float viewWidth1 = dropZone.getWidth() - padding * 2;
            float viewWidth2 = formation.getFormation().size() * v_move.getWidth();
            // Slots share the drop zone width minus padding. With room 1000, 3 slots and card 200,
            // space is 100, so the slot lefts are padding + 100, + 400 and + 700.
            float space = (viewWidth1 - viewWidth2) / (formation.getFormation().size() + 1);
            ObjectAnimator animationX;
            // If every card fits side by side, slots are spread with equal gaps. If not, they
            // overlap with lefts evenly spaced from padding to room minus one width: room 1000, 7
            // slots and card 200 give a step of 800 / 6 ≈ 133.
            if (viewWidth2 <= viewWidth1) animationX = ObjectAnimator.ofFloat(v_move,
                    "translationX",
                    v_move.getTranslationX(),
                    -v_move.getLeft() + (pickedLayouts.size() + 1) * space + v_move.getWidth() * pickedLayouts.size() + padding);
            else animationX = ObjectAnimator.ofFloat(v_move,
                    "translationX",
                    v_move.getTranslationX(),
                    -v_move.getLeft() + pickedLayouts.size() * ((viewWidth1 - v_move.getWidth()) / (formation.getFormation().size() - 1)) + padding);
            animationX.setDuration(animDuration / 4);
            ObjectAnimator animationy = ObjectAnimator.ofFloat(v_move,
                    "translationY",
                    v_move.getTranslationY(),
                    -v_move.getTop() + dropZone.getTop() + (dropZone.getHeight()-v_move.getHeight()) / 2);
            animationy.setDuration(animDuration / 4);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animationX);
            animatorSet.play(animationy);
            animatorSet.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animation) {
                    // animating blocks taps in onClick and pans in onTouchEvent until the card
                    // settles.
                    animating = true;
                }

                public void onAnimationRepeat(Animator animation) {

                }

                public void onAnimationEnd(Animator animation) {
                    animating = false;
                    // selectedCards must grow before layoutFaceCard, because addFaceCard reads
                    // selectedCards.get(i - 1) for the slot it builds.
                    pickedLayouts.add(v_move);
                    selectedCards.add(v_move.getData());
                    final ImageView iv_card = v_move.findViewById(R.id.iv_card);
                    // The picked card stops reacting to taps, since its tag no longer matches any
                    // deck index.
                    iv_card.setOnClickListener(null);
                    // The tag is this card's current index in cardLayouts. After removal, every
                    // later card is retagged one lower and slid left by one label width to close
                    // the gap.
                    cardLayouts.remove(((Integer) iv_card.getTag()).intValue());
                    for (int j = (Integer) iv_card.getTag(); j < cardLayouts.size(); j++) {
                        MoveLayout layout = cardLayouts.get(j);
                        final TextView tv_text_index_left = layout.findViewById(R.id.tv_text_index_left);
                        ImageView nextCard = layout.findViewById(R.id.iv_card);
                        nextCard.setTag(j);
                        nextCard.setOnClickListener(TarotView.this);
                        int mWidth = tv_text_index_left.getWidth();
                        ObjectAnimator animationx = ObjectAnimator.ofFloat(layout,
                                "translationX",
                                layout.getTranslationX(),
                                layout.getTranslationX() - mWidth);
                        animationx.setDuration(animDuration / 4);
                        animationx.addListener(animatingListener);
                        animationx.start();
                    }
                    // The new pick is the last entry, so its face card is built for position
                    // pickedLayouts.size().
                    layoutFaceCard(pickedLayouts.size() - 1);
                    // Stays in STEP5 until the formation has as many picks as positions, then the
                    // rest of the deck slides away.
                    if (formation.getFormation().size() > pickedLayouts.size()) titleText.setText("请抽取第" + (pickedLayouts.size() + 1) + "张牌");
                    else slideCardsOut();

                }

                public void onAnimationCancel(Animator animation) {

                }
            });
            animatorSet.start();
        } else {
            // A rejected drop returns the card to the raised position and elevation that onClick
            // stored in dragTarget.
            ObjectAnimator animationX = ObjectAnimator.ofFloat(v_move,
                    "translationX",
                    v_move.getTranslationX(),
                    dragTarget.getTranslationX());
            animationX.setDuration(animDuration / 2);
            ObjectAnimator animationy = ObjectAnimator.ofFloat(v_move,
                    "translationY",
                    v_move.getTranslationY(),
                    dragTarget.getTranslationY());
            animationy.setDuration(animDuration / 2);
            v_move.setElevation(dragTarget.getElevation());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animationX);
            animatorSet.play(animationy);
            animatorSet.start();
        }
    }


    /**
     * Dispatches card taps by mode. In STEP5 it raises or lowers deck cards, and in STEP6 and
     * STEP7 it opens a detail dialog for the tapped card.
     */
    @Override
    public void onClick(View view) {
        if (mode == ShowMode.STEP5) {
            // In STEP5 the tag is the card's index in cardLayouts, kept current by the retagging
            // after each drop.
            MoveLayout v_move = cardLayouts.get((Integer) view.getTag());
            if (animating) {
                LogUtils.log( "SSSSS", "正在执行动画");
                return;
            }
            // No more cards can be lifted once every formation position has a pick.
            if (formation.getFormation().size() == pickedLayouts.size()) return;
            // A card partly past the left or right view edge cannot be lifted. The toast asks the
            // user to pan the fan first.
            if (v_move.getTranslationX() + v_move.getLeft() < 0) {
                ToastUtils.show( "向右滑动才可以选择哦");
                return;
            }
            if (v_move.getTranslationX() + v_move.getRight() > viewWidth ) {
                ToastUtils.show( "向左滑动才可以选择哦");
                return;
            }

            v_move.setViewWidthHeight(viewWidth,(int) (v_move.getTranslationY() + v_move.getTop() + v_move.getHeight()));

            // Walks the whole deck so the tapped card toggles, and any other raised card is
            // lowered. At most one card is lifted at a time.
            for (int i = 0; i < cardLayouts.size(); i++) {
                MoveLayout v_move1 = cardLayouts.get(i);
                if (((Integer) view.getTag()).intValue() == i) {
                    ObjectAnimator animationy;
                    // Tapping a raised card lowers it by half its height. Tapping a lowered one
                    // raises it and records the raised position in dragTarget, so a failed drop
                    // can return there.
                    if (v_move1.isMove()) {
                        animationy = ObjectAnimator.ofFloat(v_move1,
                                "translationY",
                                v_move1.getTranslationY(),
                                v_move1.getTranslationY() + v_move1.getHeight() / 2);
                        animationy.setDuration(animDuration / 2);
                    } else {
                        animationy = ObjectAnimator.ofFloat(v_move1,
                                "translationY",
                                v_move1.getTranslationY(),
                                v_move1.getTranslationY() - v_move1.getHeight() / 2);
                        animationy.setDuration(animDuration / 2);
                        dragTarget.setTranslationX(v_move1.getTranslationX());
                        dragTarget.setTranslationY(v_move1.getTranslationY() - v_move1.getHeight() / 2);
                        dragTarget.setElevation(v_move1.getElevation());
                        dragTarget.setIdentity((Integer) view.getTag());
                    }
                    animationy.addListener(animatingListener);
                    animationy.start();
                    // moving mirrors the lifted state. While true, onInterceptTouchEvent lets the
                    // lifted card receive the drag instead of panning the deck.
                    moving = !v_move1.isMove();
                    v_move1.setMove(moving);
                } else if (v_move1.isMove()) {
                    ObjectAnimator animationy = ObjectAnimator.ofFloat(v_move1,
                            "translationY",
                            v_move1.getTranslationY(),
                            v_move1.getTranslationY() + v_move1.getHeight() / 2);
                    animationy.setDuration(animDuration / 4);
                    animationy.addListener(animatingListener);
                    animationy.start();
                    v_move1.setMove(!v_move1.isMove());
                }
            }
        }else if (mode == ShowMode.STEP6) {
            // In STEP6 the tag set in addFaceCard is the 0-based pick order, which indexes
            // selectedCards directly.
            FaceCardBean cardBean = selectedCards.get((Integer) view.getTag());
            FaceCardInfoDialog faceCardInfoDialog = new FaceCardInfoDialog(context);
            faceCardInfoDialog.showCard(cardBean,currentFace.getId(),currentFace.getWidth(),currentFace.getHeight());
            faceCardInfoDialog.setPopupAnimationStyle(R.style.take_photo_anim);
            faceCardInfoDialog.showPopupWindow();
        } else if (mode== ShowMode.STEP7 ){
            FaceCardBean card = selectedCards.get((Integer) view.getTag());
            boolean isVertical = true;
            if (questionInfo.getQuestion().getTransverseCard() != null && questionInfo.getQuestion().getTransverseCard().size() > 0) {
                for (int j = 0; j < questionInfo.getQuestion().getTransverseCard().size(); j++) {
                    if (questionInfo.getQuestion().getTransverseCard().get(j) == ((Integer) view.getTag()) + 1) {
                        isVertical = false;
                        break;
                    }
                }
            }
            // The dialog uses the stored question's face id and size rather than currentFace,
            // since a stored result can come from a different face.
            FaceCardInfoDialog faceCardInfoDialog = new FaceCardInfoDialog(context);
            faceCardInfoDialog.showCard(card,questionInfo.getQuestion().getFaceId(),questionInfo.getQuestion().getFaceWidth(),questionInfo.getQuestion().getFaceHeight());
            faceCardInfoDialog.setPopupAnimationStyle(R.style.take_photo_anim);
            faceCardInfoDialog.showPopupWindow();
        }
    }

    /**
     * Shared by tap lifts and the gap-closing slides. Each one sets animating on start and clears
     * it on end, so taps and pans wait for it.
     */
    private Animator.AnimatorListener animatingListener = new Animator.AnimatorListener() {
        public void onAnimationStart(Animator animation) {
            animating = true;
        }

        public void onAnimationRepeat(Animator animation) {

        }

        public void onAnimationEnd(Animator animation) {
            animating = false;
        }

        public void onAnimationCancel(Animator animation) {

        }
    };

    /**
     * Starts STEP6. The picked backs slide one view width right while the face cards slide one
     * view width left into their slots, and the first pair's end starts the flips.
     */
    private void swapStacks() {
        boolean first = true;
        for (int i = 0; i < flipLayouts.size(); i++) {
            // pickedLayouts and flipLayouts grow together, one each per accepted drop, so the same
            // index pairs a picked back with its face card.
            MoveLayout v_move1 = pickedLayouts.get(i);
            ObjectAnimator animationX1 = ObjectAnimator.ofFloat(v_move1,
                    "translationX",
                    v_move1.getTranslationX(),
                    v_move1.getTranslationX() + viewWidth);
            animationX1.setDuration(animDuration*2);

            MoveLayout v_move2 = flipLayouts.get(i);
            v_move2.setElevation(i);
            v_move2.setIdentity(i);
            ObjectAnimator animationX2 = ObjectAnimator.ofFloat(v_move2,
                    "translationX",
                    v_move2.getTranslationX(),
                    v_move2.getTranslationX() + -viewWidth);
            animationX2.setDuration(animDuration*2);
            // The face cards start off-screen to the right (addFaceCard adds viewWidth to their
            // margin). They slide in only after the picked backs have left, landing on their
            // formation slots.
            animationX2.setStartDelay(animDuration*2);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animationX1);
            animatorSet.play(animationX2);
            if (first){
                animatorSet.addListener(flipEndListener);
                first = false;
            }
            animatorSet.start();
        }
    }

    /**
     * moving is true while a card is lifted, swiping is the interception decision for the current
     * gesture, and animating is true while a card animation runs.
     */
    private boolean moving, swiping, animating;
    /**
     * touchDownX uses view coordinates for the slop test. lastTouchX and lastTouchY use raw screen
     * coordinates, so pan deltas do not change as the deck moves.
     */
    private float touchDownX;
    private int lastTouchX, lastTouchY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While a card is lifted, events go to it and are never intercepted.
        if (moving) return !moving;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                lastTouchY =(int) event.getRawY();
                lastTouchX =(int) event.getRawX();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal movement past the touch slop counts as a swipe, and then the
                // view takes over to pan the deck.
                if (Math.abs(touchDownX - event.getX()) >= ViewConfiguration.get(getContext()).getScaledTouchSlop())
                    swiping = true;
                else swiping = false;
                break;
            case MotionEvent.ACTION_UP:
                swiping = false;
                break;
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Panning is only allowed in STEP5 manual draw while positions remain.
        if (mode != ShowMode.STEP5 || isNumberDraw || formation.getFormation().size() == pickedLayouts.size())
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY =(int) event.getRawY();
                lastTouchX =(int) event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                int currentX = (int)event.getRawX();
                int currentY = (int)event.getRawY();
                // Each move event pans by the raw distance since the previous event, not since the
                // touch began.
                int dx = currentX - lastTouchX;
                lastTouchX = currentX;
                lastTouchY = currentY;

                MoveLayout firstLayout = cardLayouts.get(0);
                MoveLayout lastLayout = cardLayouts.get(cardLayouts.size() - 1);
                if (moving || animating)
                    return false;
                // A step that would pass either end's limit is dropped whole, not clamped.
                if (firstLayout.getTranslationX() + dx - firstLayout.getLeft() > -viewWidth + firstLayout.getWidth() * 2)
                    return false;
                if (lastLayout.getTranslationX() + dx - lastLayout.getLeft() < -firstLayout.getWidth())
                    return false;


                // Every card shifts by the same dx, so the fan keeps its spacing while panning.
                for (int i = 0; i < cardLayouts.size(); i++) {
                    MoveLayout view = cardLayouts.get(i);
                    view.setTranslationX(view.getTranslationX() + dx);
                }
            // MOVE falls through here, so each pan step also requests layout.
            case MotionEvent.ACTION_UP:
                requestLayout();//重新布局
                break;
        }
        return true;
    }

    /**
     * 点击回调接口
     */
    public interface OnBtnClickListener {
        /**
         * Asks the host to preview the face shown in STEP2.
         */
        void onPreviewFace(TarotFormationFaceBean tarotFormationFaceBean);

        /**
         * Asks the host to buy the shown face; setBuyTarotFaceResule reports success back.
         */
        void onBuyFace(TarotFormationFaceBean tarotFormationFaceBean);

        /**
         * Called when the face is confirmed in STEP2. Moving to the shuffle step is left to the
         * host, through setTarotListFaceCard.
         */
        void onSelectFace(TarotFormationFaceBean tarotFormationFaceBean);

        /**
         * Asks the host to buy the shown table; setBuyTarotTableResule reports success back.
         */
        void onBuyTable(TarotTableBean tarotTableBean);

        /**
         * Asks the host to buy the shown formation; setBuyTarotFormationResule reports success
         * back.
         */
        void onBuyFormation(TarotFormationBean tarotFormationBean);

        /**
         * Called after the chosen table id has been saved under the per-user key.
         */
        void onSelectTable(TarotTableBean tarotTableBean);

        /**
         * Called by setMode with the step title for every mode except STEP7.
         */
        void setTitle(String title);

        /**
         * str is the JSON of every seq in pick order and back the JSON of reversed seqs.
         */
        void onSubmitResult(Long faceId, Long formationId, Long tableId, String name, String str, String back, Bitmap bitmap);
    }
}
