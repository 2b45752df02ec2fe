package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.graphics.Color
import com.mhy.http.okhttp.callback.GenericsCallback
import com.mhy.http.okhttp.callback.IGenericsSerializator
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import okhttp3.Call

class AttentionCallback(private val click: AttentionClickListener, serializator: IGenericsSerializator):GenericsCallback<OkBaseResponse>(serializator){
    override fun onResponse(response: OkBaseResponse?, id: Int) {
        // The label flips based on its current text: success while it shows 已关注 switches to the
        // follow style, any other success shows 已关注, and a failed response leaves the label as it
        // was. A null response throws.
        if (response!!.success && click.mIvAttention.text.toString().contains("已关注")) {
            click.mIvAttention.setBackgroundResource(R.drawable.button_shap_ff7fae)
            click.mIvAttention.setTextColor(Color.parseColor("#ffffff"))
            click.mIvAttention.setText("关注Ta")
        } else if (response.success) {
            click.mIvAttention.setBackgroundResource(R.drawable.item_banned_list_btn_back)
            click.mIvAttention.setTextColor(Color.parseColor("#CBCBCB"))
            click.mIvAttention.setText("已关注")
        }
    }


    /**
     * A network error leaves the label as it was.
     */
    override fun onError(call: Call, e: Exception, id: Int) {
    }
}
