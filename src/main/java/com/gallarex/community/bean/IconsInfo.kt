/*
 * Parcelable titled list of strings, read by position with a bounds check.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable

import com.fenroren.commonlib.bean.itf.ITitleBean

data class IconsInfo(
    val array: List<String>? = null,
    override var title: String?
) : ITitleBean, Parcelable {

    fun getStringIndex(index: Int): String? {
        // Returns null when the array is null or the index is at least its size, e.g. with three
        // strings, index 3 gives null.
        return if (index < (array?.size ?: 0)) {
            array!![index]
        } else {
            null
        }
    }

    /**
     * The list is written before the title, matching the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(array)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when rebuilding IconsInfo from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<IconsInfo> {
        override fun createFromParcel(parcel: Parcel): IconsInfo {
            return IconsInfo(parcel.createStringArrayList(), parcel.readString())
        }

        override fun newArray(size: Int): Array<IconsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
