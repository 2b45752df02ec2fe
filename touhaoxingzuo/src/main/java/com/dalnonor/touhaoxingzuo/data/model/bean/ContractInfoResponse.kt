package com.dalnonor.touhaoxingzuo.data.model.bean

/** The counsellor's settle-in contract. */
data class ContractInfoResponse(
    val headUrl: String = "",
    val consultLevel: String = "",
    val price: String = "",
    val status: Int = 0,
    val joinTime: String = ""
)
