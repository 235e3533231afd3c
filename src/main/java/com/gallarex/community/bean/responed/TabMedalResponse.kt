/*
 * Holds a medal tab's id, name and optional medal list, parceled by hand. The id and name are
 * written first, then the list as a presence flag, a count and each element. createFromParcel
 * reads the fields back in that same order, so both methods must change together.
 */
package com.gallarex.community.bean.responed

import android.os.Parcel
import android.os.Parcelable
import com.fenroren.commonlib.bean.MedalLevelInfo

class TabMedalResponse(
    var id: Int = 0,
    var name: String = "",
    var medals: MutableList<MedalLevelInfo>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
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

    companion object CREATOR : Parcelable.Creator<TabMedalResponse> {
        override fun createFromParcel(parcel: Parcel): TabMedalResponse {
            val id = parcel.readInt()
            // name is non-null when written, so !! only throws if the parcel is out of step with
            // writeToParcel.
            val name = parcel.readString()!!
            // A flag of 0 restores null, while an empty list comes back empty; for example, a list
            // of two medals is written as 1, 2, medal, medal.
            val medals = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Elements read back may be null. The unchecked cast below does not verify them at
                // runtime.
                val list = ArrayList<MedalLevelInfo?>(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable(TabMedalResponse::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                list as MutableList<MedalLevelInfo>
            }
            return TabMedalResponse(id, name, medals)
        }

        override fun newArray(size: Int): Array<TabMedalResponse?> {
            return arrayOfNulls(size)
        }
    }

}
