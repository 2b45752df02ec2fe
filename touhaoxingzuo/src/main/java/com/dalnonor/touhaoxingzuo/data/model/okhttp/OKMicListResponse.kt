/*
 * Defines Parcelable models for a mic list response so each object can be flattened into a Parcel
 * and rebuilt: OKMicListResponse wraps MicData, MicWheatData holds MicWheat entries, and each
 * MicWheat carries an optional Target with its UserInfo. Each writeToParcel writes its fields in
 * exactly the order its CREATOR reads them, so moving one write without the matching read shifts
 * and corrupts every later field. On reading, several creators replace missing values with empty
 * strings, zero, false or an empty list.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

import android.os.Parcel
import android.os.Parcelable

data class OKMicListResponse(
    val data: MicData,
    val errorCode: Int,
    val errorMessage: String,
    val success: Boolean
):Parcelable{
    class Creator : Parcelable.Creator<OKMicListResponse>{
        override fun createFromParcel(parcel: Parcel): OKMicListResponse {
            // Reads MicData first through its CREATOR, then errorCode, errorMessage and success,
            // mirroring writeToParcel; the !! on errorMessage throws if the parcel holds a null
            // string there.
            return OKMicListResponse(MicData.CREATOR.createFromParcel(parcel),
                parcel.readInt(),parcel.readString()!!,parcel.readInt()!=0)
        }

        override fun newArray(size: Int): Array<OKMicListResponse?> {
            return Array(size){null}
        }

    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<OKMicListResponse> = Creator()
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes MicData inline with no type marker or null flag, so data must be non-null and the
        // reader must know to call MicData.CREATOR directly.
        data.writeToParcel(parcel,0)
        parcel.writeInt(errorCode)
        parcel.writeString(errorMessage)
        // Stored as 1 or 0; on reading, any nonzero int becomes true.
        parcel.writeInt(if (success) 1 else 0)
    }

}
data class MicWheatData(
    val exposurePlanId: String?,
    val isExposureLabel: Boolean?,
    val micWheats: List<MicWheat>?
):Parcelable{
    companion object{
        @JvmField
        val CREATOR=object :Parcelable.Creator<MicWheatData>{
            override fun createFromParcel(parcel: Parcel): MicWheatData {
                var exposurePlanId=parcel.readString()
                var isExposureLabel=parcel.readInt()
                // The leading int only flags presence: writeToParcel writes 0 for a null or empty
                // list, so a value such as 2 leads to readArrayList.
                val tempMicWheats=if (parcel.readInt()!=0) parcel.readArrayList(MicWheat::class.java.classLoader) else null
                val mutableListMicWheat= mutableListOf<MicWheat>()
                // Both null and empty lists come back as an empty list, never null.
                if (tempMicWheats.isNullOrEmpty()){
                    mutableListMicWheat.clear()
                }else{
                    for (micWheat in tempMicWheats){
                        // Items that are not MicWheat instances are silently dropped from the
                        // rebuilt list.
                        when(micWheat){
                            is MicWheat->{
                                mutableListMicWheat.add(micWheat)
                            }

                        }
                    }
                }
                // A null isExposureLabel was written as 0, so it reads back as false rather than
                // null.
                return MicWheatData(exposurePlanId,isExposureLabel!=0,mutableListMicWheat)
            }

            override fun newArray(size: Int): Array<MicWheatData?> {
                return Array(size){null}
            }

        }

    }
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exposurePlanId)
        parcel.writeInt(if (isExposureLabel==true)1 else 0)
        // For a list of 3 entries this writes 3 and then writeList, which stores its own size; the
        // reader only checks that the first int is nonzero.
        if (micWheats.isNullOrEmpty()){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(micWheats.size)
            parcel.writeList(micWheats)
        }

    }


}
data class MicWheat(
    val target: Target?,
    val wheatPosition: Int
):Parcelable{
    companion object{
        @JvmField
        val CREATOR=object : Parcelable.Creator<MicWheat>{
            override fun createFromParcel(parcel: Parcel): MicWheat {
                // readParcelable yields null when a null target was written, so target may be null
                // after reading.
                return MicWheat(
                   parcel.readParcelable(Target::class.java.classLoader),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MicWheat?> {
                return Array(size){null}
            }

        }
    }
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (target==null){
            parcel.writeParcelable(target,flags)
        }else{
            parcel.writeParcelable(target,flags)
        }
        // wheatPosition follows the parcelable target and must be read after it.
        parcel.writeInt(wheatPosition)
    }
}
data class Target(
    val requestId: String,
    val roomId: String,
    val userInfo: UserInfo
): Parcelable{
    companion object{
        @JvmField
        val CREATOR=object :Parcelable.Creator<Target>{
            override fun createFromParcel(parcel: Parcel): Target {
                // Null strings become "" and a missing UserInfo becomes a placeholder with empty
                // strings and userId 0, so target fields are never null after reading.
                return Target(
                    parcel.readString()?:"",
                    parcel.readString()?:"",
                    parcel.readParcelable(UserInfo::class.java.classLoader)?:UserInfo("", "", "", "", 0, "", "", "", "", "")
                )
            }

            override fun newArray(size: Int): Array<Target?> {
                return Array(size){null}
            }

        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeString(roomId)
        parcel.writeParcelable(userInfo,flags)
    }
}

data class UserInfo(
    val avatar: String,
    val createDateTime: Any,
    val genderType: String,
    val nickname: String,
    val userId: Int,
    val userLevel: String,
    val userRole: String,
    val userType: String,
    val userVipLevel: String,
    val vipEndDate: Any
):Parcelable{
    companion object{
        @JvmField
        val CREATOR=object : Parcelable.Creator<UserInfo>{
            override fun createFromParcel(parcel: Parcel): UserInfo {
                // Reads ten values in writeToParcel's order, with userId the only int, fifth in
                // line; null strings become "".
                return UserInfo(
                    parcel.readString()?:"",
                    parcel.readString()?:"",
                    parcel.readString()?:"",
                    parcel.readString()?:"",
                    parcel.readInt(),
                    parcel.readString()?:"",
                    parcel.readString()?:"",
                    parcel.readString()?:"",
                    parcel.readString()?:"",
                    parcel.readString()?:""

                )
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                return Array(size){null}
            }

        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(avatar)
            // createDateTime and vipEndDate are written as their toString() text, so after a round
            // trip both hold Strings whatever type they had before.
            writeString(createDateTime.toString())
            writeString(genderType)
            writeString(nickname)
            writeInt(userId)
            writeString(userLevel)
            writeString(userRole)
            writeString(userType)
            writeString(userVipLevel)
            writeString(vipEndDate.toString())
        }
    }
}
