/*
 * Carries one room member's profile across Android Parcels, with writeToParcel and CREATOR's
 * createFromParcel kept in matching field order.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

import android.os.Parcel
import android.os.Parcelable

/**
 * All six fields are non-null, and contribution is held as text, so numeric comparison needs
 * conversion first.
 */
data class RoomUser(
    val contribution: String,
    val headUrl: String,
    val nickName: String,
    val sex: Int,
    val signUrl: String,
    val userId: String
) : Parcelable {

    /**
     * Fields are written in constructor order because createFromParcel reads them back
     * positionally, so reordering either side misassigns values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contribution)
        parcel.writeString(headUrl)
        parcel.writeString(nickName)
        parcel.writeInt(sex)
        parcel.writeString(signUrl)
        parcel.writeString(userId)
    }

    /**
     * Zero flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RoomUser> {
        /**
         * Each !! throws if a string slot was written as null.
         */
        override fun createFromParcel(parcel: Parcel) = RoomUser(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
            parcel.readString()!!, parcel.readString()!!
        )

        /**
         * The array starts with all slots null.
         */
        override fun newArray(size: Int): Array<RoomUser?> = arrayOfNulls(size)
    }
}
