/*
 * Describes one dialog row: an optional id, a color defaulting to the BL5 resource color, a title
 * and an optional Parcelable payload, all passable through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order (id, color, title, info), because the
 * values are read back by position.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable

import com.gallarex.community.R
import com.gallarex.core.ExtensionCoreMethod

data class DialogCellBean constructor(
        var id: String? = null,
        var color: Int = ExtensionCoreMethod.androidColorGet(R.color.BL5),
        var title: String?,
        var info: Parcelable? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(color)
        parcel.writeString(title)
        parcel.writeParcelable(info, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DialogCellBean> {
            // The nested info is read with this class's class loader, so its concrete type must be
            // loadable from that loader.
            override fun createFromParcel(parcel: Parcel): DialogCellBean {
                return DialogCellBean(
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readParcelable(DialogCellBean::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<DialogCellBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
