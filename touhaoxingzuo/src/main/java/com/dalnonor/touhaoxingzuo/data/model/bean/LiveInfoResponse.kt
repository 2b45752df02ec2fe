/*
 * Parcelable pair of password and username strings, written and read in that order. Both default
 * to empty strings when constructed without arguments.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LiveInfoResponse(
    var password: String = "",
    var username: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(password)
        parcel.writeString(username)
    }

    class Creator : Parcelable.Creator<LiveInfoResponse> {
        override fun createFromParcel(parcel: Parcel): LiveInfoResponse {
            // The first string read goes to password and the second to username. The !! throws if
            // either was parceled as null.
            return LiveInfoResponse(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LiveInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveInfoResponse> = Creator()
    }

}
