/*
 * Captures roomId, startNum and countNum strings for a deferred getUserList call inside a suspend
 * lambda.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

fun userListBlock(roomId: String, startNum: String, countNum: String) = suspend {
    apiService.getUserList(roomId, startNum, countNum)
}
