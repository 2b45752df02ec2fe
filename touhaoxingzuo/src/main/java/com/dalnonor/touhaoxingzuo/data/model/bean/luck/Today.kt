/*
 * Carries one day's ten text fields and makes them Parcelable; besides summary these include
 * color, number, star and a separate presummary. writeToParcel emits the strings in constructor
 * order, and Creator rebuilds a Today by reading them in that same order. Adding or moving a field
 * therefore means changing the constructor, the writes and the reads together.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean.luck

import android.os.Parcel
import android.os.Parcelable

data class Today(
        var career: String,
        var color: String,
        var date: String,
        var health: String,
        var love: String,
        var money: String,
        var number: String,
        var presummary: String,
        var star: String,
        var summary: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(career)
        parcel.writeString(color)
        parcel.writeString(date)
        parcel.writeString(health)
        parcel.writeString(love)
        parcel.writeString(money)
        parcel.writeString(number)
        parcel.writeString(presummary)
        parcel.writeString(star)
        parcel.writeString(summary)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Today> {
        override fun createFromParcel(parcel: Parcel): Today {
            // The ten reads match the ten writes by position, and a null or missing string makes
            // !! throw NullPointerException.
            return Today(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Today?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Today> = Creator()
    }

}
