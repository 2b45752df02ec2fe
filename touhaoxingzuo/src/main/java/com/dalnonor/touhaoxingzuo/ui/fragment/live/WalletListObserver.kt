/*
 * For each wallet-list result, creates a new Ref holder for a Layer, starting at null, and hands
 * it together with the result to WalletListHandler through parseState.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.lifecycle.Observer
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.state.ResultState
import com.dalnonor.touhaoxingzuo.data.model.bean.WalletListResponse
import kotlin.jvm.internal.Ref
import per.goweii.anylayer.Layer

class WalletListObserver(val fragment: LiveDetailsFragment):Observer<ResultState<WalletListResponse>>{
    override fun onChanged(walletResponse: ResultState<WalletListResponse>) {
        val layer = Ref.ObjectRef<Layer?>()
        layer.element = null
        fragment.parseState(walletResponse,WalletListHandler(this,layer))
    }
}
