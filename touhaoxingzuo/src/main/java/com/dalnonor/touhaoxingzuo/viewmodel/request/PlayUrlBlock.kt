/*
 * Captures roomId and userToken, and the returned suspend lambda passes both to getplayurl when
 * run.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

fun playUrlBlock(roomId: String, userToken: String) = suspend {
    apiService.getplayurl(roomId, userToken)
}
