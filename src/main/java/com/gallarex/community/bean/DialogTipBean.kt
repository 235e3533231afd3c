/*
 * Carries the settings of a confirmation dialog: title, content, left, right and center button
 * labels with their colors, and an optional list of DialogCellBean rows. It moves through a Parcel
 * in one fixed field order, with the row list framed by a presence flag and a count, so
 * writeToParcel and CREATOR.createFromParcel must change together.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable

import com.gallarex.community.R
import com.gallarex.core.ExtensionCoreMethod

class DialogTipBean constructor(
        var title: String? = "提示",
        var content: String? = null,
        var left: String = "取消",
        var lColor: Int = ExtensionCoreMethod.androidColorGet(R.color.BL5_30),
        var right: String = "确认",
        var rColor: Int = ExtensionCoreMethod.androidColorGet(R.color.agree_color),
        var center: String = "取消",
        var cColor: Int = ExtensionCoreMethod.androidColorGet(R.color.BL5_30),
        var array: List<DialogCellBean>? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DialogTipBean> {
            override fun createFromParcel(parcel: Parcel): DialogTipBean {
                return DialogTipBean(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt(),
                        when (parcel.readInt()) {
                            // A flag of 0 means the list was null when written; any other flag is
                            // followed by the size and then that many rows written inline.
                            0 -> null
                            else -> {
                                val size = parcel.readInt()
                                ArrayList<DialogCellBean>(size).apply {
                                    for (index in 0 until size) {
                                        // Rows are decoded straight through
                                        // DialogCellBean.CREATOR, matching writeToParcel, which
                                        // writes each row inline with it.writeToParcel rather than
                                        // writeParcelable.
                                        add(
                                                DialogCellBean.CREATOR.createFromParcel(parcel)
                                        )
                                    }
                                }
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<DialogTipBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Gives null for a null or empty list or an index at or past the end; for example, index 2
     * with two rows gives null. A negative index still throws.
     */
    fun getIndexArray(index: Int) = if (array.isNullOrEmpty() || index >= array!!.size) null else {
        array?.get(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(left)
        parcel.writeInt(lColor)
        parcel.writeString(right)
        parcel.writeInt(rColor)
        parcel.writeString(center)
        parcel.writeInt(cColor)
        // An empty list still writes flag 1 and size 0, so it comes back as an empty ArrayList
        // rather than null.
        when (array) {
            null -> {
                parcel.writeInt(0)
            }
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(array!!.size)
                array?.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
