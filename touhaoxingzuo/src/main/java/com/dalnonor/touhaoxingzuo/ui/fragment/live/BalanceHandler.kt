/*
 * Stores the coin value of a parsed balance in the fragment's mCoin, as a Double.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.dalnonor.touhaoxingzuo.data.model.bean.BalanceResponse

class BalanceHandler(val observer: BalanceObserver):(BalanceResponse)->Unit{
    override fun invoke(data: BalanceResponse) {
        observer.fragment.mCoin = data.coin.toDouble()
    }
}
