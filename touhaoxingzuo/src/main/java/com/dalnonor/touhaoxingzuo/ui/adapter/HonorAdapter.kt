/*
 * Shows each honor entry as an image with rounded corners (a radius of 10f is passed to load), a
 * count and a name.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.HonorDtoInfo
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class HonorAdapter(data: ArrayList<HonorDtoInfo>) :
    BaseQuickAdapter<HonorDtoInfo, BaseViewHolder>(R.layout.item_honor, data) {
    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HonorDtoInfo) {
        // Each field is written only when it is non-null; a skipped field leaves whatever the
        // recycled view held before.
        if (item.path != null) {
            load(holder.getView(R.id.mIvHonorImg), item.path, 10f, RoundedCornersTransformation.CornerType.ALL)
        }
        if (item.count != null) {
            // Concatenating with "" turns the count into text, so 3 becomes "3".
            holder.setText(R.id.mTvHonorNum, "" + item.count)
        }
        if (item.name != null) {
            holder.setText(R.id.mTvHonorTxt, "${item.name}")
        }
    }
}
