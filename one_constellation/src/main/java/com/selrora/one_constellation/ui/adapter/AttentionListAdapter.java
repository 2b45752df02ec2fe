/*
 * Binds each ElementsBean to an item_attention_list row with head image, sex icon and sign-styled
 * nickname, plus a match badge. When the integer mean of the two scores is positive, the badge
 * becomes a gradient bar sized to the match percentage and labelled with it; otherwise it spans
 * its parent with a plain background and a prompt to view the match score. Both the badge layout
 * and the whole row are registered as child-click targets.
 */
package com.selrora.one_constellation.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.ElementsBean;
import com.selrora.one_constellation.manager.ImageManager;

import java.util.List;

public class AttentionListAdapter extends BaseQuickAdapter<ElementsBean, BaseViewHolder> {

    public AttentionListAdapter(@Nullable List<ElementsBean> data) {
        super(R.layout.item_attention_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElementsBean elementsBean) {

        ImageManager.loadHead(mContext, elementsBean.getHeadUrl(), (ImageView) helper.getView(R.id.item_head), elementsBean.getSign());
        helper.setImageResource(R.id.item_sex, elementsBean.getSex() == 1 ? R.drawable.man_icon : R.drawable.woman_icon);
        TextView nickName = helper.getView(R.id.item_nick_name);
        nickName.setText(elementsBean.getNickname());
        ImageManager.applySignStyle(mContext, nickName, elementsBean.getSign());

        TextView item_alloy_plate_bg = helper.getView(R.id.item_alloy_plate_bg);
        TextView item_alloy_plate = helper.getView(R.id.item_alloy_plate);
        ViewGroup.LayoutParams layoutParams = item_alloy_plate_bg.getLayoutParams();

        // Integer mean of both scores, used only to choose the branch below; e.g. 0 and 0 give 0,
        // which shows the prompt.
        int score = (elementsBean.getScore() + elementsBean.getRevScore()) / 2;
        // Sum of both scores as a share of 400, e.g. 120 + 112 = 232 gives 58, capped at 100 just
        // after.
        int roll = (int) ((elementsBean.getScore() + elementsBean.getRevScore()) / 400.0 * 100.0);
        if (roll > 100) {
            roll  = 100;
        }
        if (score > 0) {
            // The bar is roll percent of the value from DensityUtil.dp2px(75.0F), e.g. roll 58 gives 58% of it.
            layoutParams.width = DensityUtil.dp2px(75.0F) * roll / 100;
            item_alloy_plate_bg.setLayoutParams(layoutParams);
            item_alloy_plate_bg.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_13));
            item_alloy_plate.setTextColor(mContext.getResources().getColor(R.color.white));
            item_alloy_plate.setText("契合度：" + String.valueOf(roll));
        } else {
            // MATCH_PARENT clears any fixed width a recycled row kept from the bar branch above.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            item_alloy_plate_bg.setLayoutParams(layoutParams);
            item_alloy_plate_bg.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_edges_gradual_change_sign));
            item_alloy_plate.setTextColor(mContext.getResources().getColor(R.color.text_color_1));
            item_alloy_plate.setText("查看合盘分");
        }

        // Both ids report through the adapter's child-click listener, letting the host tell a
        // badge tap from a row tap.
        helper.addOnClickListener(R.id.item_layout_alloy_plate);
        helper.addOnClickListener(R.id.item_layout);
    }
}
