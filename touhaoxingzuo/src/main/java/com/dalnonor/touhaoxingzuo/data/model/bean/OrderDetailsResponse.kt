/*
 * Carries the details of one order with a consultant and lets it pass between Android components
 * as a Parcelable. writeToParcel writes the twelve fields in declaration order, and CREATOR reads
 * them back in that same order to rebuild the object.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailsResponse(
    val amount: String,
    val consultantId: Int,
    val consultantName: String,
    val couponQuota: String,
    val effectTime: String,
    val endTime: String,
    val orderNo: String,
    val payTime: String,
    val price: String,
    val startTime: String,
    val status: Int,
    val totalTime: String
): Parcelable {

    /**
     * Two ints and ten strings go out in constructor order. createFromParcel relies on this exact
     * sequence, so adding, removing or reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeInt(consultantId)
        parcel.writeString(consultantName)
        parcel.writeString(couponQuota)
        parcel.writeString(effectTime)
        parcel.writeString(endTime)
        parcel.writeString(orderNo)
        parcel.writeString(payTime)
        parcel.writeString(price)
        parcel.writeString(startTime)
        parcel.writeInt(status)
        parcel.writeString(totalTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailsResponse> {
        /**
         * Values are read by position. If any string comes back null, the !! throws, because every
         * constructor parameter is a non-null type.
         */
        override fun createFromParcel(parcel: Parcel): OrderDetailsResponse {
            return OrderDetailsResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
