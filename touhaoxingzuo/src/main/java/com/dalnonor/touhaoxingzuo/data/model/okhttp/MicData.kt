/*
 * Holds a list of MicRoomMeet entries and two Int values, and makes them Parcelable by hand.
 * writeToParcel writes the list size, then each entry through MicRoomMeet.writeToParcel, then
 * roomMeetNumber and roomMeetStatus. createFromParcel reads in that same order, so any change to
 * one method must be made in the other too.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

import android.os.Parcel
import android.os.Parcelable

data class MicData(
    val roomMeetList: List<MicRoomMeet>,
    val roomMeetNumber: Int,
    val roomMeetStatus: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(roomMeetList.size)
        for (meet in roomMeetList) {
            meet.writeToParcel(parcel, 0)
        }
        parcel.writeInt(roomMeetNumber)
        parcel.writeInt(roomMeetStatus)
    }

    companion object CREATOR : Parcelable.Creator<MicData> {
        /**
         * The size is read first so the loop knows how many MicRoomMeet entries follow; a size of
         * 0 gives an empty list, and the two Ints are then read straight after.
         */
        override fun createFromParcel(parcel: Parcel): MicData {
            val finalListSize = parcel.readInt()
            val finalList = ArrayList<MicRoomMeet>(finalListSize)
            for (index in 0 until finalListSize) {
                finalList.add(MicRoomMeet.CREATOR.createFromParcel(parcel))
            }
            val finalNumber = parcel.readInt()
            val finalStatus = parcel.readInt()
            return MicData(finalList, finalNumber, finalStatus)
        }

        override fun newArray(size: Int): Array<MicData?> {
            return arrayOfNulls(size)
        }
    }
}
