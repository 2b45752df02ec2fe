package com.dalnonor.touhaoxingzuo.data.model.okhttp

/**
 * 订单列表
 */
data class OrderList(
    val amount: String,
    val icon: String,
    val orderNo: String,
    val status: Int,
    val time: String,
    val title: String
)
