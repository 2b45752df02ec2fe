/*
 * Pairs an ID card number with a real name as a Parcelable value whose two mutable fields are
 * written as strings, idCard first.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RealInfoResponse(
    var idCard: String,
    var realName: String
) : Parcelable {

    /**
     * Writes the current property values, so any change made through the var setters before
     * parceling is what the receiver sees.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idCard)
        parcel.writeString(realName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RealInfoResponse> {
        override fun createFromParcel(parcel: Parcel): RealInfoResponse {
            return RealInfoResponse(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RealInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealInfoResponse> = Creator()
    }
}
