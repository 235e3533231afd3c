/*
 * Serializable result of deleting a comment, carrying comment_count as a String.
 */
package com.fenroren.combinealbum.comment.model

import java.io.Serializable

data class CommentDeleteResult(
    val comment_count: String
) : Serializable {
    companion object {
        private const val serialVersionUID = -6176315754830543952L
    }
}
