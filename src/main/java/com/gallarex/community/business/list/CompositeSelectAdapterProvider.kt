package com.gallarex.community.business.list

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.community.bean.PostsHeadViewModelHelp
import com.gallarex.community.bean.responed.CommunitiesModuleInfo
import com.gallarex.community.databinding.ItemRecommendActivityCardBinding
import com.gallarex.community.databinding.ItemRecommendFindFriendCardBinding
import com.gallarex.community.databinding.ItemRecommendHotTopiceContentCardBinding
import com.gallarex.community.databinding.ItemRecommendUserLikeCardBinding
import com.gallarex.community.utils.StyleHelp
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.util.SourceImpl

/**
 * Makes the adapter of the composite recommend row: one card per module, its layout chosen by the
 * module's type (hot topics, find friends, activity, users you may like). The layout manager is
 * not used.
 */
internal class CompositeSelectAdapterProvider(
    private val listInfo: List<CommunitiesModuleInfo>,
    private val viewCreate: (ViewDataBinding, Int) -> Unit,
    private val viewBind: (View, CommunitiesModuleInfo, Int) -> Unit,
    private val postsHeadViewModelHelp: PostsHeadViewModelHelp?,
    private val business: CommunityPostsHeadBusiness
) : (LinearLayoutManager) -> RecyclerView.Adapter<*> {
    override fun invoke(p1: LinearLayoutManager): RecyclerView.Adapter<*> {
        // The modules were read from this helper, so it is there whenever there is a module.
        val help = postsHeadViewModelHelp!!
        val source = SourceImpl(ArrayList(listInfo))
        return ExtensionCoreMethod.adapter(source) { source.realData()[it].type }
            .plusAll(StyleHelp.RECOMMEND_HOT_TOPICE_TYPE, ItemRecommendHotTopiceContentCardBinding::class.java,
                viewCreate, CompositeSelectRecommendHotTopicBind(viewBind, help, business))
            .plusAll(StyleHelp.RECOMMEND_FIND_FRIEND_TYPE, ItemRecommendFindFriendCardBinding::class.java,
                viewCreate, RecommendFindFriendBind(viewBind, help, business))
            .plusAll(StyleHelp.RECOMMEND_ACTIVITY_TYPE, ItemRecommendActivityCardBinding::class.java,
                viewCreate, RecommendActivityBind(viewBind, help, business))
            .plusAll(StyleHelp.RECOMMEND_USER_LIKE_TYPE, ItemRecommendUserLikeCardBinding::class.java,
                viewCreate, RecommendUserLikeBind(viewBind, help, business))
    }
}
