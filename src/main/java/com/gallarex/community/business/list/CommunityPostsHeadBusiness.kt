/*
 * Keeps the header section of a community posts list in step with its view model and with bus
 * events. A lifecycle observer on the page's client registers this object on the Otto bus when the
 * client is created and unregisters it when the client is destroyed. Between those two points,
 * follow, post and medal events update items in the view model's featured and module lists in
 * place. Each event handler that changes at least one item assigns a new target NotifycationBean
 * on the music business's notification view model. The four `...Business` methods each bind one
 * header block from a PostsHeadViewModelHelp: they build adapters on the first call and swap or
 * refresh data on later calls.
 */
package com.gallarex.community.business.list

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.fenroren.commonlib.ExtensionCommon
import com.fenroren.commonlib.bean.otto.FollowOperateOtto
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.bean.AnyListenInfo
import com.gallarex.community.bean.Follower
import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.bean.NotifycationBean
import com.gallarex.community.bean.PostsHeadViewModelHelp
import com.gallarex.community.bean.otto.MedalOperateOtto
import com.gallarex.community.bean.otto.PostsOperateOtto
import com.gallarex.community.bean.responed.CommunitiesModuleInfo
import com.gallarex.community.bean.responed.PlaylistsRecommendsResponed
import com.gallarex.community.business.PostsEngineBusiness
import com.gallarex.community.databinding.ItemAnyListenCardBinding
import com.gallarex.community.databinding.ItemText2Binding
import com.gallarex.community.databinding.LayoutCommunityRecommendPostsTopHeadBinding
import com.gallarex.community.fragment.PostsListFragment
import com.gallarex.community.utils.DrawableLine
import com.gallarex.community.utils.StyleHelp
import com.gallarex.community.viewmodel.PostsListViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.adapter.ListSetAdapter
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.gallarex.core.util.ScreenUtil
import com.gallarex.core.util.SourceImpl
import com.gallarex.core.util.viewVisibility
import com.priteza.fenroren.library.base.OttoBus
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * Needs `postsItemPage.client` to be a LifecycleOwner when it is built, because the unchecked cast
 * in `init` throws ClassCastException otherwise.
 */
class CommunityPostsHeadBusiness(val postsItemPage: PostsItemPage) {
    /**
     * Bound to the main looper, so the delayed adapter notifications posted below run on the UI
     * thread.
     */
    val handler = Handler(Looper.getMainLooper())
    private var registerO = false

    /**
     * Bus registration is tied to the client's create and destroy callbacks. Event handlers
     * therefore fire only between those two callbacks, and an instance built after its client's
     * onCreate has already been dispatched is registered as soon as the observer is added.
     */
    init {
        if (!registerO) {
            (postsItemPage.client as LifecycleOwner).lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    OttoBus.getInstance().register(this@CommunityPostsHeadBusiness)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    OttoBus.getInstance().unregister(this@CommunityPostsHeadBusiness)
                    registerO = false
                }
            })
        }
        registerO = true
    }

    /**
     * Invokes `l` only when the client provides a PostsListViewModel whose featured list exists
     * and holds at least one item; otherwise it does nothing.
     */
    fun check编辑精选RunOtto(postsItemPage: PostsItemPage, l: (List<HeartCommunityPostsInfo>) -> Unit) {
        (postsItemPage.client as? IHolderViewModelProvider)?.let { ExtensionCoreMethod.thisInstance(PostsListViewModel::class.java, it) }?.let { vm ->
            vm.mPostsHeadViewModelHelp?.mCommunitiesRecommendsFeatured?.list?.let { list ->
                if (list.isNotEmpty()) {
                    l.invoke(list)
                }
            }
        }
    }

    @Subscribe
    fun onMessage(followOperateOtto: FollowOperateOtto) {
        // Counts matches across both lists below, so a single notification covers changes in
        // either list.
        var runOttoCount = 0
        (postsItemPage.client as? IHolderViewModelProvider)?.let { ExtensionCoreMethod.thisInstance(PostsListViewModel::class.java, it) }?.mPostsHeadViewModelHelp?.mCommunitiesRecommendsFeatured?.list?.forEach {
            if (it.author?.id == followOperateOtto.operateUserId) {
                runOttoCount++
                it.author?.is_follower = followOperateOtto.operateFollow
            }
        }
        // Reaches the view model through a PostsListFragment cast rather than the holder provider,
        // and takes the first module whose type is 2. Only elements of that module's `array` that
        // are Follower are touched.
        val checkFb = (postsItemPage.client as? PostsListFragment)?.viewModel?.mPostsHeadViewModelHelp?.mCommunitiesModuleInfos?.find { it.type == 2 }
        (checkFb?.array as? List<*>)?.forEach { item ->
            (item as? Follower)?.let {
                // The follower id is widened with `toLong()` so it can be compared with the
                // event's user id.
                if (it.id.toLong() == followOperateOtto.operateUserId) {
                    it.is_follower = followOperateOtto.operateFollow
                    runOttoCount++
                }
            }
        }
        // Skipped when no author or follower matched, so unrelated events leave the view
        // untouched.
        if (runOttoCount > 0) {
            postsItemPage.mMusicPlayBusiness?.halderAgent?.notifycationViewModel?.targetNotifycationBean = NotifycationBean("all",
                1,
                false,
                1)
        }
    }

    @Subscribe
    fun onMessage(operateOtto: PostsOperateOtto) {
        (postsItemPage.client as? IHolderViewModelProvider)?.let { ExtensionCoreMethod.thisInstance(PostsListViewModel::class.java, it) }?.mPostsHeadViewModelHelp?.mCommunitiesRecommendsFeatured?.list?.let { list ->
            if (list.isNotEmpty()) {
                var runOttoCount = 0
                // Each event type edits only items whose `func_id` equals the event's posts id: 2
                // sets the praise flag and adjusts the praise count, 3 adds a comment, 4 sets the
                // collect flag and adjusts the collect count, and 5 removes a comment. Other types
                // change nothing.
                when (operateOtto.operateType) {
                    2 -> {
                        list.forEach {
                            if (it.func_id == operateOtto.postsId) {
                                runOttoCount++

                                it.isIs_praise = operateOtto.operateBoolean
                                // The count follows the new flag and never drops below zero. For
                                // example, an unpraise on an item with praise_count 0 leaves it at
                                // 0, and a praise on an item with praise_count 3 makes it 4.
                                if (it.isIs_praise) {
                                    it.praise_count++
                                } else if (it.praise_count > 0) {
                                    it.praise_count--
                                }
                            }
                        }
                    }

                    3 -> {
                        list.forEach {
                            if (it.func_id == operateOtto.postsId) {
                                runOttoCount++
                                it.comment_count++
                            }
                        }
                    }

                    4 -> {
                        list.forEach {
                            runOttoCount++
                            if (it.func_id == operateOtto.postsId) {
                                it.isIs_collect = operateOtto.operateBoolean
                                // Handled the same way as praise: collecting adds one, and
                                // un-collecting subtracts one only while the count is above zero.
                                if (it.isIs_collect) {
                                    it.collect_count++
                                } else if (it.collect_count > 0) {
                                    it.collect_count--
                                }
                            }
                        }
                    }

                    5 -> {
                        list.forEach {
                            if (it.func_id == operateOtto.postsId) {
                                // The counter goes up only when a comment was actually removed, so
                                // a count that is already zero triggers no notification.
                                if (it.comment_count > 0) {
                                    it.comment_count--
                                    runOttoCount++
                                }
                            }
                        }
                    }
                }
                if (runOttoCount > 0) {
                    postsItemPage.mMusicPlayBusiness?.halderAgent?.notifycationViewModel?.targetNotifycationBean = NotifycationBean("all",
                        -1,
                        false,
                        1)
                }
            }
        }
    }

    @Subscribe
    fun onMessage(medalOperateOtto: MedalOperateOtto) {
        (postsItemPage.client as? IHolderViewModelProvider)?.let { ExtensionCoreMethod.thisInstance(PostsListViewModel::class.java, it) }?.mPostsHeadViewModelHelp?.mCommunitiesRecommendsFeatured?.list?.let { list ->
            if (list.isNotEmpty()) {
                var countOper = 0
                list.forEach {
                    // Every featured item whose author matches the user gets the new medal info,
                    // so one user with several posts updates several items.
                    if (it.author?.id == medalOperateOtto.userId) {
                        countOper++
                        it.author?.medal = medalOperateOtto.medalLevelInfo
                    }
                }
                if (countOper > 0) {
                    postsItemPage.mMusicPlayBusiness?.halderAgent?.notifycationViewModel?.targetNotifycationBean = NotifycationBean("all",
                        -1,
                        false,
                        1)
                }
            }
        }
    }

    /**
     * Set as the `obj` of the delayed message, so later calls can cancel only this pending
     * notification.
     */
    val anyListenBusiness_TOKEN = "anyListenBusiness"

    /**
     * Binds the card pager and the tab pager of the listening block. The block is hidden, and the
     * method returns, when no tab pairs exist.
     */
    internal fun anyListenBusiness(dataBinding: LayoutCommunityRecommendPostsTopHeadBinding, client: IRefreshViewClient, business: PostsEngineBusiness, postsHeadViewModelHelp: PostsHeadViewModelHelp?) {
        with(dataBinding.idAnyListen) {
            idMainBgIv.setImageResource(JumpByCommunitySupport.anyListenTopBg())
            idTopShadowIv.setImageResource(JumpByCommunitySupport.anyListenTop2Bg())
            idTitleListen.setImageResource(JumpByCommunitySupport.anyListenTitleSrc())
            idTabLeftShadow.setImageResource(StyleHelp.leftMaskRes())
            idTabRightShadow.setImageResource(StyleHelp.rightMaskRes())
        }
        // Despite its name, `isVisibility` is true when the block must be hidden.
        val isVisibility = postsHeadViewModelHelp?.anyTabsPair.isNullOrEmpty()
        viewVisibility(dataBinding.idAnyListen.root, !isVisibility)
        if (isVisibility) {
            return
        }
        val topice = postsHeadViewModelHelp!!.anyTabsPair!!
        val dataSize_fix = 2
        val idViewpageTab = dataBinding.idAnyListen.idViewpageTab
        val idViewpageCard = dataBinding.idAnyListen.idViewpage

        // Read before the first-setup branch resets `tabsIndex` to 0. The local value is used only
        // in the later-call branch.
        val tabsIndex = postsHeadViewModelHelp.tabsIndex
        val stateIndex = Ref.IntRef()

        // First call: resets the tab index, sets up the card pager, installs a per-page transform
        // and builds a two-type adapter. Type 0 is a card and type 1 is a text page, and the item
        // count and item lookup are supplied by separate objects.
        if (idViewpageCard.adapter == null) {
            postsHeadViewModelHelp.plusActionStateFlag(1)
            postsHeadViewModelHelp.tabsIndex = 0
            idViewpageCard.minimumHeight = ScreenUtil.getDp(80)
            idViewpageCard.offscreenPageLimit = 2
            (dataBinding.idAnyListen.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.rightMargin = ScreenUtil.getDp(22)
            }

            val anyListenPageCount = AnyListenBusinessItemCount(idViewpageCard)

            val ItemViewPagerPaddingStart = ScreenUtil.getDp(16)
            val unitMove = ScreenUtil.getDp(36)

            // Offsets each page by its role, read from the Pair tag on `id_root_layout`, using
            // `maxMove` = 0.76 × parent width. Worked example with padding 48px and parent width
            // 1000px: a page without that view, at position 0, moves by −(48−760)×1 = 712px.
            idViewpageCard.setPageTransformer { page, position ->
                val pageWidth = (page.parent as ViewGroup).width
                val maxMove = pageWidth * 0.76f
                val tagJoin = page.findViewById<View>(R.id.id_root_layout)
                if (tagJoin == null) {
                    page.translationX = -(ItemViewPagerPaddingStart - maxMove) * (1 - position)
                    return@setPageTransformer
                } else {
                    (tagJoin.tag as? Pair<*, *>)?.let {
                        // The last page is the one whose tag equals the item count minus
                        // `dataSize_fix`. With a count of 10 that is tag 8. At position −0.5 and
                        // parent width 1000px it moves by 380−48 = 332px.
                        if (it.second == anyListenPageCount() - dataSize_fix) {
                            //最后一页
                            if (position < 0) page.translationX = -maxMove * position - ItemViewPagerPaddingStart
                            else page.translationX = -unitMove * position
                            return@setPageTransformer
                        }
                    }

                    (tagJoin.tag as? Pair<*, *>)?.let {
                        // The first page shifts by half the start padding, in proportion to
                        // position + 1, while it is at or left of centre.
                        if (it.second == 0) {
                            //第一页
                            if (position <= 0)  page.translationX = -unitMove * position - (position + 1) * ItemViewPagerPaddingStart/2
                            else                page.translationX =  -unitMove * position
                            return@setPageTransformer
                        }
                    }

                    (tagJoin.tag as? Pair<*, *>)?.let {
                        if (it.second == 1) {
                            //第二页
                            if (position >= 0) page.translationX =  -unitMove * position  - position * ItemViewPagerPaddingStart/2
                            else               page.translationX = -unitMove * position
                            return@setPageTransformer
                        }
                    }

                    //中间页
                    page.translationX = -unitMove * position
                }
            }


            // A single shared placeholder item is handed to the item-lookup object.
            val tagIMakeInfo = HeartCommunityPostsInfo()
            var itemAdapter = ExtensionCoreMethod.adapter(SourceImpl<HeartCommunityPostsInfo>(),
                            AnyListenIsLastPage(idViewpageCard),
                ).plusAll(0, ItemAnyListenCardBinding::class.java, AnyListenCardInit, AnyListenCardBind(business, this@CommunityPostsHeadBusiness)).let {
                    it.plusAll(1, ItemText2Binding::class.java, AnyListenTextSizeInit, AnyListenEmptyPageBind, false)
                }.let {
                    it.setItemCountMethod(AnyListenPageCount)
                }.let {
                    it.setItemMethod(AnyListenPageItem(tagIMakeInfo))
                }

            // The page callback is registered before the adapter is set.
            idViewpageCard.registerOnPageChangeCallback(AnyListenCardPageCallback(postsHeadViewModelHelp, this@CommunityPostsHeadBusiness, idViewpageCard, topice))
            idViewpageCard.adapter = itemAdapter
        } else {
            // Later call after a tab switch: records the switch and replaces the card data with
            // the selected tab's loaded data.
            if (postsHeadViewModelHelp.lastTabsIndex != tabsIndex) {
                postsHeadViewModelHelp.lastTabsIndex = tabsIndex
                (idViewpageCard.adapter as? ListSetAdapter<HeartCommunityPostsInfo>)?.changeData(topice[tabsIndex].pageLoader.realData())
                handlerAnyListenPageCardNotufy(idViewpageCard)
            } else {
                val currentTabSize = topice[tabsIndex].pageLoader.realData().size
                val itmeSize = (idViewpageCard.adapter as? ListSetAdapter<AnyListenInfo>)?.realData()?.size ?: 0
                // Data is replaced when the loaded size differs from the adapter's size or when a
                // refresh is flagged. A pending refresh flag is cleared here, and the pager jumps
                // to the first page without animation if it has items.
                if (currentTabSize!=itmeSize || postsHeadViewModelHelp.refreShAnyTabsFlag == 1) {
                    if (postsHeadViewModelHelp.refreShAnyTabsFlag == 1) {
                        postsHeadViewModelHelp.plusActionStateFlag(1)
                        postsHeadViewModelHelp.refreShAnyTabsFlag = 0
                        if ((idViewpageCard.adapter?.itemCount ?: 0)  > 0) {
                            idViewpageCard.setCurrentItem(0, false)
                        }
                    }
                    (idViewpageCard.adapter as? ListSetAdapter<HeartCommunityPostsInfo>)?.changeData(topice[tabsIndex].pageLoader.realData())
                    handlerAnyListenPageCardNotufy(idViewpageCard)
                } else {
                    // When the data is unchanged, the cards are still re-notified, but only if the
                    // adapter exposes a list.
                    val dataList = (idViewpageCard.adapter as? ListSetAdapter<AnyListenInfo>)?.list
                    if ( dataList != null) {
                        handlerAnyListenPageCardNotufy(idViewpageCard)
                    }
                }
            }
        }

        // The tab parent's tag caches the dark-mode state the background was built for. The
        // background is rebuilt, and the result is true, when there is no tag yet or the mode has
        // changed. Rebuilding needs a non-null holder activity, because `!!` throws otherwise.
        val hasNotifyPageCardMax = dataBinding.idAnyListen.idTabParent.tag?.let {
            if (it != ExtensionCoreMethod.isHeatDarkMode()) {
                dataBinding.idAnyListen.idTabParent.tag = ExtensionCoreMethod.isHeatDarkMode()
                dataBinding.idAnyListen.idTabParent.background = DrawableLine(postsItemPage.coLifeCycle.holderActivity!!)
                true
            } else false
        } ?: let {
            dataBinding.idAnyListen.idTabParent.tag = ExtensionCoreMethod.isHeatDarkMode()
            dataBinding.idAnyListen.idTabParent.background = DrawableLine(postsItemPage.coLifeCycle.holderActivity!!)
            true
        }

        // A mutable flag that starts as true and is shared with the tab callback through the Ref
        // wrapper.
        val tabInitFlag = Ref.BooleanRef()
        tabInitFlag.element = true
        // First call: sets up the tab pager with a callback that holds the business only weakly,
        // plus an optional vibrator, which is null if the service lookup fails.
        if (idViewpageTab.adapter == null) {
            val vibration = dataBinding.root.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            idViewpageTab.offscreenPageLimit = 2
            val ItemViewTabPagerMoveUnit = ScreenUtil.getDp(6)
            idViewpageTab.registerOnPageChangeCallback(AnyListenTabsPageCallback(WeakReference(business),
                idViewpageCard,
                idViewpageTab,
                topice,
                postsHeadViewModelHelp,
                this@CommunityPostsHeadBusiness,
                stateIndex,
                ItemViewTabPagerMoveUnit, tabInitFlag, vibration))
            // The adapter gets its own copy of the tab list as its data, together with the
            // original list.
            idViewpageTab.adapter = AnyListenTabsAdapter(arrayListOf<AnyListenInfo>().also {
                for (at in topice) {
                    it.add(at)
                }
            }, topice).plusAll(ItemText2Binding::class.java, AnyListenTextSizeInit, AnyListenTabBinder(idViewpageTab, topice), false)

            // The tab pager starts at this fixed position without smooth scrolling. The page
            // transformer is installed afterwards.
            idViewpageTab.setCurrentItem(1073741820, false)
            // Worked example: a page 200px wide at position 1 moves by −200×0.63 = −126px, so
            // neighbouring tabs overlap toward the centre.
            idViewpageTab.setPageTransformer { page, position ->
                page.translationX = page.width * 0.63f * -position
            }
        } else if (hasNotifyPageCardMax) {
            // On later calls the tabs are redrawn only when the dark-mode check above rebuilt the
            // background.
            idViewpageTab.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Debounces card refreshes. Any pending message with the same token is dropped before a new
     * one is posted with a 150 ms delay, so several calls within 150 ms end in a single
     * `notifyDataSetChanged`.
     */
    private fun handlerAnyListenPageCardNotufy(viewPagerCarks: ViewPager2) {
        handler.removeCallbacksAndMessages(anyListenBusiness_TOKEN)
        handler.sendMessageDelayed(Message.obtain(handler) {
            viewPagerCarks.adapter?.notifyDataSetChanged()
        }.apply { obj = anyListenBusiness_TOKEN }, 150L)
    }

    companion object {
        const val TAG = "PostsHead"
        const val onPageSelectedMusic_TOKEN = "onPageSelectedMusic"
        /**
         * These pixel sizes are computed once, when the companion object is first used.
         */
        val _304dp = ScreenUtil.getDp(304)
        val _206dp = ScreenUtil.getDp(206)

        val _6dp = ScreenUtil.getDp(6)
    }

    /**
     * Binds the featured posts bean and its "more" click, then shows or hides the featured list
     * depending on whether it has items.
     */
    internal fun editSelectedBusiness(dataBinding: LayoutCommunityRecommendPostsTopHeadBinding, client: IRefreshViewClient, business: PostsEngineBusiness, postsHeadViewModelHelp: PostsHeadViewModelHelp?) {
        postsHeadViewModelHelp?.mCommunitiesRecommendsFeatured?.let {
            dataBinding.bianjijingxuanBean = it
        }
        val topice = postsHeadViewModelHelp?.mCommunitiesRecommendsFeatured?.list

        //全部 点击
        dataBinding.idLookMoreHotPostsTv.setOnClickListener { view ->
            postsHeadViewModelHelp?.mCommunitiesRecommendsFeatured?.let { more ->
                ExtensionCoreMethod.startActivityByFunction(ExtensionCommon.safeGetBaseContext(view), more)
            }
        }

        val isVisibility = topice.isNullOrEmpty()
        viewVisibility(dataBinding.idRecommendPostsRecycleview, !isVisibility)

        if (isVisibility) {
            return
        }

        // On first setup the adapter gets a fresh ArrayList copy of the list, and change
        // animations are turned off for item updates. Later calls hand the current list to the
        // existing adapter and notify it.
        if (dataBinding.idRecommendPostsRecycleview.adapter == null && !topice.isNullOrEmpty()) {
            val imakeData = ArrayList<HeartCommunityPostsInfo>()
            imakeData.addAll(topice)
            (dataBinding.idRecommendPostsRecycleview.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            ExtensionCoreMethod.linearLayoutManager(dataBinding.idRecommendPostsRecycleview,
                make = EditSelectedAdapterProvider(imakeData, this))
        } else {
            topice?.let {
                (dataBinding.idRecommendPostsRecycleview.adapter as? ListSetAdapter<HeartCommunityPostsInfo>)?.changeData(it)
            }
            dataBinding.idRecommendPostsRecycleview.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shows the horizontal module list only when modules exist. On later calls the adapter data is
     * replaced only when the refresh flag is 1; otherwise the adapter is just notified.
     */
    internal fun composeiteSelectBusiness(dataBinding: LayoutCommunityRecommendPostsTopHeadBinding, client: IRefreshViewClient, business: PostsEngineBusiness, postsHeadViewModelHelp: PostsHeadViewModelHelp?) {
        val list = postsHeadViewModelHelp?.mCommunitiesModuleInfos
        val isEmpty = list.isNullOrEmpty()
        viewVisibility(dataBinding.idCompositeRecommendRecyclerView, !isEmpty)
        if (isEmpty) return
        // Asserts non-null here, which lets `list` be used as non-null below.
        list!!

        if (dataBinding.idCompositeRecommendRecyclerView.adapter == null) {
            // Gap passed to the decoration, equal to twice `_6dp`.
            val unit = _6dp * 2
            val vfCreate = ComposeiteSelectBusinessViewCreate
            val vfBind = ComposeiteSelectBusinessViewBind

            // The decoration is added only on first setup, so repeated calls do not stack extra
            // spacing.
            dataBinding.idCompositeRecommendRecyclerView.addItemDecoration(CompositeSelectItemDecoration(unit))
            Log.i(TAG, "composeiteSelectBusiness: topice.size = ${list.size}")
            ExtensionCoreMethod.linearLayoutManager(dataBinding.idCompositeRecommendRecyclerView,
                LinearLayoutManager.HORIZONTAL,
                CompositeSelectAdapterProvider(list, vfCreate, vfBind, postsHeadViewModelHelp, this@CommunityPostsHeadBusiness))
        } else {
            if (postsHeadViewModelHelp?.refreshCommunitiesModuleFlag == 1) {
                // Sets this field to 0b111 (7) and clears the refresh flag before the data swap.
                postsHeadViewModelHelp!!.isNeed_4_Refresh = 0b111
                postsHeadViewModelHelp.refreshCommunitiesModuleFlag = 0
                (dataBinding.idCompositeRecommendRecyclerView.adapter as? ListSetAdapter<CommunitiesModuleInfo>)?.changeData(list)
                dataBinding.idCompositeRecommendRecyclerView.adapter?.notifyDataSetChanged()
            } else {
                dataBinding.idCompositeRecommendRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Binds the playlist block from the paged loader's current data, using an empty list when the
     * loader or the helper is missing.
     */
    fun wonderfulMusicListBusiness(dataBinding: LayoutCommunityRecommendPostsTopHeadBinding, client: IRefreshViewClient, business: PostsEngineBusiness, postsHeadViewModelHelp: PostsHeadViewModelHelp?) {
        val topice = postsHeadViewModelHelp?.playlistsRecommendsPageLoad?.realData() ?: arrayListOf()
        dataBinding.moreBean = postsHeadViewModelHelp?.mPlaylistsRecommendsResponed?.more
        if (dataBinding.idMusicListRecommedRecyclerView.adapter == null) {
            // The click listener and the list's visibility are set only on first setup. Later
            // calls keep the visibility as it is and only replace the data and notify.
            dataBinding.idLookMoreMusicPostsTv.setOnClickListener { view ->
                postsHeadViewModelHelp?.mPlaylistsRecommendsResponed?.more?.let { more ->
                    ExtensionCoreMethod.startActivityByFunction(ExtensionCommon.safeGetBaseContext(view), more)
                }
            }

            val isVisibility = topice.isEmpty()
            viewVisibility(dataBinding.idMusicListRecommedRecyclerView, !isVisibility)
            if (isVisibility) {
                return
            }
            val ST_Img = ScreenUtil.getDp(22)
            val ITEM_IMG = ScreenUtil.getDp(34)

            // Decoration and layout manager are attached only once, because this branch runs only
            // while the list has no adapter.
            dataBinding.idMusicListRecommedRecyclerView.addItemDecoration(WonderfulMusicListItemDecoration())
            ExtensionCoreMethod.linearLayoutManager(dataBinding.idMusicListRecommedRecyclerView,
                LinearLayoutManager.HORIZONTAL,
                WonderfulMusicListAdapterProvider(topice))
        } else {
            (dataBinding.idMusicListRecommedRecyclerView.adapter as? ListSetAdapter<PlaylistsRecommendsResponed.PlaysBean>)?.changeData(topice)
            dataBinding.idMusicListRecommedRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

}
