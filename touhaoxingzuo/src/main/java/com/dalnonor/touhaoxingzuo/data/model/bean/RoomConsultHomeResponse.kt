/*
 * Pairs a ConsultantHomeResponse with a subscription flag for Parcel transport, writing the nested
 * object through its own serialization first and the flag after it.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RoomConsultHomeResponse(
    val consultantHomeResponse: ConsultantHomeResponse,
    val subscriptionStatus: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        ConsultantHomeResponse.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        consultantHomeResponse.writeToParcel(parcel, 0)
        // The flag is stored as the int 1 or 0, and the constructor reads any non-zero value as
        // true.
        parcel.writeInt(if (subscriptionStatus) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomConsultHomeResponse> {
        override fun createFromParcel(parcel: Parcel): RoomConsultHomeResponse {
            return RoomConsultHomeResponse(parcel)
        }

        override fun newArray(size: Int): Array<RoomConsultHomeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
