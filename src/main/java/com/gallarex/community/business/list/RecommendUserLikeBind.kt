package com.gallarex.community.business.list

import android.view.View
import com.fenroren.commonlib.service.http.CoHttp
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.PostsHeadViewModelHelp
import com.gallarex.community.bean.responed.CommunitiesModuleInfo
import com.gallarex.community.databinding.ItemRecommendUserLikeCardBinding
import com.gallarex.community.utils.StyleHelp
import com.gallarex.core.ExtensionCoreMethod.sub

/**
 * Binds the users-you-may-like card: the module background, then the ranked posts of the three
 * categories, loaded like the other cards on first bind or when the module's refresh bits are set.
 */
internal class RecommendUserLikeBind(
  private val viewBind: (View, CommunitiesModuleInfo, Int) -> Unit,
  private val postsHeadViewModelHelp: PostsHeadViewModelHelp,
  private val business: CommunityPostsHeadBusiness
) :
  (ItemRecommendUserLikeCardBinding, CommunitiesModuleInfo, Int) -> Unit {

  override fun invoke(d: ItemRecommendUserLikeCardBinding, itemDataT: CommunitiesModuleInfo, postion: Int) {
    viewBind.invoke(d.root, itemDataT, postion)
    d.root.background = StyleHelp.recommendAllMainBg(itemDataT.type)
    val content = d.idLayoutRecommendUserLike.root
    if (content.tag == null || postsHeadViewModelHelp.isNeed_4_Refresh and itemDataT.type == itemDataT.type) {
      postsHeadViewModelHelp.isNeed_4_Refresh = postsHeadViewModelHelp.isNeed_4_Refresh and (itemDataT.type.inv())
      content.tag = 1
      // No answer shows one empty slot per category.
      CoHttp.api(CommunityApi::class.java).communitiesPostsRanksRecommends().sub(
        business.postsItemPage.coLifeCycle
      ) { result ->
        RecommendUserLikeBeanBind(d).invoke(result?.let { ArrayList(it) })
      }
    }
  }
}
