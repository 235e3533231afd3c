/*
 * Groups a titled list of Noise items for parceling, and derives one mixed colour from the first
 * three items. The parcel holds the title, an element count, then each Noise written inline, and
 * reading calls Noise.CREATOR once per counted element. Both asWhiteColor extensions pass the
 * three items' parsed colours, play flags and volumes, plus the dark-mode flag, to
 * ColorUtils.countColor2.
 */
package com.gallarex.community.bean

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.fenroren.commonlib.utils.ColorUtils
import com.gallarex.core.ExtensionCoreMethod

data class Noises(
    var title: String = "",

    var list: MutableList<Noise> = mutableListOf(),
) : Parcelable {

    /**
     * The count read here decides how many Noise records to consume. A count of 0, or a negative
     * one (0 until n is empty), yields an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let {
            if (it ==0) {
                mutableListOf<Noise>()
            }else {
                mutableListOf<Noise>().apply {
                    for (i in 0 until it) {
                        add(Noise.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The reader depends on this size being written before the records; without it, it could
        // not tell where the list ends.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Noises> = object : Parcelable.Creator<Noises> {
            override fun createFromParcel(parcel: Parcel): Noises {
                return Noises(parcel)
            }

            override fun newArray(size: Int): Array<Noises?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Mixes the colours of the first three noises; falls back to blue if that fails.
         */
        fun List<Noise>?.asWhiteColor(): Int? {
            // A null receiver returns null. A list shorter than three throws
            // IndexOutOfBoundsException, and a colour string that Color.parseColor rejects throws
            // IllegalArgumentException; both are caught below.
            if (this == null) {
                return null
            }
            return try {
                ColorUtils.countColor2(
                    Color.parseColor(this[0].color),
                    Color.parseColor(this[1].color),
                    Color.parseColor(this[2].color),
                    this[0].is_play,
                    this[1].is_play,
                    this[2].is_play,
                    this[0].volume,
                    this[1].volume,
                    this[2].volume,
                    ExtensionCoreMethod.isHeatDarkMode()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Color.BLUE
            }
        }

        /**
         * This body is the same as the list version, except it reads through list, so a change to
         * one must be copied to the other. The same null and fallback rules apply.
         */
        fun Noises?.asWhiteColor(): Int? {
            if (this == null) {
                return null
            }
            return try {
                ColorUtils.countColor2(
                    Color.parseColor(this.list[0].color),
                    Color.parseColor(this.list[1].color),
                    Color.parseColor(this.list[2].color),
                    this.list[0].is_play,
                    this.list[1].is_play,
                    this.list[2].is_play,
                    this.list[0].volume,
                    this.list[1].volume,
                    this.list[2].volume,
                    ExtensionCoreMethod.isHeatDarkMode()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Color.BLUE
            }
        }
    }
}
