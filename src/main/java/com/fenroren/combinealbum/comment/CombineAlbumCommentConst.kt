/*
 * Holds one fixed string, the hint for the comment input.
 */
package com.fenroren.combinealbum.comment

class CombineAlbumCommentConst private constructor() {

    companion object {
        const val COMMENT_INPUT_HINT = "爱评论的人运气都不会差哦~"
    }
}
