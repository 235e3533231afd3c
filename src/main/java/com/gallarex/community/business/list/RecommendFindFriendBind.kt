/*
 * Binds the find-friend recommendation card. After forwarding the root view to the shared viewBind
 * callback, it colors the refresh arrow and both user slots for heat dark or light mode and
 * applies the per-type card styling. Clicking the arrow spins it and runs whatever Function0 the
 * main layout's tag holds. On the first bind of a view, or when every bit of the item's type is
 * set in the shared refresh mask, it clears those bits, then creates and runs a
 * CompositeSelectFindFriendsLoader and stores it in that tag. Otherwise it only re-sets the beans
 * the two slots already hold.
 */
package com.gallarex.community.business.list

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View

import com.gallarex.community.R
import com.gallarex.community.bean.PostsHeadViewModelHelp
import com.gallarex.community.bean.responed.CommunitiesModuleInfo
import com.gallarex.community.databinding.ItemRecommendFindFriendCardBinding
import com.gallarex.community.utils.StyleHelp
import com.gallarex.core.ExtensionCoreMethod

internal class RecommendFindFriendBind(
  private val viewBind: (View, CommunitiesModuleInfo, Int) -> Unit,
  private val postsHeadViewModelHelp: PostsHeadViewModelHelp,
  private val business: CommunityPostsHeadBusiness
) :
  (ItemRecommendFindFriendCardBinding, CommunitiesModuleInfo, Int) -> Unit {

  override fun invoke(
    d: ItemRecommendFindFriendCardBinding,
    itemDataT: CommunitiesModuleInfo,
    postion: Int
  ) {

    viewBind.invoke(d.idRootLayout, itemDataT, postion)

    d.idArrowRight.setIconText("&#xe60c;")
    // The mode is read once here and reused for the slot text colors further down.
    val heatDarkMode = ExtensionCoreMethod.isHeatDarkMode()
    if (heatDarkMode) {
      d.idArrowRight.setTextColor(Color.parseColor("#845E42"))
      d.idArrowRight.alpha = 0.5f
    } else {
      d.idArrowRight.setTextColor(Color.parseColor("#FF7700"))
      d.idArrowRight.alpha = 0.3f
    }

    if (ExtensionCoreMethod.isHeatDarkMode()){
      d.idLayoutRecommendFindFriend.idRightLayout.idLine.setBackgroundColor(ExtensionCoreMethod.androidColorGet(R.color.BL4_10))
      d.idLayoutRecommendFindFriend.idLeftLayout.idLine.setBackgroundColor(ExtensionCoreMethod.androidColorGet(R.color.BL4_10))
      d.idLayoutRecommendFindFriend.idLeftLayout.idUserCircleIv.setBorderColor(Color.parseColor("#332B21"))
      d.idLayoutRecommendFindFriend.idRightLayout.idUserCircleIv.setBorderColor(Color.parseColor("#332B21"))
    }else{
      d.idLayoutRecommendFindFriend.idRightLayout.idLine.setBackgroundColor(ExtensionCoreMethod.androidColorGet(R.color.BL4_30))
      d.idLayoutRecommendFindFriend.idLeftLayout.idLine.setBackgroundColor(ExtensionCoreMethod.androidColorGet(R.color.BL4_30))
      d.idLayoutRecommendFindFriend.idLeftLayout.idUserCircleIv.setBorderColor(ExtensionCoreMethod.androidColorGet(R.color.BL1))
      d.idLayoutRecommendFindFriend.idRightLayout.idUserCircleIv.setBorderColor(ExtensionCoreMethod.androidColorGet(R.color.BL1))
    }

    // The left and right slots get the same styling and the blocks below mirror each other line
    // for line, so a change to one side needs the same change on the other.
    d.idLayoutRecommendFindFriend.idLeftLayout.idMainBgLayout.background = StyleHelp.recommendByPostGradientBg(2)
    d.idLayoutRecommendFindFriend.idLeftLayout.idSubtitleTv.setTextColor(StyleHelp.getFindFriendSubTitleColor())
    d.idLayoutRecommendFindFriend.idLeftLayout.idFollowBtnLayout.background = StyleHelp.getFollowRecommendBg()


    d.idLayoutRecommendFindFriend.idLeftLayout.idPlusIv.setImageResource(StyleHelp.plusRes())

    d.idLayoutRecommendFindFriend.idLeftLayout.idHadFollowIv.setImageResource(StyleHelp.getHadFollowRecommendRes())

    d.idLayoutRecommendFindFriend.idLeftLayout.idEditUserEt.setTextColor(ExtensionCoreMethod.androidColorGet(
      if (heatDarkMode)R.color.BL1 else R.color.BL5
    ))

    d.idLayoutRecommendFindFriend.idLeftLayout.idTitleTv.setTextColor(ExtensionCoreMethod.androidColorGet(
      if (heatDarkMode)R.color.BL1_90 else R.color.BL5))
    d.idLayoutRecommendFindFriend.idLeftLayout.idFansCountTv.setTextColor(ExtensionCoreMethod.androidColorGet(
      if (heatDarkMode)R.color.BL1_40 else R.color.BL5_40))
    d.idLayoutRecommendFindFriend.idLeftLayout.idPublicsherCountTv.setTextColor(ExtensionCoreMethod.androidColorGet(
      if (heatDarkMode)R.color.BL1_40 else R.color.BL5_40))


    d.idLayoutRecommendFindFriend.idRightLayout.idMainBgLayout.background = StyleHelp.recommendByPostGradientBg(2)
    d.idLayoutRecommendFindFriend.idRightLayout.idSubtitleTv.setTextColor(StyleHelp.getFindFriendSubTitleColor())
    d.idLayoutRecommendFindFriend.idRightLayout.idFollowBtnLayout.background = StyleHelp.getFollowRecommendBg()


    d.idLayoutRecommendFindFriend.idRightLayout.idPlusIv.setImageResource(StyleHelp.plusRes())
    d.idLayoutRecommendFindFriend.idRightLayout.idHadFollowIv.setImageResource(StyleHelp.getHadFollowRecommendRes())
    d.idLayoutRecommendFindFriend.idRightLayout.idEditUserEt.setTextColor(ExtensionCoreMethod.androidColorGet(
      if (heatDarkMode)R.color.BL1 else R.color.BL5
    ))
    d.idLayoutRecommendFindFriend.idRightLayout.idTitleTv.setTextColor(ExtensionCoreMethod.androidColorGet(
      if (heatDarkMode)R.color.BL1_90 else R.color.BL5))
    d.idLayoutRecommendFindFriend.idRightLayout.idFansCountTv.setTextColor(ExtensionCoreMethod.androidColorGet(
      if (heatDarkMode)R.color.BL1_40 else R.color.BL5_40))
    d.idLayoutRecommendFindFriend.idRightLayout.idPublicsherCountTv.setTextColor(ExtensionCoreMethod.androidColorGet(
      if (heatDarkMode)R.color.BL1_40 else R.color.BL5_40))

    // The card background, corner mark, title image and subtitle color all come from the item
    // type, as in the activity card.
    d.idRootLayout.background = StyleHelp.recommendAllMainBg(itemDataT.type)
    d.idRightBgIv.setImageResource(StyleHelp.postsBgMarkIv(itemDataT.type))
    d.idTopBgIv.alpha = StyleHelp.lightMarkAlpha()

    d.idTitleIv.setImageResource(StyleHelp.postsHeadRecommendTitleIv(itemDataT.type))
    d.idSubtitleTv.setTextColor(StyleHelp.postsHeadRecommendSubtitleColor(itemDataT.type))
    d.idArrowRight.setOnClickListener {
      // The animator is built once per arrow view and cached in the arrow's tag. It rotates 0 to
      // 250 to 360 degrees over 400 ms, and repeatCount 2 makes it play three times per tap.
      if (d.idArrowRight.tag == null) {
        d.idArrowRight.tag =
          ObjectAnimator.ofFloat(it, "rotation", 0f, 250f, 360F)
            .apply {
              duration = 400
              repeatCount = 2
            }
      }
      (d.idArrowRight.tag as? ObjectAnimator)?.apply {
        // Cancelling a running spin first lets each tap restart it from the beginning.
        if (isStarted || isRunning) {
          cancel()
        }
        start()
      }
      // The main layout's tag holds the refresh action
      (d.idMainLayout.tag as? Function0<*>)?.invoke()
    }

    // This is the same mask test as the activity card: it reads (isNeed_4_Refresh and type) ==
    // type because infix and binds tighter than ==. For example, mask 3 and type 1 gives 1, so the
    // loader runs and the mask becomes 3 and inv(1), which is 2.
    if (d.idMainLayout.tag == null || postsHeadViewModelHelp.isNeed_4_Refresh and itemDataT.type == itemDataT.type) {
      postsHeadViewModelHelp.isNeed_4_Refresh = postsHeadViewModelHelp.isNeed_4_Refresh and (itemDataT.type.inv())
      // The loader runs once now and stays in the tag, which marks the view as loaded and gives
      // the arrow click above something to rerun.
      d.idMainLayout.tag = CompositeSelectFindFriendsLoader(business, itemDataT, d).apply {
        invoke()
      }
    } else {
      // Only when the item has an array, each slot's current bean is assigned back to itself so
      // its binding re-applies that data under the styling set above; nothing new is fetched.
      itemDataT.array?.run {
        d.idLayoutRecommendFindFriend.idLeftLayout.bean =
          d.idLayoutRecommendFindFriend.idLeftLayout.bean
        d.idLayoutRecommendFindFriend.idRightLayout.bean =
          d.idLayoutRecommendFindFriend.idRightLayout.bean
      }

    }
  }


}
