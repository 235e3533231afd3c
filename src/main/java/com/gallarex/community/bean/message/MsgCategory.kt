/*
 * Immutable holder for a category code, a readtime and an unread count.
 */
package com.gallarex.community.bean.message

data class MsgCategory(
    val category: Int,
    val readtime: Int,
    val unread: Int
)
