/*
 * Pairs a date with a name and makes the pair Parcelable, with date written and read first and
 * name second.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean.luck

import android.os.Parcel
import android.os.Parcelable

data class Sign(
        var date: String,
        var name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Sign> {
        override fun createFromParcel(parcel: Parcel): Sign {
            // Both reads use !!, so a parcel holding null for either field throws
            // NullPointerException here.
            return Sign(
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Sign?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sign> = Creator()
    }

}
