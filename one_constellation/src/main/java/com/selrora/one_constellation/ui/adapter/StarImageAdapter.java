/*
 * Fills star-sign image rows from ImageBean items, loading each source into item_iv via
 * ImageManager and turning taps on the image into child clicks. The RecyclerView reference is kept
 * in a field that callers assign with setRecyclerView.
 */
package com.selrora.one_constellation.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.ImageBean;
import com.selrora.one_constellation.manager.ImageManager;

import java.util.List;

/**
 * 星座图片列表
 */
public class StarImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    private RecyclerView recyclerView;
    public StarImageAdapter(@Nullable List<ImageBean> data) {
        super(R.layout.item_star_image,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageView iv = helper.getView(R.id.item_iv);
        ImageManager.loadImage(mContext,item.getSrc(),iv);
        // Child-click registration lets the listener identify the tapped row by position.
        helper.addOnClickListener(R.id.item_iv);
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Gives null until a caller has supplied the view through setRecyclerView.
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
