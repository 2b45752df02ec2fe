/*
 * Returns a parameterless suspend lambda that calls getLiveInfo each time it is invoked.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

fun liveInfoBlock() = suspend {
    apiService.getLiveInfo()
}
