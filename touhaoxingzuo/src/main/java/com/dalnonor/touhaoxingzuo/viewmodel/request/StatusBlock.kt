/*
 * Wraps getstatus for roomId in a suspend lambda, so calling statusBlock itself sends nothing.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

fun statusBlock(roomId: String) = suspend {
    apiService.getstatus(roomId)
}
