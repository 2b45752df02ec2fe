/*
 * Carries a user's home-page profile plus a nested ConSultantInfoDtoResponse as a Parcelable.
 * writeToParcel writes eight scalar fields and then the nested object inline, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ConsultantHomeResponse(
    val userId: String, //	用户ID
    val selfStatus: String, //	个人签名
    var rel: Int,
    val nickname: String, //	用户名称
    val headUrl: String, //	用户头像
    val gender: Int, //	性别
    val followNum: String, //	关注数
    val fansNum: String, //	粉丝数
    val conSultantInfoDto: ConSultantInfoDtoResponse
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        // written inline by writeToParcel, so read it back the same way
        ConSultantInfoDtoResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(selfStatus)
        // rel is written as an int between strings, so the reader must call readInt at this same
        // position or every later field shifts.
        parcel.writeInt(rel)
        parcel.writeString(nickname)
        parcel.writeString(headUrl)
        parcel.writeInt(gender)
        parcel.writeString(followNum)
        parcel.writeString(fansNum)
        // The nested object writes its fields straight into this parcel with no class-name marker,
        // unlike writeParcelable, which is why the Parcel constructor calls its CREATOR directly.
        conSultantInfoDto.run {
            conSultantInfoDto.writeToParcel(parcel, 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsultantHomeResponse> {
        override fun createFromParcel(parcel: Parcel): ConsultantHomeResponse {
            return ConsultantHomeResponse(parcel)
        }

        override fun newArray(size: Int): Array<ConsultantHomeResponse?> {
            return arrayOfNulls(size)
        }
    }

}
