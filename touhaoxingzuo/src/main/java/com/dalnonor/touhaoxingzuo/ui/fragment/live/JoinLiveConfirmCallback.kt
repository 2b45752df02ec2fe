/*
 * Receives an OkBaseResponse request result and ignores it, because both the error and success
 * handlers are empty.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.mhy.http.okhttp.callback.GenericsCallback
import com.mhy.http.okhttp.callback.IGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import okhttp3.Call

// Object: anonymous object: GenericsCallback<OkBaseResponse>() in LiveDetailsFragment.joinLiveConfirm
class JoinLiveConfirmCallback(serializator: IGenericsSerializator) :
    GenericsCallback<OkBaseResponse>(serializator) {
    override fun onError(call: Call, e: Exception, id: Int) {
    }

    /**
     * Any response, including null, is dropped without touching UI or state.
     */
    override fun onResponse(response: OkBaseResponse?, id: Int) {
    }
}
