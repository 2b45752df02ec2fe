/*
 * Binds each search result to an item_search_user row: an avatar loaded with the user's sign, a
 * sex icon, and the nickname styled by that same sign. Only the row layout registers a child
 * click, so callers react to a selection through the adapter's child-click listener and read the
 * bound item by its position.
 */
package com.selrora.one_constellation.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.SearchUserBean;
import com.selrora.one_constellation.manager.ImageManager;

import java.util.List;

/**
 * 搜索用户
 */
public class SearchUserAdapter extends BaseQuickAdapter<SearchUserBean, BaseViewHolder> {

    public SearchUserAdapter(@Nullable List<SearchUserBean> data) {
        super(R.layout.item_search_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserBean item) {

        ImageView imageView=helper.getView(R.id.item_head);
        ImageManager.loadHead(mContext,item.getHeadUrl(),imageView,item.getSign());
        // A sex value of 1 shows the man icon; any other value shows the woman icon.
        int sex = item.getSex() == 1 ? R.drawable.man_icon : R.drawable.woman_icon;
        helper.setImageResource(R.id.item_sex,sex);
        //昵称
        TextView tvNickName = helper.getView(R.id.item_nick_name);
        tvNickName.setText(item.getNickname());
        // The same sign value passed to the avatar load is used here to style the nickname text.
        ImageManager.applySignStyle(mContext,tvNickName,item.getSign());

        // The whole row reports taps as a child click.
        helper.addOnClickListener(R.id.item_layout);
    }
}
