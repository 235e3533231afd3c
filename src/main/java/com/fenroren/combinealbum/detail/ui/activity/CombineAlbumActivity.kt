/*
 * Shows one combined album: it reads the album id from the launching intent, asks
 * CombineAlbumDetailPresenter for the detail and the per-track info, and renders a header, a
 * multi-type block list, a footer, a comment-count float button and an optional tip dialog. Each
 * CompilationDetail.BigContentBean block goes to one view binder chosen by its type, and binder
 * callbacks either toggle playback or open a link. Two players, a global one bound to a music
 * service and a local one, report state changes that go into the presenter's state cache and are
 * then redrawn; when one starts playing, the other is paused. Scrolling drives the top bar's
 * opacity, the status bar tone and the float button. Login-success and comment-count broadcasts,
 * registered in onCreate and unregistered in onDestroy, reload the detail and update the count.
 */
package com.fenroren.combinealbum.detail.ui.activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.combinealbum.R
import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.combinealbum.bean.CompilationMusicDetail
import com.fenroren.combinealbum.comment.util.CommentBroadcastUtil
import com.fenroren.combinealbum.detail.enums.AlbumDetailItemType
import com.fenroren.combinealbum.detail.enums.MusicState
import com.fenroren.combinealbum.detail.inter.DetailComponentInfoGetter
import com.fenroren.combinealbum.detail.item.AlarmClockViewBinder
import com.fenroren.combinealbum.detail.item.BigCourseViewBinder
import com.fenroren.combinealbum.detail.item.BrianMusicGroupViewBinder
import com.fenroren.combinealbum.detail.item.ContentTextViewBinder
import com.fenroren.combinealbum.detail.item.EveryDayDreamViewBinder
import com.fenroren.combinealbum.detail.item.GeneralFuncViewBinder
import com.fenroren.combinealbum.detail.item.GeneralFuncWithBigCoverViewBinder
import com.fenroren.combinealbum.detail.item.IdolSleepViewBinder
import com.fenroren.combinealbum.detail.item.ImageViewBinder
import com.fenroren.combinealbum.detail.item.NightVideoViewBinder
import com.fenroren.combinealbum.detail.item.OfficialPlayListViewBinder
import com.fenroren.combinealbum.detail.item.OneLevelTitleViewBinder
import com.fenroren.combinealbum.detail.item.ReferenceAreaViewBinder
import com.fenroren.combinealbum.detail.item.SingleBrianMusicViewBinder
import com.fenroren.combinealbum.detail.item.SleepRelaxViewBinder
import com.fenroren.combinealbum.detail.item.SleepRemindViewBinder
import com.fenroren.combinealbum.detail.item.SmallCourseViewBinder
import com.fenroren.combinealbum.detail.item.TwoLevelTitleViewBinder
import com.fenroren.combinealbum.detail.item.VersionTooLowNoDisplayViewBinder
import com.fenroren.combinealbum.detail.model.CombineAlbumMusicExtra
import com.fenroren.combinealbum.detail.presenter.CombineAlbumDetailPresenter
import com.fenroren.combinealbum.detail.util.NativeModuleMethod
import com.fenroren.combinealbum.detail.util.player.GlobalMusicPlayer
import com.fenroren.combinealbum.detail.util.player.LocalPlayer
import com.fenroren.combinealbum.detail.util.player.base.PlayerStateChangeResult
import com.fenroren.combinealbum.detail.util.player.ext.playSingeMusic
import com.fenroren.combinealbum.detail.util.player.ext.playSingleMusic
import com.fenroren.combinealbum.widget.CombineAlbumDetailFooter
import com.fenroren.combinealbum.widget.CombineAlbumDetailHeader
import com.fenroren.combinealbum.widget.CombineAlbumDetailTopBar
import com.fenroren.combinealbum.widget.CombineAlbumFloatBtnLayout
import com.fenroren.commonlib.isFoldDevice
import com.fenroren.commonlib.base.BaseActivity
import com.fenroren.commonlib.bean.MessageMetaData
import com.fenroren.commonlib.muduleservice.CombineAlbumModuleService
import com.fenroren.commonlib.utils.AppCodeJumpUtils
import com.fenroren.commonlib.utils.CoLogger
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.utils.JsonConvert
import com.fenroren.commonlib.utils.LoginPresenter
import com.fenroren.commonlib.utils.StatusBarUtils
import com.fenroren.commonlib.view.SleepRunRecoverDialog
import com.fenroren.commonlib.view.observableScrollView.ObservableScrollView
import com.fenroren.commonlib.view.tag.TagInfo
import com.fenroren.kt.ext.appContext
import com.fenroren.kt.ext.setMarginTop
import com.fenroren.kt.ext.toast
import com.zenvitor.xinchao.umenglibrary.EventBuilder
import com.jaeger.library.StatusBarUtil

import kotlin.math.abs

import kotterknife.bindView

import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class CombineAlbumActivity : BaseActivity() {
    companion object {

        /**
         * 顶部栏在该范围内透明度从0到1变化的滚动偏移量
         */
        private const val topBarScrollOffset = 100
    }

    /* ==================================================================== */
    /*                                ViewBinder                            */
    /* ==================================================================== */
    private val vRoot : View by bindView(R.id.root)
    /**
     * The views are bound lazily by id from the layout given by initLayoutResId, so they must not
     * be touched before super.onCreate has set the content view.
     */
    private val vTopBar: CombineAlbumDetailTopBar by bindView(R.id.top_bar)
    private val vPlayerStateLayout : View by bindView(R.id.player_state_layout)
    private val vScrollView : ObservableScrollView by bindView(R.id.scroll_view)
    private val vHeader : CombineAlbumDetailHeader by bindView(R.id.header)
    private val vContentLayout : View by bindView(R.id.content_layout)
    private val vList : RecyclerView by bindView(R.id.list)
    private val vFooter : CombineAlbumDetailFooter by bindView(R.id.footer)
    private val vFloatBtnLayout : CombineAlbumFloatBtnLayout by bindView(R.id.float_btn_layout)
    private val float_btn : View by bindView(R.id.float_btn)


    private val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Read once from the "id" extra and then cached; setData finishes the page when it is null,
     * while the float button click also ignores a blank value.
     */
    private val mCombineAlbumId : String? by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getStringExtra("id")
    }

    /**
     * Lets the open-album statistics event fire only on the first successful load; later reloads,
     * such as the one after a login broadcast, skip it.
     */
    private var isFirstLoadDetailData = true

    /* ==================================================================== */
    /*                                item                                  */
    /* ==================================================================== */

    /**
     * 组件回调信息获取，提供组件需要的信息，详见[DetailComponentInfoGetter]
     */
    private val mDetailComponentInfoGetter: DetailComponentInfoGetter = object : DetailComponentInfoGetter {
        /**
         * 获取组件副标题
         */
        override fun getComponentSubtitle(itemModel: CompilationDetail.BigContentBean): String {
            // A non-empty subtitle from the album block wins; otherwise the cached music info's
            // subtitle is used, and an empty string is returned when neither exists.
            val content = itemModel.content
            val func_id = content.func_id
            val func_type = content.func_type
            val mMusicInfo = mCombineAlbumDetailPresenter.getMusicInfo(func_id, func_type)
            return if (!TextUtils.isEmpty(content.subtitle)) {
                content.subtitle  // 优先选择在合辑中接口提供的
            } else {
                mMusicInfo?.subtitle ?: ""
            }
        }

        /**
         * 从数据模型获取标签 Tag 信息
         */
        override fun getTagDataFromModel(funcId: Int, funcType: Int): TagInfo? {
            // Returns the first online tag of the cached music info, or null when the info is
            // missing or its tag list is empty.
            val mMusicInfo = getMusicInfo(funcId, funcType)
            if (mMusicInfo == null) {
                return null
            }
            return if (mMusicInfo.online_tag.isNotEmpty()) {
                mMusicInfo.online_tag[0]
            } else {
                null
            }
        }

        // Both lookups delegate to the presenter's cache keyed by the (funcId, funcType) pair, so
        // binders see the same state that the player callbacks write.
        override fun getMusicInfo(funcId: Int, funcType: Int): CompilationMusicDetail? {
            return mCombineAlbumDetailPresenter.getMusicInfo(funcId, funcType)
        }

        override fun getMusicState(funcId: Int, funcType: Int): MusicState {
            return mCombineAlbumDetailPresenter.getMusicState(funcId, funcType)
        }

        // Returns false when no music info is cached yet, so a block renders as non-SQ until its
        // info arrives and the item is refreshed.
        override fun isSQMusic(funcId: Int, funcType: Int): Boolean {
            val musicInfo = getMusicInfo(funcId, funcType)
            return if (musicInfo == null) {
                false
            } else {
                isSQMusic(musicInfo.needcoin)
            }
        }

        // An SQ track always gets the fixed gold-like color; other tracks get a softened white in
        // dark theme and plain white otherwise.
        override fun getBrianMusicIconColor(isSQ: Boolean): Int {
            val nfColorResId =
                if (DarkThemeUtils.isDark()) R.color.combine_album_c_a80_white else R.color.combine_album_white
            return if (isSQ) {
                getResColor(R.color.combine_album_c_E8B969)
            } else {
                getResColor(nfColorResId)
            }
        }

        // Only a needcoin value of exactly 1 counts as SQ; 0 or any other value does not.
        override fun isSQMusic(needcoin: Int): Boolean {
            return needcoin == 1
        }

    }

    /**
     * Shared backing list of the adapter; renderList replaces its contents, and the notify helpers
     * find positions in it with indexOf.
     */
    private val mListItems : Items by lazy {
        Items()
    }
    /**
     * Built on first access, which happens when bindView assigns it to the list, so the callbacks
     * below capture this activity and the shared info getter.
     */
    private val mListAdapter : MultiTypeAdapter by lazy {
        val mMultiTypeAdapter = MultiTypeAdapter(mListItems)
        mMultiTypeAdapter.run {
            // One model class is registered to many binders; withClassLinker picks the binder per
            // item. Music blocks toggle the global player, except small courses, which use the
            // local player; alarm and remind blocks follow only their link, while general and
            // image blocks pass both link and link_meta to handleLinkOrLinkMeta.
            register(CompilationDetail.BigContentBean::class.java).to(
                VersionTooLowNoDisplayViewBinder(),
                OneLevelTitleViewBinder(),
                TwoLevelTitleViewBinder(),
                ContentTextViewBinder(),
                ReferenceAreaViewBinder(),
                BrianMusicGroupViewBinder(
                    mDetailComponentInfoGetter
                ) { itemModel ->
                    toggleGlobalPlayOrPause(itemModel.uuid, itemModel.content.func_id, itemModel.content.func_type, itemModel)
                },
                SleepRelaxViewBinder(
                    mDetailComponentInfoGetter, { itemModel ->
                        toggleGlobalPlayOrPause(itemModel.uuid, itemModel.content.func_id, itemModel.content.func_type, itemModel, false)
                    } ,
                    MListAdapterJumpSleepRelax::invoke),
                EveryDayDreamViewBinder(mDetailComponentInfoGetter,
                    { itemModel ->
                        toggleGlobalPlayOrPause(itemModel.uuid, itemModel.content.func_id, itemModel.content.func_type, itemModel, false)
                    }, MListAdapterJumpEveryDayDream::invoke),
                IdolSleepViewBinder(mDetailComponentInfoGetter,
                    { itemModel ->
                        toggleGlobalPlayOrPause(itemModel.uuid, itemModel.content.func_id, itemModel.content.func_type, itemModel, false)
                    }, MListAdapterJumpIdolSleep::invoke),
                NightVideoViewBinder(
                    mDetailComponentInfoGetter,
                    { itemModel ->
                        toggleGlobalPlayOrPause(itemModel.uuid, itemModel.content.func_id, itemModel.content.func_type, itemModel, false)
                    }, MListAdapterJumpRadio),
                OfficialPlayListViewBinder(
                    mDetailComponentInfoGetter, MListAdapterJumpPlayList::invoke),
                SmallCourseViewBinder(
                    mDetailComponentInfoGetter,{ itemModel ->
                        toggleLocalMusicPlayer(itemModel.uuid, itemModel.content.func_id, itemModel.content.func_type, itemModel)
                    }, MListAdapterJumpSmallCourse::invoke),
                BigCourseViewBinder(
                    mDetailComponentInfoGetter, MListAdapterJumpBigCourse::invoke),
                SingleBrianMusicViewBinder(mDetailComponentInfoGetter,{ itemModel ->
                    toggleGlobalPlayOrPause(itemModel.uuid, itemModel.content.func_id, itemModel.content.func_type, itemModel, true)
                }),
                AlarmClockViewBinder(mDetailComponentInfoGetter){ item ->
                    handleLinkOrLinkMeta(item.content.link, null)
                },
                SleepRemindViewBinder(mDetailComponentInfoGetter){ item ->
                    handleLinkOrLinkMeta(item.content.link, null)
                },
                GeneralFuncViewBinder(
                    mDetailComponentInfoGetter,
                    { item ->
                        handleLinkOrLinkMeta(item.content.link, item.content.link_meta)
                    }
                ),
                GeneralFuncWithBigCoverViewBinder(mDetailComponentInfoGetter,
                    { item ->
                        handleLinkOrLinkMeta(
                            item.content.link,
                            item.content.link_meta
                        )
                    }),
                ImageViewBinder{ item ->
                    handleLinkOrLinkMeta(
                        item.content.link,
                        item.content.link_meta
                    )
                },
            ).withClassLinker { position, itemModel ->
                getViewBinderItemName(position, itemModel)
            }
        }
        // Only single Brian music passes true for isSingleMusic; the other global-player callbacks
        // use false, explicitly or by default.
        mMultiTypeAdapter
    }

    /**
     * 根据类型获取对应的 ViewBinder
     */
    private fun getViewBinderItemName(position: Int, itemModel: CompilationDetail.BigContentBean): Class<out ItemViewBinder<CompilationDetail.BigContentBean, out RecyclerView.ViewHolder>> {
        // Maps a block's type to the binder class that must also appear in the register list
        // above; an unknown type maps to the version-too-low binder, so blocks from newer data are
        // hidden rather than crashing.
        val itemType = itemModel.type
        return when (itemType) {
            // Example: a CONTENT_TEXT block whose text is "  " is blank, so it falls to
            // VersionTooLowNoDisplayViewBinder; with text "abc" it uses ContentTextViewBinder,
            // which BOLD_CONTENT_TEXT shares.
            AlbumDetailItemType.ONE_LEVEL_TITLE.type,
            AlbumDetailItemType.TWO_LEVEL_TITLE.type,
            AlbumDetailItemType.CONTENT_TEXT.type,
            AlbumDetailItemType.BOLD_CONTENT_TEXT.type,
            AlbumDetailItemType.REFERENCE_TEXT.type -> {
                val content = itemModel.content
                val text = content.text
                if (text.isNotBlank()) {
                    // 文字类版块只在文字非空时显示，否则归为版本太低不显示
                    when {
                        itemType == AlbumDetailItemType.ONE_LEVEL_TITLE.type -> OneLevelTitleViewBinder::class.java
                        itemType == AlbumDetailItemType.TWO_LEVEL_TITLE.type -> TwoLevelTitleViewBinder::class.java
                        itemType == AlbumDetailItemType.CONTENT_TEXT.type -> ContentTextViewBinder::class.java
                        itemType == AlbumDetailItemType.BOLD_CONTENT_TEXT.type -> ContentTextViewBinder::class.java
                        itemType == AlbumDetailItemType.REFERENCE_TEXT.type -> ReferenceAreaViewBinder::class.java
                        else -> { VersionTooLowNoDisplayViewBinder::class.java }
                    }
                } else {
                    VersionTooLowNoDisplayViewBinder::class.java
                }
            }
            AlbumDetailItemType.BRIAN_MUSIC_GROUP.type -> BrianMusicGroupViewBinder::class.java
            AlbumDetailItemType.SLEEP_RELAX.type -> SleepRelaxViewBinder::class.java
            AlbumDetailItemType.EVERY_DAY_DREAM.type -> EveryDayDreamViewBinder::class.java
            AlbumDetailItemType.IDOL_SLEEP.type -> IdolSleepViewBinder::class.java
            AlbumDetailItemType.NIGHT_VIDEO.type -> NightVideoViewBinder::class.java
            AlbumDetailItemType.OFFICIAL_PLAY_LIST.type -> OfficialPlayListViewBinder::class.java
            AlbumDetailItemType.SMALL_COURSE.type -> SmallCourseViewBinder::class.java
            AlbumDetailItemType.BIG_COURSE.type -> BigCourseViewBinder::class.java
            AlbumDetailItemType.SINGLE_BRIAN_MUSIC.type -> SingleBrianMusicViewBinder::class.java
            AlbumDetailItemType.ALARM_CLOCK.type -> AlarmClockViewBinder::class.java
            AlbumDetailItemType.SLEEP_REMIND.type -> SleepRemindViewBinder::class.java
            AlbumDetailItemType.GENERAL_ONE.type -> GeneralFuncViewBinder::class.java
            AlbumDetailItemType.GENERAL_TWO.type -> GeneralFuncWithBigCoverViewBinder::class.java
            AlbumDetailItemType.IMAGE.type -> ImageViewBinder::class.java
            else -> { VersionTooLowNoDisplayViewBinder::class.java }
        }
    }

    /* ==================================================================== */
    /*                          CombineAlbum Presenter & Adapter            */
    /* ==================================================================== */
    private val mCombineAlbumDetailPresenter : CombineAlbumDetailPresenter by lazy(LazyThreadSafetyMode.NONE) {
        // Holds the album detail, the per-track music info and the play-state cache keyed by
        // (funcId, funcType); the player callbacks, the binders and the toggles all read and write
        // this one instance.
        CombineAlbumDetailPresenter()
    }

    /* ==================================================================== */
    /*                             MusicPlayer & Play State                 */
    /* ==================================================================== */

    /**
     * 创建全局播放器
     */
    private val mGlobalMusicPlayer : GlobalMusicPlayer by lazy(LazyThreadSafetyMode.NONE) {
        // Built with the application context, while the local player below gets this activity;
        // both are destroyed in onDestroy.
        GlobalMusicPlayer(appContext)
    }

    /**
     * 创建本地播放器
     */
    private val mLocalMusicPlayer: LocalPlayer by lazy(LazyThreadSafetyMode.NONE) {
        LocalPlayer(this)
    }

    override fun initLayoutResId(): Int {
        return R.layout.combine_album_activity_detail
    }

    /**
     * Order matters: views and the adapter are set up before the players register their listeners
     * and before setData starts the request whose callbacks redraw the list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView()
        ensureInitMusicPlayer()
        setData()
        LoginPresenter.registerOnLoginSuccess(appContext, onLoginSuccessReceiver)

        // 注册评论数量变更广播
        CommentBroadcastUtil.registerUpdateCommentCountEvent(onUpdateCommentCountReceiver)
    }

    /**
     * The global player's service is bound while the page is visible and unbound in onStop, so
     * global state callbacks arrive only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        bindMusicPlayState()

    }

    override fun onStop() {
        super.onStop()
        unbindMusicPlayState()
    }

    /**
     * Pending handler work is dropped first; the service is unbound again in case onStop did not
     * run, then both players and both broadcast receivers are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        unbindMusicPlayState()
        mGlobalMusicPlayer.destroy()
        mLocalMusicPlayer.destroy()
        LoginPresenter.unRegisterOnLoginSuccess(appContext, onLoginSuccessReceiver)

        // 反注册评论数量变更广播
        CommentBroadcastUtil.unRegisterUpdateCommentCountEvent(onUpdateCommentCountReceiver)
    }

    /* ==================================================================== */
    /*                             初始化                                    */
    /* ==================================================================== */
    private fun bindView() {
        // On fold devices the float button is moved to the bottom centre, but only when its parent
        // gives it FrameLayout params; other params are left unchanged.
        if (isFoldDevice(this)) {
            val btnLayoutParams = float_btn.layoutParams
            (btnLayoutParams as? FrameLayout.LayoutParams)?.run {
                this.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
        }
        setTranslucentStateBar()
        vRoot.setBackgroundColor(
            if (DarkThemeUtils.isDark()) getResColor(R.color.combine_album_c_0F0E11) else getResColor(R.color.combine_album_white)
        )
        // 正常是顶部状态栏和 Toolbar，但是这里将他们合并了
        val topBarBackPressedCallback = object : CombineAlbumDetailTopBar.OnBackPressedCallback {
            override fun onBackPressed() {
                this@CombineAlbumActivity.finish()
            }
        }

        // The first config is used while the page sits at the top, with a transparent background;
        // the second is the opaque look, and updateAlpha blends between them as the page scrolls.
        vTopBar.configTopBar(
            CombineAlbumDetailTopBar.TopBarConfig(
                getTopBarIconColor(true),
                getTopBarIconColor(true),
                CombineAlbumDetailTopBar.getResColor(R.color.combine_album_transparent),
                getTopBarIconColor(true),
                topBarBackPressedCallback
            ),
            // 没有透明的情况
            CombineAlbumDetailTopBar.TopBarConfig(
                getTopBarIconColor(false),
                getTopBarIconColor(false),
                CombineAlbumDetailTopBar.getResColor(if (CombineAlbumDetailTopBar.isDark) R.color.combine_album_c_0F0E11 else R.color.combine_album_white),
                getTopBarIconColor(false),
                topBarBackPressedCallback
            )
        )

        // The player state bar sits under the status bar because the status bar is made
        // translucent, so its top margin is set to the status bar height.
        vPlayerStateLayout.run {
            val vPlayerStateLp = layoutParams as ViewGroup.MarginLayoutParams
            vPlayerStateLp.setMarginTop(StatusBarUtils.getStatusBarHeight(context))
            requestLayout()
        }
        // Every scroll of the outer view goes through onScrollChanged, which drives the top bar,
        // the status bar tone and the float button.
        vScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        // The list starts 224 dp plus the status bar height below the top, leaving room for the
        // header behind it.
        vContentLayout.run {
            val space = ConverUtils.dp2px(224f) + StatusBarUtils.getStatusBarHeight(context)
            val vContentLayoutLp = layoutParams as ViewGroup.MarginLayoutParams
            vContentLayoutLp.setMarginTop(space)
            requestLayout()
        }
        // Nested scrolling is off so the outer scroll view does all scrolling; with no item
        // animator, notifyItemChanged redraws items without a change animation.
        vList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mListAdapter
            itemAnimator = null
            isNestedScrollingEnabled = false
        }

        vFloatBtnLayout.run {
            setOnClickFloatBtn(object : CombineAlbumFloatBtnLayout.OnClickFloatBtnListener {
                override fun onClickFloatBtn() {
                    // A null or blank album id means there is nothing to comment on, so the click
                    // is ignored.
                    if (mCombineAlbumId.isNullOrBlank()) {
                        return
                    }
                    // The comment page is reached through the router; if the returned object is
                    // not a CombineAlbumModuleService, the safe cast yields null and nothing
                    // happens.
                    val routerService = ARouter.getInstance().build("/combine_album/module").navigation()
                    (routerService as? CombineAlbumModuleService)?.goCombineAlbumComments(
                        vFloatBtnLayout.context,
                        mCombineAlbumId
                    )
                }

            })
        }
    }

    private fun onScrollChanged(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // 处理顶部栏透明逻辑
        // 0~topBarScrollOffset 范围内根据 scrollY 控制透明度 0~1
        val offset = topBarScrollOffset
        // Example: with an offset of 100, scrollY 50 gives alpha 0.5 and scrollY 250 gives 2.5,
        // which the clamp turns into 1.
        val alpha = abs(scrollY * 1f) / offset
        val calcAlpha = when {
            alpha < 0 -> 0f
            alpha > 1 -> 1f
            else -> alpha
        }
        vTopBar.updateAlpha(calcAlpha)
        // In light theme the status bar switches to dark icons only once the top bar is fully
        // opaque, at alpha 1; before that it keeps light icons over the header.
        if (!DarkThemeUtils.isDark()) {
            // 非深色背景下切换状态栏颜色
            StatusBarUtils.statusBarLightMode(this, calcAlpha == 1f)
        }

        val scrollChild = v.getChildAt(0)

        // The float button gets the viewport height, the content height and both scroll positions,
        // so it can tell the scroll direction and whether the end is near.
        vFloatBtnLayout.onListScroll(v.height, scrollChild.height, scrollY, oldScrollY)
    }

    // 设置状态栏透明
    private fun setTranslucentStateBar() {
        // Makes the status bar fully transparent with light icons, and clears the translucent
        // navigation flag so only the status bar overlays content.
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0)
        StatusBarUtils.statusBarLightMode(this,false)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    /**
     * 初始化音乐播放状态
     */
    private fun ensureInitMusicPlayer() {
        // 初始化全局播放器
        mGlobalMusicPlayer.run {
            // 注册全局播放监听，这样全局播放器的状态会及时回调
            registerPlayerStateChangeListener { playerState ->
                onGlobalPlayerStateChanged(playerState)
            }

            // 主动获取唱片集播放状态
            requestMusicPlayState()
        }

        // 初始化本地播放器
        mLocalMusicPlayer.run {
            // 注册本地播放监听，这样本地播放器的状态会及时回调
            registerPlayerStateChangeListener { playerState ->
                onLocalPlayerStateChanged(playerState)
            }
        }
    }

    /**
     * Listeners for both players are registered in ensureInitMusicPlayer before the first request,
     * and the global player is asked for its current state at once. A global state change writes
     * into the presenter cache, then redraws every music block that has cached state.
     */
    private fun onGlobalPlayerStateChanged(playerState: PlayerStateChangeResult) {
        handleMusicStateError(playerState)
        // 优先使用 Remark 中解析出的 funcId 与 funcType
        val remark = playerState.remark
        // The remark, when present, is parsed as CombineAlbumMusicExtra, the same shape that
        // toggleGlobalPlayOrPause serializes as extra; an empty remark or a parse failure falls
        // back to func_id1 and func_type1.
        val (newFuncId, newFuncType) =
            if (!TextUtils.isEmpty(remark)) {
                try {
                    JsonConvert.parseJson(remark, CombineAlbumMusicExtra::class.java).run {
                        Pair(funcId,funcType)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Pair(playerState.func_id1, playerState.func_type1)
                }
            } else {
                Pair(playerState.func_id1, playerState.func_type1)
            }
        // 在音乐详情中的音乐
        mCombineAlbumDetailPresenter.updateMusicState(
            newFuncId,
            newFuncType,
            playerState.state
        ) {
            // The whole set of music blocks is refreshed, not just one, because a new track
            // starting can change the state of the track that was playing before.
            notifyAllWithMusicItemChanged()
        }
        //如果新的音乐开始播放则关闭本地播放
        val musicState = MusicState.mappingState(playerState.state)
        // Keeps the two players mutually exclusive: when the global player reports playing, the
        // local one is paused.
        if (musicState.isPlaying()) {
            mLocalMusicPlayer.pauseMusic()
        }
    }

    /**
     * Mirrors the global handler but takes funcId and funcType straight from the result, and
     * pauses the global player when local playback starts.
     */
    private fun onLocalPlayerStateChanged(playerState: PlayerStateChangeResult) {
        handleMusicStateError(playerState)
        // 在音乐详情中的音乐
        mCombineAlbumDetailPresenter.updateMusicState(
            playerState.func_id1,
            playerState.func_type1,
            playerState.state
        ) {
            notifyAllWithMusicItemChanged()
        }
        //如果新的音乐开始播放则关闭全局播放
        val musicState = MusicState.mappingState(playerState.state)
        if (musicState.isPlaying()) {
            mGlobalMusicPlayer.pauseMusic()
        }
    }

    /**
     * 如果音乐状态有改变，则通过[RecyclerView]索引刷新指定位置的item
     */
    private fun notifyTargetItemChange(funcId: Int, funcType: Int) {
        // Redraws each block whose func_id and func_type both match; it is used when one track's
        // state finishes loading after the list is drawn.
        mListItems.filterIsInstance(CompilationDetail.BigContentBean::class.java)
            .filter { it.content.func_id == funcId && it.content.func_type == funcType }
            .forEach { mListAdapter.notifyItemChanged(mListItems.indexOf(it)) }
    }

    /**
     * A full refresh is used because renderList swaps the entire contents, so item positions are
     * not kept.
     */
    private fun notifyDataSetChanged() {
        // The whole data set is notified. renderList refills mListItems before
        // calling this.
        mListAdapter.notifyDataSetChanged()
    }

    /**
     * 刷新所有带音乐（func_id 与 func_type 都不为0）且已有播放状态缓存的版块
     */
    internal fun notifyAllWithMusicItemChanged() {
        // Example: a block with func_id 12 and func_type 0 is skipped, as is a block with both ids
        // set but no cached state in the presenter.
        mListItems.filterIsInstance(CompilationDetail.BigContentBean::class.java)
            .filter { it.content.func_id != 0 && it.content.func_type != 0 }
            .filter { mCombineAlbumDetailPresenter.hasMusicState(it.content.func_id, it.content.func_type) }
            .forEach { mListAdapter.notifyItemChanged(mListItems.indexOf(it)) }
    }

    /**
     * Only logs; an ERROR state with any other error code, or any non-error state, does nothing
     * here.
     */
    private fun handleMusicStateError(state: PlayerStateChangeResult) {
        if (state.state == MusicState.ERROR.state && state.errorCode == 32) {
            CoLogger.d("鉴权失败")
        }
    }

    /**
     * 设置数据
     */
    private fun setData() {
        // Without an id there is nothing to load, so the page closes at once.
        if (mCombineAlbumId == null) {
            finish()
            return
        }

        // 发起请求加载唱片集详情&获取音乐详情
        loadCombineAlbumDetail(mCombineAlbumId!!)
    }

    /**
     * 通过 id 加载唱片集详细信息
     */
    private fun loadCombineAlbumDetail(combineAlbumId: String) {
        // Three callbacks: the detail arrives and is rendered, each track's state finishes and its
        // blocks are redrawn, or the request fails and the page shows a toast and closes. A null
        // error message falls back to the default text.
        mCombineAlbumDetailPresenter.getCombineAlbumDetailAndMusicInfo(
            this,  combineAlbumId,
            { detailData -> // 成功回调
                if (isFirstLoadDetailData) {
                    buriedPoint(detailData.name)
                }
                // Cleared after the first success whatever the name was, so a failed first load
                // leaves it true for the next attempt.
                isFirstLoadDetailData = false
                renderDetail(detailData)
            }, { funId, funcType ->  // 音乐状态加载完毕回调
                notifyTargetItemChange(funId, funcType)
            }, { error -> // 失败回调
                error.printStackTrace()
                toast(this, error.comsg ?: "请求失败，请稍后重试")
                finish()
            }
        )
    }

    /**
     * 渲染唱片集详细信息
     */
    private fun renderDetail(detailData: CompilationDetail) {
        // 设置 TopBar
        vTopBar.updateTitle(detailData.name)
        // 渲染 Header
        renderHeader(detailData)
        // 渲染 List
        renderList(detailData)
        // 渲染 Footer
        renderFooter(detailData)
        // 渲染评论
        renderComment(detailData.comment_count)
        // 渲染弹窗提示
        renderTipDialog(detailData)
    }

    /**
     * 渲染 toast_config 自定义提示弹窗
     */
    private fun renderTipDialog(detailData: CompilationDetail) {
        // A null toast_config shows nothing; null fields become empty strings before the blank
        // check.
        detailData.toast_config?.let {
            var title = it.title ?: ""
            var desc = it.desc ?: ""
            var btn = it.btn ?: ""
            // 取消按钮文案为空
            var cancel = ""

            // title、desc、btn 都为空的情况下默认不显示 dialog
            if (title.isBlank() && desc.isBlank() && btn.isBlank()) {
                // Example: title "", desc " " and btn "" are all blank, so no dialog is shown and
                // the page stays usable.
                return@let
            }

            // 正常文案显示
            SleepRunRecoverDialog(this).run {
                // The dialog ignores outside touches but can be cancelled with back, and every way
                // out, whether back, the cancel button or the confirm button, closes the page, so
                // the dialog blocks use of the album.
                setCanceledOnTouchOutside(false)
                setCancelable(true)
                setOnCancelListener {
                    // 按返回键直接退出
                    finish()
                }
                bindDataAndListener(
                    title, desc, btn, cancel,
                    object : SleepRunRecoverDialog.OnCancelOrSureListener {
                        override fun cancel(dialog: Dialog) {
                            dialog.dismiss()
                            finish()
                        }

                        override fun sure(dialog: Dialog) {
                            dialog.dismiss()
                            finish()
                        }
                    })
                show()
            }
        }
    }

    /**
     * 渲染 Header
     */
    private fun renderHeader(detailData: CompilationDetail) {
        // The header shows the cover, the name and the intro, and sits behind the top margin of
        // the content layout.
        vHeader.bindData(detailData.cover, detailData.name, detailData.intro)
    }

    /**
     * 渲染 List
     */
    private fun renderList(detailData: CompilationDetail) {
        // The list is cleared and refilled in place, because the adapter keeps a reference to this
        // same Items object.
        mListItems.clear()
        mListItems.addAll(detailData.content)
        notifyDataSetChanged()
    }

    /**
     * 渲染 Footer
     */
    private fun renderFooter(detailData: CompilationDetail) {
        // A null reference becomes an empty string; the ending is passed as it is.
        vFooter.bindData(detailData.reference ?: "", detailData.ending)
    }

    /**
     * 渲染评论入口
     */
    private fun renderComment(commentCount: Int) {
        // Also called from the comment-count broadcast, so the count can change without reloading
        // the detail.
        vFloatBtnLayout.bindData(commentCount)
    }

    /**
     * 统计-打开唱片集
     */
    private fun buriedPoint(combineAlbumName : String) {
        // Sends the open_article event with the album name; it is called only on the first
        // successful load.
        EventBuilder(appContext, "open_article")
            .append("article_name", combineAlbumName)
            .commit()
    }

    /**
     * 登录成功之后的逻辑：
     * 1. 清空内存缓存；
     * 2. 重新加载唱片集详情
     */
    private val onLoginSuccessReceiver = object : BroadcastReceiver() {
        // The cache is cleared before reloading so music info and states fetched before login are
        // not reused; a null id skips the reload.
        override fun onReceive(context: Context, intent: Intent) {
            mCombineAlbumDetailPresenter.clearMemoryCache()
            mCombineAlbumId?.let { loadCombineAlbumDetail(it) }
        }
    }

    /**
     * 更新评论数量监听
     */
    private val onUpdateCommentCountReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts that cannot be parsed into a count update are ignored.
            CommentBroadcastUtil.parseUpdateCommentCountEvent(intent)?.run {
                // 更新评论数量
                renderComment(comment_count)
            }
        }
    }

    /**
     * 解析 webUrl，jsonMeta
     */
    internal fun handleLinkOrLinkMeta(link: String?, linkMeta : CompilationDetail.LinkMeta?) {
        // 优先采用 linkMeta 跳转策略
        (linkMeta?.run {
            // linkMeta is round-tripped through JSON into MessageMetaData with activity_link set
            // to link; if that conversion throws, the result is null and the web link is used.
            try {
                // 1.将 linkMeta 转为 JSON，JSON 再转为 MessageMetaData
                JsonConvert.parseJson(JsonConvert.toJsonString(this), MessageMetaData::class.java).apply {
                    // 跳转 URL 等于 link 的值
                    activity_link = link
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        })?.run {
            // 2.将 MessageMetaData 传入 AppCodeJumpUtils 进行跳转，跳转前先确保 MessageMetaData 有效
            if (code > 0) {
                // A code above 0 is handed to AppCodeJumpUtils; a code of 0 or below falls back to
                // the web link, as does a null linkMeta.
                AppCodeJumpUtils.jump(this, false)
                CoLogger.d("跳转 => 使用code跳转 => $linkMeta")
            } else {
                jumpWebWithLink(link)
            }
        } ?: jumpWebWithLink(link)
        // 3.若 code 跳转无效，则使用 Web 链接跳转
    }

    /**
     * Web 链接形式跳转
     */
    private fun jumpWebWithLink(link: String?) {
        // A null or empty link only logs that no jump is possible.
        if (!TextUtils.isEmpty(link)) {
            NativeModuleMethod.jumpWeb(link!!)
            CoLogger.d("跳转 => 使用Web链接跳转 => link：$link")
        } else {
            CoLogger.d("跳转 => code和link都没有，无法跳转")
        }
    }

    /**
     * uuid is the block's uuid passed by the item click callbacks. It is used both to look up
     * the cover and as playerPosition. PREPARE, PAUSE and ERROR start playback after pausing the
     * local player, and PLAYING pauses. Any other state leaves both players untouched.
     */
    internal fun toggleGlobalPlayOrPause(
        uuid: Int, funcId: Int, funcType: Int, itemModel: CompilationDetail.BigContentBean, isSingleMusic: Boolean = false) {
        // 播放全局歌曲
        val bigContentBean = itemModel.content
        // The cover is looked up by the block's uuid, unlike the local toggle, which reads it from
        // the music info by funcId and funcType.
        val cover = mCombineAlbumDetailPresenter.getMusicCover(uuid)
        val name = bigContentBean.name
        // The ids are packed as JSON so the global state callback can recover them from the
        // remark.
        val extra = JsonConvert.toJsonString(
            CombineAlbumMusicExtra(
                funcId,
                funcType
            )
        )
        // The state comes from the presenter cache, so a block whose state has not loaded gets
        // whatever default getMusicState returns, and the toggle acts on that.
        val musicState = mCombineAlbumDetailPresenter.getMusicState(funcId, funcType)
        when (musicState.state) {
            MusicState.PREPARE.state,
            MusicState.PAUSE.state,
            MusicState.ERROR.state -> {
                // Pausing the local player first keeps only one player audible, matching the rule
                // in the state callbacks.
                mLocalMusicPlayer.pauseMusic()
                mGlobalMusicPlayer.playSingleMusic(
                    uuid,
                    cover,
                    name,
                    funcId,
                    funcType,
                    extra,
                    isSingleMusic,  // 处理单曲循环，默认 false
                    playerPosition = uuid
                )
            }
            // Pausing is sent only to the global player; the cached state then changes through the
            // global state callback.
            MusicState.PLAYING.state -> {
                mGlobalMusicPlayer.pauseMusic()
            }
        }
    }



    /**
     * The local counterpart of toggleGlobalPlayOrPause, used by small course blocks with the
     * defaults: volume 1, no loop and no forced outside sound.
     */
    internal fun toggleLocalMusicPlayer(uuid : Int,
                                       funcId : Int,
                                       funcType: Int,
                                       itemModel: CompilationDetail.BigContentBean,
                                       volume : Float = 1f,
                                       isLoop : Boolean = false,
                                       isAlwaysPlayOutsideSound : Boolean = false) {
        // 播放本地音频
        val bigContentBean = itemModel.content
        val audioName = bigContentBean.name
        // The cover falls back to an empty string when no music info is cached for the pair.
        val audioCover = mCombineAlbumDetailPresenter.getMusicInfo(funcId, funcType)?.cover ?: ""
        val mLocalMusicState = mCombineAlbumDetailPresenter.getMusicState(funcId, funcType)
        // PREPARE, PAUSE and ERROR start local playback; PLAYING pauses it; any other state
        // changes neither player.
        when (mLocalMusicState.state) {
            MusicState.PREPARE.state,
            MusicState.PAUSE.state,
            MusicState.ERROR.state
                -> {
                // The global player is paused first so only one source plays at a time.
                mGlobalMusicPlayer.pauseMusic()
                // 播放声音
                mLocalMusicPlayer.playSingeMusic(
                    audioName, audioCover, funcId, funcType,
                    volume, isLoop,
                    isAlwaysPlayOutsideSound = isAlwaysPlayOutsideSound
                )
            }
            MusicState.PLAYING.state -> {
                mLocalMusicPlayer.pauseMusic()
            }
        }
    }

    /**
     * Binds the global player to its music service; it is paired with unbindMusicPlayState in
     * onStop and onDestroy.
     */
    private fun bindMusicPlayState() {
        mGlobalMusicPlayer.run {
            bindMusicService()
        }
    }

    private fun unbindMusicPlayState() {
        mGlobalMusicPlayer.unBindMusicService()
    }

    /**
     * Four colors: the top or scrolled look, each in dark or light theme; true is used for the
     * transparent top-bar config and false for the opaque one.
     */
    private fun getTopBarIconColor(isScrollTop: Boolean): Int {
        val isDarkTheme = DarkThemeUtils.isDark()
        return if (isScrollTop) {
            if (isDarkTheme) {
                getResColor(R.color.combine_album_top_bar_icon_color_dark)
            } else {
                getResColor(R.color.combine_album_top_bar_icon_color)
            }
        } else {
            if (isDarkTheme) {
                getResColor(R.color.combine_album_top_bar_icon_color_dark2)
            } else {
                getResColor(R.color.combine_album_top_bar_icon_color2)
            }
        }
    }

    /**
     * Turns a color resource id into a color int; it backs the background, the icon colors and the
     * info getter.
     */
    private fun getResColor(resId: Int): Int {
        return resources.getColor(resId)
    }
}
