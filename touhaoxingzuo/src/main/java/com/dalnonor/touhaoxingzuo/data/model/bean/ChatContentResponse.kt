/*
 * Holds one chat's messages plus both users' profile data, and copies it through an Android
 * Parcel. writeToParcel writes an item count, then each Content through its own writer, then the
 * other fields. CREATOR reads them back in the same order.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 信息内容列表
 */
@Keep
data class ChatContentResponse(
    val contents: ArrayList<Content>,
    val gender: Int,//他的性别
    val genderUrl: String,
    val hisHeadUrl: String,//对方头像
    val hisId: Int,//对方的id
    val hisNickname: String,
    val myHeadUrl: String,//	我的头像
    val myNickname: String,//我的昵称
    val sign: Int,//他的星座sign id
    val signUrl: String
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many Content records to rebuild; for
        // example, 3 means three nested reads come before gender.
        parcel.writeInt(contents.size)
        contents.forEach {
            it.writeToParcel(parcel, 0)
        }
        // From here on, the write order must match the argument order in createFromParcel exactly,
        // or values are assigned to the wrong fields.
        parcel.writeInt(gender)
        parcel.writeString(genderUrl)
        parcel.writeString(hisHeadUrl)
        parcel.writeInt(hisId)
        parcel.writeString(hisNickname)
        parcel.writeString(myHeadUrl)
        parcel.writeString(myNickname)
        parcel.writeInt(sign)
        parcel.writeString(signUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatContentResponse> {
        override fun createFromParcel(parcel: Parcel): ChatContentResponse {
            val count = parcel.readInt()
            // Reading stops after count records, which leaves the parcel positioned at gender.
            val cs = ArrayList<Content>(count)
            for (i in 0 until count) {
                cs.add(Content.CREATOR.createFromParcel(parcel))
            }
            return ChatContentResponse(
                cs,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ChatContentResponse?> {
            return arrayOfNulls(size)
        }
    }

}
