/*
 * Binds a list of daily sign-in entries to a grid of cells, each showing a day label, a coin
 * reward and a status badge. The `today` field carries state between bind calls: it is filled in
 * by the row marked as today, and later rows compare against it to pick between a checkmark, a
 * make-up badge or an empty badge.
 */
package com.selrora.one_constellation.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.StartNoteAdapterBean;

import java.util.List;

public class SignAdapter extends BaseQuickAdapter<StartNoteAdapterBean, BaseViewHolder> {

    /**
     * Day number of the row flagged as today, or 0 until that row has been bound; it is kept
     * across binds and never reset here.
     */
    private int today = 0;

    public SignAdapter(@Nullable List<StartNoteAdapterBean> data) {
        super(R.layout.item_sign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartNoteAdapterBean item) {

        TextView itemType = helper.getView(R.id.item_type);
        // Set the inactive background first so a recycled cell does not keep the active background
        // from an earlier row; the branches below replace it when needed.
        itemType.setBackground(mContext.getResources().getDrawable(R.drawable.item_sign_bg_false));

        // The extra coin is added only when positive, so award 5 with extra 3 shows "+8", and
        // award 5 with extra 0 shows "+5".
        helper.setText(R.id.item_num, "+" + (item.getExtraCoin() > 0 ? (item.getCoinAward() + item.getExtraCoin()) : item.getCoinAward()));

        TextView itemDay = helper.getView(R.id.item_day);
        itemDay.setText(item.getDay() + "天");

        if (item.isToday()) {
            itemDay.setText("今天");
            today = item.getDay();
        }

        if (item.isSingIn()) {
            itemType.setText("√");
            itemType.setBackground(mContext.getResources().getDrawable(R.drawable.item_sign_bg_true));
        } else if (today == 0 || item.getDay() < today) {
            itemType.setText("补");
            itemType.setBackground(mContext.getResources().getDrawable(R.drawable.item_sign_bg_true));
        } else {
            itemType.setText("");
        }

        helper.addOnClickListener(R.id.item_type);
    }
}
