/*
 * Binds each MatchToMeBean to an item_alloy_plate_for_me row showing when the match was viewed, a
 * favorability score with a background chosen by score level, the sex icon, and the head image and
 * nickname. When the bean is not visible, the head is loaded with visibility off and the nickname
 * is drawn blurred instead of plain. Only item_layout is registered as a child-click target, so
 * the host reacts to row taps through the adapter's child-click listener.
 */
package com.selrora.one_constellation.ui.adapter;

import android.graphics.BlurMaskFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.MaskFilterSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.constants.AppConstants;
import com.selrora.one_constellation.bean.MatchToMeBean;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.utils.TimeUtils;

import java.util.List;

/**
 * 合盘页
 */
public class AlloyPlateForMeAdapter extends BaseQuickAdapter<MatchToMeBean, BaseViewHolder> {

    public AlloyPlateForMeAdapter(@Nullable List<MatchToMeBean> data) {
        super(R.layout.item_alloy_plate_for_me, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchToMeBean matchToMeBean) {

        RelativeLayout layoutHead = helper.getView(R.id.item_layout_head);

        ImageView headView = helper.getView(R.id.item_iv_head);
        ImageView iv_sex = helper.getView(R.id.item_sex);
        TextView item_tv_nick_name = helper.getView(R.id.item_tv_nick_name);

        helper.setText(R.id.item_tv_time, "查看合盘分时间：" + TimeUtils.formatTime(matchToMeBean.getTime()));

        TextView item_alloy_plate_bg = helper.getView(R.id.item_alloy_plate_bg);
        TextView item_alloy_plate = helper.getView(R.id.item_alloy_plate);
        // Rows are recycled, so the lowest background and white text are reset first; if the level
        // scan below matches no threshold, this default stays instead of a previous row's
        // drawable.
        item_alloy_plate_bg.setBackground(mContext.getResources().getDrawable(R.drawable.alloy_plate_progress_1));
        item_alloy_plate.setTextColor(mContext.getResources().getColor(R.color.white));

        item_alloy_plate.setText("好感度：" + String.valueOf(matchToMeBean.getScoreOfHimToMe()));
        int score = matchToMeBean.getScoreOfHimToMe();
        // Scans LEVEL_SCORES from the last index down and stops at the first threshold the score
        // reaches, so with ascending thresholds the highest reached level wins; if the thresholds
        // were 0, 60 and 80, a score of 70 would stop at index 1.
        for (int i = AppConstants.LEVEL_SCORES.length - 1; i >= 0; i --) {
            if (score >= AppConstants.LEVEL_SCORES[i]) {
                item_alloy_plate_bg.setBackground(mContext.getResources().getDrawable(AppConstants.ALLOY_PLATE_BGS[i]));

                break;
            }
        }

        ImageManager.applySignStyle(mContext, item_tv_nick_name, matchToMeBean.getSign());
        ImageManager.loadHeadWithVisibility(mContext, matchToMeBean.getHeadUrl(), headView, matchToMeBean.getSign(), matchToMeBean.isVisible());

        // A sex value of 1 shows the man icon; any other value shows the woman icon.
        iv_sex.setImageResource(1 == matchToMeBean.getSex() ? R.drawable.man_icon : R.drawable.woman_icon);

        if (matchToMeBean.isVisible()) {
            item_tv_nick_name.setText(matchToMeBean.getNickname());
        } else {
            // hidden users get a blurred nickname
            SpannableString ss = new SpannableString(matchToMeBean.getNickname());
            // A NORMAL blur of radius 15 smears the glyphs so the name's length shows but its
            // letters cannot be read.
            MaskFilterSpan span = new MaskFilterSpan(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
            // The span covers the whole nickname from index 0 to its end.
            ss.setSpan(span, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            item_tv_nick_name.setText(ss);
        }

        helper.addOnClickListener(R.id.item_layout);



    }
}
