/*
 * Binds each reply in a post's detail list to an item_release_details row: avatar, sex icon,
 * nickname, time, like count and state, floor and content text. The nickname is colored first and
 * then styled by the item's sign. When the comment carries at-users, only the first one is turned
 * into a "回复 nickname：" prefix, and the nickname is colored with a span. The praise animation is a
 * one-shot flag that the bind consumes. Taps on the like area and the head area are reported
 * through child click listeners.
 */
package com.selrora.one_constellation.ui.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.bean.ElementsBean;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.ui.view.LikeAnimationFactory;
import com.selrora.one_constellation.utils.AppUtils;
import com.selrora.one_constellation.utils.TimeUtils;

import java.util.List;

/**
 * 详情回复列表
 */
public class ReleaseDetailsAdapter extends BaseQuickAdapter<ElementsBean, BaseViewHolder> {


    public ReleaseDetailsAdapter(@Nullable List<ElementsBean> data) {
        super(R.layout.item_release_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElementsBean item) {

        // The avatar load and the nickname styling both take the same sign value from the item.
        ImageView imageView=helper.getView(R.id.item_head);
        ImageManager.loadHead(mContext,item.getHeadUrl(),imageView,item.getSign());
        // A sex value of 1 shows the man icon; any other value shows the woman icon.
        int sex = item.getSex() == 1 ? R.drawable.man_icon : R.drawable.woman_icon;
        helper.setImageResource(R.id.item_sex,sex);
        //昵称
        TextView tvNickName = helper.getView(R.id.item_nick_name);
        tvNickName.setText(item.getNickname());
        // The current user's own comments show the nickname in the primary color.
        tvNickName.setTextColor(item.getComment().getUserId().equals(MyApp.getUserInfo().getId())
                ?mContext.getResources().getColor(R.color.colorPrimary):mContext.getResources().getColor(R.color.text_color_1));
        ImageManager.applySignStyle(mContext,tvNickName,item.getSign());

        helper.setText(R.id.item_release_time, TimeUtils.formatTime(item.getComment().getAddTime()));

        TextView textLike = helper.getView(R.id.item_text_like);
        textLike.setText(AppUtils.formatCount(item.getComment().getPraises()));
        ImageView ivLike=helper.getView(R.id.item_iv_like);
        // The praised flag and the animation flag are read from the item itself, while the count
        // above comes from the nested comment.
        if (item.isPraised()){
            ivLike.setImageResource(R.drawable.item_home_like_true);
            //点赞动画
            if (item.isPraisAnimation()){
                ivLike.setAnimation(LikeAnimationFactory.createLikeAnimation());
                // The flag is cleared on the item so the like animation plays only once.
                item.setPraisAnimation(false);
            }
        }else {
            ivLike.setImageResource(R.drawable.item_home_like);
        }

        helper.setText(R.id.item_floor,item.getFloor());

        //被回复人
        final TextView tvText = helper.getView(R.id.item_source_textview);
        // Without at-users the content is shown as is.
        if (item.getComment().getAtUsers()==null || "".equals(item.getComment().getAtUsers())){
            tvText.setText(item.getComment().getContent());
        }else {
            //第一个
            String[] atUsers=item.getComment().getAtUsers().split(" ");
            // Only the first space-separated at-user is used. It is split on "@", and its second
            // piece is taken as the nickname, so a token without "@" falls back to the plain
            // content.
            String[] nicks=atUsers.length>0?atUsers[0].split("@"):new String[0];
            if (atUsers.length>0 && nicks.length>1){
                // For a first token "u@Alice" and content "hi", str is "回复 Alice：hi". The span
                // runs from 3 to 4+5=9, which covers "Alice" at 3 to 7 and the full-width colon at
                // 8.
                String str="回复 "+nicks[1]+"："+ item.getComment().getContent();
                SpannableStringBuilder style =new SpannableStringBuilder(str);
                //改变文字颜色  3:"回复 "的长度
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), 3, 4+nicks[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.item_source_textview, style);
            }else{
                helper.setText(R.id.item_source_textview,item.getComment().getContent());
            }


        }

        // Child clicks on the like area and the head area go to whatever item-child-click listener
        // the adapter's owner has set.
        helper.addOnClickListener(R.id.layout_like);
        helper.addOnClickListener(R.id.item_layout_head);

    }
}
