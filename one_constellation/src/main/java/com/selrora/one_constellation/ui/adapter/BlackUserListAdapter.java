/*
 * Binds each BlackBean to a row in the item_alloy_plate_user_list layout: the nickname styled by
 * the bean's sign, the head image loaded through ImageManager with that sign, and a sex icon where
 * 1 selects the man icon and any other value the woman icon.
 */
package com.selrora.one_constellation.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.BlackBean;
import com.selrora.one_constellation.manager.ImageManager;

import java.util.List;

public class BlackUserListAdapter extends BaseQuickAdapter<BlackBean, BaseViewHolder> {

    public BlackUserListAdapter(@Nullable List<BlackBean> data) {
        // The row layout is shared with the alloy-plate user list, so every id read in convert
        // must exist there.
        super(R.layout.item_alloy_plate_user_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackBean alloyPlateUser) {

        TextView nickName = helper.getView(R.id.item_tv_nick_name);

        nickName.setText(alloyPlateUser.getNickname());

        ImageManager.applySignStyle(mContext, nickName, alloyPlateUser.getSign());

        ImageManager.loadHead(mContext, alloyPlateUser.getHeadUrl(), (ImageView) helper.getView(R.id.item_iv_head), alloyPlateUser.getSign());

        helper.setImageResource(R.id.item_sex, 1 == alloyPlateUser.getSex() ? R.drawable.man_icon : R.drawable.woman_icon);
    }
}
