/*
 * Binds RoomUser items into top-list rows that show the avatar and contribution value. Each row's
 * ShadowLayout background is chosen from its position. The list animation comes from the stored
 * list mode and is set once at construction.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lihang.ShadowLayout
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.okhttp.RoomUser

class LiveTopListAdapter(data: ArrayList<RoomUser>) : BaseQuickAdapter<RoomUser, BaseViewHolder>(R.layout.item_live_top_list, data) {
    init {

        SettingUtil.getListMode().run {
            setAdapterAnimation(this@LiveTopListAdapter,this)
        }
    }

    override fun convert(holder: BaseViewHolder, item: RoomUser) {

        // The headUrl is passed straight to the load extension, with no null check here.
        holder.getView<ImageView>(R.id.mTvTopItem1).load(item.headUrl)

        holder.setText(R.id.mTvTopItem2,item.contribution,)

          // Positions 0 and 1 each get their own fixed colour, and every later position shares a
          // third. Because the colour is set on every bind, a recycled row never keeps a colour
          // from its old position.
          when(holder.position)
          {
              0->
              {
                  holder.getView<ShadowLayout>(R.id.mSlTopBack).setLayoutBackground(Color.parseColor("#DD9E5F"))
              }
              1->{
                  holder.getView<ShadowLayout>(R.id.mSlTopBack).setLayoutBackground(Color.parseColor("#C9CDD2"))
              }
              else->{
                  holder.getView<ShadowLayout>(R.id.mSlTopBack).setLayoutBackground(Color.parseColor("#FF9695"))
              }
          }

    }
}
