/*
 * Serializable result of a like action: the praise value and the has-liked flag.
 */
package com.fenroren.combinealbum.comment.model

import java.io.Serializable

data class CommentLikeResult(
    val comment_praise: String,
    val has_praised: Int,//是否点赞 1是 0否
) :
    Serializable {
    companion object {
        private val serialVersionUID = 3706416427885669688L
    }
}
