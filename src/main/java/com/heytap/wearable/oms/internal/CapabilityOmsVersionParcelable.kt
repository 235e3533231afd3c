/*
 * Carries a self version, a target version and a Status across a Parcel, and derives the usable
 * version from the pair. The two-int constructor marks success and the Status-only one marks
 * failure; the Parcel constructor and writeToParcel must keep the order int, int, Status.
 */
package com.heytap.wearable.oms.internal

import android.os.Parcel
import android.os.Parcelable

import com.heytap.wearable.oms.CapabilityOmsVersion
import com.heytap.wearable.oms.common.Status

data class CapabilityOmsVersionParcelable(
    override val selfVersion: Int,
    override val targetVersion: Int,
    override val status: Status
) : CapabilityOmsVersion, Parcelable {

    constructor(selfVersion: Int, targetVersion: Int) : this(selfVersion, targetVersion, Status.SUCCESS)

    /**
     * Failure results store -1 for both versions, which version turns into 1.
     */
    constructor(status: Status) : this(-1, -1, status)

    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readParcelable<Status>(Status::class.java.classLoader) ?: Status(8)
    )

    /**
     * Lower of the two versions, floored at 1: self 3 and target 5 give 3, while the -1 pair of a
     * failure gives 1.
     */
    override val version: Int
        get() = Math.max(Math.min(selfVersion, targetVersion), 1)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selfVersion)
        dest.writeInt(targetVersion)
        dest.writeParcelable(status, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CapabilityOmsVersionParcelable> {
            override fun createFromParcel(source: Parcel) = CapabilityOmsVersionParcelable(source)
            override fun newArray(size: Int): Array<CapabilityOmsVersionParcelable?> = arrayOfNulls(size)
        }
    }
}
