/*
 * Wraps joinLiveConfirm for roomId in a suspend lambda, so nothing is sent until it runs.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

/**
 * 加入直播
 */
fun joinLiveConfirmBlock(roomId: String) = suspend {
    apiService.joinLiveConfirm(roomId)
}
