/*
 * Holds the outcome of a follow operation on one user and flattens it into a Parcel as four values
 * in a fixed order, which CREATOR reads back in that same order.
 */
package com.fenroren.commonlib.bean.otto

import android.os.Parcel
import android.os.Parcelable

data class FollowOperateOtto(var operateFollow: Boolean, var lastFollow: Boolean, var succeedState: Int, var operateUserId: Long) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans go out as 1 or 0, and this write order must match the reads in
        // createFromParcel.
        dest.writeInt(if (operateFollow) 1 else 0)
        dest.writeInt(if (lastFollow) 1 else 0)
        dest.writeInt(succeedState)
        dest.writeLong(operateUserId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowOperateOtto> =
            object : Parcelable.Creator<FollowOperateOtto> {
                override fun createFromParcel(source: Parcel): FollowOperateOtto {
                    // Any nonzero int restores true, so 1 gives true and 0 gives false.
                    return FollowOperateOtto(
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt(),
                        source.readLong()
                    )
                }

                override fun newArray(size: Int): Array<FollowOperateOtto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
