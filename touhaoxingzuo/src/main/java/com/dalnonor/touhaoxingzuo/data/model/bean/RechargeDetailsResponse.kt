/*
 * Describes one recharge record with six string fields and implements Parcelable by hand.
 * writeToParcel and Creator.createFromParcel walk the same field order, from coin through
 * thirdpartyOrderNo. Because every field is a string, swapping two writes would raise no error and
 * would, for example, put the orderNo value into finishTime.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RechargeDetailsResponse(
    val coin: String,
    val finishTime: String,
    val orderNo: String,
    val paid: String,
    val payWay: String,
    val thirdpartyOrderNo: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coin)
        parcel.writeString(finishTime)
        parcel.writeString(orderNo)
        parcel.writeString(paid)
        parcel.writeString(payWay)
        parcel.writeString(thirdpartyOrderNo)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RechargeDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): RechargeDetailsResponse {
            return RechargeDetailsResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null; for example, a size of 3
         * gives three null entries.
         */
        override fun newArray(size: Int): Array<RechargeDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargeDetailsResponse> = Creator()
    }
}
