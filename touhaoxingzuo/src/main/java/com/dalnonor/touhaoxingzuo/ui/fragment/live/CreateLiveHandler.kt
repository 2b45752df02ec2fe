/*
 * Handler for a created live room response; invoking it has no effect.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.dalnonor.touhaoxingzuo.data.model.bean.CreateLiveResponse

//创建直播间接受
object CreateLiveHandler : Function1<CreateLiveResponse, Unit> {
    override fun invoke(data: CreateLiveResponse) {
    }
}
