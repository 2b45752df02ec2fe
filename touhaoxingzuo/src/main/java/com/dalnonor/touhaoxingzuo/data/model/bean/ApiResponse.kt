/*
 * Wraps a server reply's code, message and payload so BaseResponse-based handling can read them
 * through these overrides.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import com.dalnonor.library.network.BaseResponse

/**
 * mvvm网络请求返回实体
 * baseResponse  服务端返回的Object字段 直接封装在BaseResponse的data字段
 */
data class ApiResponse<out T>(val errorCode: Int, val errorMessage: String, val data: T)
    : BaseResponse<T>() {
    /**
     * Only errorCode 0 counts as success; any other value, such as 1, is treated as failure.
     */
    override fun isSucces(): Boolean = errorCode == 0

    override fun getResponseCode(): Int = errorCode

    override fun getResponseData(): T? = data

    override fun getResponseMsg(): String = errorMessage
}
