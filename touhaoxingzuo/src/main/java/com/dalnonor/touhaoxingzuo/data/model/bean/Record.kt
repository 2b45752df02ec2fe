/*
 * Holds one record of ten fields (two ints and eight strings) and carries it across Android
 * Parcels. writeToParcel writes the fields in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class Record(
    val coin: Int,
    val orderId: Int,
    val orderNo: String,
    val paid: String,
    val amount: String,
    val status: String,
    val day: String,
    val month: String,
    val title: String,
    val time: String
) : Parcelable {
    /**
     * Each read must match writeToParcel field for field, because reordering either side shifts
     * every later value. A null string read here throws at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coin)
        parcel.writeInt(orderId)
        parcel.writeString(orderNo)
        parcel.writeString(paid)
        parcel.writeString(amount)
        parcel.writeString(status)
        parcel.writeString(day)
        parcel.writeString(month)
        parcel.writeString(title)
        parcel.writeString(time)
    }

    /**
     * Returns 0 because only ints and strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Record> {
        override fun createFromParcel(parcel: Parcel): Record {
            return Record(parcel)
        }

        override fun newArray(size: Int): Array<Record?> {
            return arrayOfNulls(size)
        }
    }
}
