/*
 * Immutable message record that may carry an Article, a Comment and link metadata, each of which
 * can be null.
 */
package com.gallarex.community.bean.message

import com.fenroren.commonlib.bean.LinkMetaBean

/**
 * layoutType is the only reassignable field and defaults to 0.
 */
data class CoMessage(
    val article: Article?,
    val comment: Comment?,
    val created_at: Int,
    val from_user: Int,
    val message_content: String,
    val message_cover: String,
    val message_icon: String,
    val message_id: Int,

    val message_meta: LinkMetaBean?,
    val message_title: String,
    val message_type: Int,
    var layoutType: Int = 0
)
