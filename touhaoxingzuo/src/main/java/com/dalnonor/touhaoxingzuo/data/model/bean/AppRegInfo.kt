package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Android版本的服务端注册响应信息
 */
@Parcelize
data class AppRegInfo(
    var accessToken: String = "",
    var needToDo: String = "",
    var nickname: String = "",
    var refreshToken: String = "",
    var expireTime: Int = 0,
    var userId: Int = 0
) : Parcelable
