/*
 * Returns a suspend lambda that calls getWalletList with endPoint once invoked.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

fun walletListBlock(endPoint: String) = suspend {
    apiService.getWalletList(endPoint)
}
