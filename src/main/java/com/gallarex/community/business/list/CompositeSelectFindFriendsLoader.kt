/*
 * When invoked, starts the request for recommended creators and hands the resulting follower list
 * to CompositeSelectFindFriendsCallback. That callback stores the list on the module info and
 * draws it into the card binding. The request is scoped to the posts page's coroutine lifecycle.
 */
package com.gallarex.community.business.list

import com.fenroren.commonlib.service.http.CoHttp
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.responed.CommunitiesModuleInfo
import com.gallarex.community.databinding.ItemRecommendFindFriendCardBinding
import com.gallarex.core.ExtensionCoreMethod

import kotlin.jvm.functions.Function0

class CompositeSelectFindFriendsLoader(
    private val business: CommunityPostsHeadBusiness,
    private val info: CommunitiesModuleInfo,
    private val binding: ItemRecommendFindFriendCardBinding
) : Function0<Unit> {
    override fun invoke() {
        ExtensionCoreMethod.sub(
            CoHttp.api(CommunityApi::class.java).communitiesRecommentsCreator(),
            business.postsItemPage.coLifeCycle,
            null,
            null,
            null,
            CompositeSelectFindFriendsCallback(info, binding, business)
        )
    }
}
