/*
 * Parcels two lists, Background and Cover items, as length-prefixed runs one after another.
 * writeToParcel writes the background count and items, then the cover count and items. The Creator
 * reads them in that same sequence and hands each item to its type's CREATOR.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LiveCoverInfoResponse(val backgroundList: List<Background>, val coverList: List<Cover>) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(backgroundList.size)
            backgroundList.forEach {
                it.writeToParcel(dest, 0)
            }

            // This count follows every background item, so it is read correctly only if each
            // Background read consumes exactly what its write produced.
            writeInt(coverList.size)
            coverList.forEach {
                it.writeToParcel(dest, 0)
            }
        }
    }

    class Creator : Parcelable.Creator<LiveCoverInfoResponse> {
        override fun createFromParcel(source: Parcel): LiveCoverInfoResponse {

            val backgroundSize = source.readInt()
            val backgroundList = ArrayList<Background>(backgroundSize)

            // With backgroundSize 0, repeat does nothing and the next readInt is the cover count.
            repeat(backgroundSize) {
                backgroundList.add(Background.CREATOR.createFromParcel(source))
            }

            val coverlistSize = source.readInt()
            val coverlist = ArrayList<Cover>(coverlistSize)

            repeat(coverlistSize) {
                coverlist.add(Cover.CREATOR.createFromParcel(source))
            }

            return LiveCoverInfoResponse(backgroundList, coverlist)
        }

        override fun newArray(size: Int): Array<LiveCoverInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveCoverInfoResponse> = Creator()
    }

}
