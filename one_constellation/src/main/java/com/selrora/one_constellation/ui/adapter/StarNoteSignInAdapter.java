/*
 * Binds the sign-in calendar cells, each showing a day label and a reward badge with the base and
 * extra coin. It then overrides the badge with a checkmark, a make-up marker or an "extra" title
 * depending on sign-in state. Like the simpler sign adapter, the `today` field keeps the day of
 * the row marked as today between bind calls, and later rows compare against it. The badge and the
 * title both report clicks.
 */
package com.selrora.one_constellation.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.StartNoteAdapterBean;

import java.util.List;

public class StarNoteSignInAdapter extends BaseQuickAdapter<StartNoteAdapterBean, BaseViewHolder> {

    /**
     * Set only when the today row binds, and 0 before that; it keeps its value across later binds.
     */
    private int today = 0;

    public StarNoteSignInAdapter(@Nullable List<StartNoteAdapterBean> data) {
        super(R.layout.item_start_note, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartNoteAdapterBean item) {

        TextView itemType = helper.getView(R.id.item_type);
        // With award 5 and extra 3 the badge reads "5+3", and with extra 0 it reads "5". The
        // trailing "" forces string concatenation for both branches.
        itemType.setText((item.getExtraCoin() > 0 ? (item.getCoinAward() + "+" + item.getExtraCoin()) : item.getCoinAward()) + "");
        itemType.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_start_note_type_bg_sign));
        itemType.setTextColor(mContext.getResources().getColor(R.color.md_grey_333));

        TextView itemTitle = helper.getView(R.id.item_title);
        // Hidden by default so a recycled cell drops the "额外" title; only the last branch shows
        // it.
        itemTitle.setVisibility(View.GONE);

        TextView itemDay = helper.getView(R.id.item_day);
        itemDay.setText(item.getDay() + "天");

        if (item.isToday()) {
            itemDay.setText("今天");
            today = item.getDay();
        }

        if (item.isSingIn()) {
            itemType.setText("√");
            itemType.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_start_note_type_bg_signed));
            itemType.setTextColor(mContext.getResources().getColor(R.color.sign_color));
        } else if (today == 0 || item.getDay() < today) {
            itemType.setText("补");
            itemType.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_start_note_type_bg_signed));
            itemType.setTextColor(mContext.getResources().getColor(R.color.sign_color));
        } else if (item.getExtraCoin() > 0) {
            itemTitle.setVisibility(View.VISIBLE);
            itemTitle.setText("额外");
            itemType.setTextColor(mContext.getResources().getColor(R.color.sign_color));
        }

        helper.addOnClickListener(R.id.item_type);
        helper.addOnClickListener(R.id.item_title);
    }
}
