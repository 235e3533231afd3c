/*
 * Wraps one comment with its reply count and a list of replies, and can be written to and rebuilt
 * from an Android Parcel. The holder getters pull the first and second reply out of replys, along
 * with that reply's comment, author and quote, so a list row can show up to two replies without
 * indexing the list itself. Identity rests on the wrapped comment's comment_id, which equals and
 * hashCode share. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.gallarex.community.bean.responed

import android.os.Parcel
import android.os.Parcelable
import com.gallarex.community.bean.CommentAuthorInfo
import com.gallarex.community.bean.CommentInfo
import com.gallarex.community.bean.QuoteInfo
import com.gallarex.community.bean.ReplysCommentInfo

data class CommentResponed(var comment: CommentInfo? = null,
                           var reply_count: Int = 0,
                           var replys: MutableList<ReplysCommentInfo>? = null,
                           var hiddenReplysShowTowLeavePadding: Boolean = true): Parcelable {
    /**
     * First reply, or null when replys is null or empty; the other index-0 getters below use the
     * same guard.
     */
    val holderReplysCommentInfo: ReplysCommentInfo?
        get() {
            return if (replys.isNullOrEmpty()) {
                null
            } else {
                replys?.get(0)
            }
        }

    val holderReplysCommentAuthorInfo: CommentAuthorInfo?
        get() {
            return if (replys.isNullOrEmpty()) {
                null
            } else {
                replys?.get(0)?.comment?.author
            }
        }

    /**
     * Second reply's author; it needs at least two replies, so with one reply this is null while
     * holderReplysCommentAuthorInfo is not.
     */
    val holderReplysCommentAuthorInfoTow: CommentAuthorInfo?
        get() {
            return if (replys.isNullOrEmpty() || replys!!.size < 2) {
                null
            } else {
                replys?.get(1)?.comment?.author
            }
        }

    val holderReplysComment: CommentInfo?
        get() {
            return if (replys.isNullOrEmpty()) {
                null
            } else {
                replys?.get(0)?.comment
            }
        }

    val holderReplysCommentTow: CommentInfo?
        get() {
            return if (replys.isNullOrEmpty() || replys!!.size < 2) {
                null
            } else {
                replys?.get(1)?.comment
            }
        }

    val holderReplysQuoteInfoTow: QuoteInfo?
        get() {
            return if (replys.isNullOrEmpty() || replys!!.size < 2) {
                null
            } else {
                replys?.get(1)?.quote
            }
        }

    val holderReplysQuoteInfo: QuoteInfo?
        get() {
            return if (replys.isNullOrEmpty()) {
                null
            } else {
                replys?.get(0)?.quote
            }
        }

    // Two responses are considered equal when they wrap the same comment id
    override fun equals(other: Any?): Boolean {
        // super is Any here, so this first step is only a reference check; two responses whose
        // comment or comment_id is null on both sides also compare equal.
        return if (super.equals(other)) {
            true
        } else {
            if (other is CommentResponed) {
                other.comment?.comment_id == this.comment?.comment_id
            } else {
                false
            }
        }
    }

    override fun hashCode(): Int {
        // Hashes only comment_id, so responses that are equal get equal hashes; a null comment or
        // id gives 0.
        return comment?.comment_id?.hashCode() ?: 0
    }

    /**
     * Reads in writeToParcel's order: a presence flag and the comment, then reply_count, then a
     * presence flag, a count and that many replies. hiddenReplysShowTowLeavePadding is not read
     * and keeps its default true.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CommentInfo.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<ReplysCommentInfo>().apply {
            for (i in 0 until parcel.readInt()){
                add(ReplysCommentInfo.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (comment == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            comment!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(reply_count)
        if (replys == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(replys!!.size)
            replys!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentResponed> {
        override fun createFromParcel(parcel: Parcel): CommentResponed {
            return CommentResponed(parcel)
        }

        override fun newArray(size: Int): Array<CommentResponed?> {
            return arrayOfNulls(size)
        }
    }
}
