/*
 * Binds each CommentBean to a row that shows the avatar, nickname, content text and a posted
 * image. Both images are loaded through ImageManager, and the two strings are set directly as
 * text.
 */
package com.selrora.one_constellation.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.CommentBean;
import com.selrora.one_constellation.manager.ImageManager;

/**
 * Only the protected constructor exists, so instances come from subclasses or this package. That
 * constructor passes layout id 0 to BaseQuickAdapter.
 */
public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        ImageManager.loadHead(mContext, item.getHeadUrl(), (ImageView) helper.getView(R.id.item_iv_head), item.getSign());
        helper.setText(R.id.item_tv_nick_name, item.getNickName());
        helper.setText(R.id.item_tv_content, item.getContent());
        // The post image is loaded on every bind, so a recycled row is given the current item's
        // URL rather than keeping the earlier one.
        ImageView imageView = helper.getView(R.id.item_post_image);
        ImageManager.loadImage(mContext, item.getPostImageUrl(), imageView);
    }

    protected CommentAdapter() {
        super(0);
    }
}
