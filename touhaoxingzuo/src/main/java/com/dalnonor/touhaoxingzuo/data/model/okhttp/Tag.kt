/*
 * Holds a tag string with two integer flags, one of them reassignable, and makes it Parcelable so
 * it can be put into an Android Bundle or Intent.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

import android.os.Parcel
import android.os.Parcelable

data class Tag(
    val isMine: Int,
    var isSelect: Int,
    val tag: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isMine)
        parcel.writeInt(isSelect)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        /**
         * Reads the values back in the order writeToParcel wrote them (isMine, isSelect, then
         * tag), so changing one order without the other mixes up the values.
         */
        override fun createFromParcel(parcel: Parcel): Tag {
            return Tag(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }
}
