/*
 * Carries a consultant's listing details (six strings and one Int) as a Parcelable. writeToParcel
 * and CREATOR walk the properties in the same order, so any field change must be mirrored in both
 * places to keep reads and writes aligned.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ConsultantPage(
    val level: String,
    val price: String,
    val score: String,
    val tags: String,
    val wellIn: String,
    val partnerName: String,
    val partner: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(level)
        parcel.writeString(price)
        parcel.writeString(score)
        parcel.writeString(tags)
        parcel.writeString(wellIn)
        parcel.writeString(partnerName)
        // partner is the only Int, so it is written with writeInt and must stay last to match the
        // final readInt in createFromParcel.
        parcel.writeInt(partner)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsultantPage> =
            object : Parcelable.Creator<ConsultantPage> {
                // The six strings are read with non-null assertions, so a null string at any
                // position throws instead of producing an object.
                override fun createFromParcel(source: Parcel): ConsultantPage {
                    return ConsultantPage(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<ConsultantPage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
