/*
 * Pairs a user's medal count with the medal currently worn and parcels both; the optional worn
 * medal is written behind an int flag, 0 for null or 1 followed by its own parcel data, so
 * createFromParcel knows whether to rebuild it through MedalLevelInfo.CREATOR.
 */
package com.fenroren.commonlib.bean

import android.os.Parcel
import android.os.Parcelable

data class MedalUserSimpleInfo(
    /**
     * 拥有的总数
     */
    var medal_count: Int = 0,

    /**
     * 穿戴的信息
     */
    var medalInfo: MedalLevelInfo?
) : Parcelable {
    /**
     * A present medal whose id is zero or below also counts as not worn, e.g. id 0 gives true.
     */
    fun isUnWear() = medalInfo == null || (medalInfo?.id ?: 0) <= 0

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(medal_count)
        val v1 = medalInfo
        if (v1 == null) {
            writeInt(0)
        } else {
            writeInt(1)
            v1.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedalUserSimpleInfo> = object : Parcelable.Creator<MedalUserSimpleInfo> {
            override fun createFromParcel(source: Parcel): MedalUserSimpleInfo = MedalUserSimpleInfo(
                source.readInt(),
                if (source.readInt() == 0) null else MedalLevelInfo.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<MedalUserSimpleInfo?> = arrayOfNulls(size)
        }
    }
}
