/*
 * Suspends on apiService.payList with no arguments; its return type is inferred from that call.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

suspend fun payList() =
    apiService.payList()
