/*
 * Runs a home tab screen made of five modules inside a pull-to-refresh layout: a header card, a
 * music category pager, a horizontally paged zen mode list, an evaluation list and a baby card
 * benefits list. initView finds every view and wires each module once, and setData then calls
 * refresh, which starts one presenter request per module and fills that module's shared Items list
 * or view in its callback. Broadcast receivers registered in onCreate re-run refresh or update
 * single modules, but only after isDataLoaded shows the first load has run. A JumpResult kept in
 * the arguments selects a music category once the category list arrives.
 */
package com.fenroren.babyzone.home.ui.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.babyzone.R
import com.fenroren.babyzone.databinding.BabyZoneBabyCardInterestsHomeItemBinding
import com.fenroren.babyzone.databinding.BabyZoneEvaluationHomeItemBinding
import com.fenroren.babyzone.home.item.BabyZenModeHomeViewBinder
import com.fenroren.babyzone.home.model.BabyCardInterestsModel
import com.fenroren.babyzone.home.model.BabyEvaluationModel
import com.fenroren.babyzone.home.model.BabyZenModeModel
import com.fenroren.babyzone.home.model.BabyZoneHeaderZenModeInfoModel
import com.fenroren.babyzone.home.presenter.BabyZoneHomePresenter
import com.fenroren.babyzone.home.util.BabyZoneBuriedPointUtil
import com.fenroren.babyzone.home.util.BabyZoneHeaderSpUtil
import com.fenroren.commonlib.ExtensionCommon
import com.fenroren.commonlib.api.ApiHost
import com.fenroren.commonlib.base.BaseFragment
import com.fenroren.commonlib.base.DataBindingViewHolder
import com.fenroren.commonlib.listener.DelayOnClickListener
import com.fenroren.commonlib.muduleservice.MainModuleService.JumpResult
import com.fenroren.commonlib.muduleservice.baby.BabyMusicCategory
import com.fenroren.commonlib.muduleservice.home.IHomeTabOwner
import com.fenroren.commonlib.muduleservice.home.enums.HomeTab
import com.fenroren.commonlib.muduleservice.home.util.HomeTabDataHelper
import com.fenroren.commonlib.muduleservice.home.util.HomeTabSpUtil
import com.fenroren.commonlib.muduleservice.home.widget.HomeTabLayout
import com.fenroren.commonlib.muduleservice.home.widget.refresh.HomeBottomRefreshFooter
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.utils.AppBroadcastManager
import com.fenroren.commonlib.utils.BabyZoneThemeHelper
import com.fenroren.commonlib.utils.CoLogger
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.utils.LoginPresenter
import com.fenroren.commonlib.utils.NetUtils
import com.fenroren.commonlib.utils.RecyclerViewHorizontalScrollHelper
import com.fenroren.commonlib.utils.StatusBarUtils
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.commonlib.view.titlebar.TitleView
import com.fenroren.kt.ext.appContext
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.loadResImage
import com.fenroren.kt.ext.loadUrlImage
import com.fenroren.kt.ext.loadUrlImageToCorner
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setTextWithDefault
import com.fenroren.kt.ext.setVisible
import com.cosleeplib.listlayout.multitype.Items
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs
import me.drakeet.multitype.MultiTypeAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Acts as an IHomeTabOwner, so the host screen drives it through bindHomeViewPager, selectHomeTab,
 * changeTabTheme and handleJumpResult, and any of these may arrive before this fragment's view
 * exists.
 */
class BabyZoneHomeFragment : BaseFragment(), IHomeTabOwner {
    /**
     * Stays null until bindHomeViewPager is called. It is read only in setupTabLayout, so a pager
     * passed after the view is built is stored but never bound to the tab layout.
     */
    private var vHomeViewPager: ViewPager? = null

    private lateinit var vRoot: View
    private lateinit var vCoordinatorLayout: CoordinatorLayout
    private lateinit var vAppBarLayout: AppBarLayout

    private lateinit var vFakeStatusBar: View
    private lateinit var vTitleBarBg: View
    private lateinit var vTitleView: TitleView
    private lateinit var vHomeTabLayout: HomeTabLayout

    private lateinit var vRefreshLayout: SmartRefreshLayout
    private lateinit var vContentScrollView: NestedScrollView

    private lateinit var vHeaderModuleLayout: View
    private lateinit var vHeaderImage: ImageView
    private lateinit var vHeaderMask: ImageView
    private lateinit var vHeaderPlayBtn: ImageView

    private lateinit var vMusicCategoryIndicator: MagicIndicator
    /**
     * Internal so that code outside this class in the module can reach it. handleJumpResult checks
     * isInitialized before touching it, because a jump can arrive before findView has run.
     */
    internal lateinit var vMusicCategoryViewPager: ViewPager

    internal lateinit var vZenModeModuleLayout: View
    private lateinit var vZenModeModuleList: RecyclerView

    private lateinit var vBabyEvaluationModuleLayout: View
    private lateinit var vBabyEvaluationModuleMore: RoundCornerRelativeLayout
    private lateinit var vBabyEvaluationModuleList: RecyclerView

    private lateinit var vBabyCardInterestsLayout: View
    private lateinit var vBabyCardInterestsBg: View
    private lateinit var vBabyCardInterestsList: RecyclerView
    private lateinit var vPayBabyCardBtn: RoundCornerRelativeLayout
    private lateinit var vPayBabyCardBtnShadow: View

    /**
     * Made anew with each view, as a view can have only one parent layout.
     */
    private lateinit var mRefreshFooter: HomeBottomRefreshFooter

    /**
     * Holds the last header info that was rendered. loadHeader renders it again instead of reading
     * the cache or the network, and a header click reads its id and name.
     */
    private var mBabyZoneHeaderZenModeInfoModel: BabyZoneHeaderZenModeInfoModel? = null

    /**
     * The same list instance is handed to the indicator's navigator adapter, so clearing and
     * refilling it in loadBabyMusic changes what getCount and getTitleView return after the next
     * notifyDataSetChanged.
     */
    internal val mMusicCategoryTabs: MutableList<BabyMusicCategory> = mutableListOf()
    /**
     * Built on first access, which happens in setupMusicCategory. It receives this fragment and
     * the child fragment manager, so its pages are child fragments of this screen.
     */
    private val mMusicCategoryViewPagerAdapter by lazy { MusicCategoryPagerAdapter(this, childFragmentManager) }

    /**
     * Built without locking on first use and kept for the fragment's lifetime, so every load goes
     * through the same presenter instance.
     */
    private val mBabyZoneHomePresenter by lazy(LazyThreadSafetyMode.NONE) { BabyZoneHomePresenter() }

    /**
     * Shared between the adapter and the zen mode binder. fetchBabyZenModeData clears it only for
     * the first page and appends to it for later pages.
     */
    internal val mZenModeModuleListItems = Items()
    internal val mZenModeModuleListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MultiTypeAdapter(mZenModeModuleListItems).apply {
            // On a card click the binder hands back the model. The click is dropped unless both id
            // and name are non-null, and the id is narrowed with toInt for the route's int extra.
            register(BabyZenModeModel::class.java, BabyZenModeHomeViewBinder(mZenModeModuleListItems) { model: BabyZenModeModel ->
                val id = model.id
                val name = model.name
                if (id != null && name != null) {
                    goBabyZenMode(id.toInt(), name)
                }
            })
        }
    }

    /**
     * Reports when the horizontal zen mode list can no longer scroll right, and setupZenModeModule
     * turns that into a next-page load.
     */
    private val mZenModeModuleListScrollHelper = RecyclerViewHorizontalScrollHelper()
    /**
     * The last zen mode page that returned items, starting at FIRST_PAGE (0). It moves forward
     * only on a non-empty page, so after an empty page the next scroll asks for the same page
     * number again.
     */
    internal var mCurrentPageZenModeModule = FIRST_PAGE

    private val mBabyEvaluationListItems = Items()

    private val mBabyCardInterestsListItems = Items()

    /**
     * Stays false until refresh has run once. The receivers are registered in onCreate, before any
     * lateinit view is set, so they return early while this is false to avoid reading
     * uninitialized views.
     */
    private var isDataLoaded = false

    /**
     * Receivers are tied to the fragment's lifetime, not the view's: registered here and removed
     * in onDestroy. The receiver properties are built during construction, so they already exist
     * when this runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The login receiver goes through LoginPresenter with the application context, unlike the
        // others, which use AppBroadcastManager with an action string.
        LoginPresenter.registerOnLoginSuccess(appContext, onLoginSuccessReceiver)
        AppBroadcastManager.register(onHeaderZenModeInfoUpdateReceiver, "action_update_baby_zone_header_zen_mode_info")
        AppBroadcastManager.register(onPayResultReceiver, "action_pay_result")
        AppBroadcastManager.register(onUserInfoUpdateReceiver, UserInfoRepository.ACTION_PROCESS_UPDATE)
        AppBroadcastManager.register(onRetryLoadBabyMusic, "action_retry_load_baby_music")
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginPresenter.unRegisterOnLoginSuccess(appContext, onLoginSuccessReceiver)
        AppBroadcastManager.unregister(onHeaderZenModeInfoUpdateReceiver)
        AppBroadcastManager.unregister(onPayResultReceiver)
        AppBroadcastManager.unregister(onUserInfoUpdateReceiver)
        AppBroadcastManager.unregister(onRetryLoadBabyMusic)
    }

    /**
     * Reloads every module after a login, once the first load has happened.
     */
    private val onLoginSuccessReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isDataLoaded) {
                return
            }
            refresh()
        }
    }

    private val onHeaderZenModeInfoUpdateReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (!isDataLoaded) {
                return
            }
            // Ignores a broadcast whose extra is missing or is not a
            // BabyZoneHeaderZenModeInfoModel. A valid one replaces the header in memory and
            // repaints it without any request.
            val obj = intent?.getSerializableExtra("key_baby_zone_header_zen_mode_info") ?: return
            (obj as? BabyZoneHeaderZenModeInfoModel)?.let {
                updateHeaderInfo(it)
            }
        }
    }

    /**
     * Reloads every module after a payment result, for example so the baby card benefits module
     * can hide once the user has become VIP.
     */
    private val onPayResultReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (!isDataLoaded) {
                return
            }
            refresh()
        }
    }

    private val onUserInfoUpdateReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (!isDataLoaded) {
                return
            }
            // Runs for any user info update, login and logout alike. The home tab reset below
            // happens only for a non-null intent while logged out.
            refresh()
            if (intent != null && !UserInfoRepository.instance().isLogin()) {
                // 退出登录的时候，重置一下首页设定标记
                checkIsNeedResetSetupHomeTabDing()
            }
        }
    }

    private val onRetryLoadBabyMusic = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (!isDataLoaded) {
                return
            }
            // Passes isNeedCache as true only when there is no connection, so a retry with the
            // device offline asks the presenter for cached categories.
            val isNeedCache = !NetUtils.isConnected(context)
            loadBabyMusic(isNeedCache)
        }
    }

    override fun initLayoutResId(): Int {
        return R.layout.baby_zone_home_fragment
    }

    /**
     * Because this is true, setData runs from initData and not from initView. Both methods check
     * the same flag, so only one of the two paths calls setData.
     */
    override fun isLazy() = true

    override fun initView(view: View) {
        findView(view)
        bindView()
        if (!isLazy()) {
            setData()
        }
    }

    override fun initData() {
        super.initData()
        if (isLazy()) {
            setData()
        }
    }

    /**
     * Handles the result of the setup home page screen opened by goSetupHomePage with code 1000.
     * On RESULT_OK the default tab may have changed, so title icon 1 is drawn again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE_SETUP_HOME_PAGE && resultCode == Activity.RESULT_OK) {
            renderSetupHomeTabDing()
        }
    }

    /**
     * Must run before any other method here, since every view field is lateinit and is first
     * assigned here from baby_zone_home_fragment.
     */
    private fun findView(view: View) {
        vRoot = view.findViewById(R.id.root)
        vCoordinatorLayout = view.findViewById(R.id.coordinator_layout)
        vAppBarLayout = view.findViewById(R.id.app_bar_layout)
        vFakeStatusBar = view.findViewById(R.id.fake_status_bar)
        vTitleBarBg = view.findViewById(R.id.title_bar_bg)
        vTitleView = view.findViewById(R.id.title_view)
        vHomeTabLayout = view.findViewById(R.id.home_tab_layout)
        vRefreshLayout = view.findViewById(R.id.refresh_layout)
        vContentScrollView = view.findViewById(R.id.content_scroll_view)
        vHeaderModuleLayout = view.findViewById(R.id.header_module_layout)
        vHeaderImage = view.findViewById(R.id.header_image)
        vHeaderMask = view.findViewById(R.id.header_mask)
        vHeaderPlayBtn = view.findViewById(R.id.header_play_btn)
        vMusicCategoryIndicator = view.findViewById(R.id.music_category_indicator)
        vMusicCategoryViewPager = view.findViewById(R.id.music_category_view_pager)
        vZenModeModuleLayout = view.findViewById(R.id.baby_zone_zen_mode_module_layout)
        vZenModeModuleList = view.findViewById(R.id.baby_zone_zen_mode_module_list)
        vBabyEvaluationModuleLayout = view.findViewById(R.id.baby_evaluation_module_layout)
        vBabyEvaluationModuleMore = view.findViewById(R.id.baby_evaluation_module_more)
        vBabyEvaluationModuleList = view.findViewById(R.id.baby_evaluation_module_list)
        vBabyCardInterestsLayout = view.findViewById(R.id.baby_card_interests_layout)
        vBabyCardInterestsBg = view.findViewById(R.id.baby_card_interests_bg)
        vBabyCardInterestsList = view.findViewById(R.id.baby_card_interests_list)
        vPayBabyCardBtn = view.findViewById(R.id.pay_baby_card_btn)
        vPayBabyCardBtnShadow = view.findViewById(R.id.baby_card_interests_btn_shadow)
    }

    /**
     * Runs before setData on both paths. loadBabyMusic's success callback calls
     * notifyDataSetChanged on the indicator's navigator, which exists only after
     * setupMusicCategory has set it.
     */
    private fun bindView() {
        setupTheme()
        setupStatusBar()
        setupTitleBar()
        setupTabLayout()
        setupRefreshLayout()
        setupHeader()
        setupMusicCategory()
        setupZenModeModule()
        setupBabyEvaluation()
        setupBabyCardInterests()
    }

    /**
     * The first load of each view asks for cached music categories. Pull-to-refresh and broadcasts
     * call refresh with its default of false.
     */
    private fun setData() {
        refreshUseCache()
    }

    private fun refreshUseCache() {
        refresh(true)
    }

    /**
     * Starts the header, music, zen mode, evaluation and card benefit loads one after another.
     * finishRefresh is called right after these calls return, not from their callbacks, so the
     * spinner can stop before the data arrives.
     */
    private fun refresh(isNeedCache: Boolean = false) {
        loadHeader()
        loadBabyMusic(isNeedCache = isNeedCache)
        refreshBabyZenModeData()
        loadBabyEvaluationData()
        loadBabyCardInterestsData()
        vRefreshLayout.finishRefresh()
        isDataLoaded = true
    }

    /**
     * The theme callback repaints the root, the title bar background and the header mask tint with
     * the theme color. The observer removes the callback on the view's ON_DESTROY so the helper
     * does not keep a callback that points at destroyed views.
     */
    private fun setupTheme() {
        val themeCallback = BabyZoneThemeHelper.OnThemeChangeCallback { color, _ ->
            vRoot.setBackgroundColor(color)
            vTitleBarBg.setBackgroundColor(color)
            vHeaderMask.setColorFilter(color)
        }
        viewLifecycleOwner.lifecycle.addObserver(object: LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself as well, so it fires only once for each view.
                    viewLifecycleOwner.lifecycle.removeObserver(this)
                    BabyZoneThemeHelper.removeOnThemeChangeCallback(themeCallback)
                }
            }
        })
        BabyZoneThemeHelper.addOnThemeChangeCallback(themeCallback)
    }

    /**
     * Sizes the placeholder view to the real status bar height so content starts below the status
     * bar. Nothing changes when the view has no layout params.
     */
    private fun setupStatusBar() {
        vFakeStatusBar.layoutParams?.let {
            it.height = StatusBarUtils.getStatusBarHeight(context)
            vFakeStatusBar.layoutParams = it
        }
    }

    /**
     * Icon 1 shows whether this screen can still be made the default home tab and opens the setup
     * page, and icons 2 and 3 open the play history and favourites routes through ARouter.
     */
    private fun setupTitleBar() {
        renderSetupHomeTabDing()
        vTitleView.setIcon1OnClickListener(DelayOnClickListener {
            goSetupHomePage()
        })

        vTitleView.setIcon2("&#xe622;")
        vTitleView.setIcon2OnClickListener(DelayOnClickListener {
            ARouter.getInstance().build("/mys/playhistory").navigation()
        })

        vTitleView.setIcon3("&#xe625;")
        vTitleView.setIcon3OnClickListener(DelayOnClickListener {
            ARouter.getInstance().build("/mys/favourite").navigation()
        })

        vTitleView.setTitleBarVisibility(View.VISIBLE)

        vTitleView.setDarkMode(true)
    }

    /**
     * HomeTabSpUtil decides whether a reset is due. After a reset the stored default tab has
     * changed, so icon 1 is drawn again to match.
     */
    private fun checkIsNeedResetSetupHomeTabDing() {
        if (HomeTabSpUtil.checkIsNeedReset()) {
            HomeTabSpUtil.resetDefaultSelectHomeTab(appContext)
            renderSetupHomeTabDing()
        }
    }

    /**
     * Returns true whenever the stored default home tab is anything other than BABY_ZONE, that is,
     * when this screen is not yet the default.
     */
    private fun isCanSetHomeTab(): Boolean {
        val defaultSelectHomeTab = HomeTabSpUtil.getDefaultSelectHomeTab(activity)
        return defaultSelectHomeTab != HomeTab.BABY_ZONE
    }

    private fun renderSetupHomeTabDing() {
        vTitleView.setIcon1(if (isCanSetHomeTab()) "&#xe6bd;" else "&#xe6bc;")
    }

    /**
     * Binds to the host pager only if one was passed earlier. A tab position saved by
     * selectHomeTab before the view existed is applied in a post, after the tab layout has been
     * laid out.
     */
    private fun setupTabLayout() {
        vHomeViewPager?.apply {
            vHomeTabLayout.bindViewPager(this)
        }
        vHomeTabLayout.bindTabData(HomeTabDataHelper.getHomeTabInfos(HomeTab.BABY_ZONE))
        // getInt falls back to -1 when the key is missing, so -1 means no pending tab, and the
        // block is skipped only when there are no arguments.
        arguments?.getInt("key_pending_select_tab_position", -1)?.run {
            if (this != -1) {
                vHomeTabLayout.post {
                    vHomeTabLayout.changeTab(this)
                }
            }
        }
    }

    /**
     * Load more is enabled, but its listener at once finishes with no more data, so pulling up
     * only shows the footer's text and icon. Auto load more is off, so reaching the bottom does
     * not trigger it.
     */
    private fun setupRefreshLayout() {
        mRefreshFooter = HomeBottomRefreshFooter(activity)
        mRefreshFooter.apply {
            setFooterTextColor(context.getResColor(R.color.baby_zone_c_a40_FFFFFF))
            setFooterResource("\u54c4\u5b9d\u5b9d\u5165\u7761\uff0c\u5c0f\u7761\u7720\u52a9\u4f60\u4e8b\u534a\u529f\u500d", R.mipmap.baby_zone_baby_home_refresh_footer_icon)
        }
        vRefreshLayout.setEnableRefresh(true)
        vRefreshLayout.setEnableLoadMore(true)
        vRefreshLayout.setEnableAutoLoadMore(false)
        vRefreshLayout.setRefreshFooter(mRefreshFooter)

        vRefreshLayout.setOnRefreshListener {
            refresh()
        }
        vRefreshLayout.setOnLoadMoreListener {
            vRefreshLayout.finishLoadMoreWithNoMoreData()
        }

        // verticalOffset is 0 with the app bar expanded and grows more negative as it collapses.
        // Its absolute value is divided by 250dp in pixels and capped at 1. Example: at 750px for
        // 250dp, an offset of -375 gives alpha 0.5 and -900 gives 1.
        vAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            //修改一下显示的背景透明度
            val percentage = abs(verticalOffset * 1.0f) / BabyZoneHomeFragment.titleBarScrollOffset
            val alpha = when {
                percentage < 0f -> 0f
                percentage > 1f -> 1f
                else -> percentage
            }
            vTitleBarBg.alpha = alpha
        })
    }

    /**
     * A header click uses the last rendered info. It does nothing before any info exists or when
     * the id or name is null, and otherwise opens zen mode with the id narrowed to Int.
     */
    private fun setupHeader() {
        vHeaderModuleLayout.click {
            mBabyZoneHeaderZenModeInfoModel?.let {
                val tabId = it.id ?: return@click
                val title = it.name ?: return@click
                goBabyZenMode(tabId.toInt(), title)
            }
        }
    }

    /**
     * The navigator reads the shared tab list, so later loads only need notifyDataSetChanged.
     * Every page selection also rebuilds the titles, and ViewPagerHelper forwards the pager's
     * scroll and selection events to the indicator.
     */
    private fun setupMusicCategory() {
        vMusicCategoryIndicator.navigator = generatorMusicCategoryIndicatorStyle(mMusicCategoryTabs)
        vMusicCategoryViewPager.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                vMusicCategoryIndicator.navigator.notifyDataSetChanged()
            }
        })
        vMusicCategoryViewPager.adapter = mMusicCategoryViewPagerAdapter
        ViewPagerHelper.bind(vMusicCategoryIndicator, vMusicCategoryViewPager)
    }

    /**
     * scrollPivotX 0.35 keeps the selected title about a third of the way across when the strip
     * scrolls. getIndicator returns null, so only titles are drawn. The height change on
     * vMusicCategoryIndicator needs findView to have run.
     */
    private fun generatorMusicCategoryIndicatorStyle(tabs: List<BabyMusicCategory>): CommonNavigator {
        return CommonNavigator(activity).apply {
            scrollPivotX = 0.35f
            leftPadding = ConverUtils.dp2px(20F)
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabs.size
                }

                // Each title reads tabs[index] when it is created and sets the pager to that same
                // index on a click, so titles and pages line up as long as both use
                // mMusicCategoryTabs.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return SimplePagerTitleView(context).apply {
                        text = tabs[index].name
                        setOnClickListener {
                            vMusicCategoryViewPager.currentItem = index
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    return null
                }
            }
            vMusicCategoryIndicator.layoutParams.height = ConverUtils.dp2px(28F)
            vMusicCategoryIndicator.requestLayout()
        }
    }

    /**
     * A horizontal list that asks for the next page each time the user scrolls it to its right
     * end.
     */
    private fun setupZenModeModule() {
        vZenModeModuleList.adapter = mZenModeModuleListAdapter
        vZenModeModuleList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mZenModeModuleListScrollHelper.attachRecyclerView(vZenModeModuleList, object : RecyclerViewHorizontalScrollHelper.SimpleCallback() {
            override fun onScrolledToRightLimit() {
                super.onScrolledToRightLimit()
                loadMoreBabyZenModeData()
            }
        })
    }

    /**
     * Fold devices, flagged as isTabletScreen, get a two-column grid and other devices a vertical
     * list. Item ids are the positions, and the evaluation list is read straight from
     * mBabyEvaluationListItems, so each load swaps the data and then notifies.
     */
    private fun setupBabyEvaluation() {
        vBabyEvaluationModuleMore.click {
            jumpMoreEvaluation()
        }

        val isTabletScreen = ExtensionCommon.isFoldDevice(requireContext())
        val defaultItemHorizontalSpace = ConverUtils.dp2px(16F)
        vBabyEvaluationModuleList.animation = null
        val babyEvaluationListAdapter = object : RecyclerView.Adapter<DataBindingViewHolder>() {
            init {
                setHasStableIds(true)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
                val dataBindingViewHolder = ExtensionCommon.asDataBindingViewHolder(BabyZoneEvaluationHomeItemBinding.inflate(layoutInflater, parent, false))
                return dataBindingViewHolder
            }

            override fun getItemCount(): Int {
                return mBabyEvaluationListItems.size
            }

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            override fun onBindViewHolder(h: DataBindingViewHolder, position: Int) {
                val item = mBabyEvaluationListItems.get(position) as BabyEvaluationModel
                val dataBinding = h.dataBinding as BabyZoneEvaluationHomeItemBinding

                // The background color is parsed after the view is posted. An unparsable color
                // string is caught and logged, and the background then keeps whatever it had
                // before.
                dataBinding.bg.post {
                    try {
                        val color = Color.parseColor(item.color)
                        dataBinding.bg.setBgColor(color)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                dataBinding.bottomGradualView.post {
                    val context = dataBinding.bottomGradualView.context
                    dataBinding.bottomGradualView.setBgGradientColor(context.getResColor(R.color.baby_zone_c_a0_FFFFFF), context.getResColor(R.color.baby_zone_c_a50_FFFFFF))
                }

                dataBinding.title.setTextWithDefault(item.title)
                dataBinding.subtitle.setTextWithDefault(item.subtitle)

                dataBinding.goEvaluation.click {
                    jumpEvaluationDetail(item)
                }

                dataBinding.image.loadUrlImageToCorner(item.cover, 8f)

                dataBinding.root.click {
                    jumpEvaluationDetail(item)
                }

                // In the two-column grid, even positions are the left column and get a 16dp right
                // margin as the gap. Odd positions set it back to 0 because view holders are
                // recycled. Example: position 0 gets 16dp and position 1 gets 0.
                if (isTabletScreen && position % 2 == 0) {
                    //平板屏幕，需要区分左右
                    (dataBinding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = defaultItemHorizontalSpace
                } else {
                    (dataBinding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = 0
                }

                // Hides the bottom spacer under the last row and shows it on every other row. The
                // list's last row is the last item, and for the grid it uses the last two items;
                // for example, with 4 items, indices 2 and 3 hide it.
                if (!isTabletScreen) {
                    dataBinding.bottomSpace.apply {
                        if (mBabyEvaluationListItems.indexOf(item) == mBabyEvaluationListItems.size - 1) {
                            setGone()
                        } else {
                            setVisible()
                        }
                    }
                } else {
                    dataBinding.bottomSpace.apply {
                        if (mBabyEvaluationListItems.indexOf(item) == mBabyEvaluationListItems.size - 1 || mBabyEvaluationListItems.indexOf(item) == mBabyEvaluationListItems.size - 2) {
                            setGone()
                        } else {
                            setVisible()
                        }
                    }
                }
            }
        }
        vBabyEvaluationModuleList.layoutManager = if (!isTabletScreen) {
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        } else {
            ExtensionCommon.supportGridLayout(2)
        }
        vBabyEvaluationModuleList.adapter = babyEvaluationListAdapter
    }

    /**
     * On fold devices the list gets 14dp horizontal padding, each item's icon container gets 14dp
     * side margins, and the layout is a two-column grid. The pay button shadow is chosen from the
     * dark theme only once, when the view is bound.
     */
    private fun setupBabyCardInterests() {
        val isFoldDevice = ExtensionCommon.isFoldDevice(requireContext())
        val defaultHorizontalSpace = ConverUtils.dp2px(14f)

        if (isFoldDevice) {
            vBabyCardInterestsList.setPadding(defaultHorizontalSpace, vBabyCardInterestsList.paddingTop, defaultHorizontalSpace, vBabyCardInterestsList.paddingBottom)
        }
        vBabyCardInterestsList.animation = null

        val babyCardInterestsListAdapter = object : RecyclerView.Adapter<DataBindingViewHolder>() {
            init {
                setHasStableIds(true)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
                val binding = BabyZoneBabyCardInterestsHomeItemBinding.inflate(layoutInflater, parent, false)
                if (isFoldDevice) {
                    (binding.icon.parent as? ViewGroup)?.layoutParams?.let { parentLp->
                        (parentLp as? ViewGroup.MarginLayoutParams)?.apply {
                            leftMargin = defaultHorizontalSpace
                            rightMargin = defaultHorizontalSpace
                        }
                    }
                }
                val dataBindingViewHolder = ExtensionCommon.asDataBindingViewHolder(binding)
                return dataBindingViewHolder
            }

            override fun getItemCount(): Int {
                return mBabyCardInterestsListItems.size
            }

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            override fun onBindViewHolder(h: DataBindingViewHolder, position: Int) {
                val item = mBabyCardInterestsListItems.get(position) as BabyCardInterestsModel
                val dataBinding = h.dataBinding as BabyZoneBabyCardInterestsHomeItemBinding
                // On other devices the top spacer is hidden only above the first item, so the list
                // starts flush. On fold devices the spacer keeps its layout default.
                dataBinding.topSpace.apply {
                    if (!isFoldDevice) {
                        if (mBabyCardInterestsListItems.indexOf(item) == 0) {
                            setGone()
                        } else {
                            setVisible()
                        }
                    }
                }
                dataBinding.icon.loadResImage(item.iconResId)
                dataBinding.title.setTextWithDefault(item.title)
                dataBinding.desc.setTextWithDefault(item.desc)
            }
        }
        vBabyCardInterestsList.layoutManager = if (!isFoldDevice) {
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        } else {
            ExtensionCommon.supportGridLayout(2)
        }
        vBabyCardInterestsList.adapter = babyCardInterestsListAdapter

        vPayBabyCardBtn.click {
            goVipCenterAndSelectBabyCardTab()
        }

        if (DarkThemeUtils.isDark()) {
            vPayBabyCardBtnShadow.setGone()
        } else {
            vPayBabyCardBtnShadow.setVisible()
        }
    }

    /**
     * Looks in three places in order: the model already in memory, then BabyZoneHeaderSpUtil's
     * stored info, and only when both are missing the presenter. Once a stored copy exists,
     * refresh never asks the presenter for the header, and newer info arrives only through the
     * header broadcast.
     */
    private fun loadHeader() {
        mBabyZoneHeaderZenModeInfoModel?.let { cacheData ->
            updateHeaderInfo(cacheData)
        } ?: run {
            // 是否有缓存
            val headerZenModeInfo =
                BabyZoneHeaderSpUtil.getBabyZoneHeaderZenModeInfo(
                    appContext
                )
            if (headerZenModeInfo == null) {
                mBabyZoneHomePresenter.getBabyZoneHeaderZenModeInfo(
                    this,
                    onSuccess = {
                        updateHeaderInfo(it)
                    },
                    onError = {
                        it.printStackTrace()
                    }
                )
            } else {
                updateHeaderInfo(headerZenModeInfo)
            }
        }
    }

    /**
     * Shared by loadHeader and the header broadcast receiver, so both keep the in-memory model and
     * the screen in step.
     */
    private fun updateHeaderInfo(infoModel: BabyZoneHeaderZenModeInfoModel) {
        this.mBabyZoneHeaderZenModeInfoModel = infoModel
        renderHeader(infoModel)
    }

    /**
     * Does nothing while the fragment has no context. The image is baby_cover_mob if it is
     * non-empty, else bg_img, else "". The theme color is color_bg if it is non-empty, else
     * color_bigcard, else "". Example: with an empty color_bg and color_bigcard set, color_bigcard
     * is used.
     */
    private fun renderHeader(infoModel: BabyZoneHeaderZenModeInfoModel) {
        context?.let {
            val bgImg = if (TextUtils.isEmpty(infoModel.baby_cover_mob)) {
                if (TextUtils.isEmpty(infoModel.bg_img)) "" else infoModel.bg_img
            } else {
                infoModel.baby_cover_mob
            }?:""
            vHeaderModuleLayout.setVisible()
            vHeaderImage.loadUrlImage(bgImg)
            vHeaderPlayBtn.setVisible()
            BabyZoneThemeHelper.updateBabyZoneThemeColor(
                it,
                if (TextUtils.isEmpty(infoModel.color_bg)) (infoModel.color_bigcard ?: "") else infoModel.color_bg
            )
        }
    }

    /**
     * On success the old page fragments are removed before the tab list is replaced, so the pager
     * does not keep pages for categories that are gone. offscreenPageLimit equals the tab count,
     * so every category page stays alive. A pending jump is then applied, and without one page 0
     * is selected.
     */
    private fun loadBabyMusic(isNeedCache: Boolean = false) {
        mBabyZoneHomePresenter.getBabyMusicCategoryList(
            this,
            isNeedCache = isNeedCache,
            onSuccess = {
                mMusicCategoryViewPagerAdapter.removeAllItemFragment()

                mMusicCategoryTabs.clear()
                mMusicCategoryTabs.addAll(it)

                vMusicCategoryIndicator.navigator.notifyDataSetChanged()

                mMusicCategoryViewPagerAdapter.notifyDataSetChanged()
                vMusicCategoryViewPager.offscreenPageLimit = mMusicCategoryTabs.size

                getJumpResult()?.let {
                    handleBabyMusicCategoryJumpResult(it)
                } ?: run {
                    vMusicCategoryViewPager.setCurrentItem(FIRST_PAGE, false)
                }
            },
            onError = {
                it.printStackTrace()
            }
        )
    }

    /**
     * Finds the index whose id equals the jump's categoryId, and the last match wins. If none
     * matches, the jump is left in place for a later load. On a match it selects the page without
     * animation, passes the jump on, and clears the category.
     */
    private fun handleBabyMusicCategoryJumpResult(jumpResult: JumpResult) {
        if (mMusicCategoryTabs.isNotEmpty()) {
            var tabId: Int = -1
            mMusicCategoryTabs.forEach {
                if (it.id == jumpResult.categoryId) {
                    tabId = mMusicCategoryTabs.indexOf(it)
                }
            }
            if (tabId != -1) {
                vMusicCategoryViewPager.setCurrentItem(tabId, false)
                mMusicCategoryViewPagerAdapter.handleJumpResultByTag(jumpResult)
                resetJumpResult()
            }
        }
    }


    private fun refreshBabyZenModeData() {
        fetchBabyZenModeData(FIRST_PAGE)
    }

    private fun loadMoreBabyZenModeData() {
        fetchBabyZenModeData(mCurrentPageZenModeModule + 1)
    }

    /**
     * Page 0 replaces the list and later pages append to it. The module is shown only while the
     * list has items. Example: page 0 returns 10 items, then page 1 returns none; the counter
     * stays at 0, the 10 items remain, and the next right-edge scroll asks for page 1 again.
     */
    private fun fetchBabyZenModeData(page: Int) {
        mBabyZoneHomePresenter.getBabyZenModeList(this, page, {
            if (page == FIRST_PAGE) {
                mZenModeModuleListItems.clear()
            }
            if (it.isNotEmpty()) {
                mCurrentPageZenModeModule = page
                mZenModeModuleListItems.addAll(it)
            }
            mZenModeModuleListAdapter.notifyDataSetChanged()
            if (mZenModeModuleListItems.isNotEmpty()) {
                vZenModeModuleLayout.setVisible()
            } else {
                vZenModeModuleLayout.setGone()
            }
        }, {
            it.printStackTrace()
        })
    }

    /**
     * Replaces the whole evaluation list on success, and hides the module on an error or when the
     * list comes back empty.
     */
    private fun loadBabyEvaluationData() {
        mBabyZoneHomePresenter.getBabyEvaluationList(this, onSuccess = {
            mBabyEvaluationListItems.clear()
            mBabyEvaluationListItems.addAll(it)

            vBabyEvaluationModuleList.adapter?.notifyDataSetChanged()

            if (mBabyEvaluationListItems.isNotEmpty()) {
                vBabyEvaluationModuleLayout.setVisible()
            } else {
                vBabyEvaluationModuleLayout.setGone()
            }
        }, onError = {
                it.printStackTrace()
                vBabyEvaluationModuleLayout.setGone()
            })
    }

    /**
     * Only a user who is neither isBaby nor VIP sees this module, and it is made visible before
     * the data comes back. A failed request keeps the previous items.
     */
    private fun loadBabyCardInterestsData() {
        if (!UserInfoRepository.instance().isBaby && !UserInfoRepository.instance().isVip()) {
            vBabyCardInterestsLayout.setVisible()
            mBabyZoneHomePresenter.getBabyCardInterestsList({
                mBabyCardInterestsListItems.clear()
                mBabyCardInterestsListItems.addAll(it)
                vBabyCardInterestsList.adapter?.notifyDataSetChanged()
            }, {
                it.printStackTrace()
            })
        } else {
            vBabyCardInterestsLayout.setGone()
        }
    }

    /**
     * Only stores the pager, and setupTabLayout binds it later, so this must be called before the
     * view is created for the tabs to follow the pager.
     */
    override fun bindHomeViewPager(viewPager: ViewPager) {
        vHomeViewPager = viewPager
    }

    /**
     * Records an entry into the baby zone when the chosen position maps to BABY_ZONE. Before the
     * tab layout exists, the position is written into the arguments, creating them if needed, so
     * setupTabLayout can apply it later.
     */
    override fun selectHomeTab(position: Int) {
        if (HomeTab.getTabByPosition(position) == HomeTab.BABY_ZONE) {
            BabyZoneBuriedPointUtil.enterBabyZone(appContext)
        }
        if (::vHomeTabLayout.isInitialized) {
            vHomeTabLayout.changeTab(position)
        } else {
            (arguments ?: Bundle()).apply {
                putInt("key_pending_select_tab_position", position)
            }.run {
                arguments = this
            }
        }
    }

    /**
     * isDark is not read. The tab data is rebuilt from HomeTabDataHelper for BABY_ZONE and bound
     * again.
     */
    override fun changeTabTheme(isDark: Boolean) {
        vHomeTabLayout.bindTabData(HomeTabDataHelper.getHomeTabInfos(HomeTab.BABY_ZONE))
    }

    /**
     * A null jump is ignored. Before the music pager exists this call has no effect, and only a
     * jump stored under HomeJumpResult in the arguments is picked up later by loadBabyMusic.
     */
    override fun handleJumpResult(jumpResult: JumpResult?) {
        jumpResult ?: return
        if (::vMusicCategoryViewPager.isInitialized) {
            handleBabyMusicCategoryJumpResult(jumpResult)
        }
    }

    private fun getMusicCategoryById(id: Long?): BabyMusicCategory? {
        id ?: return null
        mMusicCategoryTabs.forEach {
            if (it.id == id) {
                return it
            }
        }
        return null
    }

    /**
     * Opens the web view route only for a non-blank meta link. A missing evaluation, meta or link
     * ends in a log line and no navigation.
     */
    internal fun jumpEvaluationDetail(evaluation: BabyEvaluationModel?) {
        val link = evaluation?.meta?.link ?: ""
        if (link.isNotBlank()) {
            ARouter.getInstance()
                    .build("/web/webview")
                    .withString("webViewUrl", link)
                    .navigation()
            CoLogger.d("跳转 => 跳转到测评详情 => link：$link")
        } else {
            CoLogger.d("跳转 => 没有link，无法跳转")
        }
    }

    /**
     * Opens the web view route on the list page built from ApiHost.CP_WEBHOST.
     */
    private fun jumpMoreEvaluation() {
        val link = ApiHost.CP_WEBHOST + "list"
        ARouter.getInstance()
                .build("/web/webview")
                .withString("webViewUrl", link)
                .navigation()
    }

    /**
     * Opens the full pay screen with a push-up enter animation, using the fragment's context.
     */
    private fun goVipCenterAndSelectBabyCardTab() {
        ARouter
                .getInstance()
                .build("/pay/fullPayActivity")
                .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                .navigation(context)
    }

    /**
     * Logs the play event with the title first and then opens zen mode. Only the id is passed to
     * the activity, and the title is used just for the log.
     */
    internal fun goBabyZenMode(tabId: Int, title: String) {
        BabyZoneBuriedPointUtil.playBabyAnimation(appContext, title)
        ARouter.getInstance()
            .build("/zen/BabyZenModeActivity")
            .withInt("id", tabId)
            .navigation()
    }

    /**
     * Reads the jump saved by newInstance or rewritten by resetJumpResult, and returns null when
     * there are no arguments or the stored value is null or not a JumpResult.
     */
    internal fun getJumpResult(): JumpResult? {
        val data = arguments ?: Bundle()
        return data.getSerializable("HomeJumpResult") as? JumpResult
    }

    /**
     * Sets categoryId to 0 and stores the jump again under the same key, so later category loads
     * no longer match it and the user's own tab choice is kept.
     */
    private fun resetJumpResult() {
        getJumpResult()?.apply {
            categoryId = 0L
        }?.run {
            (arguments ?: Bundle()).putSerializable("HomeJumpResult", this)
        }
    }

    private fun goSetupHomePage() {
        activity?.let {
            ARouter.getInstance().build("/baby/setup_home_tab")
                .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                .navigation(it, REQ_CODE_SETUP_HOME_PAGE)
        }
    }

    /**
     * REQ_CODE_SETUP_HOME_PAGE ties the setup screen's result to onActivityResult, and FIRST_PAGE
     * is both the first zen mode page and the default music page.
     */
    companion object {
        private const val REQ_CODE_SETUP_HOME_PAGE = 1000

        private const val FIRST_PAGE = 0

        /**
         * Always creates arguments, even for a null jump, so fragments made here never reach the
         * fallback Bundle paths with null arguments.
         */
        @JvmStatic
        fun newInstance(jumpResult: JumpResult? = null) =
            BabyZoneHomeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("HomeJumpResult", jumpResult)
                }
            }

        /**
         * Converted to pixels once, when the companion is first used. It is the scroll distance
         * over which the title bar background fades from clear to fully opaque.
         */
        private val titleBarScrollOffset = ConverUtils.dp2px(250f)
    }
}
