/*
 * Carries a user record of six Int and five String values and implements Parcelable by hand so it
 * can travel in an Intent or Bundle. writeToParcel flattens the fields in declaration order, and
 * the CREATOR companion rebuilds an instance by reading them back in that same order, so the two
 * lists must be changed together.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class CommUserInfoResponse(
    val fans: Int,
    val gender: Int,
    val genderUrl: String,
    val headUrl: String,
    val himToMe: Int,
    val meToHim: Int,
    val nickname: String,
    val selfState: String,
    val sign: Int,
    val signUrl: String,
    val userId: Int
) : Parcelable {

    /**
     * Ints and strings are interleaved here, so reordering any write without the matching read
     * makes every later field read the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(fans)
        parcel.writeInt(gender)
        parcel.writeString(genderUrl)
        parcel.writeString(headUrl)
        parcel.writeInt(himToMe)
        parcel.writeInt(meToHim)
        parcel.writeString(nickname)
        parcel.writeString(selfState)
        parcel.writeInt(sign)
        parcel.writeString(signUrl)
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommUserInfoResponse> {
        /**
         * The !! asserts each string is non-null; a parcel holding null in a string slot throws
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): CommUserInfoResponse {
            return CommUserInfoResponse(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CommUserInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
