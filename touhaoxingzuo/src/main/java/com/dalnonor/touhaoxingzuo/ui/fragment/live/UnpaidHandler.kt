/*
 * Handler for UnpaidResponse values; invoking it has no effect.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.dalnonor.touhaoxingzuo.data.model.bean.UnpaidResponse

//获取未付款接受
object UnpaidHandler : Function1<UnpaidResponse, Unit> {
    override fun invoke(it: UnpaidResponse) {
    }
}
