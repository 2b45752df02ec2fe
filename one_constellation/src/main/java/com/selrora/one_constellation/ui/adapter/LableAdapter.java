/*
 * Shows LabelBean tags as chips, with the text from getLable and the colors following the item's
 * isSelect flag.
 */
package com.selrora.one_constellation.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.LabelBean;

import java.util.List;

public class LableAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {

    public LableAdapter(@Nullable List<LabelBean> data) {
        super(R.layout.item_lable, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean item) {
        TextView textView = helper.getView(R.id.item_text);
        textView.setText(item.getLable());
        // Selected chips get white text on the select background, others grey text on the grey
        // background. Both branches set both properties, so a recycled chip never keeps the other
        // style, and a changed isSelect shows only after the row is rebound.
        if (item.isSelect()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_select_true_18));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.md_grey_999));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_gray_bg_18));
        }
    }
}
