/*
 * Binds the face cards of a tarot spread to image cells. Every card image is loaded from the
 * spread's id, width and height, fixed at construction, together with the card's own sequence
 * number, and the same drawable is passed for both fallback image slots.
 */
package com.selrora.one_constellation.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.FaceCardBean;
import com.selrora.one_constellation.bean.TarotFormationFaceBean;
import com.selrora.one_constellation.manager.ImageManager;

import java.util.List;

public class TarotFormationFaceAdapter  extends BaseQuickAdapter<FaceCardBean,BaseViewHolder> {

    /**
     * Shared by all cards and read on every bind, so it must be non-null before any row binds.
     */
    private TarotFormationFaceBean formation;

    public TarotFormationFaceAdapter(@Nullable List<FaceCardBean> data, TarotFormationFaceBean formation) {
        super(R.layout.item_tarot_preview, data);
        this.formation=formation;
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceCardBean item) {

        // Only the card's sequence number varies per row. The spread id, size and fallback
        // drawables are the same for all cells.
        ImageManager.loadFormationCard(mContext, formation.getId(), item.getSeq(), R.drawable.waite_tarot_99,R.drawable.waite_tarot_99,formation.getWidth(),formation.getHeight (),(ImageView) helper.getView(R.id.item_iv));
    }
}
