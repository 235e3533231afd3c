/*
 * Shows one tab of a real-time post ranking as a list driven by PageBridge, with the first three
 * rows styled apart from the rest. initView builds the page loader, whose request reads the
 * fragment's index and category arguments and whose adapter binds each RankPostInfo row. initEvent
 * then sets the empty-state look and starts the first refresh. The IQuickPageLoaderClient
 * overrides give the loader its refresh layout, header, recycler view and empty-data binding,
 * while the response's update time goes to a RealTimeHotPostsViewModelModel found through
 * topInstance.
 */
package com.gallarex.community.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.ExtensionCommon
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.DrawableUtil
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.RankPostInfo
import com.gallarex.community.databinding.FragmentRealTimeChildBinding
import com.gallarex.community.databinding.ItemRealTimeUserInfoBinding
import com.gallarex.community.refresh.EarthRefreshHeader
import com.gallarex.community.viewmodel.RealTimeHotPostsViewModelModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.adapter
import com.gallarex.core.ExtensionCoreMethod.androidColorGet
import com.gallarex.core.ExtensionCoreMethod.asListResponeObservable
import com.gallarex.core.ExtensionCoreMethod.isHeatDarkMode
import com.gallarex.core.base.bean.DefaultShowInfo
import com.gallarex.core.base.by.dataByArguments
import com.gallarex.core.base.client.IQuickPageLoaderClient
import com.gallarex.core.base.fragment.DataBindingFragment
import com.gallarex.core.base.page2.PageBridge
import com.gallarex.core.databinding.LayoutEmptyDataNormalBinding
import com.gallarex.core.itf.page.IPageBridge
import com.gallarex.core.util.hide
import com.gallarex.core.util.inShow
import com.gallarex.core.util.show
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader

class RealTimeChildFragment : DataBindingFragment<FragmentRealTimeChildBinding>(), IQuickPageLoaderClient {

    /**
     * Stays null until initView assigns it, and initEvent reaches it only through ?. calls, so
     * those calls do nothing while it is null.
     */
    var pageBridge: IPageBridge<RankPostInfo>? = null

    /**
     * Read from the "index" argument that instance puts in the bundle; the request uses it only
     * when category is null.
     */
    val index: Int? by dataByArguments {
        "index"
    }

    val category: Int? by dataByArguments {
        "category"
    }

    companion object {
        /**
         * Puts both values in the arguments bundle under the same keys that the index and category
         * delegates read back.
         */
        fun instance(index: Int, category: Int): RealTimeChildFragment {
            val fragment = RealTimeChildFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putInt("category", category)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Declared with a getter, so the view model is looked up again on every access and may be
     * null, in which case the ?. write below is skipped.
     */
    val mRealTimeHotPostsViewModelModel: RealTimeHotPostsViewModelModel?
        get() = ExtensionCoreMethod.topInstance(RealTimeHotPostsViewModelModel::class.java, this)

    override fun initView() {
        // The loader lambda ignores page and pageSize, so each call sends the same ranking
        // request; for example, category null and index 2 ask for type 3, and both null ask for
        // type 1.
        pageBridge = PageBridge.createPageLoaderByLinearLayoutManager2(
            this,
            { page, pageSize ->
                // Without a category the ranking type is derived from the tab index
                CoHttp.api(CommunityApi::class.java).communitiesPostsRanks(category ?: ((index ?: 0) + 1)).asListResponeObservable(this, true) { refresh, respone: ListRespone<RankPostInfo>? ->
                    if (!refresh) {
                        // update_time is written only when the callback's refresh flag is false,
                        // and a null response writes null.
                        mRealTimeHotPostsViewModelModel?.updateTime = respone?.update_time
                    }
                }
            }
        ) {
            // The first lambda sets the count text size to 20. The second lambda styles each row
            // by its adapter position, so the look follows list order rather than any field of the
            // post.
            adapter(ItemRealTimeUserInfoBinding::class.java, { itemBing: ItemRealTimeUserInfoBinding, position: Int ->
                itemBing.idCountIconfont.setTextSize(20f)
            }) { itemBing: ItemRealTimeUserInfoBinding, post: RankPostInfo, position: Int ->
                when (position) {
                    // Position 0 shows the first ring, a left-to-right fading background, a count
                    // colour and a line, each picked in a dark or light variant by
                    // isHeatDarkMode().
                    0 -> {
                        itemBing.idRingIv.show()
                        itemBing.idRingIv.setImageResource(
                            if (isHeatDarkMode()) R.mipmap.ic_icon_ring_1_dark
                            else R.mipmap.ic_icon_ring_1
                        )
                        itemBing.idPostionBg.background =
                            if (isHeatDarkMode()) DrawableUtil.getRadiusGradientDrawable(0f, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#14130F"), Color.parseColor("#0014130F"), 1f)
                            else DrawableUtil.getRadiusGradientDrawable(0f, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#FFFDEB"), Color.parseColor("#00FFFDEB"), 1f)
                        itemBing.idPostionBg.show()
                        itemBing.idCountIconfont.setTextColor(
                            if (isHeatDarkMode()) Color.parseColor("#A47417") else Color.parseColor("#FFC123")
                        )
                        if (isHeatDarkMode()) {
                            itemBing.idLine.background = DrawableUtil.getRadiusGradientDrawable(0f, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#3D300C"), 0, 1f)
                        } else {
                            itemBing.idLine.background = DrawableUtil.getRadiusGradientDrawable(0f, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#FFC123"), 0, 1f)
                        }
                        itemBing.idLine.show()
                    }

                    // Position 1 goes through the same steps with its own ring image and colour
                    // set.
                    1 -> {
                        itemBing.idRingIv.show()
                        itemBing.idRingIv.setImageResource(
                            if (isHeatDarkMode()) R.mipmap.ic_icon_ring_2_dark
                            else R.mipmap.ic_icon_ring_2
                        )
                        itemBing.idPostionBg.background = if (isHeatDarkMode())
                            DrawableUtil.getRadiusGradientDrawable(0f, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#0D1114"), Color.parseColor("#000D1114"), 1f)
                        else DrawableUtil.getRadiusGradientDrawable(0f, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#F2FBFF"), Color.parseColor("#00F2FBFF"), 1f)
                        itemBing.idPostionBg.show()
                        itemBing.idCountIconfont.setTextColor(
                            if (isHeatDarkMode()) Color.parseColor("#427DA7") else Color.parseColor("#82C6F4")
                        )
                        if (isHeatDarkMode()) {
                            itemBing.idLine.background = DrawableUtil.getRadiusGradientDrawable(0f, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#0C2A40"), 0, 1f)
                        } else {
                            itemBing.idLine.background = DrawableUtil.getRadiusGradientDrawable(0f, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#82C6F4"), 0, 1f)
                        }
                        itemBing.idLine.show()
                    }

                    // Position 2 matches the other top rows, except that the image is set before
                    // show() and the colour string is picked inside a single parseColor call.
                    2 -> {
                        itemBing.idRingIv.setImageResource(
                            if (isHeatDarkMode()) R.mipmap.ic_icon_ring_3_dark
                            else R.mipmap.ic_icon_ring_3
                        )
                        itemBing.idRingIv.show()
                        itemBing.idPostionBg.background = if (isHeatDarkMode())
                            DrawableUtil.getRadiusGradientDrawable(0f, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#140D0F"), Color.parseColor("#00140D0F"), 1f)
                        else DrawableUtil.getRadiusGradientDrawable(0f, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#FFF4F2"), Color.parseColor("#00FFF4F2"), 1f)
                        itemBing.idPostionBg.show()
                        itemBing.idCountIconfont.setTextColor(
                            Color.parseColor(if (isHeatDarkMode()) "#AA5E41" else "#F39D7B")
                        )
                        if (isHeatDarkMode()) {
                            itemBing.idLine.background = DrawableUtil.getRadiusGradientDrawable(0f, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#3D170C"), 0, 1f)
                        } else {
                            itemBing.idLine.background = DrawableUtil.getRadiusGradientDrawable(0f, GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#FFCEBB"), 0, 1f)
                        }
                        itemBing.idLine.show()
                    }

                    else -> {
                        // Rows are reused by the RecyclerView, so this branch hides or resets each
                        // decorated view; without it a reused top-three row would keep its ring,
                        // background and line.
                        itemBing.idRingIv.inShow()
                        itemBing.idPostionBg.hide()
                        itemBing.idCountIconfont.setTextColor(
                            androidColorGet(if (isHeatDarkMode()) R.color.BL1_30 else R.color.BL5_40)
                        )
                        itemBing.idLine.hide()
                    }
                }
                // The number shown is position plus one as a float, so position 0 shows 1 and
                // position 9 shows 10.
                itemBing.idCountIconfont.setNum(1.0f * (position + 1))
                itemBing.root.setOnClickListener {
                    // Opens the post detail for func_id as a Long, starting from the base context
                    // of the clicked view.
                    JumpByCommunitySupport.startPostsDetailActivity(ExtensionCommon.safeGetBaseContext(it), post.func_id.toLong())
                }
            }
        }
        // The footer is put into the no-more-data state as soon as the loader is built, and it is
        // set to follow the content in that state.
        dataBinding.layoutRecycleView.idSmartRefreshLayout.apply {
            setEnableFooterFollowWhenNoMoreData(true)
            finishLoadMoreWithNoMoreData()
            // When a view with id content_layout exists under the refresh layout, its height
            // becomes 132 dp; if the view or its layout params are missing, the chain does
            // nothing.
            findViewById<View?>(R.id.content_layout)?.layoutParams?.also {
                it.height = ExtensionCommon.getDp(132)
            }
        }

    }

    override fun refreshView(): SmartRefreshLayout = dataBinding.layoutRecycleView.idSmartRefreshLayout

    /**
     * Makes a new EarthRefreshHeader on each call from requireContext(), which throws if the
     * fragment has no context.
     */
    override fun getHolderRefreshHeader(): RefreshHeader = EarthRefreshHeader(requireContext())

    override fun initEvent() {
        pageBridge?.defaultSupport?.apply {
            // Builds the empty-state info with its tip text plus two colour resources and two
            // images, the second image being the _dark variant.
            buildEmptyDefault = {
                DefaultShowInfo.asDefaultShowInfo("暂时还无人上榜哟").apply {
                    tipColor = intArrayOf(
                        R.color.BL5_40,
                        R.color.BL1_50,
                    )
                    centerRes = intArrayOf(
                        R.mipmap.ic_empty_posts,
                        R.mipmap.ic_empty_posts_dark
                    )
                }
            }
        }
        // refresh is called after buildEmptyDefault is assigned, so the builder is already in
        // place when the first request is sent.
        pageBridge?.refresh()

    }

    override fun getDefualtDataBinding(): LayoutEmptyDataNormalBinding = dataBinding.layoutEmptyDataNormal

    override fun recycleView(): RecyclerView = dataBinding.layoutRecycleView.idRecyclerView2

    /**
     * Reports load-more as enabled, while initView puts the footer in the no-more-data state.
     */
    override fun isLoadMore(): Boolean = true

}
