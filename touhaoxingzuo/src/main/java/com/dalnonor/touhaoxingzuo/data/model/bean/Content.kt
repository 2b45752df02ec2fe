/*
 * Parcels one chat message as an int followed by a string, and the reader follows the same order.
 * The text is never null, since the field is a non-null String.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/** One message of a chat (isMe 1: sent by the user). */
data class Content(
    var isMe: Int = 0,
    var text: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isMe)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel) = Content(parcel.readInt(), parcel.readString()!!)
        override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
    }
}
