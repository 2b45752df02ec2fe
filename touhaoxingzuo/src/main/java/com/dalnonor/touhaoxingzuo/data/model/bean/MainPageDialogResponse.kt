package com.dalnonor.touhaoxingzuo.data.model.bean

import com.dalnonor.touhaoxingzuo.data.model.okhttp.DialogData

/**
 * 首页弹窗
 */
data class MainPageDialogResponse(
    val `data`: DialogData,
    val errorCode: Int,
    val success: Boolean
)
