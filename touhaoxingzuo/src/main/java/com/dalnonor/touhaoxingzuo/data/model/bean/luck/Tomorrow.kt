/*
 * Carries tomorrow's luck through a Parcel as ten strings. writeToParcel writes them in
 * declaration order, and createFromParcel passes them to the constructor in that same order.
 * Adding or moving a field therefore means changing both in step. A field written in one position
 * and read in another would land in the wrong property without any error.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean.luck

import android.os.Parcel
import android.os.Parcelable

/** Tomorrow's luck. */
data class Tomorrow(
    var date: String = "",
    var presummary: String = "",
    var color: String = "",
    var number: String = "",
    var star: String = "",
    var summary: String = "",
    var love: String = "",
    var health: String = "",
    var career: String = "",
    var money: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(presummary)
        parcel.writeString(color)
        parcel.writeString(number)
        parcel.writeString(star)
        parcel.writeString(summary)
        parcel.writeString(love)
        parcel.writeString(health)
        parcel.writeString(career)
        parcel.writeString(money)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Tomorrow> {
        override fun createFromParcel(parcel: Parcel) = Tomorrow(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<Tomorrow?> = arrayOfNulls(size)
    }
}
