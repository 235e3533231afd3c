/*
 * Holds one day's health figures (timestamp, steps, calories, distance, height) as five ints that
 * travel through a Parcel.
 */
package com.heytap.wearable.oms.internal

import android.os.Parcel
import android.os.Parcelable

data class DailyHealthDataParcelable(
    val timestamp: Int,
    val step: Int,
    val calorie: Int,
    val distance: Int,
    val height: Int
) : Parcelable {
    /**
     * Reads the five ints in exactly the order writeToParcel writes them. Swapping either side
     * would shift values into the wrong fields, for example steps landing in timestamp.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(timestamp)
        dest.writeInt(step)
        dest.writeInt(calorie)
        dest.writeInt(distance)
        dest.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyHealthDataParcelable> {
        override fun createFromParcel(source: Parcel) = DailyHealthDataParcelable(source)
        override fun newArray(size: Int): Array<DailyHealthDataParcelable?> = arrayOfNulls(size)
    }
}
