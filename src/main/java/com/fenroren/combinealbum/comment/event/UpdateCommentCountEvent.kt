/*
 * Carries an updated comment count; the fixed serialVersionUID keeps its serialized form stable.
 */
package com.fenroren.combinealbum.comment.event

import java.io.Serializable

data class UpdateCommentCountEvent(val comment_count: Int) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 3706416427885669688L
    }
}
