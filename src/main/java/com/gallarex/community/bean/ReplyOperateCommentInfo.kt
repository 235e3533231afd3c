/*
 * Carries the state of one reply on a post's comment thread: the post, the comment and optionally
 * the second-level comment being answered, the prompt and prefill text, the author, and a later
 * result object. It can be passed as an Android Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle all twelve fields in the same order. Each nullable Long or
 * nested object is preceded by an int flag, 0 for absent and 1 for present, while nullable Strings
 * are written directly.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 回复评论以及回复评论对评论的回复数据bean，供评论多级回复，多级评论时使用
 */
data class ReplyOperateCommentInfo(
    var postsId: Long,
    var commentId: Long? = null,
    var second_commentId: Long? = null,//第二等级的评论回复这里辨别是回复哪个二级评论
    var secondComment: String? = null,//第二等级的评论回复评论内容
    var replayTip: String,//回复提示词
    var replayConmnent: String? = null,//默认填充的内容
    var fromTarget: String,//标记评论或者回复
    var authorInfo: CommentAuthorInfo? = null,
    var onSuccessCommentInfo: ReplysCommentInfo? = null,
    var mode: Int = -1,//1: 回复评论 2： 回复评论 的回复
    var isSend: Boolean = false,//前段是否已经调用过发送
    var id: Long = System.currentTimeMillis(),//本次操作id,以便于更新对应的docommentinfo(判断是否同一条)
) : Parcelable {
    /**
     * Rebuilds authorInfo through parcelableCreator and onSuccessCommentInfo through
     * ReplysCommentInfo.CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<ReplyOperateCommentInfo> {
        override fun createFromParcel(parcel: Parcel): ReplyOperateCommentInfo {
            // Arguments are evaluated left to right, so each read consumes the parcel in the order
            // writeToParcel wrote it. replayTip and fromTarget are non-null asserted, so a parcel
            // holding null in either field throws NullPointerException.
            return ReplyOperateCommentInfo(
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<CommentAuthorInfo>().createFromParcel(parcel),
                if (parcel.readInt() != 0) ReplysCommentInfo.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ReplyOperateCommentInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(postsId)
        // The presence flag lets the reader tell null apart from any stored Long, including 0.
        if (commentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(commentId!!)
        }
        if (second_commentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(second_commentId!!)
        }
        parcel.writeString(secondComment)
        parcel.writeString(replayTip)
        parcel.writeString(replayConmnent)
        parcel.writeString(fromTarget)
        // The nested object is written inline after its flag, so the reader must consume it fully
        // before reading onSuccessCommentInfo and mode.
        if (authorInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            authorInfo!!.writeToParcel(parcel, flags)
        }
        if (onSuccessCommentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            onSuccessCommentInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(mode)
        // The Boolean is stored as an int, 1 or 0, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (isSend) 1 else 0)
        // id is written last, so the reader restores the original value instead of taking a new
        // timestamp from the default.
        parcel.writeLong(id)
    }
}
