/*
 * Holds a cover entry's image, function ids, colour and title. It is Parcelable: writeToParcel
 * writes its six fields in declaration order, and CREATOR reads them back in that same order.
 */
package com.fenroren.guidegoodsleep.bean

import android.os.Parcel
import android.os.Parcelable

data class CoverInfo(
    var cover: String?,
    val funcId: Int,
    val funcType: Int,
    var color: String? = null,
    var title: String,
    var saveCover: String? = null
) : Parcelable {

    constructor(cover: String?, funcId: Int, funcType: Int, title: String) : this(
        cover,
        funcId,
        funcType,
        null,
        title,
        null
    )

    constructor(cover: String?, funcId: Int, funcType: Int, color: String?, title: String) : this(
        cover,
        funcId,
        funcType,
        color,
        title,
        null
    )

    /**
     * The write order here and the read order in createFromParcel must stay identical, because a
     * parcel carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeInt(funcId)
        parcel.writeInt(funcType)
        parcel.writeString(color)
        parcel.writeString(title)
        parcel.writeString(saveCover)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the title unchanged, with no HTML parsing done here.
     */
    fun htmlTitle(): CharSequence {
        return title
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<CoverInfo> {
        override fun createFromParcel(parcel: Parcel): CoverInfo {
            // title is read with !!, so a parcel whose title slot is null throws instead of
            // producing an instance.
            return CoverInfo(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CoverInfo?> {
            return arrayOfNulls(size)
        }
    }
}
