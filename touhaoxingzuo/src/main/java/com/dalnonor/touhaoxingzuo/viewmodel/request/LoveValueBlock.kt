/*
 * Captures roomId in a suspend lambda that calls getlovevalue only when invoked.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

fun loveValueBlock(roomId: String) = suspend {
    apiService.getlovevalue(roomId)
}
