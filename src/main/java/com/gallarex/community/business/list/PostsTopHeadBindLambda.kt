/*
 * Binds the recommend top-head layout by handing the binding and post to the page's
 * handlerHeadRecommendBusiness, along with the page's client and business.
 */
package com.gallarex.community.business.list

import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.business.PostsEngineBusiness
import com.gallarex.community.databinding.LayoutCommunityRecommendPostsTopHeadBinding

private class PostsTopHeadBindLambda(private val page: PostsItemPage) :
    (LayoutCommunityRecommendPostsTopHeadBinding, HeartCommunityPostsInfo, Int) ->
Unit {
    override fun invoke(
        p1: LayoutCommunityRecommendPostsTopHeadBinding,
        p2: HeartCommunityPostsInfo,
        p3: Int
    ) {
        // page.business is read at each bind and passed on. The position p3 is not used.
        val pageEngine = page.business
        page.handlerHeadRecommendBusiness(p1, p2, page.client, pageEngine)
    }
}
