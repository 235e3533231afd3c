/*
 * Holds follower count and flag; getFollowStr formats the count through ExtensionCommon.sumFollow
 * on each call.
 */
package com.fenroren.commonlib.bean.itf

import com.fenroren.commonlib.ExtensionCommon

interface IFollowInfo {
    var follower_count : Int
    fun getFollowStr():String{
        return ExtensionCommon.sumFollow(follower_count)
    }
    var is_follower : Boolean
}
