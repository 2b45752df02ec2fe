/*
 * A popup that reveals a match between two users as a staged animation and offers follow and
 * message actions. setMatchRecord stores the record and calls showMatch. showMatch fills in both
 * profiles and waits one pre-draw pass so view sizes are known. It then chains a rotate and scale,
 * a slide-in of both score indicators, and a wave that scales in and fills to the combined score
 * as a percentage. A two-step tip can block outside-tap dismissal until it is acknowledged, and
 * the acknowledgement is stored under the show_tip key. initViews and dismiss() put every reveal
 * view back into the hidden state.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.bean.MatchRecordsBean;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.ui.view.IndicatorSeekBar;
import com.selrora.one_constellation.ui.view.WaveProgressBarView;
import com.selrora.one_constellation.ui.view.WaveView;
import com.selrora.one_constellation.utils.SpUtils;

import razerdp.basepopup.BasePopupWindow;

public class AlloyPlateDialog extends BasePopupWindow implements View.OnClickListener {
    private Context context;
    private FollowListener listener;
    private View contentView;
    private RelativeLayout topRotateLayout;
    private RelativeLayout topLayout;
    private RelativeLayout bottomLayout;
    private RelativeLayout waveLayout;
    private RelativeLayout tip1Layout;
    private RelativeLayout tip2Layout;
    private TextView topNameText;
    private TextView bottomNameText;
    private ImageView bottomSexIcon;
    private TextView followButton;

    private WaveProgressBarView waveProgressView;
    private IndicatorSeekBar topIndicator;
    private IndicatorSeekBar bottomIndicator;
    private ImageView topAvatar;
    private ImageView topSexIcon;
    private ImageView bottomAvatar;
    private WaveView waveView;
    /**
     * Becomes true after the first pre-draw of topRotateLayout and is never reset. Later showMatch
     * calls therefore animate straight away using sizes that were already measured.
     */
    private boolean preDrawDone = false;
    /**
     * The last record given to setMatchRecord. initViews and dismiss pass it to showMatch with
     * isShow false, and on that path it is not read.
     */
    private MatchRecordsBean matchRecord;

    public AlloyPlateDialog(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Views are only bound when onCreateContentView() has already set contentView; otherwise every view field stays
     * null.
     */
    private void initViews() {
        if (null != contentView) {
            // followButton is the same view as the btn2 looked up below. Its visibility is what
            // btn1 checks, and its clicks are handled in the btn2 case.
            followButton = (TextView)contentView.findViewById(R.id.btn2);
            waveView = (WaveView)contentView.findViewById(R.id.wave_view);
            waveProgressView = (WaveProgressBarView)contentView.findViewById(R.id.wave_pro_view);
            topRotateLayout = contentView.findViewById(R.id.layout_top_rotate);
            topLayout = contentView.findViewById(R.id.layout_top);
            bottomLayout = contentView.findViewById(R.id.layout_bottom);
            waveLayout = contentView.findViewById(R.id.layout_wave);
            topNameText = contentView.findViewById(R.id.tv_nick_name_top);
            bottomNameText = contentView.findViewById(R.id.tv_nick_name_bottom);
            topAvatar = contentView.findViewById(R.id.iv_head_top);
            bottomAvatar = contentView.findViewById(R.id.iv_head_bottom);
            topSexIcon = contentView.findViewById(R.id.iv_sex_top);
            bottomSexIcon = contentView.findViewById(R.id.iv_sex_bottom);
            topIndicator = contentView.findViewById(R.id.indicator_top);
            bottomIndicator = contentView.findViewById(R.id.indicator_bottom);
            tip1Layout = contentView.findViewById(R.id.layout_tip_1);
            tip2Layout = contentView.findViewById(R.id.layout_tip_2);
            tip1Layout.setOnClickListener(this);
            tip2Layout.setOnClickListener(this);
            View tipBtn1 = contentView.findViewById(R.id.iv_alloy_plate_tip_btn_1);
            tipBtn1.setOnClickListener(this);
            View tipBtn2 = contentView.findViewById(R.id.iv_alloy_plate_tip_btn_2);
            tipBtn2.setOnClickListener(this);

            // Both tips start hidden. Whether tip 1 appears is decided when the wave scale
            // animation ends.
            tip1Layout.setVisibility(View.GONE);
            tip2Layout.setVisibility(View.GONE);

            View btn1 = contentView.findViewById(R.id.btn1);
            btn1.setOnClickListener(this);
            View btn2 = contentView.findViewById(R.id.btn2);
            btn2.setOnClickListener(this);

            // The progress bar's animator drives the wave view. Each progress update sets the
            // wave's fill level and color from the same callback.
            waveProgressView.setOnAnimatorUpdateListener(new WaveProgressBarView.ProgressListener(){
                @Override
                public void onProgressChanged(int progress, int color) {
                    waveView.setProgress(progress);
                    waveView.setWaveColor(color);
                }
            });
        }

        // Runs on every construction and puts the layout into the hidden starting state that the
        // reveal animates out of.
        showMatch(false, this.matchRecord);
    }

    private void showMatch(boolean isShow, MatchRecordsBean match){
        if(isShow && match != null){
            // Both scores are added and scaled against 400. For example, 150 and 130 give 280 /
            // 400 * 100 = 70. The cast truncates, so a sum of 279 gives 69, and percentages above
            // 100 are capped just below.
            double sum = match.getMatchScore() + match.getMatchReScore();
            int pre = (int)(sum / 400 * 100);

            if(pre > 100){
                pre = 100;
            }

            // Copied into a final local so the wave animation listener can read it.
            final int percent = pre;

            // The top half shows the B side of the record and the bottom half shows the A side. In
            // the same way, matchReScore goes on top and matchScore goes below.
            ImageManager.loadHead(context, match.getHeadB(), topAvatar, match.getSignB());
            // A sex value of 1 picks the man icon; every other value picks the woman icon.
            topSexIcon.setImageResource(match.getSexB() == 1 ? R.drawable.man_icon : R.drawable.woman_icon);
            topNameText.setText(match.getNameB());
            ImageManager.applySignStyle(context, topNameText, match.getSignB());

            ImageManager.loadHead(context, match.getHeadA(), bottomAvatar, match.getSignA());
            bottomSexIcon.setImageResource(match.getSexA() == 1 ? R.drawable.man_icon : R.drawable.woman_icon);
            bottomNameText.setText(match.getNameA());
            ImageManager.applySignStyle(context, bottomNameText, match.getSignA());


            // The scores are set now, but the indicators' counts stay at -1 until the top slide
            // ends and setCurrentCount is called with these same values.
            topIndicator.setScore(match.getMatchReScore());
            bottomIndicator.setScore(match.getMatchScore());

            // The rotate pivot and the slide distances read getWidth and getHeight, which may
            // still be zero before the first layout. So the first call registers a one-time
            // pre-draw listener and returns, and the listener calls this method again with the
            // same arguments once sizes are known. Profile data has already been bound by then, so
            // the second call binds it again.
            if(!preDrawDone){
                topRotateLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener(){
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first so it fires only once; returning true
                        // lets the frame draw.
                        topRotateLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        preDrawDone = true;
                        showMatch(isShow, match);
                        return true;
                    }
                });
                return;
            }


            // One full turn about the layout's centre, measured in pixels from its current size.
            RotateAnimation rotateAnimation=new RotateAnimation(0, 360, topRotateLayout.getWidth()/2, topRotateLayout.getHeight()/2);//创建旋转动画对象
            rotateAnimation.setDuration(1000);                  //设置动画持续周期
            rotateAnimation.setRepeatCount(0);               //设置动画重复次数

            // The wave grows from its own centre. It is not started here; it starts when the top
            // indicator slide ends.
            ScaleAnimation waveScale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            waveScale.setDuration(1000);//设置动画持续时间
            waveScale.setFillAfter(false);
            waveScale.setRepeatCount(0);
            waveScale.setAnimationListener(new Animation.AnimationListener(){
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Wave progress goes from 0 to the percentage only after the wave has finished
                    // scaling in.
                    waveProgressView.setProgress(percent);

                    // The tip appears while show_tip is stored as true or has not been stored yet.
                    // From then on, outside taps no longer dismiss the popup until tip 2's button
                    // is pressed.
                    if((boolean)SpUtils.get(MyApp.getContext(), "show_tip", true)) {
                        tip1Layout.setVisibility(View.VISIBLE);

                        setOutSideDismiss(false);
                    }
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });


            // The top and bottom halves grow from their centres in step with the rotation. The
            // same two instances are later attached to the name texts as well.
            ScaleAnimation topScale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            topScale.setDuration(1000);//设置动画持续时间
            topScale.setFillAfter(false);
            topScale.setRepeatCount(0);

            ScaleAnimation bottomScale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            bottomScale.setDuration(1000);//设置动画持续时间
            bottomScale.setFillAfter(false);
            bottomScale.setRepeatCount(0);

            // The top indicator slides in from one full width to its right, and the bottom one
            // from one full width to its left.
            TranslateAnimation indicatorSlideTop = new TranslateAnimation(topIndicator.getWidth(), 0, 0, 0);
            indicatorSlideTop.setDuration(1000);
            indicatorSlideTop.setFillAfter(false);
            indicatorSlideTop.setRepeatCount(0);
            indicatorSlideTop.setAnimationListener(new Animation.AnimationListener(){
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Showing the real counts and starting the wave are tied to the top slide
                    // only; the bottom slide has no listener.
                    topIndicator.setCurrentCount(match.getMatchReScore());
                    bottomIndicator.setCurrentCount(match.getMatchScore());

                    waveLayout.setVisibility(View.VISIBLE);
                    // Progress is set back to 0 before the wave scales in, so the fill starts
                    // empty each time.
                    waveProgressView.setProgress(0.0f);
                    waveLayout.startAnimation(waveScale);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            TranslateAnimation indicatorSlideBottom = new TranslateAnimation(-bottomIndicator.getWidth(), 0, 0, 0);
            indicatorSlideBottom.setDuration(1000);
            indicatorSlideBottom.setFillAfter(false);
            indicatorSlideBottom.setRepeatCount(0);


            // Rotation and both scales start together, each lasting 1000 ms. The rotation listener
            // is attached right after these start calls, on the same thread and before the next
            // draw actually starts them.
            topRotateLayout.startAnimation(rotateAnimation);
            topLayout.startAnimation(topScale);
            bottomLayout.startAnimation(bottomScale);
            // setAnimation only attaches the scale to the name texts, which then share the one
            // instance with their layouts.
            topNameText.setAnimation(topScale);
            bottomNameText.setAnimation(bottomScale);

            rotateAnimation.setAnimationListener(new Animation.AnimationListener(){
                @Override
                public void onAnimationStart(Animation animation) {
                    // The views become visible when the rotation starts, and both indicator counts
                    // are reset to -1 until the slide finishes.
                    topRotateLayout.setVisibility(View.VISIBLE);
                    topLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    topNameText.setVisibility(View.VISIBLE);
                    bottomNameText.setVisibility(View.VISIBLE);

                    topIndicator.setCurrentCount(-1);
                    bottomIndicator.setCurrentCount(-1);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The indicators appear only once the rotation has ended, and then slide in
                    // through setAnimation.
                    topIndicator.setVisibility(View.VISIBLE);
                    bottomIndicator.setVisibility(View.VISIBLE);
                    topIndicator.setAnimation(indicatorSlideTop);
                    bottomIndicator.setAnimation(indicatorSlideBottom);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }else{
            // This is the hidden state, reached when isShow is false or match is null. Views are
            // set INVISIBLE rather than GONE, so they keep their layout space and sizes for the
            // next reveal. Orientation is false for the top indicator and true for the bottom one,
            // so the two face opposite ways.
            topRotateLayout.setVisibility(View.INVISIBLE);
            topLayout.setVisibility(View.INVISIBLE);
            bottomLayout.setVisibility(View.INVISIBLE);
            waveLayout.setVisibility(View.INVISIBLE);
            waveProgressView.setProgress(0.0f);
            topNameText.setVisibility(View.INVISIBLE);
            bottomNameText.setVisibility(View.INVISIBLE);

            topIndicator.setVisibility(View.INVISIBLE);
            topIndicator.setOrientation(false);
            topIndicator.setCurrentCount(-1);
            bottomIndicator.setVisibility(View.INVISIBLE);
            bottomIndicator.setOrientation(true);

            bottomIndicator.setCurrentCount(-1);
        }
    }

    /**
     * Confirm fires onFollow right away, then onUnfollow and dismiss() 500 ms later on the content view.
     * Cancel does nothing.
     */
    private void showFollowTip(){
        TipSelectDialog dialog = new TipSelectDialog(contentView.getContext());
        dialog.setContent("需要关注对方才可以发消息", "提醒", "我在想想", "关注并私聊");
        dialog.setListener(new TipSelectDialog.OnSelectListener(){
            @Override
            public void onConfirm() {
                if (null != listener) {
                    listener.onFollow();

                    // The delayed step is posted to contentView so it runs on that view's handler
                    // 500 ms after onFollow.
                    contentView.postDelayed(new Runnable(){
                        @Override
                        public void run() {
                            listener.onUnfollow();
                            dismiss();
                        }
                    }, 500);
                }
            }
            @Override
            public void onCancel() {
            }
        });
        dialog.showPopupWindow();
    }

    /**
     * flag 1 hides the follow button. Any other flag shows it, with one of two labels chosen by
     * whether btnFlag is 1. Hiding it also changes what btn1 does: with the button GONE, btn1
     * calls onUnfollow and dismisses the popup instead of opening the tip dialog.
     */
    public void updateFollowButton(int flag, int btnFlag){
        if(flag == 1){
            followButton.setVisibility(View.GONE);
        }
        else{
            followButton.setVisibility(View.VISIBLE);
            followButton.setText((btnFlag == 1) ? "回粉" : "关注");
        }
    }

    /**
     * Stores the record and starts the reveal at once, so the views must already be bound. The
     * first call after construction waits one pre-draw before animating.
     */
    public void setMatchRecord(MatchRecordsBean match){
        this.matchRecord = match;
        showMatch(true, match);
    }
    public void setListener(FollowListener l) {
        this.listener = l;
    }
    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_alloy_dialog);
        return contentView;
    }

    /**
     * After super.dismiss() the views return to the hidden state, so the next reveal starts from
     * scratch.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        this.showMatch(false, this.matchRecord);
    }

    /**
     * Tip buttons and the tip layouts return without calling dismiss(). The layouts have click listeners
     * only so taps on them are consumed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_alloy_plate_tip_btn_1:
                tip1Layout.setVisibility(View.GONE);
                tip2Layout.setVisibility(View.VISIBLE);
                return;

            case R.id.iv_alloy_plate_tip_btn_2:
                SpUtils.put(MyApp.getContext(), "show_tip", false);
                tip2Layout.setVisibility(View.GONE);
                setOutSideDismiss(true);
                return;

            case R.id.btn1:
                // If the follow button is showing, the tip dialog opens and this popup stays as it
                // is. When the button is hidden, onUnfollow runs and dismiss() follows.
                if (null != listener) {
                    if(followButton.getVisibility() == View.GONE){
                        listener.onUnfollow();
                        break;
                    }
                    showFollowTip();
                }
                return;

            // Reports onFollow when a listener is set, then continues to the dismiss() after the
            // switch.
            case R.id.btn2:
                if (null != listener) {
                    listener.onFollow();
                }
                break;

            case R.id.layout_tip_1:
            case R.id.layout_tip_2:
                return;

            default:
                break;
        }

        // Reached by btn2, by btn1 when the follow button is hidden, and by the default case.
        dismiss();
    }

    public interface FollowListener {
        public void onFollow();

        public void onUnfollow();
    }
}
