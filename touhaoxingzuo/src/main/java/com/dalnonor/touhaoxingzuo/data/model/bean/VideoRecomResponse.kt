/*
 * Holds one recommended video's counters (collects, likes, play count), its cover, title, sort
 * code and video id, and lets it be passed through an Android Parcel. writeToParcel flattens the
 * seven fields in constructor order, and CREATOR.createFromParcel reads them back in that same
 * order, so the two sequences must always change together.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoRecomResponse(
    var collects: Int = 0,
    var cover: String = "",
    var likes: Int = 0,
    var play: Int = 0,
    var sortCode: Int = 0,
    var title: String = "",
    var videoId: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VideoRecomResponse> {
        /**
         * Reads by position: the nth read fills the nth constructor parameter. readString()!!
         * throws if the parcel holds null at that slot.
         */
        override fun createFromParcel(parcel: Parcel): VideoRecomResponse {
            return VideoRecomResponse(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoRecomResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(collects)
        parcel.writeString(cover)
        parcel.writeInt(likes)
        parcel.writeInt(play)
        parcel.writeInt(sortCode)
        parcel.writeString(title)
        parcel.writeInt(videoId)
    }

}
