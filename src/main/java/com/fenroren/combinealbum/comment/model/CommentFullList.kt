/*
 * Serializable pair of comment lists, good and recent, each with its own count.
 */
package com.fenroren.combinealbum.comment.model

import java.io.Serializable

data class CommentFullList(
    val good_count: Int? = 0,
    val recent_count: Int? = 0,
    val comment_list_good: List<CombineAlbumCommentModel>?,
    val comment_list_recent: List<CombineAlbumCommentModel>?
) : Serializable {
    companion object {
        private val serialVersionUID = 3706416427885669688L
    }
}
