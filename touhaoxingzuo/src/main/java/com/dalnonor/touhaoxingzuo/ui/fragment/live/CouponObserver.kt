/*
 * Observer for default coupon result states; onChanged accepts each state and takes no action on
 * it.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.lifecycle.Observer
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.data.model.bean.DefCouponResponse

//默认优惠券监听
object CouponObserver :  Observer<ResultState<DefCouponResponse>> {
    override fun onChanged(resultState: ResultState<DefCouponResponse>) {
    }
}
