package com.gallarex.community.business.list

import com.gallarex.community.bean.HeartCommunityPostsInfo

/**
 * The item of a card page: the post at that position, or the placeholder for the page after the
 * last post.
 */
class AnyListenPageItem(private val tagIMakeInfo: HeartCommunityPostsInfo) :
    (Int, List<HeartCommunityPostsInfo>) -> HeartCommunityPostsInfo {
    override fun invoke(p1: Int, p2: List<HeartCommunityPostsInfo>): HeartCommunityPostsInfo =
        p2.getOrNull(p1) ?: tagIMakeInfo
}
