/*
 * Adapter over CommentBean rows that puts a fixed like label into item_tv_comment without reading
 * the item; its constructor passes layout id 0 to the base class.
 */
package com.selrora.one_constellation.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.CommentBean;

public class LikeAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {


    protected LikeAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        helper.setText(R.id.item_tv_comment, "点赞");
    }
}
