/*
 * Pairs a ConsultantDtoResponse with a status code and a room id, and makes the bundle Parcelable.
 * The nested object is written inline into the same parcel, and createFromParcel reads it back
 * first through its own CREATOR, followed by status and then roomId.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ConsultantRecomResponse(
    var consultantDto: ConsultantDtoResponse,
    var status: Int = 0,
    var roomId: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested object is flattened without any type marker, so the reading side must know
        // its type; it always passes 0 as flags, not the caller's flags.
        consultantDto.writeToParcel(parcel, 0)
        parcel.writeInt(status)
        parcel.writeString(roomId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsultantRecomResponse> =
            object : Parcelable.Creator<ConsultantRecomResponse> {
                // The defaults of 0 and "" apply only to Kotlin constructor calls; here every
                // value comes from the parcel, and a null roomId throws.
                override fun createFromParcel(source: Parcel): ConsultantRecomResponse {
                    return ConsultantRecomResponse(
                        ConsultantDtoResponse.CREATOR.createFromParcel(source),
                        source.readInt(),
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ConsultantRecomResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
