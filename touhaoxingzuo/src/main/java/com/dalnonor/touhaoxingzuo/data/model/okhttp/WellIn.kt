package com.dalnonor.touhaoxingzuo.data.model.okhttp

import android.os.Parcel
import android.os.Parcelable

/**
 * The Parcel code below is written from these properties; only isSelect can change.
 */
data class WellIn(
    val isMine: Int,
    var isSelect: Int,
    val tag: String,
    ) : Parcelable {
    // written by hand (not @Parcelize) so that OkTagResponse can read WellIn.CREATOR
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isMine)
        parcel.writeInt(isSelect)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WellIn> {
        override fun createFromParcel(parcel: Parcel) = WellIn(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
        override fun newArray(size: Int): Array<WellIn?> = arrayOfNulls(size)
    }
}
