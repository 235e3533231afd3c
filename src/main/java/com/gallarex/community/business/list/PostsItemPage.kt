/*
 * Loads pages of community posts for one list `target` and shows them as cards in a RecyclerView.
 * `holderObservable` maps each page number to an HTTP request chosen by `target`. For the
 * chosen-list targets, `handlerTsMethd` collects each response's `ts` into `tsSet` and
 * `tsBuildString`, and `asTsString` sends them back on later pages; both are cleared when the
 * start page is requested again. `holderTransformData` reshapes every response and, on a fresh
 * first page of two targets, moves a just-published post to the top. `hodlerAdapter` routes items
 * to a head layout or one of two card layouts, whose bind lambdas style the card for dark or light
 * mode, attach per-item operations and sync the play controls through the companion helpers.
 * `business` is read by the transform and the bind lambdas, so it must be set before data arrives,
 * which `create` does.
 */
package com.gallarex.community.business.list

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.fenroren.commonlib.ExtensionCommon
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.view.IconTextView
import com.fenroren.commonlib.view.ProgressLineView
import com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView
import com.fenroren.kt.ext.isNotNull
import com.ctetin.expandabletextviewlibrary.app.LinkType
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.activity.CommunitySquareActivity
import com.gallarex.community.activity.PostsDetailActivity
import com.gallarex.community.activity.TopiceMainActivity
import com.gallarex.community.activity.UserCommunityDatilActivity
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.bean.Noise
import com.gallarex.community.bean.Noises
import com.gallarex.community.business.MusicPlayBusiness
import com.gallarex.community.business.PostsEngineBusiness
import com.gallarex.community.business.PostsItemOperateBusiness
import com.gallarex.community.client.ICommunitySquareClient
import com.gallarex.community.client.IHolderCommunitySquareClient
import com.gallarex.community.client.IPostListClient
import com.gallarex.community.client.IPostsPlayClient
import com.gallarex.community.databinding.ItemDreamMusicBinding
import com.gallarex.community.databinding.ItemMusic1Binding
import com.gallarex.community.databinding.ItemPostsDreamCardBinding
import com.gallarex.community.databinding.ItemPostsMusicCardBinding
import com.gallarex.community.databinding.ItemSimpleMusicBinding
import com.gallarex.community.databinding.LayoutCommunityRecommendPostsTopHeadBinding
import com.gallarex.community.fragment.PostsListFragment
import com.gallarex.community.utils.StyleHelp
import com.gallarex.community.view.HeartExpandableTextView
import com.gallarex.community.viewmodel.CommunitySquareViewModel
import com.gallarex.community.viewmodel.TopicMainViewModel
import com.gallarex.community.viewmodel.UserCommunityDetailViewModel
import com.gallarex.community.viewmodel.itf.IPostsItemViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.asListResponeObservable
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.itf.holder.IHolderActivity
import com.gallarex.core.itf.holder.IHolderNeed
import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.gallarex.core.itf.page.ISource
import com.gallarex.core.itf.page.ITransformData
import com.gallarex.core.util.ScreenUtil
import com.gallarex.core.util.viewVisibility
import com.zentador.libcomusic.common.CoMusicServiceConnection
import com.zentador.libcomusic.media.PlaybackState
import io.reactivex.rxjava3.core.Observable

/**
 * A null `t` becomes `NORMAL_TARGET`, which no request branch handles, so such a page falls
 * through to `HeartCommunityPostsInfo.buildTestData()`. The constructor casts `client` to
 * `IRefreshViewClient`, so a client without that interface fails at construction.
 */
@Deprecated("过期")
open class PostsItemPage(client: IPostListClient<HeartCommunityPostsInfo>, life: IHolderActivity, t: String?): BasePageEngine<PostsEngineBusiness, HeartCommunityPostsInfo>(client as IRefreshViewClient, life, t ?: NORMAL_TARGET) {

    /**
     * The transformer runs on every page response and normally passes `entity.list` through
     * unchanged. It reorders only when this engine's start page equals
     * `business.holderPageEngine?.page()`, the data is not from cache, and the target is the
     * square's latest list or a user's own posts.
     */
    override fun holderTransformData(): ITransformData<HeartCommunityPostsInfo, ListRespone<HeartCommunityPostsInfo>> {
        return object : ITransformData<HeartCommunityPostsInfo, ListRespone<HeartCommunityPostsInfo>> {
            override fun transformDataToList(entity: ListRespone<HeartCommunityPostsInfo>?): List<HeartCommunityPostsInfo>? {
                // Both values are read on each call, so pinning happens only while the shared page
                // engine is on the start page, not on later load-more pages.
                val thisStartPage = thisStartPage()
                val holderPageEngine = business.holderPageEngine
                // 将刚发布的帖子置顶
                if (thisStartPage == holderPageEngine?.page() && entity != null && !entity.isCacheData
                    && (target == COMMUNITY_SQUARE_NEWS_TRAGET//广场 最新发布
                            || target == USER_POSTS_TRAGET) //个人主页作品
                ) {
                    // When `entity.list` is null or cannot be used as a `MutableList`, an empty
                    // `ArrayList` is set as `entity.list`, so the pinned post can still be
                    // inserted and is the returned list.
                    val heartCommunityPostsInfos = (entity.list as? MutableList<HeartCommunityPostsInfo>) ?: ArrayList<HeartCommunityPostsInfo>().also {
                        entity.list = it
                    }
                    // The view model is looked up through `client`. If `client` is not an
                    // `IHolderViewModelProvider`, or no instance is found, nothing is pinned.
                    val ViewModel = ExtensionCoreMethod.topInstance(
                        CommunitySquareViewModel::class.java,
                        client as? IHolderViewModelProvider
                    )
                    if (ViewModel != null) {
                        // `newPostDalay` holds a post that is waiting to be pinned; null means
                        // there is nothing to insert.
                        var newPost: HeartCommunityPostsInfo? = ViewModel.newPostDalay
                        if (newPost != null) {
                            val newPostId = newPost.func_id
                            Log.d(TAG, "initEvent: addOnPageDataChange ---------------------------------------------------------------------- ")
                            Log.d(TAG, "initEvent: addOnPageDataChange 3 fi = ${newPost.func_id} ， content = ${newPost.content}")
                            // This searches the server page for the same `func_id`. On a match,
                            // the server copy replaces the local one, so the post is not listed
                            // twice and shows the server's fields.
                            for (it in heartCommunityPostsInfos) {
                                Log.d(TAG, "initEvent: addOnPageDataChange for-> id = ${it.func_id} content = ${it.content}")
                                if (it.func_id == newPostId) {
                                    // The list is changed while it is being iterated, so the
                                    // `break` just after this call is what avoids a
                                    // `ConcurrentModificationException`.
                                    heartCommunityPostsInfos.remove(it)
                                    Log.d(TAG, "initEvent: addOnPageDataChange 4 add")
                                    newPost = it
                                    break
                                }
                            }
                            // For example, a server page [A, N, B] where N matches becomes [N, A,
                            // B]; a page [A, B] without a match becomes [N, A, B], with the local
                            // N.
                            heartCommunityPostsInfos.add(0, newPost!!)
                            // Clearing the pending post makes the next first-page load leave the
                            // order as the server sent it.
                            ViewModel.newPostDalay = null
                            Log.d(TAG, "initEvent: addOnPageDataChange 5 ${heartCommunityPostsInfos.getOrNull(1)?.content}")
                        }
                    }
                }
                // A null `entity` returns null; otherwise this returns the possibly replaced and
                // reordered list.
                return entity?.list
            }
        }
    }


    /**
     * `holderPostsUserId` is read from the client when the factory is built, and that value is
     * captured as `user` for cache keys. The returned lambda is then called once per page number.
     */
    override fun holderObservable(): (Int) -> Observable<ListRespone<HeartCommunityPostsInfo>> {
        holderPostsUserId = (client as IPostListClient<*>).holderPostsUserId
        val user = holderPostsUserId
        return {
            val page = it
            // Requesting the start page means a refresh, so the collected `ts` values are dropped
            // and the first chosen-list request sends an empty `ts` string.
            if (it == thisStartPage()) {
                tsSet.clear()
                tsBuildString.clear()
            }
            Log.i(TAG, "holderObservable: ${target} , ${holderPostsUserId}")
            // Each branch makes a cache key from the page number, a constant and an id, so cached
            // pages do not mix across pages, lists or users. `isNeedCacheData` decides whether
            // cached data may be emitted for the page.
            when (target) {
                COMMUNITY_SQUARE_NEWS_TRAGET -> { //社区最新
                    // The latest list passes no `ts` handler, so it neither adds to nor reads the
                    // collected timestamps.
                    CoHttp.api(CommunityApi::class.java).newsPosts(page)
                        .cache("${page}$NEWS_CACHE${user}")
                        .asListResponeObservable(
                            coLifeCycle as CoLifeCycle?,
                            isNeedCacheData(page, target)
                        )
                }

                // The chosen-list branches share one endpoint: no category argument here, and 1, 2
                // or 3 in the next three branches. Each sends the comma-joined `ts` values
                // collected so far and registers `handlerTsMethd` to add the `ts` of each
                // response.
                COMMUNITY_SQUARE_CHOSEN_ALL_TRAGET -> { //精选-全部
                    CoHttp.api(CommunityApi::class.java)
                        .chosenRecommendList(page, ts = asTsString())
                        .cache("${page}${CHOSEN_ALL_CACHE}${user}")
                        .asListResponeObservable(
                            coLifeCycle as CoLifeCycle?,
                            isNeedCacheData(page, target),
                            handlerTsMethd
                        )
                }

                COMMUNITY_SQUARE_CHOSEN_WHITE_TRAGET -> { //精选 - 白噪
                    CoHttp.api(CommunityApi::class.java)
                        .chosenRecommendList(page, 1, ts = asTsString())
                        .cache("${page}${CHOSEN_WHITE_CACHE}${user}")
                        .asListResponeObservable(
                            coLifeCycle as CoLifeCycle?,
                            isNeedCacheData(page, target),
                            handlerTsMethd
                        )
                }

                COMMUNITY_SQUARE_CHOSEN_DREAM_TRAGET -> { //精选 - 助眠
                    CoHttp.api(CommunityApi::class.java)
                        .chosenRecommendList(page, 2, ts = asTsString())
                        .cache("${page}${CHOSEN_DREAM_CACHE}${user}")
                        .asListResponeObservable(
                            coLifeCycle as CoLifeCycle?,
                            isNeedCacheData(page, target),
                            handlerTsMethd
                        )
                }
                COMMUNITY_SQUARE_CHOSEN_MUSIC_LIST_TRAGET -> { //精选 - 曲单
                    CoHttp.api(CommunityApi::class.java)
                        .chosenRecommendList(page, 3, ts = asTsString())
                        .cache("${page}${CHOSEN_MUSIC_LIST_CACHE}${user}")
                        .asListResponeObservable(
                            coLifeCycle as CoLifeCycle?,
                            isNeedCacheData(page, target),
                            handlerTsMethd
                        )
                }


                // The user id comes from a `UserCommunityDetailViewModel` found through
                // `coLifeCycle`, not through `client`. Without that view model or id, the branch
                // emits an empty page.
                USER_POSTS_TRAGET -> {
                    (coLifeCycle as? IHolderViewModelProvider)?.let { provider ->
                        ExtensionCoreMethod.topInstance(
                            UserCommunityDetailViewModel::class.java,
                            provider
                        )
                    }?.userId?.let { id ->
                        if (UserInfoRepository.instance().isLogin) UserInfoRepository.instance().userId == id
                        // The cache key uses the viewed user's id from the view model, not the
                        // captured `user`.
                        CoHttp.api(CommunityApi::class.java)
                            .publishesList(page, id)
                            .cache("${page}follow_cache${id}")
                            .asListResponeObservable(
                                coLifeCycle as CoLifeCycle?,
                                isNeedCacheData(page, target)
                            )
                    } ?: Observable.create {
                        // This fallback emits one empty list response and completes. The pager
                        // therefore sees an empty page instead of a request that never finishes or
                        // fails.
                        it.onNext(ExtensionCommon.asListRespone(ArrayList(0)))
                        it.onComplete()
                    }
                }

                // Same lookup and empty-page fallback as the user-posts branch, but it requests
                // the user's liked posts.
                USER_LIEKS_TRAGET -> { //点赞
                    (coLifeCycle as? IHolderViewModelProvider)?.let { provider ->
                        ExtensionCoreMethod.topInstance(
                            UserCommunityDetailViewModel::class.java,
                            provider
                        )
                    }?.userId?.let { userId->
                        CoHttp.api(CommunityApi::class.java)
                            .userPraises(page, userId)
                            .cache("${page}praise_cache${userId}")
                            .asListResponeObservable(
                                coLifeCycle as CoLifeCycle?,
                                isNeedCacheData(page, target)
                            )
                    } ?: Observable.create {
                        // Emits an empty page when the view model or its `userId` is missing.
                        it.onNext(ExtensionCommon.asListRespone(ArrayList(0)))
                        it.onComplete()
                    }
                }

                // Same pattern, but it requests the user's collected posts, cached under that
                // user's id.
                USER_COLLECT_TRAGET -> {
                    (coLifeCycle as? IHolderViewModelProvider)?.let { provider ->
                        ExtensionCoreMethod.topInstance(
                            UserCommunityDetailViewModel::class.java,
                            provider
                        )
                    }?.userId?.let { id ->
                        CoHttp.api(CommunityApi::class.java)
                            .userCollects(page, id)
                            .cache("${page}collect_cache${id}")
                            .asListResponeObservable(
                                coLifeCycle as CoLifeCycle?,
                                isNeedCacheData(page, target)
                            )
                    } ?: Observable.create {
                        // Emits an empty page when no collect list can be requested.
                        it.onNext(ExtensionCommon.asListRespone(ArrayList(0)))
                        it.onComplete()
                    }
                }

                TOPIC_NEW_TRAGET -> {
                    // Topic lists find `TopicMainViewModel` through `client`, not `coLifeCycle`,
                    // and key the cache by topic id. `isNeedCacheData` is always false for both
                    // topic targets.
                    ExtensionCoreMethod.topInstance(TopicMainViewModel::class.java, client as? IHolderViewModelProvider)?.topiceId?.let { topicetId ->
                        CoHttp.api(CommunityApi::class.java).communitiesTopicPostsNew(page, topicetId).cache("${page}news_cache${topicetId}")
                            .asListResponeObservable(
                                coLifeCycle as CoLifeCycle?,
                                isNeedCacheData(page, target)
                            )
                    } ?: Observable.create {
                        // Emits an empty page when there is no topic view model or topic id.
                        it.onNext(ExtensionCommon.asListRespone(ArrayList(0)))
                        it.onComplete()
                    }
                }

                // Same as the newest-topic branch, but it calls the hot endpoint and uses its own
                // cache key.
                TOPIC_HOT_TRAGET -> {
                    ExtensionCoreMethod.topInstance(TopicMainViewModel::class.java, client as? IHolderViewModelProvider)?.topiceId?.let { topicetId ->
                        CoHttp.api(CommunityApi::class.java).communitiesTopicPostsHot(page, topicetId).cache("${page}topHot_cache${topicetId}")
                            .asListResponeObservable(
                                coLifeCycle as CoLifeCycle?,
                                isNeedCacheData(page, target)
                            )
                    } ?: Observable.create {
                        // Emits an empty page when there is no topic view model or topic id.
                        it.onNext(ExtensionCommon.asListRespone(ArrayList(0)))
                        it.onComplete()
                    }
                }

                // The follow feed also needs a `UserCommunityDetailViewModel` id. An id of zero or
                // less gives null, which falls through to the empty page. The cache key uses the
                // captured `user`, not this `id`.
                COMMUNITY_SQUARE_FOLLOW_TRAGET -> {
                    (coLifeCycle as? IHolderViewModelProvider)?.let { provider ->
                        ExtensionCoreMethod.topInstance(
                            UserCommunityDetailViewModel::class.java,
                            provider
                        )
                    }?.userId?.let { id->
                        if (id > 0) {
                            CoHttp.api(CommunityApi::class.java)
                                .userFollow(page, id)
                                .cache("${page}${SQUARE_FOLLOW_CAHCE}${user}")
                                .asListResponeObservable(
                                    coLifeCycle as CoLifeCycle?,
                                    isNeedCacheData(page, target)
                                )
                        } else null
                    } ?: Observable.create {
                        // Reached when there is no view model, no id, or an id of zero or less.
                        it.onNext(ExtensionCommon.asListRespone(ArrayList(0)))
                        it.onComplete()
                    }
                }
                else -> HeartCommunityPostsInfo.buildTestData()
            }
        }
    }

    /**
     * Cache data is allowed only on the start page and never for the two topic targets. For
     * example, start page with `TOPIC_HOT_TRAGET` gives false; start page with the latest list
     * gives true; page two of any list gives false.
     */
    private fun isNeedCacheData(page: Int?, target: String?): Boolean{
        return target != TOPIC_NEW_TRAGET && target != TOPIC_HOT_TRAGET && page == thisStartPage()
    }

    /**
     * Builds the adapter factory. Each call creates an adapter over the given source, with one
     * layout per view type and the bind lambda for it.
     */
    override fun hodlerAdapter(): (iSourcex: ISource<HeartCommunityPostsInfo>) -> RecyclerView.Adapter<*> {
        return { iSourcex ->
            ScreenUtil.getScreenWidth()

            val holderActivity = coLifeCycle.holderActivity
            if (holderActivity != null && ExtensionCommon.isFoldDevice(holderActivity)) {
                val _600_margin_80 = holderActivity.resources.getDimension(R.dimen._600_margin_80)
                Log.i(TAG, "hodlerAdapter: ${_600_margin_80}")
            }

            // 条目类型：1 顶部推荐，47 助眠，其余为音乐卡片
            ExtensionCoreMethod.adapter(iSourcex) { position: Int ->
                val item = iSourcex.getItem(position)
                // `itemType` is checked before `music_type`, so an item with `itemType` 1 and
                // `music_type` 47 gets the head layout. View type 0 is bound by `musicInvoke`, 47
                // by `dreamMusicInvoke`, and 1 by `handlerHeadRecommendBusiness` without full
                // span.
                when {
                    item?.itemType == 1 -> 1
                    item?.music_type == 47 -> 47
                    else -> 0
                }
            }
                .plusAll(0, ItemPostsMusicCardBinding::class.java, rootCheckViewCreate, musicInvoke)
                .plusAll(47, ItemPostsDreamCardBinding::class.java, rootCheckViewCreate, dreamMusicInvoke)
                .plusAll(1, LayoutCommunityRecommendPostsTopHeadBinding::class.java,
                    bind = { dataBinding: LayoutCommunityRecommendPostsTopHeadBinding, info: HeartCommunityPostsInfo, _: Int ->
                        handlerHeadRecommendBusiness(dataBinding, info, client, business)
                    },
                    isFullSpan = false)
        }
    }

    /**
     * Set by `holderObservable` and passed to each `PostsItemOperateBusiness`; it stays 0 until
     * `holderObservable` has run.
     */
    internal var holderPostsUserId: Long = 0

    /**
     * Created on first use and then reused for every head bind of this page, so any state it keeps
     * lasts across rebinds.
     */
    private val mCommunityPostsHead: CommunityPostsHeadBusiness by lazy {
        CommunityPostsHeadBusiness(this)
    }


    /**
     * Binds the head only for items with `itemType` 1, and only when the business's agent client
     * is a `PostsListFragment`; otherwise the head views are not touched. The four head calls
     * share the fragment's `mPostsHeadViewModelHelp`, followed by the theme colors for titles and
     * "more" buttons.
     */
    fun handlerHeadRecommendBusiness(dataBinding: LayoutCommunityRecommendPostsTopHeadBinding, info: HeartCommunityPostsInfo, client: IRefreshViewClient, business: PostsEngineBusiness) {
        if (info.itemType == 1) {
            Log.i(TAG, "handlerHeadRecommendBusiness: bin top head data ")
            // 绑定顶部

            val fragment = business.halderAgent?.holderClient.let {
                if (it is PostsListFragment) {
                    it
                } else null
            }

            // Without the fragment there is no `mPostsHeadViewModelHelp` to pass, so the whole
            // head bind is skipped.
            if (fragment != null) {
                val isDarkTheme = ExtensionCoreMethod.isHeatDarkMode()

                // Called in this order on the same helper; each receives the same binding, client
                // and business.
                mCommunityPostsHead.anyListenBusiness(dataBinding, client, business, fragment.viewModel.mPostsHeadViewModelHelp)
                mCommunityPostsHead.editSelectedBusiness(dataBinding, client, business, fragment.viewModel.mPostsHeadViewModelHelp)
                mCommunityPostsHead.composeiteSelectBusiness(dataBinding, client, business, fragment.viewModel.mPostsHeadViewModelHelp)
                mCommunityPostsHead.wonderfulMusicListBusiness(dataBinding, client, business, fragment.viewModel.mPostsHeadViewModelHelp)

                // 主题色,dataBinding
                dataBinding.qmbdTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_80 else R.color.BL5))
                dataBinding.bjjxTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_80 else R.color.BL5))
                dataBinding.idLookMoreHotPostsTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_40 else R.color.BL5_40))
                dataBinding.idLookMoreHotPostsTv.background = StyleHelp.moreBg()
                dataBinding.idLookMoreMusicPostsTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_40 else R.color.BL5_40))
                dataBinding.idLookMoreMusicPostsTv.background = StyleHelp.moreBg()

            }
        }
    }

    companion object {
        const val USER_LIEKS_TRAGET = "USER_LIEKS_TRAGET"
        const val USER_COLLECT_TRAGET = "USER_COLLECT_TRAGET"
        const val COMMUNITY_SQUARE_NEWS_TRAGET = "COMMUNITY_SQUARE_NEWS_TRAGET"
        const val COMMUNITY_SQUARE_CHOSEN_ALL_TRAGET = "COMMUNITY_SQUARE_CHOSEN_ALL_TRAGET"
        const val COMMUNITY_SQUARE_CHOSEN_WHITE_TRAGET = "COMMUNITY_SQUARE_CHOSEN_WHITE_TRAGET"
        const val COMMUNITY_SQUARE_CHOSEN_DREAM_TRAGET = "COMMUNITY_SQUARE_CHOSEN_DREAM_TRAGET"
        const val COMMUNITY_SQUARE_CHOSEN_MUSIC_LIST_TRAGET = "COMMUNITY_SQUARE_CHOSEN_MUSIC_LIST_TRAGET"
        const val USER_POSTS_TRAGET = "USER_POSTS_TRAGET"
        const val COMMUNITY_SQUARE_FOLLOW_TRAGET = "COMMUNITY_SQUARE_FOLLOW_TRAGET"
        const val TOPIC_NEW_TRAGET = "TOPIC_NEW_TRAGET"
        const val TOPIC_HOT_TRAGET = "TOPIC_HOT_TRAGET"
        const val HOT_CRETOR_KEY_K = "HOT_CRETOR_KEY_K"
        const val ALL_LISENER_KEY_K = "HOT_CRETOR_KEY_K"
        const val NORMAL_TARGET = "NORMAL_TARGET"
        const val TAG = "PostsEngineSupport"

        const val NEWS_CACHE = "NEWS_CACHE"
        const val CHOSEN_ALL_CACHE = "CHOSEN_ALL_CACHE"
        const val CHOSEN_WHITE_CACHE = "CHOSEN_WHITE_CACHE"
        const val CHOSEN_DREAM_CACHE = "CHOSEN_DREAM_CACHE"
        const val CHOSEN_MUSIC_LIST_CACHE = "CHOSEN_MUSIC_LIST_CACHE"
        const val SQUARE_FOLLOW_CAHCE = "SQUARE_FOLLOW_CAHCE"

        /**
         * Assigns `business` right after construction and before returning, because the transform
         * and the card bind lambdas read it. Code that constructs the class directly must do the
         * same.
         */
        fun create(client: IPostListClient<HeartCommunityPostsInfo>, life: IHolderActivity, target: String?, business: PostsEngineBusiness): PostsItemPage {
            return PostsItemPage(client, life, target).also {
                it.business = business
            }
        }

        /**
         * Lottie asset that is loaded the first time a loading view has no tag.
         */
        private const val LOADING_ANIM_JSON = "loading.json"

        /**
         * The circle and plain constants hold the same two strings. `checkPlayServerByPlayState`
         * takes the plain ones as defaults, and `checkDreamPlayState` sets them directly as icon
         * text.
         */
        const val PLAY_ICON_CRICLE_STR = "&#xe64f;"
        const val PAUSE_ICON_CRICLE_STR = "&#xe637;"
        const val PLAY_ICON_STR = "&#xe64f;"
        const val PAUSE_ICON_STR = "&#xe637;"
        /**
         * Converted once, when the companion object is first used, and then used as fixed paddings
         * by `rootMargin`.
         */
        val _112 = ScreenUtil.dp2px(112)
        val _100 = ScreenUtil.dp2px(100)
        val _18dp = ScreenUtil.getDp(18)
        val _4dp = ScreenUtil.dp2px(4)
        val _20dp = ScreenUtil.dp2px(20f)
        val _14dp = ScreenUtil.dp2px(14)
        val _12dp = ScreenUtil.dp2px(12)
        /**
         * Sets up mentions on a post's text. The mention callback returns the post's `friends` as
         * an array, or null when there are none. A click handler that opens the mentioned user's
         * page is added only when the view's base context is `PostsDetailActivity`; elsewhere no
         * link listener is set here.
         */
        fun handlerTextContentAt(idContentTv: HeartExpandableTextView, info: HeartCommunityPostsInfo) {
            // Passes an empty listener with `false`, so expanding or collapsing has no side
            // effect.
            idContentTv.setExpandOrContractClickListener({}, false)
            idContentTv.needMention = true
            idContentTv.setmMentionTextColor(Color.parseColor("#2E9363"))
            idContentTv.setNeedMentionCallBack {
                (info.friends?.toTypedArray())
            }
            idContentTv.content = info.content
            if (ExtensionCommon.safeGetBaseContext(idContentTv) is PostsDetailActivity) {
                idContentTv.setLinkClickListener { type, content, selfContent ->
                    if (LinkType.MENTION_TYPE == type) { //选中的艾特高亮文字
                        val tc = content
                        // A leading "@" is removed before matching by name: "@Ann" becomes "Ann",
                        // while "Ann" stays as it is. Only the first friend with that exact name
                        // is used.
                        val atText = if (content.indexOf("@") == 0) tc.subSequence(1, tc.length - 0) else tc
                        val atInfo = info.friends?.firstOrNull { it?.name == atText }

                        // If no friend matches, the click does nothing.
                        if (isNotNull(atInfo)) {
                            JumpByCommunitySupport.startUserCommunityDetailActivity(ExtensionCommon.safeGetBaseContext(idContentTv), atInfo!!.uid.toLong())
                        }

                    }
                }
            }
        }

        @Deprecated("过时")
        fun bindOldMusicDataBinding(idMusicBgBinding: ItemMusic1Binding, info: HeartCommunityPostsInfo) {
            val isHeatDarkMode = ExtensionCoreMethod.isHeatDarkMode()
            idMusicBgBinding.idVipTagIv.setVisibility(View.GONE)
            val music = info.music
            if (music != null ) {
                idMusicBgBinding.idVipTagIv.setVisibility(if (music.needcoin) View.VISIBLE else View.GONE)
                idMusicBgBinding.rcrlCover.setVisibility(if (isHeatDarkMode) View.VISIBLE else View.GONE)
            }
            val noises = info.noises
            if (noises != null && noises.list.any { it.needcoin }) {
                idMusicBgBinding.idVipTagIv.setVisibility(View.VISIBLE)
            }
            if (info.music_type == 48) {
                // 绑定憬悟
                try {
                    // Reads noise entries 0 to 2 with `!!`. Fewer than three entries or null
                    // noises throw, and the catch leaves the views partly bound.
                    idMusicBgBinding.niv.init(info.noises!!.list.get(0).icon, info.noises!!.list.get(1).icon, info.noises!!.list.get(2).icon, Noises.run { info.noises.asWhiteColor() } ?: Color.BLACK, ExtensionCoreMethod.isHeatDarkMode())
                    idMusicBgBinding.idNoisesTri.radius = 16
                    info.postsMusic.whiteColort?.let { idMusicBgBinding.idNoisesTri.setBgColor(it, 0.9f) }
                    // Passes the volumes in the order 1, 0, 2; `setNoisesTriUi` keeps the same
                    // order.
                    idMusicBgBinding.idNoisesTri.setProgress(info.noises!!.list.get(1).volume, info.noises!!.list.get(0).volume, info.noises!!.list.get(2).volume)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (info.music_type != 47 && (info.music_type == 45 || info.music_type == 35) && info.postsMusic.isMusicListAndWhiteTop()) {
                //精选曲单
                try {
                    idMusicBgBinding.idMusicListTri.radius = 16
                    info.postsMusic.whiteColort?.let { idMusicBgBinding.idMusicListTri.setBgColor(it, 0.9f) }
                    // Also needs three playlist noises. A missing one throws an NPE or index
                    // error, and the catch ends the bind.
                    idMusicBgBinding.idMusicListTri.setProgress(info.playlist?.noises?.get(1)!!.volume, info.playlist?.noises?.get(0)!!.volume, info.playlist?.noises?.get(2)!!.volume)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Sets the radius as given, with no dp conversion, and a background color at factor 0.9
         * when `whiteColort` is non-null. Missing volumes repeat the previous one: [a, b] calls
         * `setProgress(b, a, b)` and [a] calls `setProgress(a, a, a)`. Null or empty leaves the
         * progress as it was.
         */
        fun TriangleWithRadiusBgView.setNoisesTriUi(mNoises: List<Noise>?, whiteColort: Int?, radius: Int = 16) {
            this.radius = radius
            whiteColort?.let { setBgColor(it, 0.9f) }
            if (mNoises != null && mNoises.isNotEmpty()) {
                val volume1 = mNoises[0].volume
                val volume2 = if (mNoises.size > 1) mNoises[1].volume else volume1
                val volume3 = if (mNoises.size > 2) mNoises[2].volume else volume2
                setProgress(volume2, volume1, volume3)
            }
        }

        /**
         * Same fill rule, but it reads noises and color from `info` and converts `radius` with
         * `ScreenUtil.getDp` first, so 16 here means 16dp, while the other overload uses 16 as it
         * is.
         */
        fun TriangleWithRadiusBgView.setNoisesTriUi(info: HeartCommunityPostsInfo, radius: Int = 16) {
            val mNoises: List<Noise>? = info.noises?.list
            setRadius(ScreenUtil.getDp(radius))
            info.postsMusic.whiteColort?.let { setBgColor(it, 0.9f) }
            if (mNoises != null && mNoises.isNotEmpty()) {
                val volume1 = mNoises[0].volume
                val volume2 = if (mNoises.size > 1) mNoises[1].volume else volume1
                val volume3 = if (mNoises.size > 2) mNoises[2].volume else volume2
                setProgress(volume2, volume1, volume3)
            }
        }

        /**
         * Same rules as `bindOldMusicDataBinding`, on the simple music layout. Both the 48 branch
         * and the playlist branch draw into `idNoisesTri`, with radius 16 passed as it is.
         */
        fun bindMusicDataBinding(idMusicBgBinding: ItemSimpleMusicBinding, info: HeartCommunityPostsInfo) {
            val isHeatDarkMode = ExtensionCoreMethod.isHeatDarkMode()
            idMusicBgBinding.idVipTagIv.setVisibility(View.GONE)
            val music = info.music
            if (music != null ) {
                idMusicBgBinding.idVipTagIv.setVisibility(if (music.needcoin) View.VISIBLE else View.GONE)
                idMusicBgBinding.rcrlCover.setVisibility(if (isHeatDarkMode) View.VISIBLE else View.GONE)
            }
            val noises = info.noises
            if (noises != null && noises.list.any { it.needcoin }) {
                idMusicBgBinding.idVipTagIv.setVisibility(View.VISIBLE)
            }
            if (info.music_type == 48) {
                // 绑定憬悟

                try {
                    // Needs at least three noise entries; otherwise the exception is caught after
                    // some views may already be set.
                    idMusicBgBinding.niv.init(info.noises!!.list.get(0).icon, info.noises!!.list.get(1).icon, info.noises!!.list.get(2).icon, Noises.run { info.noises.asWhiteColor() } ?: Color.BLACK, ExtensionCoreMethod.isHeatDarkMode())
                    idMusicBgBinding.idNoisesTri.setRadius(16)
                    info.postsMusic.whiteColort?.let { idMusicBgBinding.idNoisesTri.setBgColor(it, 0.9f) }
                    idMusicBgBinding.idNoisesTri.setProgress(info.noises!!.list.get(1).volume, info.noises!!.list.get(0).volume, info.noises!!.list.get(2).volume)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if ((info.music_type == 35 || info.music_type == 45 ) && info.postsMusic.isMusicListAndWhiteTop()) {
                //精选曲单
                try {
                    idMusicBgBinding.idNoisesTri.setRadius(16)
                    info.postsMusic.whiteColort?.let { idMusicBgBinding.idNoisesTri.setBgColor(it, 0.9f) }
                    // The playlist needs three noises; a null or short list throws and is caught
                    // here.
                    idMusicBgBinding.idNoisesTri.setProgress(info.playlist?.noises?.get(1)!!.volume, info.playlist?.noises?.get(0)!!.volume, info.playlist?.noises?.get(2)!!.volume)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun bindDreamMusicDataBinding(idMusicBgBinding: ItemDreamMusicBinding, info: HeartCommunityPostsInfo) {
            ExtensionCoreMethod.isHeatDarkMode()

        }


        /**
         * Picks the followed icon for the current dark or light mode.
         */
        fun followIv(idHadFollowIv: ImageView) {
            idHadFollowIv.setImageResource(if (!ExtensionCoreMethod.isHeatDarkMode()) R.mipmap.ic_had_follow_3_day else R.mipmap.ic_had_follow_3_dark)

        }

        /**
         * Dark mode uses a prepared drawable. Light mode builds the background in code from 5dp
         * and 1dp values and the `BL5` color with a 0.08 factor.
         */
        fun viewCountSet(idViewCountLayout: LinearLayout) {
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                idViewCountLayout.background = ExtensionCoreMethod.androidDrawableGet(R.drawable.shape_white_1_008)
            } else {
                ExtensionCommon.setRadiusStrokeDrawable(idViewCountLayout, ScreenUtil.getDp(5), 0, ScreenUtil.getDp(1), R.color.BL5, 0.08f)
            }
        }

        /**
         * The cast is chosen by `music_type` 47 and fails with `ClassCastException` if the binding
         * type does not match. The adapter's view-type mapping sends 47 items to the dream card,
         * so the two card binders pass a matching `idMusicBgBinding`, and both wrap this call in
         * try/catch.
         */
        @JvmStatic
        fun otherCheckPlayInfo(dataBinding: ViewDataBinding, info: HeartCommunityPostsInfo, mMusicPlayBusiness: MusicPlayBusiness?, postion: Int? = null, playbackState: PlaybackState? = null) {
            if (info.music_type == 47) {
                 val binding = dataBinding as ItemDreamMusicBinding
                checkDreamPlayState(mMusicPlayBusiness, info, binding.idVoicePlayIv, binding.progressAudioTimer, binding.idProgressTv, binding.lav2, postion)
            } else {
                 val binding = dataBinding as ItemSimpleMusicBinding

                val dark=  ExtensionCoreMethod.isHeatDarkMode()
                binding.idPlayIv.alpha = if (!dark) 1f else .5f

                // Checks whether this item's own music is the one playing now; the result is
                // passed as `isMe`.
                val isPlayingMusic = MusicPlayBusiness.run { info.holderSimplePlayInfo.checkIsPlayMusicBySimpleInfo() }
                // `playbackState`, when given, is used instead of the service's current state.
                checkPlayServerByPlayState(binding.idPlayIv, binding.lav, isPlayingMusic, pState = playbackState)

            }
            Log.i(TAG, "otherCheckPlayInfo: ---------------->end")
            Log.i(TAG, "otherCheckPlayInfo: ")
        }

        /**
         * Dream items use the dream metadata and state kept on `MusicPlayBusiness`. Only the
         * matching item shows progress and play or loading UI, and all others are reset. With no
         * `MusicPlayBusiness`, metadata and state are null and the reset path runs.
         */
        @Deprecated("过期")
        fun checkDreamPlayState(mMusicPlayBusiness: MusicPlayBusiness?, info: HeartCommunityPostsInfo, idVoicePlayIv: IconTextView?, progressAudioTimer: ProgressLineView?, idProgressTv: TextView?, lav2: LottieAnimationView?, postion: Int?) {


            val metadata = mMusicPlayBusiness?.mdreamMetadata
            val mPlayState = mMusicPlayBusiness?.mdreamPlayState

            idVoicePlayIv?.alpha = if (!ExtensionCoreMethod.isHeatDarkMode()) 1f else .5f

            val isDark = DarkThemeUtils.isDark()
            progressAudioTimer?.setBackGroundColor(Color.parseColor(if (isDark) "#09FFFFFF" else "#09161731"))
            progressAudioTimer?.setProgressColor(Color.parseColor(if (isDark) "#33FFFFFF" else "#33161731"))

            // An item matches when both id and type are equal. Null counts as equal to null, but
            // with a null state the `else` branch still resets the views.
            val isMe = metadata?.id == info.music?.func_id && metadata?.type == info.music?.func_type

            Log.i(TAG, "otherCheckPlayInfo: id = ${metadata?.id} , func_id =  ${info.music?.func_id} , type = ${metadata?.type} , func_type = ${info.music?.func_type}")

            val currentPlayBackPosition = mPlayState?.currentPlayBackPosition ?: 0L
            val duration = (info.music?.duration ?: 0L)
            // A position of 0 is shown as 1. For example, at 30000 ms with a duration of 120
            // (seconds, since it is multiplied by 1000 for the time text), the progress is 30000 /
            // 1000 / 120 = 0.25.
            val c = if (currentPlayBackPosition == 0L) 1L else currentPlayBackPosition
            if (isMe) {
                idProgressTv?.setText(ExtensionCommon.musicTime(c, duration * 1000))

                // The tag marks that the animation was already set up, so each Lottie view loads
                // the asset only once across rebinds.
                if (lav2?.tag == null)  {
                    lav2?.tag = ""
                    lav2?.setAnimation(LOADING_ANIM_JSON)
                    lav2?.repeatCount = LottieDrawable.INFINITE
                }
                when (mPlayState?.state) {
                    1 -> { // 播放中
                        lav2?.pauseAnimation()
                        idVoicePlayIv?.visibility = View.VISIBLE
                        lav2?.visibility = View.GONE
                        Log.i(TAG, "otherCheckPlayInfo: currentPlayBackPosition = ${currentPlayBackPosition}")
                        // Skips the bar when the duration is 0, so there is no division by zero.
                        if ((duration != 0L) && progressAudioTimer != null) {
                            progressAudioTimer.setProgress(c / 1000f / duration)
                        }
                        idVoicePlayIv?.iconText = PAUSE_ICON_STR

                        // Records this item's adapter position as the playing dream item, or -1
                        // when no position was given.
                        mMusicPlayBusiness?.dreamPlayIndex = postion ?: -1
                    }

                    3 -> { // 加载中
                        lav2?.visibility = View.VISIBLE
                        idVoicePlayIv?.visibility = View.GONE
                        lav2?.playAnimation()
                        idVoicePlayIv?.iconText = PLAY_ICON_STR
                    }

                    else -> {
                        idProgressTv?.setText(info.postsMusic.musicTimeStr)
                        progressAudioTimer?.setProgress(0f)
                        lav2?.visibility = View.GONE
                        idVoicePlayIv?.visibility = View.VISIBLE
                        lav2?.pauseAnimation()
                        idVoicePlayIv?.iconText = PLAY_ICON_STR
                    }
                }
            } else {
                idProgressTv?.setText(info.postsMusic.musicTimeStr)
                progressAudioTimer?.setProgress(0f)
                lav2?.visibility = View.GONE
                idVoicePlayIv?.visibility = View.VISIBLE
                lav2?.pauseAnimation()
                idVoicePlayIv?.iconText = PLAY_ICON_STR
            }

            Log.i(TAG, "otherCheckPlayInfo: 7 ")

        }

        @JvmStatic
        @JvmOverloads
        fun checkPlayServerByPlayState(idPlayiv: IconTextView, loadingView: LottieAnimationView, isMe: Boolean, loadJson: String = LOADING_ANIM_JSON, playStr: String = PLAY_ICON_STR, puase: String = PAUSE_ICON_STR, pState: PlaybackState? = null) {

            // A given `pState` wins; otherwise the state is read from the shared
            // `CoMusicServiceConnection` at call time.
            val state = (pState ?: CoMusicServiceConnection.getInstance().playbackState)

            when {
                isMe && // 当前音乐
                        state.isPlaying -> { // 播放

                    Log.i(TAG, "checkPlayServerByPlayState: 1")

                    loadingView.visibility = View.GONE
                    idPlayiv.visibility = View.VISIBLE
                    loadingView.pauseAnimation()
                    idPlayiv.iconText = puase
                }

                isMe && // 当前音乐
                        state.state == PlaybackState.STATE_LOADING -> { // 缓冲

                    Log.i(TAG, "checkPlayServerByPlayState: 2")

                    // The same tag-based one-time setup as in `checkDreamPlayState`. Later calls
                    // only restart the animation already set.
                    if ((loadingView.tag == null)) {
                        loadingView.tag = ""
                        loadingView.setAnimation(loadJson)
                        loadingView.repeatCount = LottieDrawable.INFINITE
                        loadingView.playAnimation()
                    } else {
                        Log.i(TAG, "checkPlayServerByPlayState: 3")
                        loadingView.playAnimation()
                    }
                    loadingView.visibility = View.VISIBLE
                    idPlayiv.visibility = View.GONE
                    // Sets the pause text while the icon is hidden, so the pause icon is already
                    // in place if playback starts without another bind.
                    idPlayiv.iconText = puase
                }

                else -> {//暂停
                    Log.i(TAG, "checkPlayServerByPlayState: 4")
                    loadingView.visibility = View.GONE
                    idPlayiv.visibility = View.VISIBLE
                    loadingView.pauseAnimation()
                    idPlayiv.iconText = playStr
                }
            }
            Log.i(TAG, "otherCheckPlayInfo: 8 ")
        }

    }


    /**
     * Evaluated on every access rather than stored. It casts `client` to `IPostsPlayClient` and
     * the music view model to `IHolderNeed`, and it is null when there is no music view model.
     */
    internal val mMusicPlayBusiness: MusicPlayBusiness?
        get() = (client as IPostsPlayClient).musicViewModel?.let {
            (it as IHolderNeed).holderNeed?.getNext<MusicPlayBusiness>(
                MusicPlayBusiness::class.java
            )
        }



    /**
     * Holds the `ts` values already added to `tsBuildString`, so each value is appended at most
     * once until the next start-page request.
     */
    private val tsSet = HashSet<Long>()

    private val tsBuildString = StringBuilder()
    private fun asTsString(): String {
        return tsBuildString.toString().also {
            Log.d(TAG, "asTsString: $it")
        }
    }

    /**
     * Skips cached responses and any `ts` of 0 or already seen. A comma goes before every value
     * after the first: live responses with `ts` 5, 5, then 9 build "5,9".
     */
    private val handlerTsMethd: ((isCacheData: Boolean, ListRespone<HeartCommunityPostsInfo>?)->Unit ) = { b, l ->
        if (!b) { //缓存数据不算
            Log.i(TAG, ": asTsString l.ts  = ${l?.ts}")
            l?.ts?.let {
                if (it != 0L && tsSet.add(it)) {
                    if (tsSet.size>1) tsBuildString.append(",")
                    tsBuildString.append(it.toString())
                }
            }
        }
    }

    /**
     * No-op view-create hook passed for both card types.
     */
    private val rootCheckViewCreate: (ViewDataBinding, Int) -> Unit = { _: ViewDataBinding, _: Int -> }

    /**
     * Binds a music card. It styles it for the current mode. It shows the view count only to the
     * author on the user-posts or collect lists, and shows follow only for other authors outside
     * user posts and the follow feed. It then pads the root for the position, attaches the
     * operations business, binds music and play state, and sets up mentions and the detail click.
     */
    internal val musicInvoke: (ItemPostsMusicCardBinding, HeartCommunityPostsInfo, Int) -> Unit = { dataBinding: ItemPostsMusicCardBinding, info: HeartCommunityPostsInfo, postion: Int ->
        var isHeatDarkMode = ExtensionCoreMethod.isHeatDarkMode()
        // 上线黑色
        dataBinding.idLineBottom.setBackgroundColor(Color.parseColor(if (isHeatDarkMode) "#1A514F5F" else "#29CBD1E1"))
        dataBinding.idTitleTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_80 else R.color.BL5))
        dataBinding.idMedalLayout.background = ExtensionCoreMethod.androidDrawableGet(if (isHeatDarkMode) R.drawable.shape_bule_3_2_14 else R.drawable.shape_bule_2_2_14)
        dataBinding.idTopMedalTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_60 else R.color.BL5_70))
        dataBinding.idMedalLevelTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_30 else R.color.BL5_40))
        dataBinding.idReadShowTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_50 else R.color.BL5_50))
        dataBinding.idReadCountTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_50 else R.color.BL5_50))

        dataBinding.idUserNumberTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_30 else R.color.BL5_40))
        dataBinding.idFollowIv.setTextColor(Color.parseColor(if (isHeatDarkMode) "#B329AE73" else "#29AE73"))
        dataBinding.idFollowIv.setBackground(ExtensionCoreMethod.androidDrawableGet(if (isHeatDarkMode) R.drawable.shape_green_20 else R.drawable.shape_green_19))

        dataBinding.idSmallTopicLayout.background = ExtensionCoreMethod.androidDrawableGet(if (isHeatDarkMode) R.drawable.shape_green_small_2 else R.drawable.shape_green_small_2)
        dataBinding.idTopicTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_40 else R.color.BL5_60))

        dataBinding.idContentTv.setTextColor(Color.parseColor(if (isHeatDarkMode) "#99FFFFFF" else "#B3161731"))

        dataBinding.idUserIv.alpha = (if (isHeatDarkMode) 0.8f else 1f)

        dataBinding.idSmallTopicIv.setImageResource(if (isHeatDarkMode) R.mipmap.ic_topice_green_dark else R.mipmap.ic_topice_green)
        dataBinding.idOtherOperateLayout.idCommentIv.setImageTintList(ColorStateList.valueOf(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_a99 else R.color.BL5)))
        dataBinding.idOtherOperateLayout.idShareIv.setImageTintList(ColorStateList.valueOf(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_a99 else R.color.BL5)))

        dataBinding.idOtherOperateLayout.idLiksCount.setTextColor(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_30 else R.color.BL5_30))
        dataBinding.idOtherOperateLayout.idCommentCount.setTextColor(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_30 else R.color.BL5_30))
        dataBinding.idOtherOperateLayout.idCollectCount.setTextColor(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_30 else R.color.BL5_30))

        dataBinding.idOtherOperateLayout.topiceLayout.idCommentTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_80 else R.color.BL5))

        dataBinding.idMusicBgBinding.idMusicListTitleTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_80 else R.color.BL5))
        dataBinding.idMusicBgBinding.idSubtitleListTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_30 else R.color.BL5_40))
        dataBinding.idMusicBgBinding.idLikeMusic.setNormalColor(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_40 else R.color.BL5_40))

        dataBinding.idMusicBgBinding.idMusicTitleTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_80 else R.color.BL5_80))
        dataBinding.idMusicBgBinding.idSubtitleTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isHeatDarkMode) R.color.BL1_30 else R.color.BL5_40))

        viewVisibility(dataBinding.idViewCountLayout, info.author?.id == UserInfoRepository.instance().userId && (target == USER_POSTS_TRAGET || target == USER_COLLECT_TRAGET))
        viewVisibility(dataBinding.idFollowLayout, info.author?.id != UserInfoRepository.instance().userId && target != USER_POSTS_TRAGET && target != COMMUNITY_SQUARE_FOLLOW_TRAGET)
        followIv(dataBinding.idHadFollowIv)
        viewCountSet(dataBinding.idViewCountLayout)
        rootMargin(target, dataBinding.root, dataBinding.idLineBottom, postion)



        // 操作
        (business.halderAgent as? IPostsItemViewModel)?.let { model ->
            (model.holderClient as? IPostListClient<*>)?.musicViewModel?.let {
                // Assigned only when the agent is an `IPostsItemViewModel` whose client provides a
                // `musicViewModel`; otherwise `dataBinding.business` is not reassigned on this
                // bind.
                dataBinding.business = PostsItemOperateBusiness.instance(it, model, info, model.target, postion, holderPostsUserId).apply {
                    action = 2
                }
            }
        }

        // event
        bindMusicDataBinding(dataBinding.idMusicBgBinding, info)
        try {
            // Play-state binding can throw from the binding cast or from state lookups; the error
            // is printed and the rest of the bind goes on.
            otherCheckPlayInfo(dataBinding.idMusicBgBinding, info, mMusicPlayBusiness, postion)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        handlerTextContentAt(dataBinding.idContentTv, info)

        dataBinding.idMusicBgBinding.root.setOnClickListener {
            // Opens post details with the id and the whole item object.
            JumpByCommunitySupport.startPostsDetailActivity(it.context, info.func_id, info = info)
        }
    }

    /**
     * Binds a dream card. It follows the same steps as `musicInvoke`, but it styles through
     * `handlerUiDarkMode` and binds through the dream helpers.
     */
    internal val dreamMusicInvoke: (ItemPostsDreamCardBinding, HeartCommunityPostsInfo, Int) -> Unit = { dataBinding: ItemPostsDreamCardBinding, info: HeartCommunityPostsInfo, postion: Int ->

        handlerUiDarkMode(dataBinding)

        viewVisibility(dataBinding.idViewCountLayout, info.author?.id == UserInfoRepository.instance().userId && (target == USER_POSTS_TRAGET || target == USER_COLLECT_TRAGET))
        viewVisibility(dataBinding.idFollowLayout, info.author?.id != UserInfoRepository.instance().userId && target != USER_POSTS_TRAGET && target != COMMUNITY_SQUARE_FOLLOW_TRAGET)


        followIv(dataBinding.idHadFollowIv)
        viewCountSet(dataBinding.idViewCountLayout)
        rootMargin(target, dataBinding.root, dataBinding.idLineBottom, postion)



        // 操作
        (business.halderAgent as? IPostsItemViewModel)?.let { model ->
                (model.holderClient as? IPostListClient<*>)?.musicViewModel?.let {
                    // Same condition as for music cards: no music view model means no new
                    // operations business on this bind.
                    dataBinding.business = PostsItemOperateBusiness.instance(it, model, info, model.target, postion, holderPostsUserId).apply {
                        action = 2
                    }
                }
        }

        // event
        bindDreamMusicDataBinding(dataBinding.idMusicBgBinding, info)
        try {
            // For these items `otherCheckPlayInfo` takes the dream path, so a failure there is
            // caught and the card still gets text and click binding.
            otherCheckPlayInfo(dataBinding.idMusicBgBinding, info, mMusicPlayBusiness, postion)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        handlerTextContentAt(dataBinding.idContentTv, info)

        dataBinding.idMusicBgBinding.root.setOnClickListener {
            // Sends an analytics event before the detail page opens.
            JumpByCommunitySupport.buriedPoint("new_community_clicks", "click_posts_list", "进入帖子详情")
            JumpByCommunitySupport.startPostsDetailActivity(it.context, info.func_id, info = info)
        }
    }

    /**
     * Sets each dream-card view's color, drawable or alpha from the current dark-mode flag,
     * including the dream title, divider, voice name and progress text inside `idMusicBgBinding`.
     */
    private fun handlerUiDarkMode(dataBinding: ItemPostsDreamCardBinding) {
                val isDarkTheme = ExtensionCoreMethod.isHeatDarkMode()
                // 上线黑色
                dataBinding.idLineBottom.setBackgroundColor(Color.parseColor(if (isDarkTheme) "#1A514F5F" else "#29CBD1E1"))
                dataBinding.idTitleTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_80 else R.color.BL5))
                dataBinding.idMedalLayout.background = ExtensionCoreMethod.androidDrawableGet(if (isDarkTheme) R.drawable.shape_bule_3_2_14 else R.drawable.shape_bule_2_2_14)
                dataBinding.idTopMedalTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_60 else R.color.BL5_70))
                dataBinding.idMedalLevelTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_30 else R.color.BL5_40))
                dataBinding.idReadShowTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_50 else R.color.BL5_50))
                dataBinding.idReadCountTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_50 else R.color.BL5_50))

                dataBinding.idUserNumberTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_30 else R.color.BL5_40))
                dataBinding.idFollowIv.setTextColor(Color.parseColor(if (isDarkTheme) "#B329AE73" else "#29AE73"))
                dataBinding.idFollowIv.setBackground(ExtensionCoreMethod.androidDrawableGet(if (isDarkTheme) R.drawable.shape_green_20 else R.drawable.shape_green_19))

                dataBinding.idSmallTopicLayout.background = ExtensionCoreMethod.androidDrawableGet(if (isDarkTheme) R.drawable.shape_green_small_2 else R.drawable.shape_green_small_2)
                dataBinding.idTopicTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_40 else R.color.BL5_60))

                dataBinding.idContentTv.setTextColor(Color.parseColor(if (isDarkTheme) "#99FFFFFF" else "#B3161731"))

                dataBinding.idUserIv.alpha = (if (isDarkTheme) 0.8f else 1f)

                dataBinding.idSmallTopicIv.setImageResource(if (isDarkTheme) R.mipmap.ic_topice_green_dark else R.mipmap.ic_topice_green)
                dataBinding.idOtherOperateLayout.idCommentIv.setImageTintList(ColorStateList.valueOf(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_a99 else R.color.BL5)))
                dataBinding.idOtherOperateLayout.idShareIv.setImageTintList(ColorStateList.valueOf(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_a99 else R.color.BL5)))

                dataBinding.idOtherOperateLayout.idLiksCount.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_30 else R.color.BL5_30))
                dataBinding.idOtherOperateLayout.idCommentCount.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_30 else R.color.BL5_30))
                dataBinding.idOtherOperateLayout.idCollectCount.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_30 else R.color.BL5_30))

                dataBinding.idOtherOperateLayout.topiceLayout.idCommentTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_80 else R.color.BL5))

                dataBinding.idMusicBgBinding.idDreamMusicTitleTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_80 else R.color.BL5_80))
                dataBinding.idMusicBgBinding.idSpliLine.setBackgroundColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_20 else R.color.BL5_40))
                dataBinding.idMusicBgBinding.idVoiceNameTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_80 else R.color.BL5_80))
                dataBinding.idMusicBgBinding.idDbCountTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_40 else R.color.BL5_60))
                dataBinding.idMusicBgBinding.idProgressTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_30 else R.color.BL5_40))
                dataBinding.idMusicBgBinding.idProgressTv.setHintTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_30 else R.color.BL5_40))


    }

    /**
     * Music-card version of the same mapping, covering the list and single-music titles inside
     * `idMusicBgBinding`.
     */
    private fun handlerUiDarkMode(dataBinding: ItemPostsMusicCardBinding) {
        val isDarkTheme = ExtensionCoreMethod.isHeatDarkMode()
        // 上线黑色
        dataBinding.idLineBottom.setBackgroundColor(Color.parseColor(if (isDarkTheme) "#1A514F5F" else "#29CBD1E1"))
        dataBinding.idTitleTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_80 else R.color.BL5))
        dataBinding.idMedalLayout.background = ExtensionCoreMethod.androidDrawableGet(if (isDarkTheme) R.drawable.shape_bule_3_2_14 else R.drawable.shape_bule_2_2_14)
        dataBinding.idTopMedalTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_60 else R.color.BL5_70))
        dataBinding.idMedalLevelTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_30 else R.color.BL5_40))
        dataBinding.idReadShowTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_50 else R.color.BL5_50))
        dataBinding.idReadCountTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_50 else R.color.BL5_50))

        dataBinding.idUserNumberTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_30 else R.color.BL5_40))
        dataBinding.idFollowIv.setTextColor(Color.parseColor(if (isDarkTheme) "#B329AE73" else "#29AE73"))
        dataBinding.idFollowIv.setBackground(ExtensionCoreMethod.androidDrawableGet(if (isDarkTheme) R.drawable.shape_green_20 else R.drawable.shape_green_19))

        dataBinding.idSmallTopicLayout.background = ExtensionCoreMethod.androidDrawableGet(if (isDarkTheme) R.drawable.shape_green_small_2 else R.drawable.shape_green_small_2)
        dataBinding.idTopicTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_40 else R.color.BL5_60))

        dataBinding.idContentTv.setTextColor(Color.parseColor(if (isDarkTheme) "#99FFFFFF" else "#B3161731"))

        dataBinding.idUserIv.alpha = (if (isDarkTheme) 0.8f else 1f)

        dataBinding.idSmallTopicIv.setImageResource(if (isDarkTheme) R.mipmap.ic_topice_green_dark else R.mipmap.ic_topice_green)
        dataBinding.idOtherOperateLayout.idCommentIv.setImageTintList(ColorStateList.valueOf(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_a99 else R.color.BL5)))
        dataBinding.idOtherOperateLayout.idShareIv.setImageTintList(ColorStateList.valueOf(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_a99 else R.color.BL5)))

        dataBinding.idOtherOperateLayout.idLiksCount.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_30 else R.color.BL5_30))
        dataBinding.idOtherOperateLayout.idCommentCount.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_30 else R.color.BL5_30))
        dataBinding.idOtherOperateLayout.idCollectCount.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_30 else R.color.BL5_30))

        dataBinding.idOtherOperateLayout.topiceLayout.idCommentTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_80 else R.color.BL5))

        dataBinding.idMusicBgBinding.idMusicListTitleTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_80 else R.color.BL5))
        dataBinding.idMusicBgBinding.idSubtitleListTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_30 else R.color.BL5_40))
        dataBinding.idMusicBgBinding.idLikeMusic.setNormalColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_40 else R.color.BL5_40))

        dataBinding.idMusicBgBinding.idMusicTitleTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_80 else R.color.BL5_80))
        dataBinding.idMusicBgBinding.idSubtitleTv.setTextColor(ExtensionCoreMethod.androidColorGet(if (isDarkTheme) R.color.BL1_30 else R.color.BL5_40))


    }

    /**
     * Sets the card's padding and divider from its position. Position 0 gets extra top padding
     * (more for topic lists). The last position hides the divider and adds bottom padding that
     * depends on the screen. Every other position gets only side padding. A one-item list uses the
     * position-0 rule, so its divider stays visible.
     */
    private fun rootMargin(
        target: String?,
        root: View,
        idLineBottom: View,
        postion: Int
    ) {
        // Right padding starts from an `Int` stored as the root's tag, or 0 when there is none.
        var paddingRight: Int = ((root.getTag() as? Int)) ?: 0
        val activity = super.coLifeCycle?.holderActivity
        // Outside `CommunitySquareActivity`, `TopiceMainActivity` and `UserCommunityDatilActivity`
        // (or with no activity), the right padding is forced to 22dp.
        if (!(((activity is CommunitySquareActivity)) || activity is TopiceMainActivity ) && !(activity is UserCommunityDatilActivity)) {
            paddingRight = ScreenUtil.getDp(22)
        }

        // Shown again on every bind, because a recycled view may have been the last item with the
        // divider hidden.
        viewVisibility(idLineBottom, true)
        if (postion == 0) {
            when (target) {
                TOPIC_HOT_TRAGET, TOPIC_NEW_TRAGET -> {
                    root.setPadding(_18dp, _20dp, paddingRight, _4dp)
                }

                else -> {
                    root.setPadding(_18dp, _12dp, paddingRight, 0)
                }
            }
        } else {
            // Compares with the adapter's item count at bind time: with 10 items, position 9 is
            // last. A missing adapter makes the comparison false.
            if (client.recycleView()?.adapter?.itemCount?.minus(1) == postion) {
                viewVisibility(idLineBottom, false)
                when (val context = root.context) {
                    is TopiceMainActivity -> {
                        root.setPadding(_18dp, 0, paddingRight, _100)
                    }

                    else -> {
                        // Bottom padding `_112` applies when the root's context is a square
                        // client; other contexts get 0.
                        val instanceOfICommunitySquareClient = ((context is ICommunitySquareClient ||
                                context is IHolderCommunitySquareClient))
                        root.setPadding(_18dp, 0, paddingRight, if (instanceOfICommunitySquareClient) _112 else 0)
                    }
                }
            } else {
                root.setPadding(_18dp, 0, paddingRight, 0)
            }
        }

    }


}
