/*
 * Serializable comment with its parent id, author id and author, praise value and creation time.
 */
package com.fenroren.combinealbum.comment.model

import java.io.Serializable

data class CommentParentModel(
    val comment_id: Int,
    val comment_content: String?,
    val comment_parent_id: Int,
    val comment_user_id: Int,
    val comment_praise: String,
    val comment_status: Int = 1,
    val comment_user: CommentUserModel?,
    val created_at: Long
) : Serializable {
    companion object {
        private val serialVersionUID = 3706416427885669688L
    }
}
