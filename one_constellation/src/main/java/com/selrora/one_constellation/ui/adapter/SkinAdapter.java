/*
 * Binds purchasable skins to list cells, showing the title, a preview image, and either a
 * purchased label or a coin price. A second pair of layouts switches between an in-use marker and
 * a buy button, depending on whether the skin is the current one. Only the buy layout reports
 * clicks, so the host handles purchase or selection from that single child view.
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
import com.selrora.one_constellation.bean.SkinBean;
import com.selrora.one_constellation.manager.ImageManager;

import java.util.List;

public class SkinAdapter extends BaseQuickAdapter<SkinBean, BaseViewHolder> {

    public SkinAdapter(@Nullable List<SkinBean> data) {
        super(R.layout.item_skin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkinBean item) {
        // Each row sets its text, image and visibility on every bind, so values from an earlier
        // item cannot leak into a recycled view.
        helper.setText(R.id.item_tv_sign, item.getTitle());
        //图片的加载
        ImageManager.loadImage(mContext, item.getPreviewUrl(), (ImageView) helper.getView(R.id.iv_img));

        TextView purchased = helper.getView(R.id.item_tv_purchased);
        RelativeLayout layoutCost = helper.getView(R.id.itam_layout_cost);
        TextView tvCost = helper.getView(R.id.item_tv_cost);
        // The purchased label needs both ownership and an expire time of exactly -1. An owned skin
        // with any other expire time still shows its coin price.
        if (item.isOwn() && item.getExpireTime() == -1) {//拥有并永久有效
            purchased.setVisibility(View.VISIBLE);
            layoutCost.setVisibility(View.GONE);
        } else {
            purchased.setVisibility(View.GONE);
            layoutCost.setVisibility(View.VISIBLE);
            tvCost.setText(String.valueOf(item.getCoin()));
        }


        RelativeLayout useLayout = helper.getView(R.id.layout_have_use);
        RelativeLayout payLayout = helper.getView(R.id.layout_buy);
        // This choice is separate from the price block, so a current skin can show the in-use
        // marker while its price is still visible.
        if (item.isCurrentSkin()) {
            useLayout.setVisibility(View.VISIBLE);
            payLayout.setVisibility(View.GONE);
        } else {
            useLayout.setVisibility(View.GONE);
            payLayout.setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.layout_buy);
    }

}
