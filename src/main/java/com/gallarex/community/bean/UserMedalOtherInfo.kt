/*
 * Carries a user's medal achievement count and percentile text, builds styled text for the
 * percentile, and parcels both fields in the order it writes them.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.Html

data class UserMedalOtherInfo(
    var achieveCount: Int = 0,
    var transcendPercentage: String = "2.4%",
) : Parcelable {
    /**
     * The percentile is placed inside a font tag with a fixed color, so Html.fromHtml returns it
     * as colored styled text.
     */
    fun transcendPercentageStr(): CharSequence {
        return Html.fromHtml("超越 <font color=#F8941F>$transcendPercentage </font>的用户")
    }

    /**
     * Reads the int then the string, matching writeToParcel; the !! holds because writeToParcel
     * always writes the non-null property.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(achieveCount)
        parcel.writeString(transcendPercentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field Android's Parcelable
     * lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<UserMedalOtherInfo> {
        override fun createFromParcel(parcel: Parcel): UserMedalOtherInfo {
            return UserMedalOtherInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserMedalOtherInfo?> {
            return arrayOfNulls(size)
        }
    }
}
