/*
 * Carries one video list entry: its author's head image URL, id and name, its collect count,
 * cover, publish time, title and video id, and makes it Parcelable. writeToParcel and
 * CREATOR.createFromParcel must walk the eight fields in one shared order. publishTime is the only
 * Long and is the only field using writeLong/readLong.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class VideosResponse(
    var authorHeadUrl: String="",
    var authorId: Int=0,
    var authorName: String="",
    var collects: Int=0,
    var cover: String="",
    var publishTime:Long=0,
    var title: String="",
    var videoId: Int=0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VideosResponse> {
        /**
         * Mirrors writeToParcel field for field. Any change in the order or type of one read
         * shifts every read after it, so the later fields come back corrupted.
         */
        override fun createFromParcel(parcel: Parcel): VideosResponse {
            return VideosResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideosResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorHeadUrl)
        parcel.writeInt(authorId)
        parcel.writeString(authorName)
        parcel.writeInt(collects)
        parcel.writeString(cover)
        parcel.writeLong(publishTime)
        parcel.writeString(title)
        parcel.writeInt(videoId)
    }

}
