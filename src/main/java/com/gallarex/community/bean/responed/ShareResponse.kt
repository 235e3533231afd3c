/*
 * Carries a share's cover, description, URL and title, each nullable.
 */
package com.gallarex.community.bean.responed

data class ShareResponse(
    val cover: String?,
    val desc: String?,
    val sharer_url: String?,
    val title: String?
)
