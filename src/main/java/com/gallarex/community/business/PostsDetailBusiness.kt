/*
 * Wires the post detail screen's views to the view model iAgent, which BaseEngineBusiness
 * supplies. The comment tabs send page changes back to iAgent. A support banner is shown only
 * once, tracked by an SPHelper flag. A like toggle sends the like state to the posts-likes API.
 * Guide-like codes observed from iAgent drive a Lottie guide animation. Callers pass in the views,
 * and none of the methods keep state on this object between calls.
 */
package com.gallarex.community.business

import android.animation.Animator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.fenroren.commonlib.bean.FavouriteBean
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.ListAdapterUtils
import com.fenroren.commonlib.utils.SPHelper
import com.fenroren.commonlib.view.LikeView
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.ContractBean
import com.gallarex.community.bean.ReplyOperateCommentInfo
import com.gallarex.community.bean.responed.CommentResponed
import com.gallarex.community.business.itf.ICommunityContractBusiness
import com.gallarex.community.business.list.PostsCommentsPage
import com.gallarex.community.databinding.LayoutCommunityContractBinding
import com.gallarex.community.fragment.PostsCommentListFragment
import com.gallarex.community.view.LottieAnimationImageView
import com.gallarex.community.viewmodel.itf.IPostsDetailViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.androidColorGet
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.StringChooseBean
import com.gallarex.core.base.fragment.RefreshSupportFragment
import com.gallarex.core.itf.page.IHolderPageEngine
import com.gallarex.core.util.ScreenUtil.dp2px
import com.gallarex.core.util.viewVisibility
import com.gallarex.core.view.CircleImageView
import java.util.Calendar

class PostsDetailBusiness :
    BaseEngineBusiness<IPostsDetailViewModel, CommentResponed>(),
    IHolderPageEngine<CommentResponed> {

    /**
     * Asset names for the guide animation; handlerGuidelikes picks one by dark mode, and later
     * checks animJsonStr against both to tell whether the guide is still loaded.
     */
    companion object {
        const val GUIDE_LIKES_LIGHT_ANIM = "guide_likes_light.json"
        const val GUIDE_LIKES_DARK_ANIM = "guide_likes_dark.json"
    }

    /**
     * Builds two tabs from the first two entries of R.array.comment_strs, so that array needs at
     * least two items. Position 0 creates a list fragment for RECOMMEND_TARGET and position 1 for
     * NEWS_TARGET. Each is wrapped in a padded RefreshSupportFragment tied to PostsCommentsPage.
     */
    fun buildCommentsPage(idViewpage: ViewPager2, fragment: Fragment, funcId: Long) {
        val replyCommentPage = ArrayList<StringChooseBean>()

        fragment.resources.getStringArray(R.array.comment_strs).let {
            replyCommentPage.add(StringChooseBean().apply {
                id_ = "RECOMMEND_TARGET"
                title = it[0]
            })
            replyCommentPage.add(StringChooseBean().apply {
                id_ = "NEWS_TARGET"
                title = it[1]
            })

            ExtensionCoreMethod.buildViewpageBusiness(
                replyCommentPage,
                object : ViewPager2.OnPageChangeCallback() {
                    // Forwards the selected tab index, 0 or 1, to the view model so it can switch
                    // which comment list it serves.
                    override fun onPageSelected(position: Int) {
                        iAgent.changeCommentPage(position)
                    }
                }, idViewpage, fragment
            )
            { position ->
                return@buildViewpageBusiness RefreshSupportFragment.createInstancePadding(
                    replyCommentPage[position].id_,
                    22,
                    0,
                    18,
                    0,
                    PostsCommentListFragment.createInstance(
                        fragment.childFragmentManager, position, funcId,
                        replyCommentPage[position].id_
                    ), PostsCommentsPage::class.java
                )
            }
        }

    }

    /**
     * Falls back to 0 when the view model has no post id, so callers always get a non-null Long.
     */
    fun postId() = iAgent.postsId ?: 0L

    /**
     * Like postId, yields 0 rather than null when no joined comment id is set.
     */
    fun joinCommentId() = iAgent.joinComment ?: 0L


    /**
     * Shows parent only while the isClick flag is unset, and writes the flag as soon as the banner
     * shows, so a second call sees true and hides parent. The close button hides parent for the
     * current view only. The agree button changes the bound bean's text and image and assigns it
     * back to the binding.
     */
    fun checkContract(idContractLayout: LayoutCommunityContractBinding, parent: View) {

        val isShow = isContractShow()
        parent.viewVisibility(isShow)

        if (isShow) {
            // Written before the user taps anything, so the banner stays hidden next time even if
            // it is never dismissed.
            SPHelper(LayoutCommunityContractBinding::class.java.simpleName).putBol("isClick", true)

            parent.context.resources

            val business = object : ICommunityContractBusiness {
                override fun closeClick(v: View) {
                    parent.viewVisibility(false)
                }

                override fun agreeContractClick(v: View) {
                    val bean = idContractLayout.bean

                    // Does nothing when no bean has been bound yet.
                    bean?.run {
                        agreeText = "已支持"
                        agreeImage = R.mipmap.ic_clap_hands_ok
                        idContractLayout.bean = this
                    }
                }
            }

            // Dark mode selects the agree background, the divider colour and the avatar border
            // colour below.
            val isDarkMode = ExtensionCoreMethod.isHeatDarkMode()
            idContractLayout.idAgreeLayout.background = (
                    if (isDarkMode) ActivityCompat.getDrawable(
                        parent.context,
                        R.drawable.shape_agree_dark
                    ) else
                        ActivityCompat.getDrawable(parent.context, R.drawable.shape_agree_day)
                    )

            idContractLayout.line.setBackgroundColor(
                (if (isDarkMode) R.color.BD4 else R.color.BL4).androidColorGet()
            )



            idContractLayout.bean = buildContractNewBean()
            idContractLayout.business = business
            // Each CircleImageView child gets a 1dp border, white in day mode; children of other
            // types are skipped by the safe cast.
            for (index in idContractLayout.idImagelayout.childCount - 1 downTo 0) {
                (idContractLayout.idImagelayout[index] as? CircleImageView)?.run {
                    borderWidth = 1.dp2px()
                    borderColor = if (isDarkMode) R.color.BL_30.androidColorGet() else Color.WHITE
                }
            }
        }
    }


    /**
     * True until the flag is stored; when nothing is stored the default false makes the banner
     * show.
     */
    private fun isContractShow(): Boolean {
        return !SPHelper(LayoutCommunityContractBinding::class.java.simpleName).getBol(
            "isClick",
            false
        )
    }

    /**
     * Combines three avatar images with a supporter label built from getDailyBaseCount and
     * formatted by ListAdapterUtils.warpCount.
     */
    private fun buildContractNewBean(): ContractBean {

        var images = intArrayOf(
            R.mipmap.ic_contract_1,
            R.mipmap.ic_contract_2,
            R.mipmap.ic_contract_3,
            R.mipmap.ic_contract_4,
            R.mipmap.ic_contract_5,
            R.mipmap.ic_contract_6,
            R.mipmap.ic_contract_7,
            R.mipmap.ic_contract_8,
            R.mipmap.ic_contract_9,
            R.mipmap.ic_contract_10,
        )

        // Inside apply, get still reads the original ten-image array while images is reassigned.
        // Each of the three slots is therefore an independent pick from indices 0 to 9, and the
        // same avatar can repeat.
        images.apply {
            images = intArrayOf(
                get(kotlin.random.Random.nextInt(0, 10)),
                get(kotlin.random.Random.nextInt(0, 10)),
                get(kotlin.random.Random.nextInt(0, 10)),
            )
        }

        // The Long count is narrowed to Int before formatting.
        return ContractBean(images, ListAdapterUtils.warpCount(getDailyBaseCount().toInt()) + "眠友已支持")

    }

    /**
     * Starts at 30,000 and adds 500 per whole day between a fixed calendar point and now. abs
     * keeps the distance positive on either side, and integer division drops partial days.
     * Example: 10.5 days apart gives 30,000 + 10 * 500 = 35,000.
     */
    private fun getDailyBaseCount(): Long {

        val calendar = Calendar.getInstance()
        calendar.set(2023, 3, 13, 0, 0, 0)

        return 30_000 + Math.abs(calendar.timeInMillis - System.currentTimeMillis()) / 86_400_000 * 500

    }

    private fun sum(value: Long): String = when (value) {

        in 1000..9999 -> {
            "$value+"
        }
        in 10000..Long.MAX_VALUE -> {
            "${value.div(10000)}w+"
        }
        else -> {
            value.toString()
        }
    }

    /**
     * The view is shown and bound only when music_type is 48; otherwise it is hidden and nothing
     * is bound.
     */
    fun setLikeView(idLikeMusic: LikeView, music_type: Int, mFavouriteBean: FavouriteBean?) {

        val isShowLikeView = music_type == 48

        idLikeMusic.viewVisibility(isShowLikeView)

        if (isShowLikeView) {

            idLikeMusic.setShowLike(false)

            idLikeMusic.setShowUnLike(false)

            // Each toggle logs an analytics click even without a bean. When a bean exists it
            // reports func_id: if isCancelThisLike is true it shows the added toast and sends 0,
            // otherwise it sends 1. Success and failure are only logged.
            idLikeMusic.bind(mFavouriteBean) { isCancelThisLike ->
                JumpByCommunitySupport.buriedPoint(
                    "new_community_clicks",
                    "click_posts_detail",
                    "添加喜欢"
                )

                mFavouriteBean?.run {
                    if (isCancelThisLike) {
                        JumpByCommunitySupport.agreeToast("已添加到我喜欢的")
                    }

                    CoHttp.api(CommunityApi::class.java).communitiesPostsLikes(
                        func_id, if (isCancelThisLike) 0 else 1
                    ).sub(
                        iAgent, failFun = {
                            Log.d(TAG, "setLikeView: 上报失败 ${it?.message}")
                        }, succFun = {
                            Log.d(TAG, "setLikeView: 上报成功~ 此次操作行为 $isCancelThisLike")
                        }
                    )
                }
            }
        }
    }


    /**
     * Acts only when iAgent exposes a lifecycle, which scopes the observer. Code 0 is ignored; a
     * null code falls through but matches no branch.
     */
    fun handlerGuidelikes(idLikesIv: LottieAnimationImageView) {
        iAgent.thisLifecycle?.run {
            iAgent.observerGuidelikesAction(this) {
                if (it != null && it == 0) return@observerGuidelikesAction

                val handler = Handler(Looper.getMainLooper())

                with(it) {

                    when (this) {
                        // Sets up only once: the view's tag doubles as a marker that holds the
                        // start Runnable, so later code 1 events find a tag and skip. The guide
                        // asset is chosen by dark mode and started at once. A lifecycle observer
                        // removes that Runnable from handler on destroy.
                        1 -> {
                            var temp = idLikesIv.tag as? Runnable
                            if (temp == null)
                                temp = Runnable { idLikesIv.startAnimByMark() }


                            if (idLikesIv.tag == null) {
                                idLikesIv.setAnimJson(
                                    if (ExtensionCoreMethod.isHeatDarkMode()) GUIDE_LIKES_DARK_ANIM else GUIDE_LIKES_LIGHT_ANIM)

                                idLikesIv.tag = temp

                                idLikesIv.addAnimatorListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {

                                    }

                                    override fun onAnimationEnd(animation: Animator) {

                                    }

                                    override fun onAnimationCancel(animation: Animator) {

                                    }

                                    override fun onAnimationRepeat(animation: Animator) {

                                    }
                                })

                                temp.run()

                                val members =
                                    object : androidx.lifecycle.DefaultLifecycleObserver {
                                        override fun onDestroy(owner: LifecycleOwner) {
                                            handler.removeCallbacks(temp)
                                        }
                                    }
                                lifecycle.addObserver(members)
                            }
                        }
                        // For a logged-in user, swaps in the praise animation only if a guide
                        // asset is still loaded. It then clears every pending callback and message
                        // on this handler.
                        2 -> {
                            if (UserInfoRepository.instance().isLogin) {

                                if (idLikesIv.animJsonStr == GUIDE_LIKES_DARK_ANIM || idLikesIv.animJsonStr == GUIDE_LIKES_LIGHT_ANIM)
                                    idLikesIv.setAnimJson(JumpByCommunitySupport.praisePostAnimJson())

                                handler.removeCallbacksAndMessages(null)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning false reports refresh as disabled to the base engine business.
     */
    override fun isEnableRefresh(): Boolean {
        return false
    }

    fun onSendCommentSucceed(it: ReplyOperateCommentInfo) {

    }

}
