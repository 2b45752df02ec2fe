/*
 * Binds each RoomUser into an online-user row showing a 1-based rank, nickname, contribution
 * value, a bordered avatar and an optional sign image. The list animation is chosen once, at
 * construction, from the stored list mode. While binding, the row whose userId matches the cached
 * user ID writes its rank back through CacheUtil. The stored position therefore changes only when
 * that row is actually bound.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.util.ColorUtil
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.app.weight.gifview.CustomRoundView
import com.dalnonor.touhaoxingzuo.data.model.okhttp.RoomUser
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class LiveOnlineUserListAdapter(data: ArrayList<RoomUser>) :
    BaseQuickAdapter<RoomUser, BaseViewHolder>(R.layout.item_online_user, data) {

    init {

        SettingUtil.getListMode().run {
            setAdapterAnimation(this@LiveOnlineUserListAdapter, this)
        }
    }

    override fun convert(holder: BaseViewHolder, item: RoomUser) {

        // The rank is the holder position plus one, so the first row shows "1". The text colour is
        // picked again at random on every bind.
        holder.setText(R.id.mIvOnlinUserNum, "${holder.position + 1}")
        holder.setTextColor(R.id.mIvOnlinUserNum,ColorUtil.randomColor())
        holder.setText(R.id.mIvOnlinUserName, item.nickName)
        holder.setText(R.id.mTvOnlinGiftVal, item.contribution)
        val ivRole = holder.getView<CustomRoundView>(R.id.mIvOnlinUserIcon)
        // A sex of 0 picks the first colour resource; any other value picks the second.
        ivRole.setBorderColor(if (item.sex == 0) R.color.color_A6DBFF else R.color.color_FF7FAE)

        // When headUrl is null no load happens, and the avatar view is not cleared.
        item.headUrl?.run {
            ivRole.load(this, 0f, RoundedCornersTransformation.CornerType.ALL)
        }


        item.signUrl?.run {
            holder.getView<ImageView>(com.selrora.one_constellation.R.id.mIvSignUrl)
                .load(this, 0f, RoundedCornersTransformation.CornerType.ALL)
        }

        item.run {
            // For example, if the current user is bound at position 4, the string "5" is stored.
            if (item.userId == CacheUtil.getUserID()) {

                CacheUtil.setUserPosition("${holder.position + 1}")
            }
        }

    }
}
