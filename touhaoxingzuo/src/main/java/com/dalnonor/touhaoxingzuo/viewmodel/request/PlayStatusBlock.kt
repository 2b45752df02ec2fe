/*
 * Returns a suspend lambda that calls getplaystatus for roomId each time it is invoked.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

fun playStatusBlock(roomId: String) = suspend {
    apiService.getplaystatus(roomId)
}
