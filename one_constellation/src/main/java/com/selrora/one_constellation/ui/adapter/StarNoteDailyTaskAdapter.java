/*
 * Binds daily tasks to list rows, each with an icon picked by keywords in the task name, a coin
 * reward, a "finished/total" progress string with the finished part colored, and an action button.
 * The button shows a gray done state once the finished count reaches the total, and a go-to state
 * otherwise. Only the button container reports clicks back to the host.
 */
package com.selrora.one_constellation.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.DailyTaskBean;

import java.util.List;

public class StarNoteDailyTaskAdapter extends BaseQuickAdapter<DailyTaskBean, BaseViewHolder> {

    public StarNoteDailyTaskAdapter(@Nullable List<DailyTaskBean> data) {
        super(R.layout.item_star_daily_note_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyTaskBean item) {

        // Keywords are checked in this order and the first match wins, so a name containing both
        // "发布" and "评论" gets icon 4. A name containing none of the keywords falls back to icon 3.
        int imgResId = item.getName().contains("发布") ? R.drawable.icon_dailytask_4 :
                (item.getName().contains("评论") ? R.drawable.icon_dailytask_2 :
                        (item.getName().contains("点赞") ? R.drawable.icon_dailytask_1 : R.drawable.icon_dailytask_3));
        helper.setImageResource(R.id.item_iv_icon, imgResId);

        helper.setText(R.id.item_title, item.getName());
        helper.setText(R.id.item_info, "+" + item.getSignCoin() + "个星币");
        String count = item.getFinished() + "";
        String targetCount = item.getFinished() + "/" + item.getTotal();
        // Only the finished part is colored. With finished 3 and total 10, the text "3/10" gets
        // the span on the first character only, and 12/20 colors the first two.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(targetCount);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.read)), 0, count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.item_count, spannableString);

        TextView itemBtnBg = helper.getView(R.id.item_btn_bg);
        TextView itemBtnText = helper.getView(R.id.item_btn_text);
        String text;
        // Uses >= so a finished count above the total still shows as complete.
        if (item.getFinished() >= item.getTotal()) {
            itemBtnBg.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_gray_bg_12));
            itemBtnText.setTextColor(mContext.getResources().getColor(R.color.white));
            text = "已完成";
        } else {
            itemBtnBg.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_edges_gradual_change));
            itemBtnText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            text = "前往";
        }
        itemBtnText.setText(text);

        helper.addOnClickListener(R.id.item_layout_btn);
    }
}
