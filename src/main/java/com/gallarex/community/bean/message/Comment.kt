/*
 * Comment record in which only is_praise is reassignable after construction.
 */
package com.gallarex.community.bean.message

data class Comment(
    val comment_id: Int,
    val content: String,
    val is_deleted: Boolean,
    var is_praise: Boolean,
    val is_violation: Boolean
)
