/*
 * Serializable result of posting a comment: comment count and comment id, both strings.
 */
package com.fenroren.combinealbum.comment.model

import java.io.Serializable

data class CommentPostResult(
    val comment_count: String,
    val comment_id: String,
) : Serializable {
    companion object {
        private val serialVersionUID = 3706416427885669688L
    }
}
