/*
 * Packs a Detail, a head URL string and a Sign into one Parcelable, writing and reading the three
 * in the same fixed order.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean.luck

import android.os.Parcel
import android.os.Parcelable

data class DailyLuckDetailsResponse(
    var detail: Detail,
    var headUrl: String,
    var sign: Sign
) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nested objects are written in place rather than through writeParcelable, so
        // createFromParcel must call each CREATOR in exactly this order, or every later read
        // shifts.
        detail.writeToParcel(parcel, 0)
        parcel.writeString(headUrl)
        sign.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyLuckDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): DailyLuckDetailsResponse {
            return DailyLuckDetailsResponse(
                Detail.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                Sign.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DailyLuckDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
