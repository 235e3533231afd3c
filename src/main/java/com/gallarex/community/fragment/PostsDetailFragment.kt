/*
 * Shows one community post in detail: the author header and follow entry, the attached music or
 * noise card, a tinted background, and a pager of comment pages. initView styles the layout, binds
 * it to the view model, and fills it in once an article exists. initEvent builds the comment
 * pages, starts the load, sets the click routes for the music card and registers for bus events.
 * The bus handlers change viewModel.postsDetailInfo in place and rebind it through dataBeanUpdate,
 * which every refresh path here shares. The companion helper redraws a music row's play state from
 * a MusicPlayBusiness.
 */
package com.gallarex.community.fragment

import android.graphics.Color
import android.util.Log
import android.view.View

import androidx.core.view.get

import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.ExtensionCommon.bgColor
import com.fenroren.commonlib.ExtensionCommon.musicTime
import com.fenroren.commonlib.bean.itf.ITitleOperateBean
import com.fenroren.commonlib.bean.otto.FollowOperateOtto
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.commonlib.utils.ImgUtils
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.bean.HeartCommunityPostsInfo.Companion.asFavouriteBean
import com.gallarex.community.bean.Noises
import com.gallarex.community.bean.PostsDetailInfo
import com.gallarex.community.bean.ReplyOperateCommentInfo
import com.gallarex.community.bean.otto.PostsOperateOtto
import com.gallarex.community.business.CommentBusiness
import com.gallarex.community.business.MusicPlayBusiness
import com.gallarex.community.business.MusicPlayBusiness.Companion.checkIsPlayMusicBySimpleInfo
import com.gallarex.community.business.PostsItemOperateBusiness
import com.gallarex.community.business.UiBusiness
import com.gallarex.community.business.list.PostsItemPage
import com.gallarex.community.client.IPostsDetailClient
import com.gallarex.community.databinding.FragmentPostsDetailBinding
import com.gallarex.community.databinding.ItemMusic1Binding
import com.gallarex.community.viewmodel.PostsDetailViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.androidColorGet
import com.gallarex.core.ExtensionCoreMethod.isHeatDarkMode
import com.gallarex.core.ExtensionCoreMethod.registerOtto
import com.gallarex.core.ExtensionCoreMethod.saveStateChange
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.INotifyDataSetChanged2
import com.gallarex.core.base.business.BusinessUtil
import com.gallarex.core.base.fragment.ViewModelFragment
import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.util.ScreenUtil
import com.gallarex.core.util.showImage
import com.gallarex.core.util.viewVisibility
import com.squareup.otto.Subscribe

import kotlin.jvm.JvmStatic

/**
 * Acts as the title bean for its own binding and as the detail client. Its state lives in the view
 * model, except for the set of title views that fade in and the lazily created notifier used for
 * post-operation events.
 */
class PostsDetailFragment : ViewModelFragment<PostsDetailViewModel, FragmentPostsDetailBinding>(),
    ITitleOperateBean, IPostsDetailClient {

    companion object {
        /**
         * Redraws the play controls of one music row. For music_type 47 it reads the business's
         * own metadata and play state directly. Every other type is handed to
         * PostsItemPage.checkPlayServerByPlayState. The text chosen in the 47 branch becomes the
         * play icon's iconText. postion is stored as the business's play index only while state is
         * 1; a null postion stores -1.
         */
        @Deprecated(message = "已过期")
        @JvmStatic
        fun otherCheckPlayInfo(
            d: ItemMusic1Binding,
            info: HeartCommunityPostsInfo,
            mMusicPlayBusiness: MusicPlayBusiness?,
            postion: Int? = null
        ) {
            when (info.music_type) {
                47 -> {
                    // With no business, or no metadata, this is null. When info.music is also
                    // null, both sides of the id and type comparison below are null, so
                    // checkIsPlayMusic comes out true and the branch falls to the else case of the
                    // state switch.
                    val metadata = mMusicPlayBusiness?.mdreamMetadata
                    val state = mMusicPlayBusiness?.mdreamPlayState
                    d.progressAudioTimer.setBackGroundColor(
                        Color.parseColor(
                            if (isHeatDarkMode()) {
                                "#09FFFFFF"
                            } else {
                                "#09161731"
                            }
                        )
                    )
                    d.progressAudioTimer.setProgressColor(
                        Color.parseColor(
                            if (isHeatDarkMode()) {
                                "#33FFFFFF"
                            } else {
                                "#33161731"
                            }
                        )
                    )
                    val checkIsPlayMusic =
                        metadata?.id == info.music?.func_id &&
                                metadata?.type == info.music?.func_type
                    Log.i(
                        "PostsEngineSupport", "otherCheckPlayInfo: " +
                                "id = ${metadata?.id}" +
                                " , func_id =  ${info.music?.func_id}" +
                                " , type = ${metadata?.type}" +
                                " , func_type = ${info.music?.func_type}"
                    )
                    var gotoLandProgressIv =
                        if (checkIsPlayMusic) {
                            // Positions are treated as milliseconds, while duration is multiplied
                            // by 1000 for musicTime and so is in seconds. A zero position is
                            // raised to 1 before formatting.
                            var currentPlayBackPosition =
                                state?.currentPlayBackPosition ?: 0L
                            val duration = info.music?.duration ?: 0L
                            if (currentPlayBackPosition == 0L) {
                                currentPlayBackPosition = 1L
                            }
                            d.idProgressTv.text =
                                musicTime(
                                    currentPlayBackPosition,
                                    (duration * 1000)
                                )
                            // The Lottie view's tag marks that the loading animation is already
                            // set up. The asset and infinite repeat are applied once per view, not
                            // on every redraw.
                            if (d.lav2.tag == null) {
                                d.lav2.tag = ""
                                d.lav2.setAnimation("loading.json")
                                d.lav2.repeatCount = LottieDrawable.INFINITE
                            }
                            when (state?.state) {
                                // For state 1, the play icon is shown and progress is the position
                                // as a fraction of duration. For example, 30000 ms into a 120 s
                                // track gives 30000 / 1000 / 120 = 0.25. A zero duration leaves
                                // the bar where it was instead of dividing by zero.
                                1 -> {
                                    d.lav2.pauseAnimation()
                                    d.idVoicePlayIv.visibility = View.VISIBLE
                                    d.lav2.visibility = View.GONE
                                    Log.i(
                                        "PostsEngineSupport",
                                        "otherCheckPlayInfo: currentPlayBackPosition = ${state?.currentPlayBackPosition}"
                                    )
                                    if (duration != 0L)
                                        d.progressAudioTimer.setProgress(currentPlayBackPosition / 1000f / duration.toFloat())
                                    mMusicPlayBusiness?.dreamPlayIndex = postion ?: -1
                                    "&#xe637;"
                                }
                                // For state 3, the looping Lottie animation replaces the play
                                // icon, and the time text and progress are left as they were.
                                3 -> {
                                    d.lav2.visibility = View.VISIBLE
                                    d.idVoicePlayIv.visibility = View.GONE
                                    d.lav2.playAnimation()

                                    "&#xe64f;"
                                }
                                else -> {
                                    // Any other state, including no state, resets the row to the
                                    // post's own duration text and an empty bar, as if nothing
                                    // were playing.
                                    d.idProgressTv.text = info.postsMusic.musicTimeStr
                                    d.progressAudioTimer.setProgress(0f)
                                    d.lav2.visibility = View.GONE
                                    d.idVoicePlayIv.visibility = View.VISIBLE
                                    d.lav2.pauseAnimation()
                                    "&#xe64f;"

                                }
                            }
                        } else {
                            // Another item is the current one, so only the time text and progress
                            // are reset; icon and animation visibility are not touched.
                            d.idProgressTv.text = info.postsMusic.musicTimeStr
                            d.progressAudioTimer.setProgress(0f)

                            "&#xe64f;"
                        }
                    d.idVoicePlayIv.iconText = gotoLandProgressIv
                    Log.i("PostsEngineSupport", "otherCheckPlayInfo: 7 ")
                }
                else -> {
                    // Music-list function types drive the list-style icon and animation views, and
                    // all other types drive the single-item ones. The same isMusicListType test
                    // picks both, so the icon and animation always come from the same pair.
                    PostsItemPage.Companion.checkPlayServerByPlayState(
                        if (
                            info.holderSimplePlayInfo.functionType?.let {
                                ExtensionCoreMethod.isMusicListType(it.func_type)
                            }
                                ?: false
                        ) {
                            d.idPlayListIv
                        } else {
                            d.idPlayIv
                        },
                        if (
                            info.holderSimplePlayInfo.functionType?.let {
                                ExtensionCoreMethod.isMusicListType(it.func_type)
                            }
                                ?: false
                        ) {
                            d.lavList
                        } else {
                            d.lav
                        },
                        info.holderSimplePlayInfo.checkIsPlayMusicBySimpleInfo(),
                        pState = mMusicPlayBusiness?.halderAgent?.playState
                    )
                }
            }
            Log.i("PostsEngineSupport", "otherCheckPlayInfo: ---------------->end")
            Log.i("PostsEngineSupport", "otherCheckPlayInfo: ")
        }
    }

    /**
     * Supplies the app-bar scroll handling used in initView.
     */
    private val uiBusiness: UiBusiness by BusinessUtil.BusinessReadOnlyProperty(UiBusiness::class.java)

    /**
     * Created on the first post operation that is neither a deletion nor a reply, then reused for
     * later ones.
     */
    private var mOperateNotifyDataSetChanged: OperateNotifyDataSetChanged? = null

    /**
     * Runs before initEvent. It sets theme colours, binds this fragment and the view model to the
     * layout, and registers the observers that fill the page from postsDetailInfo.
     */
    override fun initView() {
        dataBinding.idBottomLine.bgColor(
            androidColorGet(R.color.line_bg_day_1),
            androidColorGet(R.color.line_bg_dark_1)
        )
        dataBinding.idHadFollowIv.setImageResource(if (isHeatDarkMode()) R.mipmap.ic_had_follow_1_dark else R.mipmap.ic_had_follow_1_day)
        // Lets the holder business decide the contract block inside its parent layout, and attach
        // the like-guide handling to the like icon.
        viewModel.holderBusiness.checkContract(
            dataBinding.idContractLayout,
            dataBinding.idContractLayoutParent
        )

        viewModel.holderBusiness.handlerGuidelikes(dataBinding.idLikesIv)

        dataBinding.setTitleBean(this)
        dataBinding.setModel(viewModel)
        Log.i("CommentClick", ": ${viewModel}")

        dataBinding.idFollowIv.setBackground(
            DrawableUtil.getRadiusDrawable(
                ConverUtils.dp2px(5f),
                androidColorGet(
                    if (isDark()) {
                        R.color.green_dark_color
                    } else {
                        R.color.agree_color
                    }
                ), 1f
            )
        )
        dataBinding.idUserIv.setAlpha(if (isDark()) 0.8f else 1f)
        dataBinding.ivTopUserAvatar.setAlpha(if (isDark()) 0.8f else 1f)
        dataBinding.idUserIconLayout.setAlpha(if (isDark()) 0.8f else 1f)
        dataBinding.llEtBg.setBackground(
            DrawableUtil.getRadiusDrawable(
                ConverUtils.dp2px(6f),
                androidColorGet(if (isDark()) R.color.BD5 else R.color.BL2), if (isDark()) {
                    0.4f
                } else {
                    1f
                }
            )
        )
        dataBinding.vLine.setAlpha(if (isDark()) 0.1f else 0.16f)
        dataBinding.idSmallTopicIv.setImageResource(
            if (isDark()) R.mipmap.ic_topice_green_dark else
                R.mipmap.ic_topice_green
        )
        // Fills the article-dependent header once. It returns true only when the info has an
        // article. The caller keeps that result so the observer retries later when the first call
        // had nothing to show.
        val defaultSetInfoRun = defaultSetInfoRun@{ info: PostsDetailInfo? ->
            info?.article?.let {

                PostsItemPage.Companion.viewCountSet(dataBinding.idViewCountLayout)
                // Only installs an operate business if the binding has none yet. The observer
                // below always replaces it with a fresh one.
                if (dataBinding.business == null) {
                    val business = PostsItemOperateBusiness.instance(
                        viewModel,
                        viewModel,
                        it,
                        "POSTS_DETAILE_TARGTE",
                        0,
                    )
                    business.action = 1
                    dataBinding.business = business
                }
                // Initialises the music play business tied to the view model, if the holder chain
                // provides one, using the hosting activity.
                viewModel.holderNeed?.getNext(MusicPlayBusiness::class.java)?.apply {
                    initAll(requireActivity())
                }

                viewModel.holderBusiness.setLikeView(
                    dataBinding.idMusicLayout.idLikeMusic,
                    it.music_type,
                    it.asFavouriteBean()
                )
                // show the follow entry only for another user's post that isn't followed yet
                val isShowFollow =
                    info?.article?.author?.isMe == false &&
                            info?.article?.author?.is_follower != true
                viewVisibility(
                    dataBinding.idTopRightUserLayout,
                    isShowFollow,
                )
                viewVisibility(
                    dataBinding.idTopUserLayout,
                    !isShowFollow,
                )

                // Rebuilds the fading title views for whichever header is visible. In the follow
                // layout every child except the follow button fades, so the button keeps its own
                // state.
                titleAnimViews.clear()
                if (isShowFollow) {
                    for (i in (dataBinding.idTopRightUserLayout.childCount - 1) downTo 0) {
                        val layout = dataBinding.idTopRightUserLayout.get(i)
                        if (layout.id != R.id.id_follow_main_layout) {
                            titleAnimViews.add(layout)
                        }
                    }
                } else {
                    titleAnimViews.add(dataBinding.idTopUserLayout)
                }
                true
            } ?: false

        }

        // Tries the cached info first, so a detail already held by the view model fills the header
        // without waiting for the observer.
        var defaultSetBoolean = run {
            defaultSetInfoRun(viewModel.postsDetailInfo)
        }
        viewModel.observerPostsDetailInfo(this) { info ->
            if (info.article?.isIs_deleted() == true) {
                JumpByCommunitySupport.simpleToast("帖子已被删除")
                disconnect()
                return@observerPostsDetailInfo
            }
            info.article?.let {

                Log.i(
                    TAG,
                    "observerPostsDetailInfo: 1 defaultSetBoolean = ${defaultSetBoolean}"
                )
                if (!defaultSetBoolean) {
                    Log.i(TAG, "observerPostsDetailInfo: 2 ")
                    defaultSetBoolean = defaultSetInfoRun(info)
                }
                // A new operate business is bound on every emission, so its actions work on the
                // latest article instance and not on one captured earlier.
                dataBinding.business = PostsItemOperateBusiness.instance(
                    viewModel,
                    viewModel,
                    it,
                    "POSTS_DETAILE_TARGTE",
                    0,
                ).apply {
                    action = 1
                }

                PostsItemOperateBusiness.handlerMusicListType(
                    it, dataBinding.idMusicLayout.idRecycle2
                )
                dataBeanUpdate(info)
                Log.i(
                    TAG,
                    "observerPostsDetailInfo: 3 "
                )
                PostsItemPage.Companion.bindOldMusicDataBinding(
                    dataBinding.idMusicLayout,
                    it
                )
                // A post not known to be praised, including a null flag, sets guidelikesAction to
                // 1 on the UI thread for the like-guide handling.
                if (it.isIs_praise() != true) {
                    runOnUiThread {
                        viewModel.guidelikesAction = 1
                    }
                }
            }
            // The avatar and background run even when the article is null; bgCover does nothing
            // then.
            ImgUtils.loadCircle(
                context,
                dataBinding.ivTopUserAvatar,
                info?.article?.author?.cover
            )
            bgCover(info)
        }

        // Moves the comment pager to the chosen page and swaps the two tab label colours. Page 1
        // gives the news label the stronger shade and page 0 gives it to the recommend label;
        // other values leave the colours as they were.
        viewModel.observerRecommendPage(this) {
            dataBinding.idViewpage.setCurrentItem(it)
            if (isHeatDarkMode()) {
                if (1 == it) {
                    dataBinding.idNewsPageTv.setTextColor(androidColorGet(R.color.BL1_60))
                    dataBinding.idRecommendPageTv.setTextColor(androidColorGet(R.color.BL1_30))
                } else if (it == 0) {
                    dataBinding.idNewsPageTv.setTextColor(androidColorGet(R.color.BL1_30))
                    dataBinding.idRecommendPageTv.setTextColor(androidColorGet(R.color.BL1_60))
                }
            } else {
                when (it) {
                    0 -> {
                        dataBinding.idNewsPageTv.setTextColor(androidColorGet(R.color.BL5_30))
                        dataBinding.idRecommendPageTv.setTextColor(androidColorGet(R.color.BL5_70))
                    }
                    1 -> {
                        dataBinding.idNewsPageTv.setTextColor(androidColorGet(R.color.BL5_70))
                        dataBinding.idRecommendPageTv.setTextColor(androidColorGet(R.color.BL5_30))
                    }
                }
            }
        }
        // Only the title views collected so far start hidden. From then on the app-bar callback
        // sets their alpha to the collapse fraction.
        titleAnimViews.forEach {
            it.alpha = 0f
        }
        uiBusiness.handlerPostsDetailUI(
            dataBinding.idAppbarLayout,
            ScreenUtil.dp2px(48)
        ) { offset, fraction, target ->
            titleAnimViews.forEach {
                it.alpha = fraction
                // Title views accept input only at full opacity, so half-faded buttons cannot be
                // tapped.
                it.isEnabled = fraction == 1f
            }
        }

        // Each play-state notification redraws the music card from the current article. No
        // position is passed, so the play index is set to -1. Exceptions while redrawing are
        // printed and swallowed.
        viewModel.observerTargetNotifycationBean(this) {
            viewModel.postsDetailInfo?.let {
                it.article?.let {
                    try {
                        otherCheckPlayInfo(
                            dataBinding.idMusicLayout,
                            it,
                            viewModel.holderNeed?.getNext(MusicPlayBusiness::class.java)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        viewModel.observerReplyReadyShow(this) {
            CommentBusiness.handlerReplayShow(it, childFragmentManager,)
        }

        // Sets up the empty-comments placeholder, which has no action button.
        viewVisibility(dataBinding.idEmptyShowLayout.idGoTv, false)
        dataBinding.idEmptyShowLayout.idEmptyContentTv.text = "还没有人发表评论哟"
        dataBinding.idEmptyShowLayout.idEmptyIc
            .showImage(
                if (isHeatDarkMode()) R.mipmap.ic_no_comment_dark else R.mipmap.ic_no_comment
            )
    }

    /**
     * The comment pages and detail load need a post id, taken from postsId or else the cached
     * article's func_id. When neither exists, neither is started.
     */
    override fun initEvent() {
        (viewModel.postsId ?: viewModel.postsDetailInfo?.article?.func_id)?.let {
            viewModel.holderBusiness.buildCommentsPage(
                dataBinding.idViewpage,
                this,
                it
            )
            viewModel.loadPostsDetail()
        }
        // A count of zero or less shows the empty placeholder, hides the other-recommendation
        // block, and sets the scroll view's visibility to match. A null count changes nothing.
        viewModel.observerEmptyBySize(this) {
            it?.run {
                Log.i(TAG, "observerEmptyBySize: ${this}")
                val value = this.toInt() <= 0
                viewVisibility(dataBinding.idEmptyShowLayout.idContentLayout, value)
                viewVisibility(dataBinding.idNestedScrollView, value)
                if (value) {
                    dataBinding.idOtherRecommentLayout.visibility = View.GONE
                } else {
                    dataBinding.idOtherRecommentLayout.visibility = View.VISIBLE
                }
            }
        }
        // Opens the playlist screen only for music_type 35 or 45 with a playlist. It reads the
        // bound bean, not the view model's current info.
        dataBinding.idMusicLayout.ctlMusicList.setOnClickListener {
            dataBinding.bean?.article?.apply {
                if (
                    this.music_type == 35
                    || this.music_type == 45
                ) {
                    this.playlist?.apply {
                        JumpByCommunitySupport.startMusicListActivity(
                            it.context,
                            func_id,
                            func_type,
                        )
                    }
                }
            }
        }

        // Routes by the attached music's func_type, passing its func_id as a long under a
        // route-specific extra key. Types 41 and the default case open the same route but with
        // different keys.
        dataBinding.idMusicLayout.ctlMusic.setOnClickListener {
            when (viewModel.postsDetailInfo?.article?.music?.func_type) {
                29 -> {
                    viewModel.postsDetailInfo?.article?.music?.func_id?.toLong()
                        ?.let {
                            /**
                             * 偶像陪睡
                             */
                            ARouter.getInstance()
                                .build("/idolSleep/IdolSleepActivity")
                                .withLong("coax_id", it).navigation()
                        }
                }
                41 -> {
                    viewModel.postsDetailInfo?.article?.music?.func_id?.toLong()
                        ?.let {
                            ARouter.getInstance()
                                .build("/guidegoodsleep/GuideGoodSleepItemDetailActivity")
                                .withLong("music_id", it).navigation()
                        }
                }
                19 -> {
                    viewModel.postsDetailInfo?.article?.music?.func_id?.toLong()
                        ?.let {
                            /**
                             * 课程
                             */
                            ARouter.getInstance()
                                .build("/guidegoodsleep/GuideGoodSleepCoursesActivity")
                                .withLong("category_id", it).navigation()
                        }
                }
                25 -> {
                    viewModel.postsDetailInfo?.article?.music?.func_id?.toLong()
                        ?.let {
                            /**
                             * 电台
                             */
                            ARouter.getInstance()
                                .build("/goodnightradio/GoodNightRadioActivity")
                                .withLong("broadcast_id", it).navigation()
                        }
                }
                // A null type, when there is no music or no type, opens the player only when the
                // article carries a non-empty noise list.
                null -> {
                    if (
                        !viewModel.postsDetailInfo?.article?.noises?.list.isNullOrEmpty()
                    ) {
                        JumpByCommunitySupport.startPlayMusicActivity(
                        )
                    }
                }
                else -> {
                    viewModel.postsDetailInfo?.article?.music?.func_id?.toLong()
                        ?.let {
                            ARouter.getInstance()
                                .build("/guidegoodsleep/GuideGoodSleepItemDetailActivity")
                                .withLong("voice_id", it).navigation()
                        }
                }
            }
        }
        // Registration must happen for the @Subscribe handlers below to receive events. The
        // pending-comment load comes after the click wiring.
        registerOtto()
        loaderNeedAddComment()

    }

    /**
     * When the view model holds a comment id to add, it switches the pager to page 1, fetches that
     * comment list, and saves the result in the view model's saved state under a fixed key. The
     * view model must implement IHolderSavedStateHandler for the cast to hold.
     */
    private fun loaderNeedAddComment() {
        val needAddCommentId = viewModel.needAddCommentId
        Log.i(TAG, "loaderNeedAddComment: ${needAddCommentId}")
        needAddCommentId?.run {
            viewModel.changeCommentPage(1)
            CoHttp.api(CommunityApi::class.java)
                .communitiesDetailsList2(this)
                .sub(viewModel) {
                    saveStateChange(
                        "NEED_ADD_COMMENT_INFO_KEY",
                        viewModel as IHolderSavedStateHandler,
                        it
                    )
                }
        }

    }

    /**
     * The single rebind point: it sets the layout's bean, then reapplies the @-mention handling to
     * the content text, which is not part of the bean binding.
     */
    private fun dataBeanUpdate(postsDetailInfo: PostsDetailInfo) {
        dataBinding.bean = postsDetailInfo
        postsDetailInfo.article?.also {
            PostsItemPage.Companion.handlerTextContentAt(
                dataBinding.idContentTv,
                it
            )
        }
    }

    private var lastTopUser = -1
    override var title: String? = ""

    /**
     * 标题栏随滚动渐变的视图
     */
    private val titleAnimViews: MutableSet<View> = mutableSetOf<View>()

    /**
     * Keeps the open reply box in step with reply events for the same post, comment and
     * second-level comment; null ids match only nulls. It tests the open reply's own isSend: while
     * unsent it takes the event's draft text, once sent it clears the text.
     */
    @Subscribe
    fun onMessage(p: ReplyOperateCommentInfo) {
        viewModel.replyReadyShow?.apply {
            if (
                p.postsId == postsId && commentId == p.commentId &&
                second_commentId == p.second_commentId
            ) {
                if (
                    !this.isSend
                ) {
                    this.replayConmnent = p.replayConmnent
                } else {
                    this.replayConmnent = ""
                }
            }
        }
    }

    /**
     * Handles operations on this post only, compared with viewModel.postsId. Type 6 disconnects,
     * type 3 applies a reply, and every other type goes to the shared operate handler.
     */
    @Subscribe
    fun onMessage(p: PostsOperateOtto) {
        val myPostsId = viewModel.postsId
        Log.i(TAG, "PostsOperateOtto: p.postsId = ${p.postsId} , myPostsId = ${myPostsId}")
        if (
            p.postsId == myPostsId
        ) {
            when (p.operateType) {
                6 -> {
                    disconnect()
                }
                3 -> {
                    // A sent reply raises the article's comment_count by one and rebinds, so the
                    // count updates without a reload.
                    if (p.replaysComment?.isSend == true) viewModel.postsDetailInfo?.apply detailInfo@{
                        article?.apply {
                            comment_count += 1
                            dataBeanUpdate(this@detailInfo)
                        }
                    }
                    p.replaysComment!!.apply {
                        // An unsent reply only carries its draft text back to the open reply and
                        // stops there. The comment count above is raised only for sent replies.
                        if (!this.isSend) {
                            viewModel.replyReadyShow?.replayConmnent = this.replayConmnent
                            return
                        }
                        // A sent reply with neither a comment id nor a second-level id is a reply
                        // to the post itself, so the pager switches to page 1 before the comment
                        // is handed to the view model.
                        if (
                            this.commentId == null && this.second_commentId == null
                        ) {
                            viewModel.changeCommentPage(1)
                        }
                        viewModel.successComment = this
                    }
                }
                else -> {
                    viewModel.postsDetailInfo?.apply {
                        article?.apply {
                            if (mOperateNotifyDataSetChanged == null) {
                                mOperateNotifyDataSetChanged =
                                    OperateNotifyDataSetChanged(this@PostsDetailFragment)
                            }
                            // The shared handler applies the operation to the article and calls
                            // back through the notifier, which rebinds the whole detail.
                            PostsItemOperateBusiness.handlerOttoOperate(
                                p,
                                this,
                                mOperateNotifyDataSetChanged!!,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Adapts the list-style refresh interface to this single-post screen. All refresh calls except
     * the per-item one rebind the view model's current detail through the fragment, and dialog
     * calls go to the fragment.
     */
    class OperateNotifyDataSetChanged(var client: PostsDetailFragment) :
        INotifyDataSetChanged2 {
        override fun notifyDataSetChangedOnly(action: Int) {
            notifyDataSetChanged()
        }

        override fun notifyDataSetChanged2(state: Int) {
            notifyDataSetChanged()
        }

        /**
         * There are no item positions on this screen, so item refreshes are ignored.
         */
        override fun notifyDataSetChangedItem(postiont: Int) {

        }

        override fun notifyDataSetChanged() {
            client.viewModel.postsDetailInfo?.apply {
                client.dataBeanUpdate(this)
            }
        }

        override fun showDialog(msg: String?) {
            client.showDialog(msg)
        }

        override fun disimissDialog() {
            client.disimissDialog()
        }
    }

    /**
     * Picks one colour int and applies it as the background tint, along with a mask image and
     * alpha that depend on the theme. Type 48 prefers the stored white colour, then the noises'
     * colour, then a fixed fallback. Type 47 uses a colour resource. Other types parse the music's
     * colour string when present, else use the white colour or the fallback.
     */
    private fun bgCover(info: PostsDetailInfo?) {
        info?.article?.let {
            val postsMusic = it.postsMusic
            when (it.music_type) {
                48 -> {
                    if (postsMusic.whiteColort != null) {
                        postsMusic.whiteColort!!
                    } else {
                        it.noises?.let { noises -> Noises.run { noises.asWhiteColor() } } ?: Color.parseColor("#D5B181")
                    }
                }
                47 -> {
                    androidColorGet(R.color.BL4)
                }
                else -> {
                    if (
                        postsMusic.getColor().isNullOrEmpty()
                    ) {
                        if (postsMusic.whiteColort != null) {
                            postsMusic.whiteColort!!
                        } else {
                            Color.parseColor("#D5B181")
                        }
                    } else {
                        Color.parseColor(postsMusic.getColor())
                    }
                }
            }.apply {
                dataBinding.idBgCover
                    .setImageResource(
                        if (isDark()) R.mipmap.ic_post_detail_mask_dark else R.mipmap.ic_post_detail_mask_light

                    )
                dataBinding.vBg
                    .setBackgroundColor(this)
                dataBinding.vBg
                    .setAlpha(if (isDark()) 0.1f else 0.4f)
            }
        }

    }

    /**
     * A follow change for this post's author counts only when succeedState is zero or more. The
     * new follow flag is then written into the article.
     */
    @Subscribe
    fun onMessage(followOperateOtto: FollowOperateOtto) {
        val operateUserId = followOperateOtto.operateUserId
        if (
            operateUserId == viewModel.postsDetailInfo?.article?.author?.id
        ) {
            if (followOperateOtto.succeedState >= 0) {
                viewModel.postsDetailInfo?.apply {
                    article?.author?.is_follower = followOperateOtto.operateFollow
                    // The object is written back through the property, not only changed in place,
                    // so whatever the view model's setter does with a new value also runs for this
                    // change.
                    viewModel.postsDetailInfo = this
                }
            }
        }
    }
}
