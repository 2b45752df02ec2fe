/*
 * Binds chat list entries to item_chat rows: avatar, nickname, gender and sign icons, the last
 * message, its time text and an unread badge. The gender and sign images go through Glide, which
 * crops them to a circle and fades them in over 500 ms. The avatar goes through the shared load
 * extension.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.library.base.appContext
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.invisible
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.ChatListResponse

class ChatAdapter(data: ArrayList<ChatListResponse>) :
    BaseQuickAdapter<ChatListResponse, BaseViewHolder>(R.layout.item_chat, data) {

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(helper: BaseViewHolder, item: ChatListResponse) {
        helper.getView<ImageView>(com.selrora.one_constellation.R.id.mIvUserIcon).load(item.headUrl)
        helper.getView<TextView>(R.id.mIvUserName).text = item.nickname

        // Passing appContext ties the request to the application rather than to the row's screen,
        // so that screen's lifecycle does not stop or cancel the load.
        Glide.with(appContext)
            .load(item.genderUrl)
            //显示圆形
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            //渐显
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(helper.getView<ImageView>(R.id.mIvUserSex))
        Glide.with(appContext)
            .load(item.signUrl)
            //显示圆形
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            //渐显
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(helper.getView<ImageView>(R.id.mIvUserStar))

        val chatContent = helper.getView<TextView>(R.id.mIvUserTag)
        val chatTime = helper.getView<TextView>(R.id.mIvChatTime)
        val chatNum = helper.getView<TextView>(R.id.mIvChatNum)

        chatContent.text = item.content
        // A count of zero or less hides the badge with invisible, which keeps its space so the row
        // layout does not shift. For example, unread 3 shows "3".
        if (item.unread > 0) {
            chatNum.visible()
            chatNum.text = item.unread.toString()
        } else {
            chatNum.invisible()
        }
        chatTime.text = item.timeText
    }
}
