/*
 * Carries a background through a Parcel as three strings. createFromParcel must read them in the
 * order writeToParcel writes them. The fields are non-null, so the !! reads hold for parcels this
 * class wrote.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/** A live-room background picture. */
data class Background(
    var id: String = "",
    var name: String = "",
    var pathZ: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(pathZ)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Background> {
        override fun createFromParcel(parcel: Parcel) = Background(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<Background?> = arrayOfNulls(size)
    }
}
