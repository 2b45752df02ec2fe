/*
 * Binds each TarotMyQuestionListBean to one row of item_tarot_list. BaseQuickAdapter calls convert
 * once for each row it shows, passing a recycled holder. Name, coin count and formatted time are
 * set as text, a quota block is shown or hidden, and the question content is handed to
 * ImageManager along with the item's type.
 */
package com.selrora.one_constellation.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.TarotMyQuestionListBean;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.utils.TimeUtils;

import java.util.List;

public class TarotMyListAdapter extends BaseQuickAdapter<TarotMyQuestionListBean, BaseViewHolder> {

    public TarotMyListAdapter(@Nullable List<TarotMyQuestionListBean> data) {
        super(R.layout.item_tarot_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TarotMyQuestionListBean item) {
        helper.setText(R.id.item_tv_name, item.getFormationName());
        helper.setText(R.id.item_tv_sigCoin, String.valueOf(item.getSignCoin()));
        View layoutQuota = helper.getView(R.id.item_layout_quota);
        // Only a quota of exactly 10000 hides the block. Any other value shows its remainder
        // modulo 10000, so 10250 displays 250 and 3 displays 3. Both branches set visibility
        // because a recycled row keeps whatever state it had last.
        if(item.getQuota() != 10000){
            layoutQuota.setVisibility(View.VISIBLE);
           int quota = item.getQuota() % 10000;
            helper.setText(R.id.item_tv_quota, String.valueOf(quota));
        }else{
            layoutQuota.setVisibility(View.GONE);
        }
        helper.setText(R.id.item_tv_time, TimeUtils.formatTime(item.getAddTime()));


        TextView tvName = helper.getView(R.id.item_tv_qusetion_content);
        // mContext comes from BaseQuickAdapter. How the content text view is filled is left to
        // ImageManager, which is given item.getType() to work from.
        ImageManager.loadQuestionContent(mContext, tvName, item.getContent(), item.getType());


    }
}
