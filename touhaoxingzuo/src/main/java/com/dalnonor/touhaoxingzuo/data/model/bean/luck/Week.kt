/*
 * Holds six optional text fields for one week's luck and passes them through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean.luck

import android.os.Parcel
import android.os.Parcelable

/** This week's luck. */
data class Week(
    var date: String? = null,
    var summary: String? = null,
    var love: String? = null,
    var health: String? = null,
    var career: String? = null,
    var money: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here is the wire format: date, summary, love, health, career, money.
        // writeString accepts null, so unset fields come back as null.
        parcel.writeString(date)
        parcel.writeString(summary)
        parcel.writeString(love)
        parcel.writeString(health)
        parcel.writeString(career)
        parcel.writeString(money)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Week> {
        override fun createFromParcel(parcel: Parcel) = Week(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<Week?> = arrayOfNulls(size)
    }
}
