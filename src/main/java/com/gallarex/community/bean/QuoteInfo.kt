/*
 * Holds one quoted comment as a Parcelable data class and builds its display text. A deleted or
 * violating quote shows a fixed notice; otherwise the text is an @author prefix followed by the
 * checked content.
 */
package com.gallarex.community.bean

import android.os.Parcelable
import android.util.Log
import com.fenroren.commonlib.service.UserInfoRepository
import com.gallarex.core.convertCommentTime
import com.gallarex.core.toJson
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuoteInfo(
        var comment_id: Long,
        var praise_count: Int = 0,
        private var content: String?,
        var is_praise: Boolean = false,
        var is_violation: Boolean = false,
        var is_deleted: Boolean = false,
        var created_at: Long = 0L,
        var is_hots: Boolean = false,
        var author: CommentAuthorInfo? = null
) : Parcelable {
    fun getCreateTimeStr(): String {
        // Passes created_at to convertCommentTime with the factor 1000L.
        return created_at.convertCommentTime(1000L)
    }
    /*带@作者名的引用内容*/
    val atContent: String
        get() {
            // Logs the whole object as JSON on every read.
            Log.i("getAtContent", "getAtContent: ${this.toJson()}")
            if (is_deleted) {
                return "该评论已删除"
            }
            // The violation notice is shown only when the author is not the current user; for the
            // author, the text comes from checkContent.
            if (is_violation && author?.id != UserInfoRepository.instance().userId) {
                return "该评论涉及违规，已被举报屏蔽"
            }
            // A null author passes author id 0L to checkContent.
            return "@${author?.checkName()}: ${CommentInfo.checkContent(author?.id ?: 0L, is_deleted, is_violation, content)}"

        }
    /*@一部分的长度*/
    fun contentLenght(): Int {
        if (is_deleted) {
            return "该评论已删除".length
        }
        if (is_violation ) {
            return "该评论涉及违规，已被举报屏蔽".length
        }
        // Null content counts as 0.
        return content?.length?:0

    }
}
