/*
 * Shows a room's muted users in item_banned_list rows. Every bind sets the name, avatar, sex icon
 * and sign image, so recycled rows never keep old values.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.okhttp.RoomShutUp
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class BannedListAdapter(data: ArrayList<RoomShutUp>) :
    BaseQuickAdapter<RoomShutUp, BaseViewHolder>(R.layout.item_banned_list, data) {

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: RoomShutUp) {
        // toString keeps a null nickname from failing, and the label then shows the text "null".
        holder.setText(R.id.mIvUserName, item.nickName.toString())
        holder.getView<ImageView>(com.selrora.one_constellation.R.id.mIvUserIcon).load(item.headUrl)

        // Only sex == 1 picks live_consult_sex. Every other value, including unknown ones, falls
        // through to live_consult_sex_man.
        if (item.sex == 1) {
            holder.getView<ImageView>(R.id.mIvUserSex).setImageResource(R.drawable.live_consult_sex)
        } else {
            holder.getView<ImageView>(R.id.mIvUserSex).setImageResource(R.drawable.live_consult_sex_man)
        }
        // Passes a 0f corner radius for all corners to the shared load extension.
        holder.getView<ImageView>(R.id.mIvUserStar)
            .load(item.signUrl, 0f, RoundedCornersTransformation.CornerType.ALL)

    }
}
