/*
 * Binds an image-picker grid. Rows whose ImageBean is an image show that local file with a delete
 * button. Any other row is the add tile with the image_add icon and no delete button.
 */
package com.selrora.one_constellation.ui.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.ImageBean;
import com.selrora.one_constellation.manager.ImageManager;

import java.io.File;
import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public ImageAdapter(@Nullable List<ImageBean> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        if (item.isImage()) {
            helper.getView(R.id.item_delete).setVisibility(View.VISIBLE);
            // getSrc is a file path, wrapped as a file Uri for ImageManager.
            ImageManager.loadImage(mContext, Uri.fromFile(new File(item.getSrc())), (ImageView) helper.getView(R.id.item_iv));
            helper.addOnClickListener(R.id.item_iv);
            helper.addOnClickListener(R.id.item_delete);
        } else {
            // Hidden explicitly, because the recycled holder may have shown it for a picture; on
            // this tile only the image itself is clickable.
            helper.getView(R.id.item_delete).setVisibility(View.GONE);
            helper.setImageResource(R.id.item_iv, R.drawable.image_add);
            helper.addOnClickListener(R.id.item_iv);
        }
    }
}
