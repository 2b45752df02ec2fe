/*
 * Binds each AlloyPlateUser to one row of the user list, filling the nickname, avatar and sex
 * icon. The user's sign value goes to ImageManager twice: once to style the nickname and once with
 * the head URL to load the avatar.
 */
package com.selrora.one_constellation.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.AlloyPlateUser;
import com.selrora.one_constellation.manager.ImageManager;

import java.util.List;

/**
 * A sex value of 1 shows the man icon; any other value, including 0, shows the woman icon.
 * BlackUserListAdapter uses the same layout and view ids.
 */
public class AlloyPlateUserListAdapter extends BaseQuickAdapter<AlloyPlateUser, BaseViewHolder> {

    public AlloyPlateUserListAdapter(@Nullable List<AlloyPlateUser> data) {
        super(R.layout.item_alloy_plate_user_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlloyPlateUser alloyPlateUser) {

        // Every bind sets the nickname text, its sign style, the avatar and the sex icon, so a
        // recycled row keeps none of the previous user's values.
        TextView nickName = helper.getView(R.id.item_tv_nick_name);

        nickName.setText(alloyPlateUser.getName());

        ImageManager.applySignStyle(mContext, nickName, alloyPlateUser.getSign());

        ImageManager.loadHead(mContext, alloyPlateUser.getHead(), (ImageView) helper.getView(R.id.item_iv_head), alloyPlateUser.getSign());

        helper.setImageResource(R.id.item_sex, 1 == alloyPlateUser.getSex() ? R.drawable.man_icon : R.drawable.woman_icon);
    }
}
