package com.gallarex.community.business.list

import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.business.PostsEngineBusiness
import com.gallarex.community.business.PostsItemOperateBusiness
import com.gallarex.community.client.IPostListClient
import com.gallarex.community.databinding.ItemAnyListenCardBinding
import com.gallarex.community.viewmodel.itf.IPostsItemViewModel

/**
 * Binds a post card of the any-listen pager. The root tag holds the post with its position, which
 * the card pager's transformer reads to place the first, second and last cards.
 */
class AnyListenCardBind(
    private val business: PostsEngineBusiness,
    private val postsHeadBusiness: CommunityPostsHeadBusiness
) : (ItemAnyListenCardBinding, HeartCommunityPostsInfo, Int) -> Unit {
    override fun invoke(p1: ItemAnyListenCardBinding, p2: HeartCommunityPostsInfo, p3: Int) {
        p1.idRootLayout.tag = Pair(p2, p3)
        p1.bean = p2
        // The operate business (play, like...) is built as on the list's music cards: only when
        // the agent is an IPostsItemViewModel whose client has a musicViewModel.
        (business.halderAgent as? IPostsItemViewModel)?.let { model ->
            (model.holderClient as? IPostListClient<*>)?.musicViewModel?.let {
                p1.business = PostsItemOperateBusiness.instance(it, model, p2, model.target, p3,
                    postsHeadBusiness.postsItemPage.holderPostsUserId).apply {
                    action = 2
                }
            }
        }
        p1.executePendingBindings()
    }
}
