package com.gallarex.community.business.list

import com.gallarex.community.bean.HeartCommunityPostsInfo

/**
 * The card pager counts one page more than its posts (the empty page after the last card); with no
 * posts it has no page at all.
 */
object AnyListenPageCount : (List<HeartCommunityPostsInfo>) -> Int {
    override fun invoke(p1: List<HeartCommunityPostsInfo>): Int = if (p1.isEmpty()) 0 else p1.size + 1
}
