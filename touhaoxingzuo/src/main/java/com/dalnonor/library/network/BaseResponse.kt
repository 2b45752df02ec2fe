package com.dalnonor.library.network

/** The server's answer wrapper; the app's response class says which fields mean what. */
abstract class BaseResponse<out T> {
    abstract fun isSucces(): Boolean
    abstract fun getResponseCode(): Int
    abstract fun getResponseData(): T?
    abstract fun getResponseMsg(): String
}
