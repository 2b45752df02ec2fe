/*
 * Carries live-room figures as an immutable parcelable value.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from these six properties.
 */
@Parcelize
data class LiveRoom(
    val fee: String,
    val liveTimeLong: Int,
    val nextLiveTime: String,
    val orderCount: Int,
    val outable: Int,
    val totalProfit: Int
) : Parcelable
