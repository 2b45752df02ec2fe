/*
 * Carries one month's career, date, health, love, money and summary texts and makes them
 * Parcelable, writing the six strings in constructor order and reading them back in that same
 * order through Creator.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean.luck

import android.os.Parcel
import android.os.Parcelable

data class Month(
        var career: String,
        var date: String,
        var health: String,
        var love: String,
        var money: String,
        var summary: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(career)
        parcel.writeString(date)
        parcel.writeString(health)
        parcel.writeString(love)
        parcel.writeString(money)
        parcel.writeString(summary)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Month> {
        override fun createFromParcel(parcel: Parcel): Month {
            // Reads follow writeToParcel's order, and the !! makes a null string in the parcel
            // throw instead of building a Month.
            return Month(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Month?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Month> = Creator()
    }

}
