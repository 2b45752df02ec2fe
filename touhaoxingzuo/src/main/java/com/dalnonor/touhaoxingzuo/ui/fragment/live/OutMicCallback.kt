/*
 * A GenericsCallback that parses the reply into OkBaseResponse using the serializator the caller
 * passes in. It then ignores both the parsed response and any failure, so callers get no outcome
 * from it.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.mhy.http.okhttp.callback.GenericsCallback
import com.mhy.http.okhttp.callback.IGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import okhttp3.Call

class OutMicCallback(serializator: IGenericsSerializator) : GenericsCallback<OkBaseResponse>(serializator) {
    override fun onResponse(response: OkBaseResponse, id: Int) {

    }

    override fun onError(call: Call, e: Exception, id: Int) {

    }
}
