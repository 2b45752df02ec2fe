package com.dalnonor.touhaoxingzuo.data.callback

import com.google.gson.Gson
import com.mhy.http.okhttp.callback.IGenericsSerializator

/** Turns an OkHttpUtils response body into the callback's type with Gson. */
class GsonGenericsSerializator : IGenericsSerializator {
    private val mGson = Gson()

    override fun <T> transform(response: String, classOfT: Class<T>): T = mGson.fromJson(response, classOfT)
}
