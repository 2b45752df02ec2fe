/*
 * Carries a consultant's profile between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and CREATOR rebuilds an instance through the Parcel
 * constructor, which must read them back in that same order.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ConsultantDtoResponse(
    var consultantId: Int = 0, //	顾问id
    var gender: Int = 0, //		性别
    var headUrl: String = "", //	头像url
    var nickname: String = "", //	顾问名称
    var selfState: String = "", //		顾问个人状态
    var wellIn: List<String> = emptyList(),
    var tags: List<String> = emptyList()
) : Parcelable {
    /**
     * Reads two ints, three strings, then two string lists, matching the writeToParcel order; a
     * null string in the parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList() as List<String>,
        parcel.createStringArrayList() as List<String>
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(consultantId)
        parcel.writeInt(gender)
        parcel.writeString(headUrl)
        parcel.writeString(nickname)
        parcel.writeString(selfState)
        parcel.writeStringList(wellIn)
        parcel.writeStringList(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR to unparcel the class, and newArray serves typed array
     * creation.
     */
    companion object CREATOR : Parcelable.Creator<ConsultantDtoResponse> {
        override fun createFromParcel(parcel: Parcel): ConsultantDtoResponse {
            return ConsultantDtoResponse(parcel)
        }

        override fun newArray(size: Int): Array<ConsultantDtoResponse?> {
            return arrayOfNulls(size)
        }
    }

}
