/*
 * Binds each tarot question result to an item_tarot_list row: the formation name, the sign coin
 * and quota as numbers, the add time formatted by TimeUtils, and the content rendered by
 * ImageManager.loadQuestionContent for the item type. No state is kept between binds, and every
 * field is rewritten each time a reused holder is bound.
 */
package com.selrora.one_constellation.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.TarotQuestionListBean;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.utils.TimeUtils;

import java.util.List;

public class TarotListAdapter extends BaseQuickAdapter<TarotQuestionListBean.ResultsBean,BaseViewHolder> {

    public TarotListAdapter(@Nullable List<TarotQuestionListBean.ResultsBean> data) {
        super(R.layout.item_tarot_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TarotQuestionListBean.ResultsBean item) {
        helper.setText(R.id.item_tv_name,item.getFormationName());
        // The value is turned into a string before setText, so the number is shown as text rather
        // than passed as a resource id.
        helper.setText(R.id.item_tv_sigCoin, String.valueOf(item.getSignCoin()));
        // Only the last four digits of the quota are shown, with no leading zeros. For example,
        // 123456 shows 3456 and 120005 shows 5. A negative quota gives a negative remainder.
        helper.setText(R.id.item_tv_quota, String.valueOf(item.getQuota() % 10000));
        helper.setText(R.id.item_tv_time, TimeUtils.formatTime(item.getAddTime()));

        TextView textView = helper.getView(R.id.item_tv_qusetion_content);
        ImageManager.loadQuestionContent(mContext, textView, item.getContent(), item.getType() );
    }

}
