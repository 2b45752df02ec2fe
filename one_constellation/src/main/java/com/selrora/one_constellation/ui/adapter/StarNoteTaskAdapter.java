/*
 * Binds invite-friend missions to list rows, showing the invite target, the plain text of the
 * mission content, progress and a three-state action button. One shared `finishedCount`, set from
 * outside, serves as the progress for every mission, so each row compares the same number against
 * its own invite target. Only the button container reports clicks.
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
import com.selrora.one_constellation.bean.InviteMissionInfoBean;
import com.selrora.one_constellation.utils.AppUtils;

import java.util.List;

public class StarNoteTaskAdapter extends BaseQuickAdapter<InviteMissionInfoBean.MissionsBean, BaseViewHolder> {

    /**
     * One invite total shared by all rows; convert reads it at bind time, so rows already on
     * screen keep the old value until they are bound again.
     */
    private int finishedCount = 0;

    public StarNoteTaskAdapter(@Nullable List<InviteMissionInfoBean.MissionsBean> data) {
        super(R.layout.item_star_note_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteMissionInfoBean.MissionsBean item) {

        helper.setText(R.id.item_title, "邀请" + item.getInviteCount() + "位好友");
        helper.setText(R.id.item_info, AppUtils.getPlainText(item.getContent()));
        String count = finishedCount + "";
        // With finishedCount 2 and a target of 5, the text is "2/5" and only the leading "2" gets
        // the color span.
        String targetCount = finishedCount + "/" + item.getInviteCount();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(targetCount);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.read)), 0, count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.item_count, spannableString);

        TextView itemBtnBg = helper.getView(R.id.item_btn_bg);
        TextView itemBtnText = helper.getView(R.id.item_btn_text);
        // A drawn reward takes priority over progress, so a claimed mission shows the claimed
        // state even if the count has since changed.
        if (item.isDraw()) {//已领取
            itemBtnBg.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_gray_bg_12));
            itemBtnText.setTextColor(mContext.getResources().getColor(R.color.white));
            itemBtnText.setText("已领取");
        } else if (finishedCount < item.getInviteCount()) {
            itemBtnBg.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_edges_gradual_change));
            itemBtnText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            itemBtnText.setText("邀请");
        } else {
            itemBtnBg.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_12));
            itemBtnText.setTextColor(mContext.getResources().getColor(R.color.white));
            itemBtnText.setText("领取");
        }

        helper.addOnClickListener(R.id.item_layout_btn);
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }
}
