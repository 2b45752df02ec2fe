package com.dalnonor.touhaoxingzuo.data.model

import android.os.Parcel
import android.os.Parcelable

/** The summary of a closed live room, passed to the exit page as "CloseLiveInfo". */
class DelLiveResponse() : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DelLiveResponse> {
        override fun createFromParcel(parcel: Parcel) = DelLiveResponse()
        override fun newArray(size: Int): Array<DelLiveResponse?> = arrayOfNulls(size)
    }
}
