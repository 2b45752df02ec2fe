/*
 * Binds each past tarot consultation to an item_tarot_consultant row: the formation name as text,
 * the eval value as a score image, and the question content, which
 * ImageManager.loadQuestionContent renders into a text view. The adapter keeps no state of its
 * own, so each row depends only on its item.
 */
package com.selrora.one_constellation.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.TarotConsultantBean;
import com.selrora.one_constellation.manager.ImageManager;

import java.util.List;

public class TarotConsultantAdapter extends BaseQuickAdapter<TarotConsultantBean.HistoryBean,BaseViewHolder> {

    public TarotConsultantAdapter(@Nullable List<TarotConsultantBean.HistoryBean> data) {
        super(R.layout.item_tarot_consultant, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TarotConsultantBean.HistoryBean item) {
        helper.setText(R.id.item_tv_name,item.getFormationName());

        // Eval values 2, 1 and -1 map to score images 1, 2 and 3. Any other value clears the image.
        switch (item.getEval()){
            case 2:
                helper.setImageResource(R.id.iv_evaluate,R.drawable.question_score_1);
                break;
            case 1:
                helper.setImageResource(R.id.iv_evaluate,R.drawable.question_score_2);
                break;
            case -1:
                helper.setImageResource(R.id.iv_evaluate,R.drawable.question_score_3);
                break;
            default:
                // Resource 0 clears the image. Holders are reused, so without this a row with an
                // unmapped eval would keep the previous row's score image.
                helper.setImageResource(R.id.iv_evaluate,0);
                break;
        }

        // This is the same view id and loading call that TarotListAdapter uses.
        TextView textView = helper.getView(R.id.item_tv_qusetion_content);
        // ImageManager renders the content according to the item type.
        ImageManager.loadQuestionContent(mContext, textView, item.getContent(), item.getType() );
    }
}
