package com.gallarex.community.business.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.databinding.ItemAnyListenCardBinding
import com.gallarex.core.ExtensionCoreMethod

/**
 * Makes the adapter of the editor's featured posts: each post is a card bound like the any-listen
 * cards. The layout manager is not used.
 */
class EditSelectedAdapterProvider(
    private val listInfo: ArrayList<HeartCommunityPostsInfo>,
    private val postsHeadBusiness: CommunityPostsHeadBusiness
) : (LinearLayoutManager) -> RecyclerView.Adapter<*> {
    override fun invoke(p1: LinearLayoutManager): RecyclerView.Adapter<*> = ExtensionCoreMethod.adapter(
        listInfo,
        ItemAnyListenCardBinding::class.java,
        { _, _ -> },
        AnyListenCardBind(postsHeadBusiness.postsItemPage.business, postsHeadBusiness)
    )
}
