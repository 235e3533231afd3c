/*
 * Serializable comment author with avatar, id, name and VIP flag.
 */
package com.fenroren.combinealbum.comment.model

import java.io.Serializable

data class CommentUserModel(
    val avatar: String? = "",//头像地址
    val id: Int,
    val name: String? = "",//名字
    val is_vip: Int,
    val shell_count_total: Int = 0,
    val point_expires_time: Int = 0
) : Serializable {
    companion object {
        private val serialVersionUID = 3706416427885669688L
    }
}
