/*
 * Groups a list of consult orders with a text, tag and value, and makes the group Parcelable. The
 * list is written as a count followed by each item's own parcel data, then the three scalar
 * fields.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderInfoByMonthResponse(
    var itemInfo: ArrayList<ConsultOrderInfoResponse>
    ,
    val text: String,
    val tag: String,
    val value: Int
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many items to read back before it
        // reaches text.
        parcel.writeInt(itemInfo.size)
        itemInfo.forEach {
            it.writeToParcel(parcel,0)
        }
        parcel.writeString(text)
        parcel.writeString(tag)
        parcel.writeInt(value)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderInfoByMonthResponse> {
        override fun createFromParcel(parcel: Parcel): OrderInfoByMonthResponse {
            // For example, a size of 2 makes the loop call ConsultOrderInfoResponse's creator
            // twice, and then text, tag and value are read.
            val itemSize = parcel.readInt()
            var item = ArrayList<ConsultOrderInfoResponse>(itemSize)
            for (i in 0 until itemSize){
                item.add(ConsultOrderInfoResponse.CREATOR.createFromParcel(parcel))
            }
            val text = parcel.readString()
            val tag = parcel.readString()
            val value = parcel.readInt()
            return OrderInfoByMonthResponse(
                item,
                text!!,
                tag!!,
                value
            )
        }

        override fun newArray(size: Int): Array<OrderInfoByMonthResponse?> {
            return arrayOfNulls(size)
        }
    }
}
