package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/** An article of the template lists, passed to the order page as "ariticleData". */
data class AriticleResponse(val id: Int = 0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AriticleResponse> {
        override fun createFromParcel(parcel: Parcel) = AriticleResponse(parcel.readInt())
        override fun newArray(size: Int): Array<AriticleResponse?> = arrayOfNulls(size)
    }
}
