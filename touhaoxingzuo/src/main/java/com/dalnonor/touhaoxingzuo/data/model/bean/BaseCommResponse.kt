package com.dalnonor.touhaoxingzuo.data.model.bean

import androidx.annotation.Keep

/**
 * 通用返回值
 * @param data 数据
 * @param errorCode 错误code
 * @param errorMessage 错误信息
 * @param success true|false
 */
@Keep
data class BaseCommResponse(
    val data: String,
    val errorCode: Int,
    val errorMessage: String,
    val success: Boolean
)
