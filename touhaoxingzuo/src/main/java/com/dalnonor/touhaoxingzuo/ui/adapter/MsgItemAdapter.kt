/*
 * Shows a chat thread with two row layouts. Messages with isMe equal to 1 use the right-side
 * layout, and all others use the left-side layout. The multi-type delegate picks the type by
 * position, addItemType maps each type to its layout, and convert fills in the avatar and text for
 * that type. The avatar URLs live in adapter fields set through the two setters. They only affect
 * rows bound after they are set.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.Content

class MsgItemAdapter(
    data: MutableList<Content>
) : BaseDelegateMultiAdapter<Content, BaseViewHolder>(data) {

    /**
     * These are the view-type ids. getItemType returns them and convert switches on them, so they
     * must match the ids given to addItemType.
     */
    private val ME_RIGHT_MSG = 1//自己信息,右侧
    private val HIS_LEFT_MSG = 2//他人信息,左侧

    /**
     * These fields are non-null and start empty. They are replaced only through the setters below.
     */
    private var hisHeadUrl =""
    private var myHeadUrl =""

    init {

        SettingUtil.getListMode().run {
                setAdapterAnimation(this@MsgItemAdapter,this)
        }

        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Content>() {
            override fun getItemType(data: List<Content>, position: Int): Int {
                // Any isMe value other than 1, including 0, is treated as the other party's
                // message.
                return if (data[position].isMe == 1) {
                    ME_RIGHT_MSG
                } else {
                    HIS_LEFT_MSG
                }

            }
        })

        //第一个参数是type，第二个参数是布局
           getMultiTypeDelegate()?.addItemType(ME_RIGHT_MSG, R.layout.item_right_msg)
            ?.addItemType(HIS_LEFT_MSG, R.layout.item_left_msg)

    }

    override fun convert(holder: BaseViewHolder, item: Content) {

        //根据不同的ViewType来改变不同布局数据
        when (holder.itemViewType) {



            ME_RIGHT_MSG -> {
                myHeadUrl?.run {
                    holder.getView<ImageView>(R.id.mIvRightUserIcon).load(this)
                }

                holder.getView<TextView>(R.id.mIvRightContent).text = item.text
                // The bubble background is set again on each bind, together with the text.
                holder.getView<TextView>(R.id.mIvRightContent).setBackgroundResource(R.drawable.me_msg_icon)

            }

            HIS_LEFT_MSG -> {

                hisHeadUrl?.run {
                    holder.getView<ImageView>(R.id.mIvLeftUserIcon).load(this)
                }

                holder.getView<TextView>(R.id.mIvLeftContent).text = item.text

                holder.getView<TextView>(R.id.mIvLeftContent).setBackgroundResource(R.drawable.his_msg_icon)
            }

        }



    }

    /**
     * Rows already on screen are not rebound by this call, so the new avatar appears only on later
     * binds.
     */
    fun sethisHeadUrl(hisHeadUrl:String)
    {
        this.hisHeadUrl = hisHeadUrl
    }


    fun setmyHeadUrl(myHeadUrl:String)
    {
        this.myHeadUrl = myHeadUrl
    }
}
