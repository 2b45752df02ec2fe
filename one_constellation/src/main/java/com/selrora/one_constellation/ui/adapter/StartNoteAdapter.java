/*
 * Renders one row per streak day with its coin award, styled as signed, make-up or extra reward.
 * The style depends on todayDay, which convert records when it binds the row flagged as today.
 * Until that row has been bound, every unsigned row is treated as make-up.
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

/**
 * 连续补签适配器
 */
public class StartNoteAdapter extends BaseQuickAdapter<StartNoteAdapterBean,BaseViewHolder> {
    /**
     * Day number of the row flagged as today. A value of 0 means that row has not been bound yet.
     * The value persists across later binds.
     */
    private int todayDay = 0;
    public StartNoteAdapter(@Nullable List<StartNoteAdapterBean> data) {
        super(R.layout.item_start_note,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartNoteAdapterBean item) {
        TextView typeTV = helper.getView(R.id.item_type);
        // An award of 5 with an extra 2 shows "5+2", and an award of 5 with no extra shows "5".
        typeTV.setText(item.getExtraCoin()>0?item.getCoinAward()+"+"+item.getExtraCoin():item.getCoinAward()+"");
        // Resets to the plain style first, because a reused holder may still carry the signed
        // style.
        typeTV.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_start_note_type_bg_sign));
        typeTV.setTextColor(mContext.getResources().getColor(R.color.md_grey_333));
        TextView titleTV = helper.getView(R.id.item_title);
        titleTV.setVisibility(View.GONE);
        TextView dayTV = helper.getView(R.id.item_day);
        dayTV.setText(item.getDay()+"天");
        if(item.isToday()){
            dayTV.setText("今天");
            todayDay = item.getDay();
        }
        if(item.isSingIn()){//签到
            typeTV.setText("√");
            typeTV.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_start_note_type_bg_signed));
            typeTV.setTextColor(mContext.getResources().getColor(R.color.sign_color));
        }else if(todayDay==0||item.getDay()<todayDay){
            typeTV.setText("补");
            typeTV.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_start_note_type_bg_signed));
            typeTV.setTextColor(mContext.getResources().getColor(R.color.sign_color));
        }else if(item.getExtraCoin()>0){
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText("额外");
            typeTV.setTextColor(mContext.getResources().getColor(R.color.sign_color));
        }
        helper.addOnClickListener(R.id.item_type);
        helper.addOnClickListener(R.id.item_title);
    }
}
