/*
 * Holds the four nullable text fields of a share and can cross process boundaries either as
 * Serializable or as a Parcel.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ShareInfo(val cover:String?,
                val desc:String?,
                val title:String?,
                val sharer_url:String?) : Serializable, Parcelable {

    /**
     * Fields go in a fixed order with no length or marker, since writeString carries null itself;
     * createFromParcel reads them back by position, so reordering one side alone swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(desc)
        parcel.writeString(title)
        parcel.writeString(sharer_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShareInfo> {
            override fun createFromParcel(parcel: Parcel): ShareInfo {
                return ShareInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ShareInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
