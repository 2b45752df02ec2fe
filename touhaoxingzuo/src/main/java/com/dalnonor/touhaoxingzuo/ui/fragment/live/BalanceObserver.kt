/*
 * Observes balance results for LiveDetailsFragment and runs each one through parseState with a
 * BalanceHandler, which writes the coin amount back to the same fragment.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.lifecycle.Observer
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.data.model.bean.BalanceResponse

class BalanceObserver(val fragment: LiveDetailsFragment):Observer<ResultState<BalanceResponse>>{
    override fun onChanged(balanceResponse: ResultState<BalanceResponse>) {
        fragment.parseState(balanceResponse,BalanceHandler(this))

    }
}
