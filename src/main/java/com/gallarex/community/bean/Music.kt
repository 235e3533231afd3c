/*
 * Holds one audio item's display and playback fields, and lets it travel between Android
 * components either as a Parcel or through Java serialization. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, so any added or reordered field must change in
 * both places. The optional Extra is written after an int presence flag, with its fields placed
 * inline, and is not passed through its own CREATOR.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Music(
    var func_type: Int = 0,

    /**
     * 音频ID
     */
    var func_id: Int = 0,

    /**
     * 标题
     */
    var title: String = "",

    /**
     * 副标题
     */
    var subtitle: String = "",

    /**
     * 封面
     */
    var cover: String = "",

    /**
     * 颜色值
     */
    var color: String = "",

    var volume: Float = 1f,

    var needcoin: Boolean = false,

    var decibel: Float = 0f,

    val extra: Extra? = null,

    var duration: Long = 0
) : Parcelable, Serializable {

    /**
     * Its parcel form is a single int, which the secondary constructor reads back.
     */
    data class Extra(val sleep_type: Int = 1) : Parcelable, Serializable {

        constructor(parcel: Parcel) : this(parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(sleep_type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Extra> {
            override fun createFromParcel(parcel: Parcel): Extra {
                return Extra(parcel)
            }

            override fun newArray(size: Int): Array<Extra?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Any non-zero int decodes needcoin as true. A zero flag makes extra null, and any other flag
     * reads the next int as Extra's sleep_type. A null string in the parcel throws on the !!
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readFloat(),
        if (parcel.readInt() == 0) null else Extra(parcel),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(func_type)
        parcel.writeInt(func_id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(cover)
        parcel.writeString(color)
        parcel.writeFloat(volume)
        parcel.writeInt(if (needcoin) 1 else 0)
        parcel.writeFloat(decibel)
        // Without this 0/1 flag, the reader could not tell whether the next int is a sleep_type or
        // where the duration begins.
        if (extra == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            extra.writeToParcel(parcel, flags)
        }
        // Duration sits after the optional Extra block, so its offset moves by one int depending
        // on whether Extra was written.
        parcel.writeLong(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Music> {
        override fun createFromParcel(parcel: Parcel): Music {
            return Music(parcel)
        }

        override fun newArray(size: Int): Array<Music?> {
            return arrayOfNulls(size)
        }
    }


}
