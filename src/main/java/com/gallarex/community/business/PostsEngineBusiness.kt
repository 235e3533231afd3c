/*
 * Enables refresh except when postsEngineSupport's target is one of three user-list targets; a
 * null target enables it.
 */
package com.gallarex.community.business

import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.viewmodel.itf.IPostsEngineViewModel

class PostsEngineBusiness : BaseEngineBusiness<IPostsEngineViewModel, HeartCommunityPostsInfo>() {

    override fun isEnableRefresh(): Boolean {
        return when (postsEngineSupport?.target) {
            "USER_POSTS_TRAGET", "USER_LIEKS_TRAGET", "USER_COLLECT_TRAGET" -> {
                 false
            }
            else -> true
        }
    }
}
