/*
 * Carries a live room's state (codes, status numbers, notices, a consultant relation, meeting
 * entries and room users) and flattens it into a Parcel so Android can pass it between components.
 * A Parcel is read back in sequence, so writeToParcel and createFromParcel must keep the same
 * field order. Nested ConsultantRelResponse, RoomMeet and RoomUser objects are written inline by
 * their own writeToParcel and rebuilt through their CREATOR, and each list is written after its
 * size.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.dalnonor.touhaoxingzuo.data.model.okhttp.RoomUser

data class CreateLiveResponse(
    var backgroundPath: String,
    var chatCode: String,
    var consultTime: String,
    var consultantRelResponse: ConsultantRelResponse,
    var loveValue: Int,
    var meetingCode: String,
    var meetingPWD: String,
    var roomConsultStatus: Int,
    var roomId: String,
    var roomMeetList: List<RoomMeet>,
    var roomMeetNumber: String,
    var roomMeetStatus: Int,
    var roomNotice: String,
    var roomUserList: ArrayList<RoomUser>,
    var roomUserNumber: String,
    var systemNotice: String
):Parcelable{

    companion object CREATOR : Parcelable.Creator<CreateLiveResponse> {
        /**
         * A null string read from the parcel throws here because of !!.
         */
        override fun createFromParcel(parcel: Parcel): CreateLiveResponse = CreateLiveResponse(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ConsultantRelResponse.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            ArrayList<RoomMeet>().apply {
                // Reads the count that was written just before the list; for example, a size of 2
                // makes this loop call RoomMeet.CREATOR twice, consuming both entries in order.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(RoomMeet.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            ArrayList<RoomUser>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(RoomUser.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<CreateLiveResponse?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundPath)
        parcel.writeString(chatCode)
        parcel.writeString(consultTime)
        // The nested object is written inline at this position, so createFromParcel must read it
        // back at the same point through ConsultantRelResponse.CREATOR.
        consultantRelResponse.writeToParcel(parcel, 0)
        parcel.writeInt(loveValue)
        parcel.writeString(meetingCode)
        parcel.writeString(meetingPWD)
        parcel.writeInt(roomConsultStatus)
        parcel.writeString(roomId)
        // The size goes first so the reader knows how many RoomMeet entries follow; an empty list
        // writes only a zero.
        parcel.writeInt(roomMeetList.size)
        for(r in roomMeetList){
            r.writeToParcel(parcel, 0)
        }
        parcel.writeString(roomMeetNumber)
        parcel.writeInt(roomMeetStatus)
        parcel.writeString(roomNotice)
        parcel.writeInt(roomUserList.size)
        for(r in roomUserList){
            r.writeToParcel(parcel, 0)
        }
        parcel.writeString(roomUserNumber)
        parcel.writeString(systemNotice)
    }
}
