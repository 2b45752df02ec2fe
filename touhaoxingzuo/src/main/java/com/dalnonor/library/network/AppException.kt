package com.dalnonor.library.network

import com.google.gson.JsonParseException
import java.io.IOException

/** A failed request: the server's error code and message, or a local failure (codes below 0). */
class AppException(val errCode: Int, errorMsg: String?, val errorLog: String? = errorMsg) : Exception(errorMsg) {
    /** never null: the screens show it as it is */
    val errorMsg: String = errorMsg ?: ""

    companion object {
        const val NETWORK_ERROR = -1
        const val PARSE_ERROR = -2
        const val UNKNOWN = -3

        fun of(e: Throwable): AppException = when (e) {
            is AppException -> e
            is JsonParseException -> AppException(PARSE_ERROR, "解析错误", e.message)
            is IOException -> AppException(NETWORK_ERROR, "网络连接异常", e.message)
            is retrofit2.HttpException -> AppException(e.code(), "网络连接错误", e.message)
            else -> AppException(UNKNOWN, "未知错误", e.toString())
        }
    }
}
