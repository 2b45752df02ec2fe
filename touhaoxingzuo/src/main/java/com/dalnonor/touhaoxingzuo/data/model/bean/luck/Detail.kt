/*
 * Carries one sign's astroid and astroname together with its month, today, tomorrow, week and year
 * readings. It is parcelled as an int, a string and then five nested objects written in place.
 * Reading mirrors writing step by step, so each nested CREATOR takes up exactly what its
 * writeToParcel produced.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean.luck

import android.os.Parcel
import android.os.Parcelable

data class Detail(
    var astroid: Int,
    var astroname: String,
    var month: Month,
    var today: Today,
    var tomorrow: Tomorrow,
    var week: Week,
    var year: Year
) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // astroid is written first as a raw int, so createFromParcel must read it with readInt
        // before it reads the name string.
        parcel.writeInt(astroid)
        parcel.writeString(astroname)
        month.writeToParcel(parcel, 0)
        today.writeToParcel(parcel, 0)
        tomorrow.writeToParcel(parcel, 0)
        week.writeToParcel(parcel, 0)
        year.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Detail> {
        override fun createFromParcel(parcel: Parcel): Detail {
            return Detail(
                parcel.readInt(),
                parcel.readString()!!,
                Month.CREATOR.createFromParcel(parcel),
                Today.CREATOR.createFromParcel(parcel),
                Tomorrow.CREATOR.createFromParcel(parcel),
                Week.CREATOR.createFromParcel(parcel),
                Year.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Detail?> {
            return arrayOfNulls(size)
        }
    }
}
