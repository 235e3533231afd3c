/*
 * Shows a horizontal strip of quick-function entries followed by one sort-management entry, and
 * sends a tap on an entry to a destination chosen by the entry's type. refresh() rebuilds the
 * entries from QuickFuncPresenter. It runs on every ON_RESUME once attachLifecycle is called, and
 * on a sort-update event. The presenter's pure-clock callback then patches the type 7 entry and
 * redraws the list. Otto events reach this view only while it is attached to a window. Pulling the
 * horizontal footer opens the sort page instead of loading data.
 */
package com.ixlanex.brainmusic.view.home.quick.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.bean.ScrollPic
import com.fenroren.commonlib.muduleservice.ClockRemindModuleService
import com.fenroren.commonlib.utils.AppBroadcastManager
import com.fenroren.commonlib.utils.SPHelper
import com.fenroren.kt.ext.appContext
import com.fenroren.kt.ext.layoutInflater
import com.fenroren.sleeplist.utils.WhiteNoiseSpUtil
import com.zenvitor.xinchao.umenglibrary.UMFactory
import com.priteza.fenroren.library.base.OttoBus
import com.priteza.fenroren.library.model.ActionJump
import com.ixlanex.brainmusic.R
import com.ixlanex.brainmusic.model.DarkMode
import com.ixlanex.brainmusic.newfunc.util.NewFuncTipUtil
import com.ixlanex.brainmusic.view.home.quick.event.QuickFuncEntryInfoUpdateEvent
import com.ixlanex.brainmusic.view.home.quick.event.QuickFuncSortUpdateEvent
import com.ixlanex.brainmusic.view.home.quick.item.QuickFuncEntryViewBinder
import com.ixlanex.brainmusic.view.home.quick.item.QuickFuncManageSortEntryViewBinder
import com.ixlanex.brainmusic.view.home.quick.model.QuickFuncManageSortEntryModel
import com.ixlanex.brainmusic.view.home.quick.model.QuickFuncModel
import com.ixlanex.brainmusic.view.home.quick.presenter.QuickFuncPresenter
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal
import com.squareup.otto.Subscribe

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class QuickFuncEntryList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * The binder reads this through a lambda each time a row is bound, so a new value shows only
     * after the adapter is notified; refresh() sets it from the presenter callback.
     */
    internal var isPureClockOpen = false
    private lateinit var vQuickFuncList: RecyclerView
    private lateinit var vRefreshLayout: SmartRefreshHorizontal
    /**
     * The adapter shares this list, so changing it redraws nothing until a notify call.
     */
    private val mListItems by lazy {
        Items()
    }
    /**
     * Registers two view types, QuickFuncModel entries and the trailing sort entry. The binder
     * gets lambdas rather than values, so every bind reads the current pure-clock flag and nap
     * icon.
     */
    private val mListAdapter by lazy {
        MultiTypeAdapter(mListItems).apply {
            register(
                QuickFuncModel::class.java, QuickFuncEntryViewBinder(
                    { isPureClockOpen },
                    { mQuickFuncPresenter.getCurrentNapFuncIconImageByType(context) },
                    {
                        // Chooses the destination by entry type; a type with no branch navigates
                        // nowhere but still logs the click below.
                        when (it.type) {
                            1 -> {
                                val appCtx = appContext
                                ARouter.getInstance().build("/activity/DrawerMenuPageActivity").apply {
                                    // The saved tag id decides which extra is added. Tag 1 adds
                                    // noise_tag_id, tag 3 adds rec_id, and any other tag adds
                                    // neither; for example, saved tag 3 sends tag_id=3 plus
                                    // rec_id.
                                    val tagId = WhiteNoiseSpUtil.getTagId(appCtx)
                                    withInt("tag_id", tagId)
                                    when (tagId) {
                                        1 ->
                                            withInt("noise_tag_id", WhiteNoiseSpUtil.getNoiseTagId(appCtx))
                                        3 ->
                                            withLong("rec_id", WhiteNoiseSpUtil.getRecId(appCtx))
                                    }
                                    withInt(
                                        "menu.code",
                                        1026
                                    )
                                }.navigation(appCtx)
                            }
                            2 -> {
                                ARouter.getInstance().build("/sleep/run").navigation()
                            }
                            3 -> {
                                // Type 3 posts an Otto event instead of routing, so any move to
                                // another screen depends on a subscriber to ActionJump.
                                OttoBus.getInstance().post(ActionJump(100002))
                            }
                            4 -> {
                                // The stored scene id is a Long narrowed to Int, and it defaults
                                // to -1 when absent.
                                val mPref = SPHelper(context.applicationContext, "zen_mode")
                                ARouter.getInstance().build("/zen/ZenModeActivity")
                                    .withInt("id", mPref.getLong(
                                        "zen_mode_scene_id",
                                        -1).toInt())
                                    .withInt("referer.immerse.type", 4002)
                                    .navigation()
                            }
                            5 -> {
                                ARouter.getInstance().build("/activity/DrawerMenuPageActivity")
                                    .withInt("menu.code",
                                        10016)
                                    .navigation(context)
                            }
                            6 -> {
                                ARouter.getInstance().build("/activity/NoiseDetectNewActivity").navigation(context)
                            }
                            7 -> {
                                // If the router does not return a ClockRemindModuleService, the
                                // cast yields null and ?. skips goClockList without error.
                                val clockRemindModuleService = ARouter.getInstance()
                                    .build("/clock_remind/module")
                                    .navigation() as? ClockRemindModuleService
                                val mPref = SPHelper("clock.or.remain.name")
                                // The flag simplifies to isRealNewInstall && !hasCome. A real new
                                // install whose has.come preference is still false passes true,
                                // and a new install with that preference set passes false.
                                clockRemindModuleService?.goClockList(
                                    context, !(!NewFuncTipUtil.isRealNewInstall(context)
                                        || mPref.getBol("clock.or.remain.has.come",
                                            false)))
                            }
                            8 -> {
                                ARouter.getInstance().build("/activity/BeforeSleepRiteActivity").navigation(context)
                            }
                        }
                        // Runs after every branch, including unmatched types, and records the
                        // tapped entry's name.
                        UMFactory.staticsEventBuilder(context, "click_easy_access").append("access_name", it.name).commit()
                    }))
            register(
                QuickFuncManageSortEntryModel::class.java,
                QuickFuncManageSortEntryViewBinder())
        }
    }
    internal val mQuickFuncPresenter by lazy {
        QuickFuncPresenter()
    }
    private val mChangeClockOrRemindInfoBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refresh()
        }
    }


    /**
     * Inflation must come before bindView, because bindView looks up children of the inflated
     * layout.
     */
    init {
        context.layoutInflater.inflate(R.layout.view_quick_func_list, this, true)
        bindView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with the unregister on detach. Events posted while the view is detached are
        // missed, so the list can stay stale until the next refresh.
        OttoBus.getInstance().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppBroadcastManager.unregister(mChangeClockOrRemindInfoBroadcastReceiver)
        OttoBus.getInstance().unregister(this)
    }


    private fun bindView() {
        vRefreshLayout = this.findViewById(R.id.refresh_layout)
        vQuickFuncList = this.findViewById(R.id.list)
        // Only load-more is enabled, so the footer serves as a pull gesture rather than a loader.
        vRefreshLayout.setEnableRefresh(false)
        vRefreshLayout.setEnableLoadMore(true)
        vRefreshLayout.setFooterHeight(58f)
        vRefreshLayout.setFooterMaxDragRate(1f)
        vRefreshLayout.setFooterTriggerRate(0.5f)
        vRefreshLayout.setEnableOverScrollBounce(false)
        vRefreshLayout.setEnableAutoLoadMore(false)
        // Pulling the footer opens the sort page
        vRefreshLayout.setOnLoadMoreListener {
            ARouter.getInstance().build("/quick/func/sort").navigation()
            // Resets the footer right away so the pull can be repeated.
            vRefreshLayout.finishLoadMore()
        }
        vQuickFuncList.layoutManager =
            LinearLayoutManager(vQuickFuncList.context, LinearLayoutManager.HORIZONTAL, false)
        vQuickFuncList.adapter = mListAdapter
        // Without an item animator, the frequent notifyDataSetChanged calls redraw with no change
        // animation.
        vQuickFuncList.itemAnimator = null
    }

    /**
     * Each call adds another observer, so calling it twice for one owner refreshes twice per
     * resume.
     */
    fun attachLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner,
                event: Lifecycle.Event,
            ) {
                if (Lifecycle.Event.ON_RESUME == event) {
                    refresh()
                }
            }
        })
    }

    fun refresh() {
        // Rebuilds the items at once, but the adapter is notified only inside the presenter
        // callback below.
        val funList = mQuickFuncPresenter.getQuickFuncList(context)
        mListItems.run {
            clear()
            addAll(funList)
            // The sort entry always comes last, after the presenter's entries.
            add(QuickFuncManageSortEntryModel("调整排序"))
        }
        // Only the first type 7 entry is updated. If there is none, isPureClockOpen is left
        // unchanged, although the adapter is still notified.
        mQuickFuncPresenter.getPureClockDesc { pureClockOpen, desc ->
            getQuickFuncItems().filter { it.type == 7 }.take(1)
                .forEach {
                if (isPureClockOpen != pureClockOpen) {
                    isPureClockOpen = pureClockOpen
                }
                if (desc != it.desc) {
                    it.desc = desc
                }
            }
            mListAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onSubQuickFuncEntryInfoUpdateEvent(event: QuickFuncEntryInfoUpdateEvent) {
        // Only the first sort entry is checked. Unchanged text returns from the whole handler with
        // no redraw; otherwise only that row is rebound.
        mListItems.filterIsInstance<QuickFuncManageSortEntryModel>().take(1).forEach {
            if (it.entryText == event.entryInfo.entryText) return
            it.entryText = event.entryInfo.entryText
            mListAdapter.notifyItemChanged(mListItems.indexOf(it))
        }
    }

    @Subscribe
    fun onSubQuickFuncSortUpdateEvent(event: QuickFuncSortUpdateEvent) {
        // A sort change can reorder entries, so the whole list is rebuilt instead of patched.
        refresh()
    }

    @Subscribe
    fun onSubThemeChangeEvent(event: DarkMode) {
        // Rebinds every row when a DarkMode event arrives.
        mListAdapter.notifyDataSetChanged()
    }

    @Subscribe
    fun subScrollPic(scrollPic: ScrollPic?) {
        // Uses fixed default text when the event, its online parameter list or the text is null.
        // The value is cached in the presenter even when no type 1 entry exists to show it.
        val desp = scrollPic?.onlinepara_list?.listen_noise_text ?: "听白噪音"
        mQuickFuncPresenter.cacheOnlineBrainMusicSubtitle(desp)
        // Redraws only when the first type 1 entry's description actually changes.
        mListItems.filterIsInstance<QuickFuncModel>()
            .filter { it.type == 1 }
            .take(1).forEach {
            if (desp != it.desc) {
                it.desc = desp
                mListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Leaves out the trailing sort entry, which is not a QuickFuncModel.
     */
    private fun getQuickFuncItems() = mListItems.filterIsInstance(QuickFuncModel::class.java)
}
