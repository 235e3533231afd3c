/*
 * Describes one noise track, with its colour, coin flag, volume and play state, and flattens it
 * into a Parcel field by field. The Parcel constructor must read in the same order writeToParcel
 * writes: func_id, func_type, name, icon, color, needcoin, volume, is_play. Noises writes and
 * reads these records inline, so changing this layout also changes the layout of every Noises
 * parcel.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable

data class Noise(
    /**
     * 音频ID
     */
    var func_id: Int = 0,

    var func_type: Int = 2,

    /**
     * 标题
     */
    var name: String = "",

    /**
     * 封面
     */
    var icon: String = "",

    /**
     * 颜色值
     */
    var color: String = "",

    var needcoin: Boolean = false,

    var volume: Float = 1f,
    var is_play: Boolean = false
) : Parcelable {
    /**
     * Any non-zero int decodes a boolean as true. A null string read here throws on the !!
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readFloat(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(func_id)
        parcel.writeInt(func_type)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(color)
        parcel.writeInt(if (needcoin) 1 else 0)
        parcel.writeFloat(volume)
        parcel.writeInt(if (is_play) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Noise> {
        override fun createFromParcel(parcel: Parcel): Noise {
            return Noise(parcel)
        }

        override fun newArray(size: Int): Array<Noise?> {
            return arrayOfNulls(size)
        }
    }

}
