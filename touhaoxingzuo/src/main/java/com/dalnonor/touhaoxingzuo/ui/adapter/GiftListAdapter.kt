/*
 * Drives a gift list where one row at a time can be selected. Tapping a row's background stores
 * its position in mposition, and notifyDataSetChanged rebinds every row, so convert marks only
 * that row as selected and hides the give button on the others. The give button's style and the
 * lock icon both depend on orderOK, which is set through setisOrderOK, and on the item's type.
 * Tapping the give button passes the view and its position to the listener registered with
 * setOnItemClickListener.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.invisible
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.GiftLists
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.OnItemClickListener
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class GiftListAdapter(data: ArrayList<GiftLists>) :
    BaseQuickAdapter<GiftLists, BaseViewHolder>(R.layout.item_gift_list, data) {
    /**
     * -1 matches no holder position, so every row binds as unselected until the first tap.
     */
    private var mposition = -1
    /**
     * While this is false, items whose type is "1" show the lock icon and the dimmed give button.
     */
    private var orderOK = false
    private var isFristGift = false

    init {
        //添加动画
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Listeners are attached once per created holder and read the position at tap time, so
        // they stay correct after the holder is recycled.
        viewHolder.getView<LinearLayout>(R.id.mLLGiftBack).setOnClickListener {
            mposition = viewHolder.adapterPosition
            // Styles the tapped row at once. The later rebind then resets the previously selected
            // row: with row 1 selected, tapping row 3 sets mposition to 3 and hides row 1's
            // button.
            viewHolder.getView<LinearLayout>(R.id.mLLGiftBack)
                .setBackgroundResource(R.drawable.item_gift_sel)
            val mTvGive = viewHolder.getView<TextView>(R.id.mTvGive)
            mTvGive.visible()
            val gift = data[viewHolder.position]
            // Uses the same rule as convert: the active style applies when orderOK is true or the
            // type is not "1".
            if (orderOK || gift.type != "1") {
                mTvGive.setTextColor(Color.parseColor("#ffffff"))
                mTvGive.setBackgroundResource(R.drawable.gift_item_sel)
            } else {
                mTvGive.setTextColor(Color.parseColor("#B6B5B7"))
                mTvGive.setBackgroundResource(R.drawable.gift_item_nor)
            }
            notifyDataSetChanged()
        }

        viewHolder.getView<TextView>(R.id.mTvGive).setOnClickListener {
            itemClickAction(it, viewHolder.position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: GiftLists) {
        if (holder.position == mposition) {
            val mTvGive = holder.getView<TextView>(R.id.mTvGive)
            mTvGive.visible()
            holder.getView<LinearLayout>(R.id.mLLGiftBack)
                .setBackgroundResource(R.drawable.item_gift_sel)
            if (orderOK || item.type != "1") {
                mTvGive.setTextColor(Color.parseColor("#ffffff"))
                mTvGive.setBackgroundResource(R.drawable.gift_item_sel)
            } else {
                mTvGive.setTextColor(Color.parseColor("#B6B5B7"))
                mTvGive.setBackgroundResource(R.drawable.gift_item_nor)
            }
        } else {
            holder.getView<View>(R.id.mTvGive).invisible()
            holder.getView<LinearLayout>(R.id.mLLGiftBack)
                .setBackgroundResource(R.drawable.item_gift_nor)
        }

        if (!orderOK && item.type == "1") {
             holder.getView<View>(R.id.mIvIsLock).visible()
        } else {
            holder.getView<View>(R.id.mIvIsLock).gone()
        }

        load(holder.getView(R.id.mIvGift), item.pathZ, 5f, RoundedCornersTransformation.CornerType.ALL)
        holder.getView<TextView>(R.id.mTvGiftName).text = item.name
        // Appends the suffix, so a quota of 10 reads "10星光".
        holder.getView<TextView>(R.id.mTvGiftMoney).text = "${item.quota}星光"

    }

    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    fun itemClickAction(v: View?, position: Int) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener!!.onItemClick(v, position)
        }
    }

    /**
     * Only stores the flag; rows already bound keep their old style until the adapter is notified.
     */
    fun setisOrderOK(orderOK: Boolean) {
        this.orderOK = orderOK
    }

}
