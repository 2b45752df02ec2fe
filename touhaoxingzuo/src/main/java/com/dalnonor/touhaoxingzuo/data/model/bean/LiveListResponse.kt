/*
 * Holds one entry of a live-room list as an immutable value that can be parceled into a Bundle or
 * Intent.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties, so each must stay an Int
 * or String.
 */
@Parcelize
data class LiveListResponse(val countNumber: Int,
                            val coverPath: String,
                            val headUrl: String,
                            val isMeet: String,
                            val name: String,
                            val nickname: String,
                            val roomId: String,
                            val tags: String,
                            val wellIn: String,
                            val userId: String) : Parcelable
