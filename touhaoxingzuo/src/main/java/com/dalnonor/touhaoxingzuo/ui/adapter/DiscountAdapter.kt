/*
 * Renders coupon rows. The name, quota, expiry date and species text are each filled only when
 * present. The constructor flag picks either the normal style or a greyed style for the background
 * and the quota colours. The status field then decides which usage badge appears and whether the
 * go-use area gets a white background.
 */
package com.dalnonor.touhaoxingzuo.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.SettingUtil
import com.dalnonor.touhaoxingzuo.data.model.bean.CouponResponse

class DiscountAdapter(data: MutableList<CouponResponse>) : BaseQuickAdapter<CouponResponse, BaseViewHolder>(
    R.layout.item_discount,
    data
) {
    /**
     * True only when the two-argument constructor is called with showTag true. It applies to every
     * row alike, not to each item separately.
     */
    private var isInvalid: Boolean = false

    constructor(data: MutableList<CouponResponse>, showTag: Boolean) : this(data) {
        this.isInvalid = showTag
    }

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(helper: BaseViewHolder, item: CouponResponse) {

        // Each text is written only when its field is non-null, so a null leaves whatever text the
        // view already held.
        if (item.couponName != null) {
            helper.setText(R.id.mTvFreeDisount, item.couponName)
        }

        if (item.quota!=null) {
            helper.setText(R.id.mIvMinute, item.quota)
        }

       if (item.expireTime!=null){
           helper.setText(R.id.mTvexpireTime, "有效期至${item.expireTime}")
       }

        if (item.speciesName!=null){
            helper.setText(R.id.mTvspeciesName, "${item.speciesName}")
        }


        // Example: with isInvalid true, the background becomes invalid_discount_back and both
        // quota texts turn #d1d1d1; with it false, they use discount_list_back and #ffa700.
        helper.setBackgroundResource(R.id.mDiscountBack, if (isInvalid) R.drawable.invalid_discount_back else R.drawable.discount_list_back             )
        helper.setTextColor(R.id.mIvMinute, if (isInvalid) Color.parseColor("#d1d1d1") else Color.parseColor("#ffa700"))
        helper.setTextColor(R.id.mIvMinuteTxt, if (isInvalid) Color.parseColor("#d1d1d1") else Color.parseColor("#ffa700"))

        val mIvUseFlag = helper.getView<ImageView>(R.id.mIvUseFlag)
        val mLlGoUse = helper.getView<LinearLayout>(R.id.mLlGoUse)

        // Status 1 hides the badge and makes the go-use area transparent. Status 2 shows
        // isuse_icon on white, and status 3 shows unuse_icon on white. Any other value changes
        // neither view.
        when (item.status) {
            1 -> {
                mIvUseFlag.gone()
                mLlGoUse.setBackgroundColor(Color.TRANSPARENT)
            }
            2 -> {
                mIvUseFlag.visible()
                mIvUseFlag.setImageResource(R.drawable.isuse_icon)

                mLlGoUse.setBackgroundColor(Color.WHITE)
            }
            3 -> {
                mIvUseFlag.visible()
                mIvUseFlag.setImageResource(R.drawable.unuse_icon)
                mLlGoUse.setBackgroundColor(Color.WHITE)
            }
        }
    }
}
