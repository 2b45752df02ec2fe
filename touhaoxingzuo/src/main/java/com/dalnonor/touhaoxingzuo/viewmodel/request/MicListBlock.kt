/*
 * Captures roomId, startNum and countNum as strings and passes them unchanged to getMicList when
 * the lambda runs.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

fun micListBlock(roomId: String, startNum: String, countNum: String) = suspend {
    apiService.getMicList(roomId, startNum, countNum)
}
