/*
 * Shows a user's medal achievements in two parts: a header pager that slides and scales in once
 * when the first achievement is owned, and a paged list of medal groups, each drawn as a nested
 * three-column grid. initView sets up the entrance animation, the group list and its adapters, and
 * the theme backgrounds. initEvent then binds the current medal, requests achievements and starts
 * the first page load, so it relies on pageLoad already being set by initView. Each loaded page is
 * reordered in place by filterNow before it is shown, and Otto medal events update the view
 * model's current medal.
 */
package com.gallarex.community.fragment.medal

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.bean.MedalLevelInfo
import com.fenroren.commonlib.bean.MedalUserSimpleInfo
import com.fenroren.commonlib.service.http.CoHttp
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.api.MedalAchieveApi
import com.gallarex.community.bean.otto.MedalOperateOtto
import com.gallarex.community.bean.responed.TabMedalResponse
import com.gallarex.community.business.UserMedalBusinessImpl
import com.gallarex.community.business.itf.IUserMedalBusiness
import com.gallarex.community.databinding.FragmentAchieveDetailBinding
import com.gallarex.community.databinding.ItemAchieveDetailBinding
import com.gallarex.community.databinding.ItemParentAchieveBinding
import com.gallarex.community.databinding.MyMedalAchieveAllDataBinding
import com.gallarex.community.viewmodel.MedalHelpViewModel
import com.gallarex.core.ExtensionCoreMethod.adapter
import com.gallarex.core.ExtensionCoreMethod.androidColorGet
import com.gallarex.core.ExtensionCoreMethod.asListResponeObservable2
import com.gallarex.core.ExtensionCoreMethod.getSaveStateLiveData
import com.gallarex.core.ExtensionCoreMethod.gridLayoutManager
import com.gallarex.core.ExtensionCoreMethod.isHeatDarkMode
import com.gallarex.core.ExtensionCoreMethod.registerOtto
import com.gallarex.core.ExtensionCoreMethod.saveStateChange
import com.gallarex.core.base.adapter.ListAbstactAdapter
import com.gallarex.core.base.client.imp.QuickPageLoaderClientImpl
import com.gallarex.core.base.fragment.ViewModelFragment
import com.gallarex.core.base.page2.PageBridge
import com.gallarex.core.itf.page.IPageBridge
import com.gallarex.core.util.ScreenUtil
import com.gallarex.core.util.SourceImpl
import com.gallarex.core.util.imageLoadNormal
import com.squareup.otto.Subscribe

class MyMedalAchieveAllFragment: ViewModelFragment<MedalHelpViewModel, MyMedalAchieveAllDataBinding>() {
    override fun initView() {
        this.registerOtto()

        // Resets the saved animation-end flag to 0 before any observer can publish 1, so readers
        // start from a known state.
        saveStateChange("VIEWAPGE_ANIM_END", this.viewModel, 0)
        // Cancels the entrance animator on destroy so its update listener stops writing to the
        // pager's views.
        this.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (joinAnim.isRunning || joinAnim.isStarted) {
                    joinAnim.cancel()
                }
            }
        })
        checkMeasureViewPage()
        // Cell width is the screen width minus 48dp, split into three columns: for example, a
        // 1080px screen at 3x density gives (1080 - 144) / 3 = 312px.
        val gridWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(48)) / 3

        viewModel.observserAchievesInfos(this, object  : Observer<List<MedalLevelInfo>?>{
            override fun onChanged(t: List<MedalLevelInfo>?) {
                try {
                    viewModel.holderBusiness.handlerAchievesViewpage(dataBinding.idAchieveViewpage, this@MyMedalAchieveAllFragment)
                    var need = false
                    // The animation is chosen only on the first delivery (show is 0), and only
                    // when the first achievement in the list is owned.
                    if (show == 0) {
                        if (!t.isNullOrEmpty() && t[0].isHad) {
                            need = true
                        }
                    }
                    if (need) {
                        show = 1
                        // The pager starts one full screen width to the right, fully off screen,
                        // before the animator moves it in.
                        val w = ScreenUtil.getScreenWidth(requireContext()).toFloat()
                        dataBinding.idAchieveViewpage.translationX = w
                        joinAnim.duration = 600
                        // v runs from 0 to 1. Scale grows from 0.4 to 1.0, alpha from 0 to 1, and
                        // the offset from w to 0. At v = 0.5 the scale is 0.7 and the pager sits
                        // w/2 to the right.
                        joinAnim.addUpdateListener { animation ->
                            val v = animation.animatedValue as Float
                            dataBinding.idAchieveViewpage.scaleX = 0.4f + 0.6f * v
                            dataBinding.idAchieveViewpage.scaleY = 0.4f + 0.6f * v
                            dataBinding.idAchieveViewpage.alpha = v
                            dataBinding.idAchieveViewpage.translationX = w - v * w
                        }
                        joinAnim.addListener(object : Animator.AnimatorListener{
                            override fun onAnimationStart(animation: Animator) {

                            }

                            // Only a normal end publishes show (1) to the saved state. A cancel,
                            // such as the one on destroy, leaves the flag at 0.
                            override fun onAnimationEnd(animation: Animator) {
                                saveStateChange("VIEWAPGE_ANIM_END", viewModel, show)
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }

                        })
                        joinAnim.start()
                    } else if (show == 0) {
                        if (t.isNullOrEmpty()) {
                            show = 1
                            saveStateChange("VIEWAPGE_ANIM_END", viewModel, show)
                        } else {
                            show = 1
                        }
                    } else {
                        show = 1
                    }
                    // Removes this observer from the ACHIVEVES_CHANGE_KEY saved-state data. When
                    // that is the source it is registered on, the logic above runs only for the
                    // first delivery.
                    getSaveStateLiveData<List<MedalLevelInfo>?>("ACHIVEVES_CHANGE_KEY", viewModel).removeObserver(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Seeds the current medal before initEvent builds the business object, whose lambdas read
        // this value.
        viewModel.currentMedalLevelInfo = JumpByCommunitySupport.getUserMedalInfo()
        val h96dp = ScreenUtil.getDp(96)
        // page and pagesize are ignored. Every load requests the full medalsAll list, cached under
        // this fragment's name.
        pageLoad = PageBridge.createPageLoaderByLinearLayoutManager2<TabMedalResponse, MyMedalAchieveAllFragment>(quickClient, { page, pagesize ->
            val call = CoHttp.api(MedalAchieveApi::class.java)
                .medalsAll()
                .cache("MyMedalAchieveAllFragment")
            call.asListResponeObservable2(this, true)
        }, { source ->
            source.adapter(ItemParentAchieveBinding::class.java, { d, i, _ ->
                if (isHeatDarkMode()) {
                    d.idRecyclerView.setBackgroundResource(R.drawable.shape_bd2_12)
                } else d.idRecyclerView.setBackgroundResource(R.drawable.shape_white_12)
                // A holder with no adapter builds its inner grid once. A recycled holder keeps its
                // adapter and only swaps in the new group's medals.
                if (d.idRecyclerView.adapter == null) {
                    // The listener returns false, so it never consumes touches and they reach the
                    // grid's normal handling.
                    d.idRecyclerView.setOnTouchListener { _, _ -> false }
                    d.idRecyclerView
                        .apply {
                            this.isNestedScrollingEnabled = true
                            this.gridLayoutManager(3, { l ->
                                val sourceInner = SourceImpl<MedalLevelInfo>(ArrayList<MedalLevelInfo>().apply { this.addAll(i.medals!!) } )
                                sourceInner.adapter( ItemAchieveDetailBinding::class.java, { d, _ ->
                                   d.root.layoutParams.width = gridWidth
                                    if (isHeatDarkMode()) {
                                        d.idShadow.background = ColorDrawable(androidColorGet(R.color.BD2_80))
                                    } else d.idShadow.background = ColorDrawable(androidColorGet(R.color.BL1_60))
                                }, { d, i, _ ->
                                    if (i.isShowMask) {
                                        // The mask covers the unearned share of the 96dp icon: 0%
                                        // covers all 96dp, and 25% covers (1 - 0.25) × 96 = 72dp.
                                        // The 100f divisor keeps the integer percentage from
                                        // truncating to zero.
                                        if (i.percentage == 0) {
                                            d.idShadow.layoutParams.height = h96dp
                                        } else {
                                            d.idShadow.layoutParams.height = ((1 - i.percentage / 100f) * h96dp).toInt()
                                        }
                                    }
                                    // Medals with no progress show the grey image from medal_info;
                                    // any progress shows the large cover.
                                    if (i.percentage == 0) {
                                        d.idCenterIv.imageLoadNormal(i.medal_info?.grey_img)
                                    } else {
                                        d.idCenterIv.imageLoadNormal(i.cover_big)
                                    }
                                    d.root.setOnClickListener {
                                        Log.i(TAG, "initView: startUserMedailDetailActivity into = $i")
                                        // medal_info!! throws on click if the medal has no info.
                                        IUserMedalBusiness.medalRealClick(viewModel.userId, i.medal_info!!.id)
                                    }
                                })
                            })
                        }
                } else {
                    (d.idRecyclerView.adapter as? ListAbstactAdapter<MedalLevelInfo>)
                        ?.apply {
                            // Replaces the reused adapter's data and redraws the whole grid, since
                            // positions can change completely between groups.
                            changeData(i.medals!!)
                            this.notifyDataSetChanged()
                        }
                }
            })
        })

        if (isHeatDarkMode()) {
            dataBinding.flTop.setBackgroundResource(R.drawable.shape_bd1_20_dark)
            dataBinding.idBgImage.setImageResource(R.mipmap.ic_achieve_bg_dark)
            dataBinding.idRecyclerView.setBackgroundResource(R.color.BD1)
        } else {
            dataBinding.flTop.setBackgroundResource(R.drawable.shape_bl2_20)
            dataBinding.idBgImage.setImageResource(R.mipmap.ic_achieve_bg_day)
            dataBinding.idRecyclerView.setBackgroundResource(R.color.BL2)
        }
        // Every page data change runs through filterNow, which reorders each group's medals in the
        // same list objects the adapters read.
        pageLoad.holderPageEngine.holderDataChangeListeners.addOnPageDataChange { it, b ->
            filterNow(it)
        }
    }

    // Owned medals first, then the rest ordered by progress, highest first.
    private fun filterNow(it: List<TabMedalResponse>) {
        // Groups with null or empty medals are left untouched.
        for (i in it) {
            if (!i.medals.isNullOrEmpty()) {
                val had = ArrayList<MedalLevelInfo>()
                val notOpen = ArrayList<MedalLevelInfo>()
                for (m in i.medals!!) {
                    if (m.isHad) {
                        had.add(m)
                    } else notOpen.add(m)
                }
                // Clearing and refilling the same list keeps every holder of that list seeing the
                // new order.
                i.medals!!.clear()
                // Bubble sort, descending by percentage. It swaps only on a strict less-than, so
                // equal percentages keep their incoming order: [10, 50, 30] becomes [50, 30, 10].
                // Owned medals keep their original order.
                for (a in 0 until notOpen.size - 1) {
                    for (b in 0 until notOpen.size - a - 1) {
                        if (notOpen[b].percentage < notOpen[b + 1].percentage) {
                            val temp = notOpen[b]
                            notOpen[b] = notOpen[b + 1]
                            notOpen[b + 1] = temp
                        }
                    }
                }
                had.addAll(notOpen)
                i.medals!!.addAll(had)
            }
        }
    }

    /**
     * One shared 0-to-1 animator. Its listeners are attached inside the achievements observer, and
     * it is cancelled on destroy.
     */
    private val joinAnim = ValueAnimator.ofFloat(0f, 1f)
    /**
     * The list loader drives idRecyclerView with load-more on, pull-to-refresh off and no default
     * binding.
     */
    private val quickClient by lazy { object : QuickPageLoaderClientImpl<MyMedalAchieveAllFragment>(this@MyMedalAchieveAllFragment) {
        override fun recycleView(): RecyclerView {
            return dataBinding.idRecyclerView
        }

        override fun isLoadMore(): Boolean {
            return true
        }

        override fun isRefresh(): Boolean {
            return false
        }

        override fun getDefualtDataBinding(): Nothing? {
            return null
        }
    } }
    /**
     * 0 until the first achievements delivery is handled, then 1. The same value is published as
     * the animation-end state.
     */
    private var show = 0

    /**
     * measure(0, 0) passes UNSPECIFIED specs, giving each layout its natural height. The
     * background image spans the detail layout, the app bar, 44dp and the status bar.
     */
    private fun checkMeasureViewPage() {
        val inflate = FragmentAchieveDetailBinding.inflate(this.layoutInflater)
        inflate.root.measure(0, 0)
        dataBinding.idAppbarLayout.measure(0, 0)
        val height = inflate.root.measuredHeight + dataBinding.idAppbarLayout.measuredHeight + ScreenUtil.getDp(44) + ScreenUtil.getStatusBarHeight()
        dataBinding.idBgImage.layoutParams.height = height
    }

    override fun initEvent() {
        // A placeholder with count 0 and empty info stays bound until the current-medal observer
        // delivers.
        dataBinding.current = MedalUserSimpleInfo(0, JumpByCommunitySupport.emptyInfo())
        // The business object reads the current medal lazily through lambdas, so later changes
        // from onMessage are seen. userId!! throws if the user id is null.
        dataBinding.business = UserMedalBusinessImpl(viewModel.userId!!, 7, { viewModel.currentMedalLevelInfo?.medalInfo }, { viewModel.currentMedalLevelInfo?.medal_count?:0 })
        viewModel.loadUserAchieves()
        viewModel.observerCurrentMedalInfo(this) {
            dataBinding.current = it
        }
        // Triggers the first page load; pageLoad must already be assigned by initView.
        pageLoad.holderPageEngine.refresh()
    }

    /**
     * Assigned in initView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var pageLoad: IPageBridge<TabMedalResponse>


    /**
     * operateType 1 installs the event's medal on the current info, or creates one with count 0.
     * Any other type resets the medal to the empty info but keeps the existing count.
     */
    @Subscribe
    fun onMessage(info: MedalOperateOtto) {
        val current = viewModel.currentMedalLevelInfo
        if (info.operateType == 1) {
            if (current != null) {
                current.medalInfo = info.medalLevelInfo
                viewModel.currentMedalLevelInfo = current
            } else {
                viewModel.currentMedalLevelInfo = MedalUserSimpleInfo(0, info.medalLevelInfo)
            }
        } else viewModel.currentMedalLevelInfo = MedalUserSimpleInfo(current?.medal_count?:0, JumpByCommunitySupport.emptyInfo())
    }

}
