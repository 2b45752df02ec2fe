/*
 * Holds a wallet amount, a list of Option entries and an order number, and packs them into a
 * Parcel. The list is encoded as its size followed by each Option written inline, so reading it
 * back depends on that count coming first.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class WalletListResponse(
    val amount: Int,
    val options: List<Option>,
    val orderNo: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WalletListResponse> {
        override fun createFromParcel(parcel: Parcel): WalletListResponse {
            // Read order is amount, option count, that many Option records, then orderNo. For two
            // options that is an int, the int 2, two Option blocks and a string.
            val amount = parcel.readInt()
            val optionsSize = parcel.readInt()
            val options = ArrayList<Option>(optionsSize)
            repeat(optionsSize) {
                options.add(Option.CREATOR.createFromParcel(parcel))
            }
            val orderNo = parcel.readString()
            return WalletListResponse(amount, options, orderNo!!)
        }

        override fun newArray(size: Int): Array<WalletListResponse?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeInt(options.size)
        // Each Option writes itself inline with flags 0, so createFromParcel can read it back
        // directly through Option.CREATOR.
        options.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(orderNo)
    }
}
