/*
 * Describes a featured creator with follow state and a publication count, and can be written to
 * and rebuilt from an Android Parcel.
 */
package com.gallarex.community.bean.responed

import android.os.Parcel
import android.os.Parcelable
import com.fenroren.commonlib.ExtensionCommon

class HotCreatorInfo(var id: Long,
                     var name: String? = null,
                     var avatar: String? = null,
                     var publisher_count: Int = 0,
                     var is_follower: Boolean = false): Parcelable {




    /**
     * Turns publisher_count into display text through ExtensionCommon.sumArticle.
     */
    fun publisherCountStr(): String {
        return ExtensionCommon.sumArticle(publisher_count)
    }

    /**
     * Reads fields in exactly writeToParcel's order: id as a long, name and avatar as nullable
     * strings, publisher_count, then an int flag where any nonzero value means following.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeInt(publisher_count)
        // The Boolean is stored as 1 or 0, which matches the nonzero check on read.
        parcel.writeInt(if (is_follower) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotCreatorInfo> {
        override fun createFromParcel(parcel: Parcel): HotCreatorInfo {
            return HotCreatorInfo(parcel)
        }

        override fun newArray(size: Int): Array<HotCreatorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
