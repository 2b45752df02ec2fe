/*
 * Binds one lottery record per row: the prize image is picked by its name from a fixed set of
 * drawables, the title may carry extra special text, and the time is formatted by TimeUtils. The
 * adapter keeps no state of its own, so each bind sets every view it touches from the record
 * alone.
 */
package com.selrora.one_constellation.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.LotteryBean;
import com.selrora.one_constellation.utils.TimeUtils;

import java.util.List;

public class LuckyDrawRecordAdapter extends BaseQuickAdapter<LotteryBean, BaseViewHolder> {

    /**
     * Each row is inflated from item_lucky_recoed, and the given list becomes the adapter's data.
     */
    public LuckyDrawRecordAdapter(@Nullable List<LotteryBean> data) {
        super(R.layout.item_lucky_recoed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryBean item) {
        ImageView view = helper.getView(R.id.item_image);
        // Cleared first because rows are recycled; without this, a record with a null image name
        // would show the previous record's prize image.
        view.setImageDrawable(null);
        // A null image name leaves the image cleared.
        if (item.getImage() != null) {
            switch (item.getImage()) {
                // Unknown names share this branch with luck_star_1, so they fall back to that
                // image.
                case "luck_star_1":
                default:
                    view.setImageResource(R.drawable.luck_star_1);
                    break;
                // Each known name maps to the drawable of the same name. A new prize name needs
                // its own case here, or it shows luck_star_1.
                case "luck_star_2":
                    view.setImageResource(R.drawable.luck_star_2);
                    break;
                case "luck_star_3":
                    view.setImageResource(R.drawable.luck_star_3);
                    break;
                case "luck_vip_1":
                    view.setImageResource(R.drawable.luck_vip_1);
                    break;
                case "luck_vip_2":
                    view.setImageResource(R.drawable.luck_vip_2);
                    break;
                case "luck_vip_3":
                    view.setImageResource(R.drawable.luck_vip_3);
                    break;
                case "luck_big_1":
                    view.setImageResource(R.drawable.luck_big_1);
                    break;
                case "luck_big_2":
                    view.setImageResource(R.drawable.luck_big_2);
                    break;
                case "luck_skin_2":
                    view.setImageResource(R.drawable.luck_skin_2);
                    break;
            }
        }

        // Special text, when present, goes on a second line below the title.
        if (item.getSpecialText() != null && !"".equals(item.getSpecialText())) {
            helper.setText(R.id.item_title, item.getTitle() + "\r\n" + item.getSpecialText());
        } else {
            helper.setText(R.id.item_title, item.getTitle());
        }
        helper.setText(R.id.item_time, TimeUtils.formatTime(item.getTime()));
    }
}
