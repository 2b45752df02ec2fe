/*
 * Parcels an honour-wall entry as path, count and name, in that order.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/** A gift of a counsellor's honour wall and how many they got. */
data class HonorDtoInfo(
    var path: String = "",
    var count: String? = null,
    var name: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(count)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HonorDtoInfo> {
        /**
         * count is nullable, so it is read without !!; path and name are non-null and must come
         * back non-null.
         */
        override fun createFromParcel(parcel: Parcel) = HonorDtoInfo(parcel.readString()!!, parcel.readString(), parcel.readString()!!)
        override fun newArray(size: Int): Array<HonorDtoInfo?> = arrayOfNulls(size)
    }
}
