/*
 * Binds each FollowerBean to an item_at_user row: its nickname as text, its head image loaded
 * through ImageManager.loadHead with the bean's sign, and a checkbox icon that reflects the bean's
 * check flag.
 */
package com.selrora.one_constellation.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.FollowerBean;
import com.selrora.one_constellation.manager.ImageManager;

import java.util.List;

public class ATUserAdapter extends BaseQuickAdapter<FollowerBean, BaseViewHolder> {

    public ATUserAdapter(@Nullable List<FollowerBean> data) {
        super(R.layout.item_at_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowerBean followerBean) {

        helper.setText(R.id.item_nick_name, followerBean.getNickname());
        ImageManager.loadHead(mContext, followerBean.getHeadUrl(), (ImageView) helper.getView(R.id.item_head), followerBean.getSign());
        // The icon only mirrors isCheck at bind time, so toggling a user means changing the bean's
        // flag and rebinding that item.
        helper.setImageResource(R.id.item_check, followerBean.isCheck() ? R.drawable.ic_check_box_on : R.drawable.ic_check_box);
    }
}
