/*
 * Carries an app version code and version name with a Status across a Parcel. The two-value
 * constructor marks success and the Status-only one fills in 0 and an empty name; reading and
 * writing both keep the order int, string, Status.
 */
package com.heytap.wearable.oms.internal

import android.os.Parcel
import android.os.Parcelable

import com.heytap.wearable.oms.CapabilityPackageInfo
import com.heytap.wearable.oms.common.Status

data class CapabilityPackageInfoParcelable(
    override val versionCode: Int,
    override val versionName: String,
    override val status: Status
) : CapabilityPackageInfo, Parcelable {
    constructor(versionCode: Int, versionName: String) : this(
        versionCode, versionName,
        Status.SUCCESS
    )

    constructor(status: Status) : this(0, "", status)

    /**
     * A null string read back becomes an empty name, and a missing Status falls back to Status(8).
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() ?: "",
        source.readParcelable<Status>(Status::class.java.classLoader) ?: Status(8)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(versionCode)
        dest.writeString(versionName)
        dest.writeParcelable(status, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CapabilityPackageInfoParcelable> {
            override fun createFromParcel(source: Parcel) = CapabilityPackageInfoParcelable(source)
            override fun newArray(size: Int): Array<CapabilityPackageInfoParcelable?> = arrayOfNulls(size)
        }
    }
}
