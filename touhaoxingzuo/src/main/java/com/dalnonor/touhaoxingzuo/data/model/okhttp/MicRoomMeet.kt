/*
 * Holds one entry's five strings and the sex Int, and makes them Parcelable by hand: writeToParcel
 * writes the fields in declaration order, and createFromParcel reads them back in that same order.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

import android.os.Parcel
import android.os.Parcelable

data class MicRoomMeet(
    val contribution: String,
    val headUrl: String,
    val nickName: String,
    val sex: Int,
    val signUrl: String,
    val userId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contribution)
        parcel.writeString(headUrl)
        parcel.writeString(nickName)
        parcel.writeInt(sex)
        parcel.writeString(signUrl)
        parcel.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<MicRoomMeet> {
        override fun createFromParcel(parcel: Parcel): MicRoomMeet {
            // The arguments follow the write order exactly. Each readString result is asserted
            // non-null with !!, which holds because every string property is a non-null String
            // when written.
            return MicRoomMeet(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MicRoomMeet?> {
            return arrayOfNulls(size)
        }
    }
}
