/*
 * Fills friend rows. Three Glide requests load the avatar, the gender image and the sign image,
 * each circle-cropped with a 500 ms cross-fade. The nick fills the name text, and the rel field
 * sets the follow button's label, colour and background.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.FriendCountResponse

class FriendsAdapter(data: ArrayList<FriendCountResponse>) :
    BaseQuickAdapter<FriendCountResponse, BaseViewHolder>(
        R.layout.item_friends,
        data
    ) {
    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(helper: BaseViewHolder, item: FriendCountResponse) {

        // Each of the three loads builds its own circle-crop options. All three use the
        // application context, so the requests are not tied to a screen's lifecycle.
        Glide.with(appContext)
            .load(item.headUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(helper.getView<ImageView>(com.selrora.one_constellation.R.id.mIvUserIcon))
        helper.getView<TextView>(R.id.mIvUserName).text = item.nick
        Glide.with(appContext)
            .load(item.genderUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(helper.getView<ImageView>(R.id.mIvUserSex))

        Glide.with(appContext)
            .load(item.signUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(helper.getView<ImageView>(R.id.mIvUserStar))

        val itemFocus = helper.getView<TextView>(R.id.mIvChatNum)

        // For rel 1, the button shows 关注Ta in white on button_shap_ff7fae. Values 2 and 3 share
        // grey color_cbcbcb text on round_getcode and differ only in label, 已关注 versus 互相关注. Any
        // other value leaves the button as the recycled view had it.
        when (item.rel) {
            1 -> {
                itemFocus.text = "关注Ta"
                itemFocus.setTextColor(ContextCompat.getColor(appContext, R.color.white))
                itemFocus.setBackgroundResource(R.drawable.button_shap_ff7fae)
            }
            2 -> {
                itemFocus.text = "已关注"
                itemFocus.setTextColor(ContextCompat.getColor(appContext, R.color.color_cbcbcb))
                itemFocus.setBackgroundResource(R.drawable.round_getcode)
            }
            3 -> {
                itemFocus.text = "互相关注"
                itemFocus.setTextColor(ContextCompat.getColor(appContext, R.color.color_cbcbcb))
                itemFocus.setBackgroundResource(R.drawable.round_getcode)
            }
        }
    }


}
