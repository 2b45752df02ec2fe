/*
 * Holds six text form fields as a Parcelable. writeToParcel writes them as strings in constructor
 * order, and the Creator reads six strings back by position, so reordering either side shuffles
 * the fields without any error.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class InputResponse(
    var name: String,
    var age: String,
    var gender: String,
    var workYear: String,
    var livePlace: String,
    var phone: String
) : Parcelable {
    class Creator : Parcelable.Creator<InputResponse> {
        override fun createFromParcel(parcel: Parcel): InputResponse {
            // Kotlin evaluates arguments left to right, so the first string read becomes name and
            // the sixth becomes phone. The !! throws if a null string is read.
            return InputResponse(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InputResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(age)
        parcel.writeString(gender)
        parcel.writeString(workYear)
        parcel.writeString(livePlace)
        parcel.writeString(phone)
    }
}
