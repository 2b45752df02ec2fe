/*
 * Defers the getnotice call for roomId inside a suspend lambda that the caller runs.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

fun noticeBlock(roomId: String) = suspend {
    apiService.getnotice(roomId)
}
