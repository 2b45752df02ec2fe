/*
 * Binds star-coin change records to rows, each showing a fixed icon, the record title with the
 * signed coin change, and the formatted time. Both branches build the same "title,星币±n" text and
 * color only the signed number at the end. The span start is worked out from the string length of
 * the count, so the sign is included in the colored part either way.
 */
package com.selrora.one_constellation.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.StartNoteRecordBean;
import com.selrora.one_constellation.utils.TimeUtils;

import java.util.List;

public class StartNoteRecordAdapter extends BaseQuickAdapter<StartNoteRecordBean, BaseViewHolder> {

    public StartNoteRecordAdapter(@Nullable List<StartNoteRecordBean> data) {
        super(R.layout.item_lucky_recoed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartNoteRecordBean item) {

        ImageView image = helper.getView(R.id.item_image);
        image.setImageResource(R.drawable.luck_star_1);

        SpannableStringBuilder builder;
        ForegroundColorSpan span;
        // Negative counts already carry their minus sign when turned into a string, so no sign is
        // added here.
        if (item.getCount() < 0) {
            String title = item.getTitle() + ",星币" + item.getCount();
            builder = new SpannableStringBuilder(title);
            span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.read));
            // For title "X" and count -20, the text is "X,星币-20". The span starts at length minus
            // 3 ("-20" has three characters) and covers "-20".
            builder.setSpan(span, title.length() - String.valueOf(item.getCount()).length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Zero is treated as a gain and shows "+0".
            String title = item.getTitle() + ",星币+" + item.getCount();
            builder = new SpannableStringBuilder(title);
            span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.read));
            // The extra -1 moves the span start back over the added "+", so count 20 colors "+20".
            builder.setSpan(span, title.length() - String.valueOf(item.getCount()).length() - 1, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        helper.setText(R.id.item_title, builder);

        helper.setText(R.id.item_time, TimeUtils.formatTime(item.getAddTime()));
    }
}
