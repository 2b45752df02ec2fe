package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.view.Gravity
import com.blankj.utilcode.util.LogUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.mhy.http.okhttp.callback.IGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.bean.DefCouponResponse2
import okhttp3.Call
import per.goweii.anylayer.AnyLayer

class DefCouponCallback constructor(val fragment: LiveDetailsFragment, serializator: IGenericsSerializator) : GenericsCallback<DefCouponResponse2>(serializator) {

    /**
     * A failed coupon request is only logged, so no dialog is opened.
     */
    public override fun onError(call: Call, e: Exception, id: Int) {
        LogUtils.e(e.printStackTrace())
    }
    /**
     * The join-mic dialog opens for every response, including null; the binder and click listener
     * handle missing coupon data. No dialog opens once the fragment is no longer attached.
     */
    public override fun onResponse(response: DefCouponResponse2?, id: Int) {
        LogUtils.e("优惠券结果 ================= "+response+" ================= ")
        val context = fragment.context ?: return
        AnyLayer.dialog(context)
            .contentView(com.dalnonor.touhaoxingzuo.R.layout.live_conn_mai_dialog)
            .gravity(Gravity.BOTTOM)
            .backgroundDimDefault()
            // 向下滑动关闭
            .swipeDismiss(8)
            .bindData(CouponDataBinder(this,response))
            .onClickToDismiss(CouponClickListener(this,response),
                com.selrora.one_constellation.R.id.mBtnConfirm,
                com.dalnonor.touhaoxingzuo.R.id.mBtnCancel
            )
            .show() // 显示
    }

}
