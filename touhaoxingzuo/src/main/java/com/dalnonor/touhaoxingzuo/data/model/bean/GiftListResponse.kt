package com.dalnonor.touhaoxingzuo.data.model.bean

/** The gifts of a room; paid-order gifts unlock when isOrderOK. */
data class GiftListResponse(
    val giftLists: List<GiftLists>? = null,
    val isOrderOK: Boolean = false
)
