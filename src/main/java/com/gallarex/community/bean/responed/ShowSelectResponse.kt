/*
 * Holds a currently selected medal and a list of medals, parceled by hand. current is written as a
 * nullable parcelable. medals uses a flag, then a count, then each element. createFromParcel must
 * read in exactly that sequence.
 */
package com.gallarex.community.bean.responed

import android.os.Parcel
import android.os.Parcelable
import com.fenroren.commonlib.bean.MedalLevelInfo

data class ShowSelectResponse(
    var current: MedalLevelInfo? = null,
    var medals: MutableList<MedalLevelInfo>?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(current, flags)
        val list = medals
        // presence flag, then size and each element
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (medal in list) {
                parcel.writeParcelable(medal, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowSelectResponse> {
        override fun createFromParcel(parcel: Parcel): ShowSelectResponse {
            // This may return null, matching the nullable current field.
            val current = parcel.readParcelable<MedalLevelInfo>(ShowSelectResponse::class.java.classLoader)
            // A flag of 0 restores null, which keeps it distinct from an empty list; an empty list
            // is written as flag 1 and size 0.
            val medals = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Elements read back may be null. Because of generic erasure, the cast below only
                // changes the static type and checks no element at runtime.
                val list = ArrayList<MedalLevelInfo?>(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable(ShowSelectResponse::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                list as MutableList<MedalLevelInfo>
            }
            return ShowSelectResponse(current, medals)
        }

        override fun newArray(size: Int): Array<ShowSelectResponse?> {
            return arrayOfNulls(size)
        }
    }

}
