/*
 * Receives the consultant fee reply and writes its data, as text, into the given fee view. A reply
 * without data clears the text.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.widget.TextView
import com.mhy.http.okhttp.callback.GenericsCallback
import com.mhy.http.okhttp.callback.IGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import okhttp3.Call

class CouponDataCallback(private val tvConnConsume: TextView?, serializator: IGenericsSerializator) : GenericsCallback<OkBaseResponse>(serializator) {
    /**
     * A failed request leaves the view's text as it was.
     */
    public override fun onError(call: Call, e: Exception, id: Int) {

    }
    public override fun onResponse(response: OkBaseResponse?, id: Int) {
        if (response?.data != null){
            tvConnConsume?.text = (response?.data ?: "").toString()
        }else{
            tvConnConsume?.text = ""
        }
    }

}
