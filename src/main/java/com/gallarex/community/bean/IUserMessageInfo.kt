/*
 * Merges item, praise, user list and heart contracts into one message entry, adding time, action
 * and comment fields.
 */
package com.gallarex.community.bean

import com.fenroren.commonlib.bean.itf.IItemBean
import com.fenroren.commonlib.bean.itf.IPraiseInfo
import com.fenroren.commonlib.bean.itf.IUserHeartInfo
import com.fenroren.commonlib.bean.itf.IUserListInfo
import com.gallarex.community.R
import com.gallarex.core.convertCommentTime

interface IUserMessageInfo :
    IItemBean,
    IPraiseInfo,
    IUserListInfo,
    IUserHeartInfo {

    /**
     * Formats the nullable createTime through convertCommentTime with 1000L on each call.
     */
    fun getCreateTimeStr() = createTime.convertCommentTime(1000L)

    var createTime: Long?

    var actionStr: String?

    var action: Int?

    val targetCover: String?

    var isComment: Boolean

    var isReComment: Boolean

    /**
     * 获取某条评论的内容，如果是评论就是评论的内容，如果是回复就是回复的内容
     */
    val commentStr: String?

    override fun getPraiseRes() = if (is_praise) R.mipmap.ic_praise_day else R.mipmap.ic_likes_normal_1
}
