/*
 * Binds a recommended-activity card in the posts header list. Each call forwards the root view to
 * the shared viewBind callback and styles the card from the item type and heat dark mode. It then
 * loads the two ad slots on the first bind of a view, which it marks through the main layout's
 * tag. It also loads them when all of the item's type bits are set in the shared
 * PostsHeadViewModelHelp refresh mask, and then clears those bits.
 */
package com.gallarex.community.business.list

import android.graphics.Color
import android.view.View

import com.fenroren.commonlib.service.http.CoHttp
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.PostsHeadViewModelHelp
import com.gallarex.community.bean.responed.CommunitiesModuleInfo
import com.gallarex.community.databinding.ItemRecommendActivityCardBinding
import com.gallarex.community.utils.StyleHelp
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.sub

internal class RecommendActivityBind(
  private val viewBind: (View, CommunitiesModuleInfo, Int) -> Unit,
  private val postsHeadViewModelHelp: PostsHeadViewModelHelp,
  private val business: CommunityPostsHeadBusiness
) :
  (ItemRecommendActivityCardBinding, CommunitiesModuleInfo, Int) -> Unit {

  override fun invoke(
    d: ItemRecommendActivityCardBinding,
    itemDataT: CommunitiesModuleInfo,
    postion: Int
  ) {

    viewBind.invoke(d.idRootLayout, itemDataT, postion)
    d.idRootLayout.background = StyleHelp.recommendAllMainBg(itemDataT.type)
    d.idRightBgIv.setImageResource(StyleHelp.postsBgMarkIv(itemDataT.type))
    d.idTopBgIv.alpha = StyleHelp.lightMarkAlpha()

    d.idTitleIv.setImageResource(StyleHelp.postsHeadRecommendTitleIv(itemDataT.type))
    d.idSubtitleTv.setTextColor(StyleHelp.postsHeadRecommendSubtitleColor(itemDataT.type))

    if (ExtensionCoreMethod.isHeatDarkMode()){
      d.idLayoutRecomendActivity.idRightLayout.setBgColor(Color.parseColor("#3B2834"))
      d.idLayoutRecomendActivity.idLeftLayout.setBgColor(Color.parseColor("#3B2834"))
      d.idLayoutRecomendActivity.idLeftIv.alpha = .8f
    }else{
      d.idLayoutRecomendActivity.idRightLayout.setBgColorRes(R.color.BL1)
      d.idLayoutRecomendActivity.idLeftLayout.setBgColorRes(R.color.BL1)
      d.idLayoutRecomendActivity.idLeftIv.alpha = 1f
    }
    // Infix and binds tighter than ==, so this reads (isNeed_4_Refresh and type) == type. With a
    // mask of 6 (binary 110) and type 4, 6 and 4 gives 4, so the card reloads, and the next line
    // sets the mask to 6 and inv(4), which is 2.
    if (d.idMainLayout.tag == null || postsHeadViewModelHelp.isNeed_4_Refresh and itemDataT.type == itemDataT.type) {
      postsHeadViewModelHelp.isNeed_4_Refresh =
        postsHeadViewModelHelp.isNeed_4_Refresh and (itemDataT.type.inv())
      // Marking the tag makes later binds of this recycled view skip the request until its refresh
      // bit is set again.
      d.idMainLayout.tag = 1

      CoHttp.api(CommunityApi::class.java).newbornAdCommunity2().sub(
        business.postsItemPage.coLifeCycle
      ) { result ->
        if (!result.isNullOrEmpty()) {
          // The first ad fills the left slot, and a click on it records the banner click event
          // before following the ad's link.
          d.idLayoutRecomendActivity.leftBean = result[0]
          d.idLayoutRecomendActivity.idLeftIv.visibility = View.VISIBLE
          d.idLayoutRecomendActivity.idLeftIv.setOnClickListener {
            JumpByCommunitySupport.buriedPoint(
              "new_community_clicks",
              "click_banner_1", "广告位点击"
            )
            result[0].jumpByLink()
          }
          // A second ad fills the right slot; with only one ad the right image is hidden, so an
          // earlier ad does not stay visible.
          if (result.size > 1) {
            d.idLayoutRecomendActivity.rightBean = result[1]

            d.idLayoutRecomendActivity.idRightIv.visibility = View.VISIBLE
            d.idLayoutRecomendActivity.idRightIv.setOnClickListener {
              JumpByCommunitySupport.buriedPoint(
                "new_community_clicks",
                "click_banner_1", "广告位点击"
              )
              result[1].jumpByLink()
            }
          } else {
            d.idLayoutRecomendActivity.idRightIv.visibility = View.GONE
          }
        } else {
          // A null or empty result hides both ad images.
          d.idLayoutRecomendActivity.idLeftIv.visibility = View.GONE
          d.idLayoutRecomendActivity.idRightIv.visibility = View.GONE
        }
      }

    }
  }
}
