/*
 * Serializable contract for a post draft: post info, state, topic and action, all mutable.
 */
package com.gallarex.community.bean

import com.fenroren.commonlib.bean.itf.ITopiceInfo

import java.io.Serializable

interface IPostsDraftInfo : Serializable {
    var info: HeartCommunityPostsInfo?
    var state: Int
    var topiceInfo: ITopiceInfo?
    var action: Int
}
