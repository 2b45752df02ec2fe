/*
 * Binds menu entries, each with an optional icon, a name, an optional badge icon and a sub-text.
 * The visibility, colour and content of the sub-text depend on the entry's code. Each icon is
 * shown when its URL is non-null and hidden otherwise, so every bind sets its visibility again for
 * recycled rows. The when on code handles five known codes, and any other code hides the sub-text.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.MenuResponse

class MenuItemAdapter(data: ArrayList<MenuResponse>) : BaseQuickAdapter<MenuResponse, BaseViewHolder>(R.layout.item_menu, data) {
    init {

        SettingUtil.getListMode().run {
            setAdapterAnimation(this@MenuItemAdapter,this)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MenuResponse) {

        val mIvAppMenuIcon = holder.getView<ImageView>(R.id.mIvAppMenuIcon)
        // Visibility is set in both branches, so a recycled row cannot keep an icon from an
        // earlier item.
        if (item.icon != null){
            mIvAppMenuIcon.visible()

            item.run {
                // The !! is safe here because the null check above has already passed.
                mIvAppMenuIcon.load(this.icon!!)
            }
        }else{
            mIvAppMenuIcon.gone()
        }


        // A null text leaves whatever name the view already showed.
        item.text?.run {
            holder.getView<TextView>(R.id.mIvAppMenuName).text = this
        }

        val mIvAppMenuSub = holder.getView<ImageView>(R.id.mIvAppMenuSub)
        if (item.specialIcon != null){
            mIvAppMenuSub.visible()

            item.run {
                mIvAppMenuSub.load(this.specialIcon!!)
            }
        }else{
            mIvAppMenuSub.gone()
        }

        val mIvAppMenuSubTxt = holder.getView<TextView>(com.selrora.one_constellation.R.id.mIvAppMenuSubTxt)

        // The branches are checked in order, and only the first one whose code matches runs.
        when {

            // The "kefu", "wechat" and "inviteSend" branches do the same thing: they show the
            // sub-text in one fixed dark colour and set specialText only when it is present.
            item.code=="kefu" -> {
                mIvAppMenuSubTxt.visible()

                mIvAppMenuSubTxt.setTextColor(Color.parseColor("#323233"))

                item.specialText?.run {
                    mIvAppMenuSubTxt.text = this
                }
            }

            item.code=="wallet" -> {
                //钱包特殊处理
                if (item.specialColor != null){
                    mIvAppMenuSubTxt.visible()
                    holder.getView<TextView>(com.selrora.one_constellation.R.id.mIvAppMenuSubTxt).setTextColor(
                        Color.parseColor(
                            "#${item.specialColor}"
                        )
                    )
                } else {
                    mIvAppMenuSubTxt.gone()
                }

                // specialText is applied even while the view is hidden, so it is ready if a later
                // bind shows it.
                item.specialText?.run {
                    mIvAppMenuSubTxt.text = this
                }
            }

            item.code=="wechat" -> {

                mIvAppMenuSubTxt.visible()
                mIvAppMenuSubTxt.setTextColor(Color.parseColor("#323233"))

                item.specialText?.run {
                    mIvAppMenuSubTxt.text = this
                }
            }

            item.code=="inviteSend" -> {
                mIvAppMenuSubTxt.visible()
                mIvAppMenuSubTxt.setTextColor(Color.parseColor("#323233"))
                item.specialText?.run {
                    mIvAppMenuSubTxt.text = this
                }
            }

            // The order sub-text is always visible. A null specialText blanks it. The colour
            // changes only when both the text and specialColor are present; otherwise the view
            // keeps its previous colour.
            item.code=="order" -> {
                mIvAppMenuSubTxt.visible()

                if (item.specialText != null) {
                    mIvAppMenuSubTxt.text = item.specialText

                    item.specialColor?.run {
                        mIvAppMenuSubTxt.setTextColor(Color.parseColor("#${this}"))
                    }
                } else {
                    mIvAppMenuSubTxt.text = ""
                }


            }
            else -> {
                // Any unrecognised code, including a null code, hides the sub-text.
                mIvAppMenuSubTxt.gone()
            }
        }


    }
}
