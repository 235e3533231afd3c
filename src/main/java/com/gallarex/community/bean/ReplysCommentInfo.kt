/*
 * Pairs a comment with an optional quote and moves both through an Android Parcel: the writer and
 * the CREATOR must handle the comment first, then an int flag, then the quote only when the flag
 * is 1.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ReplysCommentInfo(
    var comment: CommentInfo,
    var quote: QuoteInfo? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        comment.writeToParcel(parcel, flags)
        // Presence marker for the optional quote
        val quote = this.quote
        if (quote == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            quote.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReplysCommentInfo> {
            override fun createFromParcel(parcel: Parcel): ReplysCommentInfo {
                // Reads in the same order writeToParcel wrote; a flag of 0 gives a null quote and
                // nothing more is read.
                return ReplysCommentInfo(
                    CommentInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<QuoteInfo>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ReplysCommentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
