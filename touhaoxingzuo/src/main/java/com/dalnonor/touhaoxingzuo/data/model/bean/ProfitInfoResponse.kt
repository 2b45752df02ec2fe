/*
 * Holds four profit and order figures as strings and makes them Parcelable. The values are written
 * and read as plain strings with no parsing, in the order consultProfit, giftProfit, orderNum,
 * totalProfit.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ProfitInfoResponse(
    val consultProfit: String,
    val giftProfit: String,
    val orderNum: String,
    val totalProfit: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consultProfit)
        parcel.writeString(giftProfit)
        parcel.writeString(orderNum)
        parcel.writeString(totalProfit)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProfitInfoResponse> {
        override fun createFromParcel(parcel: Parcel): ProfitInfoResponse {
            return ProfitInfoResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProfitInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfitInfoResponse> = Creator()
    }
}
