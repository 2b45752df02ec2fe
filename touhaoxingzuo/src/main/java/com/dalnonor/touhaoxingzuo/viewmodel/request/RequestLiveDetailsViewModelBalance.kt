/*
 * Suspending wrapper that passes straight through to apiService.balance and returns its result.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

suspend fun balance() = apiService.balance()
