/*
 * Carries a user's id, nickname, two URLs, sex code and contribution text across Parcels as five
 * strings, with the int sex in fourth place, following declaration order.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RoomMeet(
    val contribution: String,
    val headUrl: String,
    val nickName: String,
    val sex: Int,
    val signUrl: String,
    val userId: String,
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order: three strings, the int, then two strings. Any null
     * string fails at the !! with an exception.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contribution)
        parcel.writeString(headUrl)
        parcel.writeString(nickName)
        parcel.writeInt(sex)
        parcel.writeString(signUrl)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomMeet> {
        override fun createFromParcel(parcel: Parcel): RoomMeet {
            return RoomMeet(parcel)
        }

        override fun newArray(size: Int): Array<RoomMeet?> {
            return arrayOfNulls(size)
        }
    }
}
