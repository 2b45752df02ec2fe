/*
 * Binds chat-list rows from ChatItemBean. Each row gets a background set by pin state, an avatar
 * and a name styled by sign through ImageManager, and a formatted time. It also gets a one-line
 * preview chosen by message genre and an unread badge.
 */
package com.selrora.one_constellation.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.db.bean.ChatItemBean;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.utils.TimeUtils;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<ChatItemBean, BaseViewHolder> {

    public MsgAdapter(@Nullable List<ChatItemBean> data) {
        super(R.layout.item_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatItemBean item) {

        LinearLayout layout = helper.getView(R.id.layout);
        if (item.isTop) {//置顶
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.transparency_top));
        } else {
            layout.setBackgroundResource(R.drawable.item_backgroud);
        }

        ImageManager.loadHead(mContext, item.headUrl, (ImageView) helper.getView(R.id.item_iv_head), item.sign);
        String remarkname = item.remarkname;
        // The remark name is used when it is non-null and non-empty; otherwise the nickname is
        // shown.
        helper.setText(R.id.item_name, remarkname != null && !"".equals(remarkname) ? item.remarkname : item.nickname);
        ImageManager.applySignStyle(mContext, (TextView) helper.getView(R.id.item_name), item.sign);
        // time is unboxed with longValue, so it must not be null here.
        helper.setText(R.id.item_time, TimeUtils.formatTime(item.time.longValue()));
        // Only the first space-separated token of genre counts. TEXT shows the content itself,
        // while IMAGE, AUDIO and VIDEO show bracketed placeholders.
        String genre = item.genre.split(" ")[0];
        switch (genre) {
            case "TEXT":
                helper.setText(R.id.item_msg, item.content);
                break;
            case "IMAGE":
                helper.setText(R.id.item_msg, "[图片]");
                break;
            case "AUDIO":
                helper.setText(R.id.item_msg, "[语音]");
                break;
            case "VIDEO":
                helper.setText(R.id.item_msg, "[视频]");
                break;
        }

        TextView viewById = helper.getView(R.id.item_unread);
        // The badge is hidden at zero or below, and counts above 99 collapse to 99+: for example,
        // 150 shows 99+ and 7 shows 7.
        viewById.setVisibility(item.unReadCount <= 0 ? View.GONE : View.VISIBLE);
        viewById.setText(item.unReadCount > 99 ? "99+" : item.unReadCount + "");
    }
}
