/*
 * Groups a month string with two lists of Record and parcels them by hand. The month goes first,
 * then each list as its size followed by that many Records written through Record.writeToParcel.
 * CREATOR reads the same sequence back, using each size to know how many Records to rebuild.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RecordsResponse(
    val month: String,
    val records: ArrayList<Record>,
    val list: ArrayList<Record>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(month)
        parcel.writeInt(records.size)
        records.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecordsResponse> {
        override fun createFromParcel(parcel: Parcel): RecordsResponse {
            val month = parcel.readString()!!
            // The count read here drives the repeat loop, so sizes 2 and 0 rebuild a two-item
            // records list and an empty list.
            val recordsSize = parcel.readInt()
            val records = ArrayList<Record>(recordsSize)
            repeat(recordsSize) {
                records.add(Record.createFromParcel(parcel))
            }

            val listSize = parcel.readInt()
            val list = ArrayList<Record>(listSize)
            repeat(listSize) {
                list.add(Record.createFromParcel(parcel))
            }
            return RecordsResponse(month, records, list)
        }

        override fun newArray(size: Int): Array<RecordsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
