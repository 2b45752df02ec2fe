/*
 * Binds system notifications; each row shows the actor's avatar, nickname, an action verb, what
 * the action targeted, and optionally a text or image subject. Read notifications are drawn in a
 * lighter grey than unread ones, and that one color is applied to the nickname, action, content
 * and text subject. The action text and the content text are both chosen from the two-letter
 * operate code, in two separate switches.
 */
package com.selrora.one_constellation.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.db.bean.NotificationBean;
import com.selrora.one_constellation.manager.ImageManager;

import java.util.List;

/**
 * 系统消息 适配器
 */
public class NotificationAdapter extends BaseQuickAdapter<NotificationBean, BaseViewHolder> {
    public NotificationAdapter(@Nullable List<NotificationBean> data) {
        super(R.layout.item_notification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationBean bean) {
        //头像
        ImageView imageView = helper.getView(R.id.item_iv_head);
        ImageManager.loadHead(mContext, bean.headUrl,imageView, bean.sign);

        // md_grey_c8 is used for read rows and md_grey_40 for unread ones.
        int color = bean.isRead ? mContext.getResources().getColor(R.color.md_grey_c8) : mContext.getResources().getColor(R.color.md_grey_40);

        //昵称
        TextView tv_nickName = helper.getView(R.id.item_tv_nick_name);
        tv_nickName.setText(bean.nickname);
        tv_nickName.setTextColor(color);

        //操作

        TextView operation = helper.getView(R.id.item_tv_operate);
        operation.setTextColor(color);
        // AB shows "@", CB comment, AC reply, FU followed, and PB and PC both liked; an unlisted
        // code sets no text.
        switch (bean.operate) {
            case "AB":
                operation.setText("@了");
                break;
            case "CB":
                operation.setText("评论");
                break;
            case "AC":
                operation.setText("回复");
                break;
            case "FU":
                operation.setText("关注了");
                break;
            case "PB":
                operation.setText("赞了");
                break;
            case "PC":
                operation.setText("赞了");
                break;
        }
        //内容
        TextView textContent=helper.getView(R.id.item_tv_content);
        textContent.setTextColor(color);
        // AC and CB show the preview text; FU and AB show "me", PB shows "my post" and PC shows
        // "my comment".
        switch (bean.operate) {
            case "AC":
                textContent.setText(bean.preview);
                break;
            case "CB":
                textContent.setText(bean.preview);
                break;
            case "FU":
            case "AB":
                textContent.setText("我");
                break;
            case "PB":
                textContent.setText("我的动态");
                break;
            case "PC":
                textContent.setText("我的评论");
                break;
        }
        //交流内容/图片
        TextView tvSubject=helper.getView(R.id.tv_subject);
        tvSubject.setVisibility(View.GONE);
        ImageView ivSubject=helper.getView(R.id.iv_subject);
        ivSubject.setVisibility(View.GONE);
        // Both subject views start hidden and stay hidden when genre is null. Otherwise the first
        // token picks TEXT, which shows subject as text, or IMAGE, which loads subject as an
        // image; other genres show neither.
        if (bean.genre!=null) {

            switch (bean.genre.split(" ")[0]) {//msg[0]发送或接收的消息类型
                case "TEXT"://文本
                    tvSubject.setVisibility(View.VISIBLE);
                    tvSubject.setTextColor(color);
                    tvSubject.setText(bean.subject);
                    break;
                case "IMAGE"://图片
                    ivSubject.setVisibility(View.VISIBLE);
                    ImageManager.loadImage(mContext, bean.subject, ivSubject);
                    break;
            }
        }
        //合金板块
        RelativeLayout layoutAlloy=helper.getView(R.id.item_layout_alloy_plate);
        TextView tvAlloyBg = helper.getView(R.id.item_alloy_plate_bg);
        TextView textPlate=helper.getView(R.id.item_alloy_plate);

        tvAlloyBg.getLayoutParams();
        // The alloy plate section is hidden for every notification.
        layoutAlloy.setVisibility(View.GONE);

    }
}
