/*
 * Sends a list of DailyHealthDataParcelable entries and a Status across a Parcel. The list is
 * written first and the Status second, so the Parcel constructor reads them in that same order.
 */
package com.heytap.wearable.oms.internal

import android.os.Parcel
import android.os.Parcelable

import com.heytap.wearable.oms.DailyHealthDataList
import com.heytap.wearable.oms.common.Status

import java.util.ArrayList

data class DailyHealthDataListParcelable(
    override val dailyHealthDataList: ArrayList<DailyHealthDataParcelable>,
    override val status: Status
) : Parcelable, DailyHealthDataList {
    constructor(source: Parcel) : this(
        source.createTypedArrayList(DailyHealthDataParcelable.CREATOR)!!,
        source.readParcelable<Status>(Status::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(dailyHealthDataList)
        dest.writeParcelable(status, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyHealthDataListParcelable> {
        override fun createFromParcel(source: Parcel) = DailyHealthDataListParcelable(source)
        override fun newArray(size: Int): Array<DailyHealthDataListParcelable?> = arrayOfNulls(size)
    }
}
