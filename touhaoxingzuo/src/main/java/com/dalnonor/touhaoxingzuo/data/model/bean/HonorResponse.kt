/*
 * Carries a list of HonorDtoInfo entries plus a honorValue string across Android Parcels.
 * writeToParcel emits the list size, then each element, then the string. The Creator reads them
 * back in exactly that order, so both sides must change together.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class HonorResponse(val honorDtoInfoList: List<HonorDtoInfo>, val honorValue: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The size prefix tells createFromParcel how many elements to read. For example,
            // writing 3 means three HonorDtoInfo reads happen before honorValue is read.
            writeInt(honorDtoInfoList.size)
            honorDtoInfoList.forEach {
                it.writeToParcel(parcel, 0)
            }
            writeString(honorValue)
        }
    }

    class Creator : Parcelable.Creator<HonorResponse> {
        override fun createFromParcel(parcel: Parcel): HonorResponse {

            val size = parcel.readInt()
            val list = ArrayList<HonorDtoInfo>(size)
            repeat(size) {
                list.add(HonorDtoInfo.CREATOR.createFromParcel(parcel))
            }

            return HonorResponse(
                list, parcel.readString()!!, )
        }

        override fun newArray(size: Int): Array<HonorResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HonorResponse> = Creator()
    }
}
