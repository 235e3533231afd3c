/*
 * Holds a user's progress toward one medal (score, acquisition state and completion time) and
 * flattens it to and from an Android Parcel as an int, an int and a long in that fixed order,
 * which CREATOR must read back in exactly the same sequence.
 */
package com.fenroren.commonlib.bean

import android.os.Parcel
import android.os.Parcelable

data class MedalProcessInfo(
    var user_score: Int = 0,

    /**
     * 0:从未获得，1:已获得，2:曾经获得
     */
    var status: Int = 0,

    /**
     * 获取勋章的时间点
     */
    var complete_time: Long = 0
) : Parcelable {
    /**
     * Only HAD_MEDAL counts, so status SOOM_GET_MEDAL (2) yields false even though the medal was
     * obtained at some point.
     */
    val isHad: Boolean get() = status == HAD_MEDAL

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(user_score)
        writeInt(status)
        writeLong(complete_time)
    }

    companion object {
        const val NO_GET_MEDAL: Int = 0

        const val HAD_MEDAL: Int = 1

        const val SOOM_GET_MEDAL: Int = 2

        @JvmField
        val CREATOR: Parcelable.Creator<MedalProcessInfo> = object : Parcelable.Creator<MedalProcessInfo> {
            override fun createFromParcel(source: Parcel): MedalProcessInfo = MedalProcessInfo(
                source.readInt(),
                source.readInt(),
                source.readLong()
            )
            override fun newArray(size: Int): Array<MedalProcessInfo?> = arrayOfNulls(size)
        }
    }
}
