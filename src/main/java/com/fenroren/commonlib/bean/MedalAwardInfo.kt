/*
 * Holds a medal award's claim status and claim time, and moves both through an Android Parcel.
 * writeToParcel and createFromParcel must keep the same int-then-long order.
 */
package com.fenroren.commonlib.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A default status of -1 matches neither AWARD_NORMAL nor AWARD_GET.
 */
data class MedalAwardInfo @JvmOverloads constructor(
    /**
     * 奖励的领取情况
     * 0：未领取
     * 1：已领取
     * 后续请使用 @AWARD_~
     */
    var award_status: Int = -1,
    /**
     * 领取时间
     */
    var award_time: Long = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedalAwardInfo> = object : Parcelable.Creator<MedalAwardInfo> {
            override fun createFromParcel(parcel: Parcel): MedalAwardInfo {
                // Reads the int status, then the long time, in the order writeToParcel wrote them.
                return MedalAwardInfo(
                    parcel.readInt(),  
                    parcel.readLong()  
                )
            }

            override fun newArray(size: Int): Array<MedalAwardInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * These match the 0 and 1 statuses described on award_status.
         */
        const val AWARD_NORMAL = 0
        const val AWARD_GET = 1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(award_status)
        parcel.writeLong(award_time)
    }
}
