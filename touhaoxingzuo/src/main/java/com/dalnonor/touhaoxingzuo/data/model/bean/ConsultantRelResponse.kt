/*
 * Holds a room's counsellor and the user's relation, and can be passed as either a Parcelable or a
 * Serializable. The Parcel layout is an int, three strings, then an int, and createFromParcel
 * reads it in that same order. Swapping two writes would silently shift the fields, and reading a
 * null string would throw at the !!.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/** The counsellor of a live room and the user's relation to them (rel: followed or not). */
data class ConsultantRelResponse(
    var consultantId: Int = 0,
    var nickname: String = "",
    var sign: String = "",
    var headUrl: String = "",
    var rel: Int = 0
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(consultantId)
        parcel.writeString(nickname)
        parcel.writeString(sign)
        parcel.writeString(headUrl)
        parcel.writeInt(rel)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConsultantRelResponse> {
        override fun createFromParcel(parcel: Parcel) = ConsultantRelResponse(
            parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt()
        )

        override fun newArray(size: Int): Array<ConsultantRelResponse?> = arrayOfNulls(size)
    }
}
