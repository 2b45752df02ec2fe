/*
 * Suspending pass-through to apiService.consultantFee for the given consultantId.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

suspend fun consultantFee(consultantId :String) = apiService.consultantFee(consultantId)
