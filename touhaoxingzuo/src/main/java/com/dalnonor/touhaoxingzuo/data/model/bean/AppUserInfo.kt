/*
 * Carries a user's profile fields and token data between Android components by flattening them
 * into a Parcel. writeToParcel writes every field in one fixed sequence, and
 * Creator.createFromParcel reads them back in that same sequence into the constructor.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class AppUserInfo (
    var birthPlace: String = "",
    var birthday: String = "",
    var nickname: String = "",
    var headUrl: String = "",
    var livePlace: String = "",
    var selfState: String = "",
    var gender: Int = 0,
    var sign: Int = 0,
    var signUrl: String = "",
    var userId: Int = 0,
    var userType: Int = 0,

    var accessToken: String = "",
    var needToDo:String = "",
    var refreshToken: String = "",
    var expireTime: Int = 0,
) : Parcelable {

    /**
     * Strings and ints are written in constructor order, so a new field must go in the same
     * position here and in createFromParcel, or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthPlace)
        parcel.writeString(birthday)
        parcel.writeString(nickname)
        parcel.writeString(headUrl)
        parcel.writeString(livePlace)
        parcel.writeString(selfState)
        parcel.writeInt(gender)
        parcel.writeInt(sign)
        parcel.writeString(signUrl)
        parcel.writeInt(userId)
        parcel.writeInt(userType)
        parcel.writeString(accessToken)
        parcel.writeString(needToDo)
        parcel.writeString(refreshToken)
        parcel.writeInt(expireTime)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppUserInfo> {
        override fun createFromParcel(parcel: Parcel): AppUserInfo {
            // Arguments are positional, matching both the constructor and the write order; each !!
            // throws NullPointerException if a string read returns null.
            return AppUserInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AppUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppUserInfo> = Creator()
    }
}
