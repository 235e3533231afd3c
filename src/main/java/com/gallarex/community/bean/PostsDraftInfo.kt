/*
 * Mutable draft holder implementing IPostsDraftInfo, with a copy constructor that takes over
 * another draft's fields by reference.
 */
package com.gallarex.community.bean

import com.fenroren.commonlib.bean.itf.ITopiceInfo

class PostsDraftInfo() : IPostsDraftInfo {
    override var topiceInfo: ITopiceInfo? = null
    override var action : Int = 0
    override var state : Int = 0
    override var info: HeartCommunityPostsInfo? = null
    constructor(i: IPostsDraftInfo) : this() {
        info = i.info
        state = i.state
        action = i.action
        topiceInfo = i.topiceInfo
    }
    companion object {
        /**
         * Returns a copy of the receiver. When isOldClear is true, which is the default, the
         * original receiver loses its info and topiceInfo, while the copy keeps them.
         */
        fun IPostsDraftInfo.new(isOldClear :Boolean= true):IPostsDraftInfo {
            return PostsDraftInfo(this).apply {
                if (isOldClear) {
                    this@new.info = null
                    this@new.topiceInfo = null
                }
            }
        }
    }
}
