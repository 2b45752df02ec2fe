/*
 * Holds one day's luck reading as ten string fields, each defaulting to an empty string.
 * writeToParcel writes them in declaration order, and the CREATOR reads them back by position, so
 * both methods must list the fields in the same sequence.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean.luck

import android.os.Parcel
import android.os.Parcelable

data class DailyLuckResponse(

    var date: String = "",
    var presummary: String = "",
    var star: String = "",
    var color: String = "",
    var number: String = "",
    var summary: String = "",
    var money: String = "",
    var career: String = "",
    var love: String = "",
    var health: String = ""
):Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(presummary)
        parcel.writeString(star)
        parcel.writeString(color)
        parcel.writeString(number)
        parcel.writeString(summary)
        parcel.writeString(money)
        parcel.writeString(career)
        parcel.writeString(love)
        parcel.writeString(health)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyLuckResponse> {
        override fun createFromParcel(parcel: Parcel): DailyLuckResponse {
            // Arguments are passed by position, so the first string read becomes date and the
            // tenth becomes health, matching the write order. The defaults never apply here, and
            // !! turns a null string in the parcel into a NullPointerException.
            return DailyLuckResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DailyLuckResponse?> {
            return arrayOfNulls(size)
        }
    }
}
