/*
 * Turns any object, null included, into indented multi-line JSON through one shared Gson instance.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live.java

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonFormatUtils {

    private val gson = GsonBuilder()
        .setPrettyPrinting()
        .create()

    fun toJson(any: Any?): String = gson.toJson(any)


}
