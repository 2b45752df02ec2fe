/*
 * Holds a consultant's profile as fourteen strings and makes it Parcelable, so it can be passed
 * between Android components in an Intent or Bundle. writeToParcel writes the fields in
 * declaration order, and CREATOR reads them back in that same order. The two lists must stay
 * aligned: adding, removing or reordering a field means changing both, or values land in the wrong
 * properties.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ConsultantInfoResponse(
    val gender: String,
    val genderUrl: String,
    val signUrl: String,
    val headUrl: String,
    val nickname: String,
    val consultantId: String,
    val sign: String,
    val fans: String,
    val score: String,
    val rel: String,
    val level: String,
    val tags: String,
    val price: String,
    val wellIn: String,
) : Parcelable {

    /**
     * Zero means the parcel carries no special objects such as file descriptors, which holds here
     * because every field is a plain String.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gender)
        parcel.writeString(genderUrl)
        parcel.writeString(signUrl)
        parcel.writeString(headUrl)
        parcel.writeString(nickname)
        parcel.writeString(consultantId)
        parcel.writeString(sign)
        parcel.writeString(fans)
        parcel.writeString(score)
        parcel.writeString(rel)
        parcel.writeString(level)
        parcel.writeString(tags)
        parcel.writeString(price)
        parcel.writeString(wellIn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsultantInfoResponse> =
            object : Parcelable.Creator<ConsultantInfoResponse> {
                // Each readString result is asserted non-null with !!, so a null string at any
                // position throws NullPointerException and no object is built.
                override fun createFromParcel(source: Parcel): ConsultantInfoResponse {
                    return ConsultantInfoResponse(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                    )
                }

                // Returns an array of the requested size with every slot null, which the framework
                // fills when unparcelling arrays of this type.
                override fun newArray(size: Int): Array<ConsultantInfoResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
