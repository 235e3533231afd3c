/*
 * Carries a notification's target, position, action and refresh and scroll flags across Parcel
 * boundaries; writeToParcel and CREATOR must handle the five fields in the same order.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable

class NotifycationBean(
    var target: String? = null,
    var position: Int = 0,
    var isRefresh: Boolean = false,
    var action: Int = 0,
    var isNeedScroll: Boolean = false,
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(target)
        parcel.writeInt(position)
        // Each flag is written as 1 or 0, and CREATOR turns any nonzero int back into true.
        parcel.writeInt(if (isRefresh) 1 else 0)
        parcel.writeInt(action)
        parcel.writeInt(if (isNeedScroll) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotifycationBean> {
        override fun createFromParcel(parcel: Parcel): NotifycationBean {
            return NotifycationBean(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NotifycationBean?> {
            return arrayOfNulls(size)
        }
    }
}
