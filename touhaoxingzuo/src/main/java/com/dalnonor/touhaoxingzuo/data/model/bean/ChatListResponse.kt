/*
 * Carries one chat-list row (message content, unread count and the other user's profile) and
 * copies it through a Parcel field by field. writeToParcel and createFromParcel share one fixed
 * order, so a new property must be added at the same position in both.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 信息列表
 */
@Keep
data class ChatListResponse(
    val content: String,//信息内容,
    val sign: Int,//他的星座id
    val gender: Int,//他的性别
    val time: String,
    val unread: Int,
    val userId: Int,
    val genderUrl: String,
    val headUrl: String,
    val nickname: String,
    val signUrl: String,
    val timeText: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        // sign, gender, unread and userId are written with writeInt; the reader must call readInt
        // at those exact positions.
        parcel.writeInt(sign)
        parcel.writeInt(gender)
        parcel.writeString(time)
        parcel.writeInt(unread)
        parcel.writeInt(userId)
        parcel.writeString(genderUrl)
        parcel.writeString(headUrl)
        parcel.writeString(nickname)
        parcel.writeString(signUrl)
        parcel.writeString(timeText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatListResponse> {
        override fun createFromParcel(parcel: Parcel): ChatListResponse {
            return ChatListResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ChatListResponse?> {
            return arrayOfNulls(size)
        }
    }

}
