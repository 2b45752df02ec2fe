/*
 * Holds one order's amount, icon, number, status, time and title as five strings and one Int,
 * flattened to a Parcel in declaration order and read back by CREATOR in that same order.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ConsultOrderInfoResponse(
    val amount: String,
    val icon: String,
    val orderNo: String,
    val status: Int,
    val time: String,
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(icon)
        parcel.writeString(orderNo)
        // status is the only Int and sits fourth, so createFromParcel must call readInt in the
        // fourth position, or every later field misreads.
        parcel.writeInt(status)
        parcel.writeString(time)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsultOrderInfoResponse> {
        override fun createFromParcel(parcel: Parcel): ConsultOrderInfoResponse {
            return ConsultOrderInfoResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Lets the framework allocate typed arrays when unparcelling arrays of this class; every
         * slot starts as null.
         */
        override fun newArray(size: Int): Array<ConsultOrderInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
