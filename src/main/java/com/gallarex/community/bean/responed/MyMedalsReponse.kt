/*
 * Carries a medal count and an optional list of medal entries across an Android Parcel.
 * writeToParcel writes the count, a presence flag, the list size and each entry in turn. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * change together.
 */
package com.gallarex.community.bean.responed

import android.os.Parcel
import android.os.Parcelable
import com.fenroren.commonlib.bean.MedalLevelInfo

data class MyMedalsReponse(
    // 勋章个数
    var medal_count: Int = 0,
    // 所有勋章
    var medals: MutableList<MedalLevelInfo>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else mutableListOf<MedalLevelInfo?>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(
                    parcel.readParcelable<MedalLevelInfo>(
                        MyMedalsReponse::class.java.classLoader
                    )
                )
            }
        } as MutableList<MedalLevelInfo>
    ) {}

    /**
     * Yields the first entry, or null when the list is null or empty.
     */
    fun getMedealLevelInfo(): MedalLevelInfo? {
        return if (medals.isNullOrEmpty()) null else medals!![0]
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(medal_count)
        if (medals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(medals!!.size)
            for (i in medals!!) {
                parcel.writeParcelable(i, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyMedalsReponse> {
        override fun createFromParcel(parcel: Parcel): MyMedalsReponse {
            return MyMedalsReponse(parcel)
        }

        override fun newArray(size: Int): Array<MyMedalsReponse?> {
            return arrayOfNulls(size)
        }
    }
}
