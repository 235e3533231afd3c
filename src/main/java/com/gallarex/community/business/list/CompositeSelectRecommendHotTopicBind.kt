/*
 * Styles and fills the hot-topic card of the community posts head for one module. It first runs
 * the shared viewBind on the root layout. It then picks the arrow, background, title and text
 * colors from the dark-mode flag and the module's type, and makes the title image open the hot
 * topics screen. Topic data is fetched through the community API only on the view's first bind or
 * when the module's bits are set in the shared refresh mask of PostsHeadViewModelHelp. The reply
 * goes to CompositeSelectHotTopicLoadCallback together with this binding.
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
import com.gallarex.community.databinding.ItemRecommendHotTopiceContentCardBinding
import com.gallarex.community.utils.StyleHelp
import com.gallarex.core.ExtensionCoreMethod


/**
 *@Despciption 热门话题绑定
 */
class CompositeSelectRecommendHotTopicBind(
    private val viewBind: (View, CommunitiesModuleInfo, Int) -> Unit,
    private val postsHeadViewModelHelp: PostsHeadViewModelHelp,
    private val business: CommunityPostsHeadBusiness
) :
    Function3<ItemRecommendHotTopiceContentCardBinding, CommunitiesModuleInfo, Int, Unit> {
    override fun invoke(
        p1: ItemRecommendHotTopiceContentCardBinding,
        bean: CommunitiesModuleInfo,
        selfLayoutType: Int
    ) {
        // Runs first, so the card-specific settings below are applied after the shared ones.
        viewBind.invoke(p1.idRootLayout, bean, selfLayoutType)
        p1.idArrowRight.setIconText("&#xe690;")
        // Read once here and reused for the arrow and for the topic title and subtitle colors.
        // Dark mode gives the arrow one color at alpha 0.5, and light mode another color at alpha
        // 0.3.
        val isHeatDarkMode = ExtensionCoreMethod.isHeatDarkMode
        if (isHeatDarkMode) {
            p1.idArrowRight.setTextColor(Color.parseColor("#815242"))
            p1.idArrowRight.alpha = 0.5f
        } else {
            p1.idArrowRight.setTextColor(Color.parseColor("#FB521A"))
            p1.idArrowRight.alpha = 0.3f
        }
        //背景
        p1.idRootLayout.background = StyleHelp.recommendAllMainBg(bean.type)
        // The background, the corner mark image and the title image all depend on bean.type, so
        // each module type gets its own look.
        p1.idRightBgIv.setImageResource(StyleHelp.postsBgMarkIv(bean.type))
        p1.idTopBgIv.alpha = StyleHelp.lightMarkAlpha()
        p1.idTitleIv.setImageResource(StyleHelp.postsHeadRecommendTitleIv(bean.type))
        //内容区域
        p1.idSubtitleTv.setTextColor(StyleHelp.postsHeadRecommendSubtitleColor(bean.type))
        // All three topic rows share the same gradient, built with the fixed argument 1 rather
        // than from bean.type.
        p1.idLayoutRecommendHotTopiceContent.idInner1Layout.background =
            StyleHelp.recommendByPostGradientBg(1)
        p1.idLayoutRecommendHotTopiceContent.idInner2Layout.background =
            StyleHelp.recommendByPostGradientBg(1)
        p1.idLayoutRecommendHotTopiceContent.idInner3Layout.background =
            StyleHelp.recommendByPostGradientBg(1)
        //这个不会随模块类型走了
        p1.idLayoutRecommendHotTopiceContent.idHotTopiceTipIv.setImageResource(StyleHelp.hotTopiceRes())
        p1.idLayoutRecommendHotTopiceContent.idRightOneTopiceIv.setImageResource(StyleHelp.hotTopiceRes())
        p1.idLayoutRecommendHotTopiceContent.idRightTowTopiceIv.setImageResource(StyleHelp.hotTopiceRes())
        // The topic titles, and the subtitles under each avatar row below, switch between two
        // color sets using the dark-mode value read above.
        p1.idLayoutRecommendHotTopiceContent.idTopice1TitleTv.setTextColor(
            ExtensionCoreMethod.androidColorGet(
                if (isHeatDarkMode) {
                    R.color.BL1_90
                } else {
                    R.color.BL5
                }
            )
        )
        p1.idLayoutRecommendHotTopiceContent.idTopice2TitleTv.setTextColor(
            ExtensionCoreMethod.androidColorGet(
                if (isHeatDarkMode) {
                    R.color.BL1_90
                } else {
                    R.color.BL5
                }
            )
        )
        p1.idLayoutRecommendHotTopiceContent.idTopice3TitleTv.setTextColor(
            ExtensionCoreMethod.androidColorGet(
                if (isHeatDarkMode) {
                    R.color.BL1_90
                } else {
                    R.color.BL5
                }
            )
        )
        p1.idLayoutRecommendHotTopiceContent.iconLayout1.idSubtitleTv.setTextColor(
            ExtensionCoreMethod.androidColorGet(
                if (isHeatDarkMode) {
                    R.color.BL1_40
                } else {
                    R.color.BL5_40
                }
            )
        )
        p1.idLayoutRecommendHotTopiceContent.iconLayout2.idSubtitleTv.setTextColor(
            ExtensionCoreMethod.androidColorGet(
                if (isHeatDarkMode) {
                    R.color.BL1_40
                } else {
                    R.color.BL5_40
                }
            )
        )
        p1.idLayoutRecommendHotTopiceContent.iconLayout3.idSubtitleTv.setTextColor(
            ExtensionCoreMethod.androidColorGet(
                if (isHeatDarkMode) {
                    R.color.BL1_40
                } else {
                    R.color.BL5_40
                }
            )
        )
        // Border color for the nine avatar images, three in each of the three icon rows: a
        // resource color in dark mode, white otherwise.
        val darkColor = if (ExtensionCoreMethod.isHeatDarkMode) {
            ExtensionCoreMethod.androidColorGet(R.color.BL1_30)
        } else {
            Color.WHITE
        }
        p1.idLayoutRecommendHotTopiceContent.iconLayout1.idOneIv.setBorderColor(darkColor)
        p1.idLayoutRecommendHotTopiceContent.iconLayout1.idTowIv.setBorderColor(darkColor)
        p1.idLayoutRecommendHotTopiceContent.iconLayout1.idThreeIv.setBorderColor(darkColor)
        p1.idLayoutRecommendHotTopiceContent.iconLayout2.idOneIv.setBorderColor(darkColor)
        p1.idLayoutRecommendHotTopiceContent.iconLayout2.idTowIv.setBorderColor(darkColor)
        p1.idLayoutRecommendHotTopiceContent.iconLayout2.idThreeIv.setBorderColor(darkColor)
        p1.idLayoutRecommendHotTopiceContent.iconLayout3.idOneIv.setBorderColor(darkColor)
        p1.idLayoutRecommendHotTopiceContent.iconLayout3.idTowIv.setBorderColor(darkColor)
        p1.idLayoutRecommendHotTopiceContent.iconLayout3.idThreeIv.setBorderColor(darkColor)
        // Tapping the title image opens the full hot topics list.
        p1.idTitleIv.setOnClickListener {
            JumpByCommunitySupport.startHotTopicsActivity()
        }
        p1.idMainLayout.apply {
            // Load on first bind, or when this module type is flagged for refresh
            if ((tag == null) || ((postsHeadViewModelHelp.isNeed_4_Refresh and bean.type) == bean.type)) {
                // Clears this module's bits so that a flagged refresh happens once. For example,
                // with mask 0b0110 and type 0b0010, the check above matches because 0b0110 and
                // 0b0010 equals 0b0010, and the mask becomes 0b0100. A type of 0 always passes the
                // check.
                postsHeadViewModelHelp.isNeed_4_Refresh = postsHeadViewModelHelp.isNeed_4_Refresh and bean.type.inv()
                // Marks the view as loaded. Because the tag stays on the view, later binds skip
                // the request unless the refresh mask is set again.
                tag = 1
                ExtensionCoreMethod.sub(
                    CoHttp.api(CommunityApi::class.java).getTopics(),
                    business.postsItemPage.coLifeCycle,
                    null,
                    null,
                    null,
                    CompositeSelectHotTopicLoadCallback(p1)
                )
            }
        }
    }
}
