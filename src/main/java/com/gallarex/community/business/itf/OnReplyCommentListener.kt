package com.gallarex.community.business.itf

/**
 * commentID is a non-null Int, while the user name may be null.
 */
interface OnReplyCommentListener {
    /**
     * 回复评论
     * @param commentUser 评论用户
     * @param commentID 评论ID
     */
    fun onReplyComment(commentUser: String?, commentID: Int)
}
