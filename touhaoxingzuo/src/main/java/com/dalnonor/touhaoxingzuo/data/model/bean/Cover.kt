/*
 * Holds a cover record (an id, a name and three path strings) and lets Android pass it between
 * components by writing its fields to a Parcel and reading them back in one fixed order.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class Cover(
    val id: Int,
    val name: String,
    val pathD: String,
    val pathX: String,
    val pathZ: String
):Parcelable{
    companion object CREATOR : Parcelable.Creator<Cover> {
        /**
         * Reads fields in the same order that writeToParcel writes them; a null string here throws
         * because of !!.
         */
        override fun createFromParcel(parcel: Parcel): Cover = Cover(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<Cover?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(pathD)
        parcel.writeString(pathX)
        parcel.writeString(pathZ)
    }
}
