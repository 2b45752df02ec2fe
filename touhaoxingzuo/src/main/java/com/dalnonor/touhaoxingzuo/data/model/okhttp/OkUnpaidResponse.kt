/*
 * Holds a pending-payment order's eight text fields and lets Android pass it between components in
 * a Parcel. writeToParcel writes the fields in declaration order, and the nested Creator, exposed
 * through CREATOR, reads them back in that same order.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

import android.os.Parcel
import android.os.Parcelable

/**
 * 待支付订单
 */
data class OkUnpaidResponse(
    val amountText: String,
    val couponEqual: String,
    val couponQuota: String,
    val effectTime: String,
    val endTime: String,
    val orderNo: String,
    val startTime: String,
    val totalTime: String
) : Parcelable {

    /**
     * All fields are strings, so the write order must match the read order in createFromParcel, or
     * values would silently land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amountText)
        parcel.writeString(couponEqual)
        parcel.writeString(couponQuota)
        parcel.writeString(effectTime)
        parcel.writeString(endTime)
        parcel.writeString(orderNo)
        parcel.writeString(startTime)
        parcel.writeString(totalTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OkUnpaidResponse> {
        override fun createFromParcel(parcel: Parcel): OkUnpaidResponse {
            // Each !! throws if the parcel yields a null string where a field is expected.
            return OkUnpaidResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OkUnpaidResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OkUnpaidResponse> = Creator()
    }

}
