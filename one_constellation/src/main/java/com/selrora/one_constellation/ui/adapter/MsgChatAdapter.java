/*
 * Binds private chat messages into rows, using one row layout for both sides of the conversation.
 * For each message, convert decides whether to show a time header by comparing it with the message
 * before it in the list. It mirrors the row and bubble styling by whether the current user sent
 * the message, and shows either a text bubble or an image based on the genre. It also shows a
 * status tip for pending or rejected sends. The peer's avatar comes from setHeadInfo, and the
 * user's own avatar comes from MyApp.
 */
package com.selrora.one_constellation.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daasuu.bl.ArrowDirection;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.db.bean.ChatMessage;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.ui.view.ChatBubbleLayout;
import com.selrora.one_constellation.utils.TimeUtils;

import java.util.List;

/**
 * 私信 聊天内容 适配器
 */
public class MsgChatAdapter extends BaseQuickAdapter<ChatMessage,BaseViewHolder> {
    /**
     * Scratch value overwritten on every bind: it ends up holding the time of the message just
     * before the one being bound, or 0 for the first row.
     */
    private long previousTime = 0;
    /**
     * Peer avatar data passed to ImageManager.loadHead for rows the user did not send; these stay
     * 0 and null until setHeadInfo is called.
     */
    private int sign;
    //头像地址
    private String headUrl;


    /**
     * Every row inflates msg_chat_item; the list given here is what convert later reads through
     * getData.
     */
    public MsgChatAdapter(@Nullable List<ChatMessage> data) {
        super(R.layout.msg_chat_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage msg) {
        LinearLayout linearLayout = helper.getView(R.id.item_linearlayout);
        ImageView headImg = helper.getView(R.id.item_header);
        ChatBubbleLayout layout = helper.getView(R.id.item_layout_content);
        ImageView iv = helper.getView(R.id.item_image);
        TextView timestamp = helper.getView(R.id.item_time);

        List<ChatMessage> list = getData();

        // convert gets no position, so the loop finds this message by matching id and compares its
        // time with the item just before it. Example: previous at 10:00:00 and this one at
        // 10:00:45 gives 45,000 ms, not over 60,000, so the header is hidden. The first row
        // compares with 0, so it shows its time.
        for (int j = 0; j < list.size(); j++) {
            if (j == 0) {
                previousTime = 0;
            } else {
                previousTime = list.get(j - 1).time.longValue();
            }
            if (msg.id.equals(list.get(j).id)) {
                //一分钟内，不添加时间戳
                if (msg.time.longValue() - previousTime > 1000 * 60) {
                    timestamp.setVisibility(View.VISIBLE);
                    timestamp.setText(TimeUtils.formatTime(msg.time.longValue()));
                } else {
                    timestamp.setVisibility(View.GONE);
                }
                break;
            }
        }

        TextView msgText = helper.getView(R.id.item_content_text);

        msgText.setText(msg.content);
        // The text view is hidden when content is null or empty.
        msgText.setVisibility(msg.content != null && !"".equals(msg.content) ? View.VISIBLE : View.GONE);

        // Both content views start hidden so that a recycled row shows only what the genre switch
        // below turns on.
        layout.setVisibility(View.GONE);
        iv.setVisibility(View.GONE);
        // Sender check compares oneselfId with userId converted to a string, so they match only as
        // equal text.
        if (msg.oneselfId.equals(msg.userId + "")) {
            // 自己发送的消息
            linearLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            // RTL puts the avatar on the right, and the larger item_extra_padding goes on the
            // left, the side away from the avatar.
            linearLayout.setPadding((int) mContext.getResources().getDimension(R.dimen.item_extra_padding),
                    (int) mContext.getResources().getDimension(R.dimen.chat_item_padding),
                    (int) mContext.getResources().getDimension(R.dimen.chat_item_padding),
                    (int) mContext.getResources().getDimension(R.dimen.chat_item_padding));
            layout.setChatArrowDirection(ArrowDirection.RIGHT);
            layout.setChatBubbleColor(mContext.getResources().getColor(R.color.right_bubble_color));
            layout.setChatStrokeColor(mContext.getResources().getColor(R.color.white));
            msgText.setTextColor(mContext.getResources().getColor(R.color.white));
            // The user's own avatar is read from the logged-in user info in MyApp on every bind.
            ImageManager.loadHead(mContext, MyApp.getUserInfo().getHeadUrl(),
                    headImg, MyApp.getUserInfo().getSign());
        } else {
            // 对方的消息
            linearLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            // Peer rows mirror the own-message case: LTR direction, extra padding on the right, a
            // left arrow, grey text, and the avatar stored by setHeadInfo.
            linearLayout.setPadding((int) mContext.getResources().getDimension(R.dimen.chat_item_padding),
                    (int) mContext.getResources().getDimension(R.dimen.chat_item_padding),
                    (int) mContext.getResources().getDimension(R.dimen.item_extra_padding),
                    (int) mContext.getResources().getDimension(R.dimen.chat_item_padding));
            layout.setChatArrowDirection(ArrowDirection.LEFT);
            layout.setChatBubbleColor(mContext.getResources().getColor(R.color.left_bubble_color));
            layout.setChatStrokeColor(mContext.getResources().getColor(R.color.white));
            msgText.setTextColor(mContext.getResources().getColor(R.color.md_grey_40));
            ImageManager.loadHead(mContext, headUrl,
                    headImg, sign);
        }
        // Only the first space-separated token of genre picks the view: TEXT shows the bubble, and
        // IMAGE loads content as an image with corner value 20. Any other genre leaves both
        // hidden.
        String[] msgs =msg.genre.split(" ");
        switch (msgs[0]) {//msg[0]发送或接收的消息类型
            case "TEXT"://文本
                layout.setVisibility(View.VISIBLE);
                break;
            case "IMAGE"://图片
                iv.setVisibility(View.VISIBLE);
                ImageManager.loadRoundImage(mContext, msg.content,iv,20);
                break;


        }


        TextView tvTip = helper.getView(R.id.item_tip);
        // The tip starts hidden and is shown only for the listed statuses: -1 sending, 1 failed, 2
        // daily send limit reached, 3 messaging strangers restricted, 4 recipient refuses. Any
        // other status, such as 0, shows no tip.
        tvTip.setVisibility(View.GONE);
        switch (msg.status) {
            case -1: { // 发送中
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("发送中...");
                break;
            }
            case 1: { // 发送失败
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("发送失败");
                break;
            }
            case 2: {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("消息发送数量达到当天上限");
                break;
            }
            case 3: {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("陌生人发送消息受限");
                break;
            }
            case 4: {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("对方拒收消息");
                break;
            }
        }

        // Clicks on the image and avatar, and a long click on the image, are reported through
        // BaseQuickAdapter's child click listeners set by the owner.
        helper.addOnClickListener(R.id.item_image);
        helper.addOnClickListener(R.id.item_header);
        helper.addOnLongClickListener(R.id.item_image);

    }

    /**
     * Stores the peer avatar and rebinds every row, so rows already on screen pick up the new
     * avatar.
     */
    public void setHeadInfo(String headUrl, int sign) {
        this.headUrl = headUrl;
        this.sign = sign;
        notifyDataSetChanged();

    }
}
