/*
 * Shows a bottom sliding drawer where the user picks which earned medal to wear. initView loads
 * the medal list once through a page loader and lays it out in a three-column grid. It marks the
 * medal currently worn as chosen, puts it first and stores it in the shared view model. Tapping a
 * cell toggles the selection in that view model. The view model's observer then redraws the grid,
 * and the wear button sends the selection, or null, to the view model's business helper. The Otto
 * subscription and the drawer's close listener both end in disconnect().
 */
package com.gallarex.community.fragment.medal

import android.graphics.Color
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.ExtensionCommon.asListRespone
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.bean.MedalLevelInfo
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.kt.ext.setPaddingRight
import com.gallarex.community.R
import com.gallarex.community.api.MedalAchieveApi
import com.gallarex.community.bean.otto.MedalOperateOtto
import com.gallarex.community.databinding.FragmentWearMedalBinding
import com.gallarex.community.databinding.ItemMedalSimpleBinding
import com.gallarex.community.viewmodel.MedalHelpViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.adapter
import com.gallarex.core.base.bean.DefaultShowInfo
import com.gallarex.core.base.client.IQuickPageLoaderClient
import com.gallarex.core.base.fragment.DataBindingFragment
import com.gallarex.core.base.page2.PageBridge
import com.gallarex.core.databinding.LayoutEmptyDataNormalBinding
import com.gallarex.core.itf.page.IPageBridge
import com.gallarex.core.util.ScreenUtil
import com.gallarex.core.util.ScreenUtil.getDp
import com.squareup.otto.Subscribe
import io.reactivex.rxjava3.core.Observable

/**
 * 我的勋章里面的穿戴的勋章的选择：
 */
class WearMedalFragment : DataBindingFragment<FragmentWearMedalBinding>(),IQuickPageLoaderClient{

    /**
     * Holds the chosen medal, which the loader, the cell click handlers and the wear button all
     * read and write.
     */
    private val vm : MedalHelpViewModel by viewModels()
    /**
     * Assigned in initView, so initView must run before the wear button's handler in initEvent
     * reads it.
     */
    private lateinit var pageBridge : IPageBridge<MedalLevelInfo>
    /**
     * The medal the server reports as currently worn, or null when none is worn.
     */
    internal var current : MedalLevelInfo? = null

    override fun initView() {
        // Registration is what lets onMessage receive MedalOperateOtto events.
        ExtensionCoreMethod.registerOtto(this)
        dataBinding.slidingdrawer.open()
        dataBinding.slidingdrawer.setOnDrawerCloseListener {
            disconnect()
        }
        val spanNum = 3

        // 两侧边距与列间距均为 18dp，共 4 份
        val itemWidth = (ScreenUtil.getScreenWidth() - 18.getDp() * 4) / spanNum
        // The page argument is ignored: each load makes one request, emits the whole list as one
        // page and completes, and request errors go to the observable's error path.
        pageBridge = PageBridge.createPageLoader2<MedalLevelInfo>(
            this,
            GridLayoutManager(null, spanNum, RecyclerView.VERTICAL, false),
            { pageLoader, page ->
                Observable.create { emmit ->
                    ExtensionCoreMethod.sub(
                        CoHttp.api(MedalAchieveApi::class.java).medalsSelectedShow(),
                        this,
                        onError = {
                            emmit.onError(it)
                        },
                        onNext = {
                            val temp = it.current
                            if (temp!=null){
                                temp.choose = true
                                vm.chooseWearMedalInfo = temp
                            }
                            current = temp
                            if (!it.medals.isNullOrEmpty()){
                                // 把当前佩戴的勋章移到列表最前面
                                val temp =current?.medal_info?.id
                                // The id must be non-null, so a null current id never matches a
                                // medal that also has no id.
                                val searchItem = it.medals!!.firstOrNull { it.medal_info?.id == temp && it.medal_info?.id != null }
                                if (searchItem!=null){
                                    it.medals?.remove(searchItem)
                                    // The server's current object is inserted, not searchItem, so
                                    // the first cell carries choose = true. When no match is
                                    // found, the list stays unchanged.
                                    it.medals?.add(0, current!!)
                                }
                            }
                            emmit.onNext(
                                it.medals?.asListRespone()?: ListRespone()
                            )
                            emmit.onComplete()
                        }
                    )
                }
            },
            {
                adapter(
                    ItemMedalSimpleBinding::class.java,
                    { d, pos ->
                        d.root.setPaddingRight(18.getDp())
                        // Makes covers square. For example, a 1080px screen at 3x density gives
                        // 18dp = 54px, so (1080 - 216) / 3 = 288px.
                        d.idCoverIv.layoutParams.height = itemWidth

                    },
                    { d, item, pos ->
                        d.root.setOnClickListener {
                            // Clicking the chosen medal again deselects it. Clicking another medal
                            // clears the old flag and selects the new one. Ids are compared with
                            // null read as 0.
                            val old = vm.chooseWearMedalInfo
                            if (old!=null){
                                old.choose = false
                                if ((old?.id ?: 0) == (item?.id ?: 0)){
                                    vm.chooseWearMedalInfo = null
                                    return@setOnClickListener
                                }
                            }
                            item.choose = true
                            vm.chooseWearMedalInfo = item
                        }
                    }

                )

            }
        )
        pageBridge.getDefaultSupport()?.setBuildEmptyDefault {
            DefaultShowInfo.asDefaultShowInfo("暂未获得成就").apply {
                setCenterRes(intArrayOf(R.mipmap.ic_medal_empty_list_day, R.mipmap.ic_medal_empty_list_dark))
                setTipColor(intArrayOf(R.color.BL5_30, R.color.BL1_30))
            }
        }
        // A page with zero items counts as the end of the data.
        pageBridge.holderPageEngine.setCheckDataEnd {
            return@setCheckDataEnd it.size == 0
        }
        pageBridge.refresh()

        // The button uses the same green in both themes, with 0.9 alpha in dark mode and full
        // alpha in light mode, plus a matching text color and divider.
        if (ExtensionCoreMethod.isHeatDarkMode()){
            dataBinding.idWearTv.background =
                DrawableUtil.getRadiusDrawable(
                    10.getDp().toFloat(),
                    Color.parseColor("#A0C782"),
                    .9f
                )
            dataBinding.idWearTv.setTextColor(ExtensionCoreMethod.androidColorGet(R.color.BL1_90))
            dataBinding.idLine.setBackgroundResource(R.drawable.shape_white_liner2_dark)
        }else{
            dataBinding.idWearTv.background =
                DrawableUtil.getRadiusDrawable(
                    10.getDp().toFloat(),
                    Color.parseColor("#A0C782"),
                    1f
                )
            dataBinding.idWearTv.setTextColor(Color.WHITE)
            dataBinding.idLine.setBackgroundResource(R.drawable.shape_white_liner2_light)
        }
    }


    @Subscribe
    fun onMessage(otto : MedalOperateOtto){
        // Only the events of operate type 1 or 2 that carry action 273 close the drawer. This is
        // the action value the wear button sets.
        if ((otto.operateType == 1 || otto.operateType==2) && otto.action == 273){
            //佩戴情况下成功关闭了
            disconnect()
        }
    }

    override fun getDefualtDataBinding(): LayoutEmptyDataNormalBinding {
        return dataBinding.idEmpty
    }

    override fun initEvent() {
        // Any change to the chosen medal redraws every cell, so the choose flags set in click
        // handlers show up.
        vm.observerWearMedalInfo(this){
            dataBinding.idRecyclerView.adapter?.notifyDataSetChanged()
        }

        dataBinding.idWearTv.setOnClickListener {

            // Tags the business helper with 273, the action value onMessage listens for.
            vm.holderBusiness.action = 273
            val user = vm.chooseWearMedalInfo
            // A chosen medal is worn. Otherwise null is sent, unless the list is empty, in which
            // case the drawer just disconnects.
            if (user!=null && user.choose){
                vm.holderBusiness.onWearMedalClick(user)
            }else{
                if (pageBridge.realData().isEmpty()){
                    //初始空的话那就也认为是取消
                    disconnect()
                }else{
                    vm.holderBusiness.onWearMedalClick(null)
                }
            }
        }
    }

    /**
     * With both flags false this client reports neither load-more nor refresh support. The single
     * refresh() call in initView does the loading.
     */
    override fun isLoadMore(): Boolean {
        return false
    }

    override fun isRefresh(): Boolean {
        return false
    }

    override fun recycleView(): RecyclerView {
        return dataBinding.idRecyclerView
    }
}
