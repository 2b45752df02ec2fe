/*
 * Sends a follow request on each click: it posts the shown user's userId as hisId along with the
 * cached access token, and hands the answer to AttentionCallback. Every click uses the same
 * endpoint; only the label's current text decides which style the callback applies.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.view.View
import android.widget.TextView
import com.mhy.http.okhttp.OkHttpUtils
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator

class AttentionClickListener(val binder: UserInfoBinder, val mIvAttention: TextView) :
    View.OnClickListener {


    override fun onClick(v: View?) {
        OkHttpUtils
            .post()
            .url("https://app.example:6902/user/common/user/follow")
            .addParams("hisId", "${binder.detail.dataIt.userId}")
            .addHeader("accessToken", CacheUtil.accessToken)
            .build()
            .execute(
                AttentionCallback(
                    this, GsonGenericsSerializator()
                )
            )
    }
}
