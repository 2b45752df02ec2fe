/*
 * Holds consultant details as three strings and two string lists, written to a Parcel in
 * declaration order and rebuilt by CREATOR in that same order.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ConSultantInfoDtoResponse(
    val fee: String,
    val levelName: String,
    val score: String,
    val tags: List<String> = emptyList(),
    val wellIn: List<String> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fee)
        parcel.writeString(levelName)
        parcel.writeString(score)
        // writeStringList stores the list length and then each entry, which createStringArrayList
        // reads back into a new ArrayList, so an empty list round-trips as empty.
        parcel.writeStringList(tags)
        parcel.writeStringList(wellIn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConSultantInfoDtoResponse> {
        /**
         * Every argument is passed explicitly, so the emptyList() defaults only matter for direct
         * construction, never for unparcelling.
         */
        override fun createFromParcel(parcel: Parcel): ConSultantInfoDtoResponse {
            return ConSultantInfoDtoResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ConSultantInfoDtoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
