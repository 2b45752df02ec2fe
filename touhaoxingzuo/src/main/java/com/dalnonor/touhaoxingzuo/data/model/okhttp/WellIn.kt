package com.dalnonor.touhaoxingzuo.data.model.okhttp

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code from these properties; only isSelect can change.
 */
@Parcelize
data class WellIn(
    val isMine: Int,
    var isSelect: Int,
    val tag: String,
    ) : Parcelable
