/*
 * Binds each MatchRecordsBean to an item_alloy_plate row comparing two users, A and B: each side
 * gets a name, sex icon, head image and a score bar whose width and drawable follow that side's
 * score. The combined score picks the row background and the colour of the tacit-percentage label.
 * Bar widths are scaled from the width of the view_width view, which is only known after layout,
 * so the first bound row measures it in a one-shot pre-draw listener and stores it in viewWidth;
 * every later row takes the cached width directly.
 */
package com.selrora.one_constellation.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.constants.AppConstants;
import com.selrora.one_constellation.bean.MatchRecordsBean;
import com.selrora.one_constellation.manager.ImageManager;

import java.util.List;

public class AlloyPlateRecordAdapter extends BaseQuickAdapter<MatchRecordsBean, BaseViewHolder> {

    /**
     * Width in pixels of view_width, shared by all rows; 0 means not yet measured, which sends
     * convert down the pre-draw listener path.
     */
    private int viewWidth = 0;

    public AlloyPlateRecordAdapter(@Nullable List<MatchRecordsBean> data) {
        super(R.layout.item_alloy_plate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchRecordsBean matchRecordsBean) {

        // Truncated mean of both scores, e.g. 85.5 and 70.0 give 77; it only picks the row's
        // level.
        int score = (int) ((matchRecordsBean.getMatchScore() + matchRecordsBean.getMatchReScore()) / 2.0);

        // Sum of both scores as a share of 400, so two scores of 200 give 100; e.g. 150 + 130 =
        // 280 gives 70.
        int roll = (int) ((matchRecordsBean.getMatchScore() + matchRecordsBean.getMatchReScore()) / 400.0 * 100.0);

        // Capped so the label never shows more than 100%.
        if (roll > 100) {
            roll = 100;
        }

        helper.setText(R.id.item_tv_tacit, roll + "%");

        // The highest level the mean reaches sets both the row background and the label colour; a
        // mean below every threshold sets neither here.
        for (int i = AppConstants.LEVEL_SCORES.length - 1; i >= 0; i --) {
            if (score >= AppConstants.LEVEL_SCORES[i]) {
                helper.setBackgroundRes(R.id.item_layout_bg, AppConstants.ALLOY_PLATE_BGS[i]);
                helper.setTextColor(R.id.item_tv_tacit, mContext.getResources().getColor(AppConstants.LEVEL_TEXT_COLORS[i]));
                break;
            }
        }

        TextView item_alloy_plate_bg_left = helper.getView(R.id.item_alloy_plate_bg_left_a);
        TextView item_alloy_plate_score_left = helper.getView(R.id.item_alloy_plate_score_left_a);
        // These params objects are mutated later and passed back through setLayoutParams so the
        // new width triggers a layout.
        ViewGroup.LayoutParams leftlayoutParams = item_alloy_plate_bg_left.getLayoutParams();

        ViewGroup.LayoutParams layoutParams = item_alloy_plate_score_left.getLayoutParams();

        helper.setText(R.id.item_name_a, matchRecordsBean.getNameA());
        helper.setImageResource(R.id.item_sex_a, 1 == matchRecordsBean.getSexA() ? R.drawable.man_icon : R.drawable.woman_icon);
        ImageManager.applySignStyle(mContext, (TextView) helper.getView(R.id.item_name_a), matchRecordsBean.getSignA());
        ImageManager.loadHead(mContext, matchRecordsBean.getHeadA(), (ImageView) helper.getView(R.id.item_head_a), matchRecordsBean.getSignA());



        TextView item_alloy_plate_bg_right = helper.getView(R.id.item_alloy_plate_bg_right_a);
        TextView item_alloy_plate_score_right = helper.getView(R.id.item_alloy_plate_score_right_a);
        ViewGroup.LayoutParams rightlayoutParams = item_alloy_plate_bg_right.getLayoutParams();
        ViewGroup.LayoutParams rightlayoutParams2 = item_alloy_plate_score_right.getLayoutParams();

        helper.setText(R.id.item_name_b, matchRecordsBean.getNameB());
        // Same rule as side A written the other way round: 1 gives the man icon, anything else the
        // woman icon.
        helper.setImageResource(R.id.item_sex_b, 1 != matchRecordsBean.getSexB() ? R.drawable.woman_icon : R.drawable.man_icon);
        ImageManager.applySignStyle(mContext, (TextView) helper.getView(R.id.item_name_b), matchRecordsBean.getSignB());
        ImageManager.loadHead(mContext, matchRecordsBean.getHeadB(), (ImageView) helper.getView(R.id.item_head_b), matchRecordsBean.getSignB());

        // Adding 0.5 before the int cast rounds non-negative scores to the nearest integer, e.g.
        // 72.5 becomes 73; the result sizes the bar and is its label.
        int scorea = (int)(matchRecordsBean.getMatchScore() + 0.5);
        int scoreb = (int)(matchRecordsBean.getMatchReScore() + 0.5);

        //计算前需要先知道宽度
        View view = helper.getView(R.id.view_width);
        ViewTreeObserver.OnPreDrawListener listener;
        // Width already cached: size both bars now and return without registering a listener.
        if (viewWidth != 0) {//更新item数据的时候
            // The highest level scorea reaches picks the bar drawable; if it reaches none, the
            // bar's width, drawable and text are left as they were.
            for (int i = AppConstants.LEVEL_SCORES.length - 1; i >= 0; i --) {

                if (scorea >= AppConstants.LEVEL_SCORES[i]) {
                    // A bar takes scorea/200 of the measured width, so a score of 200 fills it;
                    // e.g. width 600 px and score 73 gives 600*73/200 = 219 px, multiplying before
                    // the integer division to keep precision.
                    leftlayoutParams.width = viewWidth * scorea / 200;
                    item_alloy_plate_bg_left.setLayoutParams(leftlayoutParams);

                    item_alloy_plate_bg_left.setBackground(mContext.getResources().getDrawable(AppConstants.ALLOY_PLATE_BGS[i]));

                    layoutParams.width = viewWidth * scorea / 200;
                    item_alloy_plate_score_left.setLayoutParams(layoutParams);

                    item_alloy_plate_score_left.setText(scorea + "");
                    break;
                }
            }


            // Side B's bar follows the same sizing and level rule with scoreb.
            for (int i = AppConstants.LEVEL_SCORES.length - 1; i >= 0; i --) {

                if (scoreb >= AppConstants.LEVEL_SCORES[i]) {
                    rightlayoutParams.width = viewWidth * scoreb / 200;
                    item_alloy_plate_bg_right.setLayoutParams(rightlayoutParams);

                    item_alloy_plate_bg_right.setBackground(mContext.getResources().getDrawable(AppConstants.ALLOY_PLATE_BGS[i]));

                    rightlayoutParams2.width = viewWidth * scoreb / 200;
                    item_alloy_plate_score_right.setLayoutParams(rightlayoutParams2);

                    item_alloy_plate_score_right.setText(scoreb + "");
                    break;
                }
            }

            return;
        }
        // First bind: the width of view_width is read in a pre-draw listener, which runs after
        // layout and just before drawing, when getWidth is no longer 0.
        view.getViewTreeObserver().addOnPreDrawListener(listener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once so it runs a single time; left registered it would fire before
                // every frame and keep reassigning layout params.
                view.getViewTreeObserver().removeOnPreDrawListener(this);

                // Stored in the shared field so every later convert call takes the cached branch
                // above.
                viewWidth = view.getWidth();

                // Same sizing and level choice as the cached branch, now using the width just
                // measured.
                for (int i = AppConstants.LEVEL_SCORES.length - 1; i >= 0; i --) {

                    if (scorea >= AppConstants.LEVEL_SCORES[i]) {
                        leftlayoutParams.width = viewWidth * scorea / 200;
                        item_alloy_plate_bg_left.setLayoutParams(leftlayoutParams);

                        item_alloy_plate_bg_left.setBackground(mContext.getResources().getDrawable(AppConstants.ALLOY_PLATE_BGS[i]));

                        layoutParams.width = viewWidth * scorea / 200;
                        item_alloy_plate_score_left.setLayoutParams(layoutParams);

                        item_alloy_plate_score_left.setText(scorea + "");
                        break;
                    }
                }


                for (int i = AppConstants.LEVEL_SCORES.length - 1; i >= 0; i --) {

                    if (scoreb >= AppConstants.LEVEL_SCORES[i]) {
                        rightlayoutParams.width = viewWidth * scoreb / 200;
                        item_alloy_plate_bg_right.setLayoutParams(rightlayoutParams);

                        item_alloy_plate_bg_right.setBackground(mContext.getResources().getDrawable(AppConstants.ALLOY_PLATE_BGS[i]));

                        rightlayoutParams2.width = viewWidth * scoreb / 200;
                        item_alloy_plate_score_right.setLayoutParams(rightlayoutParams2);

                        item_alloy_plate_score_right.setText(scoreb + "");
                        break;
                    }
                }

                // Returning true lets this frame draw; the changed layout params take effect in
                // the layout pass they request.
                return true;
            }
        });
    }
}
