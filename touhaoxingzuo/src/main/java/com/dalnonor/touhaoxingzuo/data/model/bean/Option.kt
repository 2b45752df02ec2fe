/*
 * Parcels a recharge option as two strings followed by the coin int. createFromParcel must keep
 * this order, since reading an int where a string was written would corrupt every field after it.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/** A recharge option: price in yuan and the 星光 it buys. */
data class Option(
    var optionId: String = "",
    var price: String = "",
    var coin: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optionId)
        parcel.writeString(price)
        parcel.writeInt(coin)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel) = Option(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
    }
}
