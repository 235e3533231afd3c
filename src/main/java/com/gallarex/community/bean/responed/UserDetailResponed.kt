/*
 * Wraps a user's main info and extra info and carries both through a Parcel. user is written with
 * writeParcelable. user_extra is written as a 0/1 presence flag followed by its own fields, and
 * createFromParcel reads back in that same order.
 */
package com.gallarex.community.bean.responed

import android.os.Parcel
import android.os.Parcelable
import com.gallarex.community.bean.UserExtraInfo
import com.gallarex.community.bean.UserHeartInfo

class UserDetailResponed(
    var user: UserHeartInfo?,
    var user_extra: UserExtraInfo?
) : android.os.Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(this.user, flags)
        // Without this flag the reader could not tell an absent user_extra from the start of its
        // fields.
        if (this.user_extra == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1)
            this.user_extra!!.writeToParcel(out, flags);
        }
    }

    companion object CREATOR : android.os.Parcelable.Creator<UserDetailResponed> {
        override fun createFromParcel(parcel: Parcel): UserDetailResponed {
            return UserDetailResponed(
                parcel.readParcelable<UserHeartInfo>(UserDetailResponed::class.java.getClassLoader()),
                if (parcel.readInt() == 0) null else UserExtraInfo.CREATOR.createFromParcel(parcel)
            );
        }

        override fun newArray(size: Int): Array<UserDetailResponed?> {
            return arrayOfNulls(size);
        }
    }
}
