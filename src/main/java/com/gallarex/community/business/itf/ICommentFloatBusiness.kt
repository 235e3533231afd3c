/*
 * Click callbacks for a comment entry: reporting its user, flagging it unfriendly, copying it.
 */
package com.gallarex.community.business.itf

import android.view.View

/**
 * 事件分发实现功能 比如评论楼层点击      举报用户条目点击      复制条目点击
 */
interface ICommentFloatBusiness {

    fun reportUserCommentClick(view: View)

    fun userCommentUnfriendlyClick(view: View)

    fun copyCommentClick(view: View)

}
