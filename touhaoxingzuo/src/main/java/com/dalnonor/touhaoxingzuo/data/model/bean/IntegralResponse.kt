/*
 * Parcelable holder for three integer counters and a username. The Creator reads three ints and
 * then one string, mirroring the order used by writeToParcel.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class IntegralResponse(var coinCount: Int, var rank: Int, var userId: Int, var username: String) :
    Parcelable {
    class Creator : Parcelable.Creator<IntegralResponse> {
        override fun createFromParcel(parcel: Parcel): IntegralResponse {
            // The reads are positional: the first int is coinCount, the second rank and the third
            // userId, matching the write order below. Swapping them would not fail, it would only
            // swap the values.
            return IntegralResponse(
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IntegralResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntegralResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coinCount)
        parcel.writeInt(rank)
        parcel.writeInt(userId)
        parcel.writeString(username)
    }
}
