/*
 * Wraps an optional CommentResponed so it can be passed through a Parcel, writing an int presence
 * flag before the nested comment's own fields.
 */
package com.gallarex.community.bean.otto

import android.os.Parcel
import android.os.Parcelable
import com.gallarex.community.bean.responed.CommentResponed

data class MaskReplayCommentResponed(var mInfo:CommentResponed?) :Parcelable {
    companion object CREATOR : Parcelable.Creator<MaskReplayCommentResponed> {
        override fun createFromParcel(parcel: Parcel): MaskReplayCommentResponed {
            // Reads the flag that writeToParcel writes: 0 yields null with no further reads, and
            // any other value hands the current parcel position to CommentResponed's creator.
            return MaskReplayCommentResponed(
                if (parcel.readInt() == 0) null else CommentResponed.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<MaskReplayCommentResponed?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets the null check smart-cast it.
        var info=mInfo
        if (info==null){
            parcel.writeInt(0);
        }else{
            parcel.writeInt(1);
            info.writeToParcel(parcel,flags)
        }
    }
}
