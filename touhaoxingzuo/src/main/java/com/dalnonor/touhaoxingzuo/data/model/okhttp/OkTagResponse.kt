/*
 * Parcelable model holding Tag and WellIn lists. writeToParcel writes each list as a count
 * followed by its elements, each element written through its own writeToParcel. The Creator reads
 * the two lists back in the same order through Tag.CREATOR and WellIn.CREATOR, so the counts and
 * element layouts on both sides must stay in step.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

import android.os.Parcel
import android.os.Parcelable

data class OkTagResponse(
    val tags: List<Tag>,
    val wellIn: List<WellIn>
):Parcelable{
    class Creator : Parcelable.Creator<OkTagResponse>{
        override fun createFromParcel(parcel: Parcel): OkTagResponse {
            val tempTags= mutableListOf<Tag>()
            // The range bound is read only once, so the count is consumed before any Tag; a count
            // of 0 yields an empty list.
            for (i in 0 until parcel.readInt()){
                tempTags.add(Tag.CREATOR.createFromParcel(parcel))
            }
            val tempWellIn=mutableListOf<WellIn>()
            // This count follows the last Tag, so it is read correctly only if every Tag read
            // consumed exactly what Tag.writeToParcel wrote.
            for (i in 0 until parcel.readInt()){
                tempWellIn.add(WellIn.CREATOR.createFromParcel(parcel))
            }
            return OkTagResponse(
               tempTags,
                tempWellIn

            )
        }

        override fun newArray(size: Int): Array<OkTagResponse?> {
            return Array(size){null}
        }

    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<OkTagResponse> = Creator()
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tags.size)
        for (tag in tags){
            tag.writeToParcel(parcel,0)
        }
        parcel.writeInt(wellIn.size)
        for (well in wellIn){
            well.writeToParcel(parcel,0)
        }
    }


}
