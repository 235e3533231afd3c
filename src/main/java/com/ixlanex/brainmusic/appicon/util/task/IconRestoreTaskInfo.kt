/*
 * Saved record of which chosen icon to revert; expiredTime is in epoch seconds, or null for VIP
 * icons.
 */
package com.ixlanex.brainmusic.appicon.util.task

import java.io.Serializable

data class IconRestoreTaskInfo(
    val type: Int,
    val id: Int,
    var expiredTime: Int?// 保存过期的时间
) : Serializable {

    companion object {

        private const val serialVersionUID = 3706416427885669688L

        // 会员类型的应用图标
        const val TYPE_NEED_VIP = 1

        // 限时免费类型的应用图标
        const val TYPE_LIMIT_FREE = 2
    }

}
