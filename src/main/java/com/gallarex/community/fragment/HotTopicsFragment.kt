/*
 * Shows a ranked list of hot topics in a pull-to-refresh list, themed for dark or light mode and
 * adjusted for foldable devices and one screen type. initView styles the page and wires the
 * refresh header, and initEvent makes the first request. Each response, initial or refreshed, goes
 * through setData, which rebuilds the whole list from the returned topics. Rows show a colored
 * rank number, a view count, the topic name and an optional label, and a tap opens the topic
 * detail.
 */
package com.gallarex.community.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.ExtensionCommon.isFoldDeviceByContext
import com.fenroren.commonlib.ExtensionCommon.isMatchScreenType
import com.fenroren.commonlib.sumSimple
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.view.FenroRenRefreshHeader
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.bean.TopicBean
import com.gallarex.community.databinding.FragmentHotTopicsBinding
import com.gallarex.community.databinding.ItemHotTopic2Binding
import com.gallarex.community.viewmodel.HotTopicViewModel
import com.gallarex.community.viewmodel.TopicMainViewModel
import com.gallarex.core.adapter
import com.gallarex.core.asListResponeObservable
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.base.client.asRefreshViewClient
import com.gallarex.core.base.fragment.DataBindingFragment
import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.isHeatDarkMode
import com.gallarex.core.itf.page.ISource
import com.zenvitor.xinchao.umenglibrary.UMFactory
import com.priteza.fenroren.library.view.XinChaoRefreshHandler
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.rxjava3.core.Observable

class HotTopicsFragment : DataBindingFragment<FragmentHotTopicsBinding>() {
    /**
     * Assigned to the fragment itself in initView, and read by the refresh listener, so initView
     * must run before any pull-to-refresh fires.
     */
    private lateinit var coLifeCycle: CoLifeCycle
    private var viewModel = HotTopicViewModel()

    override fun initView() {
        coLifeCycle = this
        // Logs one visit event; if context is null, buriedPoint returns and nothing is sent.
        buriedPoint(
            context,
            "new_community_visit",
            "visit_hot_topic",
            "访问热门话题榜"
        )
        val isDark = isHeatDarkMode()
        dataBinding.csl.setBackgroundColor(
            Color.parseColor(
                if (isDark) DARK_BG_COLOR else LIGHT_BG_COLOR
            )
        )
        dataBinding.mrl.setLayoutRatio(if (isMatchScreenType(requireActivity(), 2)) 0.3f else 0.8f)
        setTopImage()
        dataBinding.idBackIv.setOnClickListener { holderActivity?.finish() }
        dataBinding.srf.setRefreshHeader(FenroRenRefreshHeader(context))
        dataBinding.srf.setOnRefreshListener(object : XinChaoRefreshHandler() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh asks for the list again, and finishRefresh stops the header
                // before setData rebuilds the rows; the first load in initEvent has no header to
                // stop.
                viewModel.requestHotTopics(coLifeCycle, object :
                    TopicMainViewModel.TopicCallBack {
                    override fun onTopicList(topicList: List<TopicBean>?) {
                        dataBinding.srf.finishRefresh()
                        setData(topicList)
                    }
                })
            }
        })
        if (isFoldDeviceByContext(requireActivity())) {
            // On foldable devices the list's top padding grows by 40dp over what it already had,
            // while the other three sides stay the same.
            dataBinding.rvTopics.setPadding(
                dataBinding.rvTopics.paddingLeft, dataBinding.rvTopics.paddingTop + ConverUtils.dp2px(40f),
                dataBinding.rvTopics.paddingRight, dataBinding.rvTopics.paddingBottom
            )
        }
    }


    private fun setTopImage() {
        dataBinding.ivTop.setImageResource(if (isDark()) R.mipmap.ic_hot_topic_top_dark else R.mipmap.ic_hot_topic_top_light)
        dataBinding.ivTextTop.setImageResource(if (isDark()) R.mipmap.ic_hot_topic_top_text_dark else R.mipmap.ic_hot_topic_top_text_light)
    }

    override fun initEvent() {
        viewModel.requestHotTopics(this as CoLifeCycle, object :
            TopicMainViewModel.TopicCallBack {
            override fun onTopicList(topicList: List<TopicBean>?) {
                setData(topicList)
            }
        })
    }

    /**
     * Each call builds a new EasyCall and calls refresh, so the list and its adapter are rebuilt
     * from the given topics instead of having rows appended.
     */
    fun setData(topicList: List<TopicBean>?) {
        val easyCall: RefreshUtil.EasyCall<TopicBean> =
            object : RefreshUtil.EasyCall<TopicBean> {
                override fun holderObservable(): ((Int) -> Observable<ListRespone<TopicBean>>?)? {
                    // The page index is ignored, so every request returns the same whole list; a
                    // null topicList gives null instead of an observable.
                    return {
                        topicList?.asListResponeObservable()
                    }
                }

                override fun hodlerAdapter(): ((ISource<TopicBean>) -> RecyclerView.Adapter<*>?)? {
                    return { source: ISource<TopicBean> ->
                        source.adapter(
                            ItemHotTopic2Binding::class.java,
                            { d, i -> },
                            { d, i, realPosition ->
                                d.nv.post {
                                    d.nv.setTextSize(20f)
                                    d.nv.setTextColor(getIndexColor(isDark(), realPosition))
                                    d.nv.setNum(realPosition + 1)
                                }
                                d.idViewCountTv.text =
                                    i.view_count.sumSimple() + if (i.view_count >= 10000) "次" else ""
                                d.idTitleTv.text = i.topic_name
                                // A label type of 0 or below hides the label, but its background
                                // is still set from getLabelBg.
                                d.ivLabel.visibility = if (i.topic_label_type > 0) View.VISIBLE else View.GONE
                                d.ivLabel.setBackgroundResource(getLabelBg(isDark(), i.topic_label_type))
                                d.root.setOnClickListener {
                                    JumpByCommunitySupport.startTopicDetailActivity(i.topic_id)
                                }
                            }, false
                        )
                    }
                }

                override fun holderRefreshViewClient(): IRefreshViewClient {
                    return dataBinding.rvTopics.asRefreshViewClient()
                }
            }
        RefreshUtil.initPageAndRecycleView(easyCall).refresh()
    }

    /**
     * Only the first three ranks get their own colors: index 0, 1 and 2 each have a dark and a
     * light value, and index 3 onward share one eight-digit color whose first byte is alpha.
     */
    fun getIndexColor(isDark: Boolean, index: Int): Int {
        return when (index) {
            0 -> Color.parseColor(if (isDark) "#BB4138" else "#E45F56")
            1 -> Color.parseColor(if (isDark) "#BB6735" else "#EA8245")
            2 -> Color.parseColor(if (isDark) "#A78023" else "#F6C85A")
            else -> Color.parseColor(if (isDark) "#4DFFFFFF" else "#4D161731")
        }
    }

    /**
     * Type 1 picks the new-label image; every other type, including 0, falls back to the hot-label
     * image.
     */
    fun getLabelBg(isDark: Boolean, type: Int): Int {
        return if (type == 1) {//新标签
            if (isDark) R.mipmap.ic_hot_topic_new_dark else R.mipmap.ic_hot_topic_new_light
        } else {//hot标签
            if (isDark) R.mipmap.ic_hot_topic_hot_dark else R.mipmap.ic_hot_topic_hot_light
        }
    }

    /**
     * Sends one analytics event with a single key and value through the application context; a
     * null context returns before the builder is created.
     */
    fun buriedPoint(context: Context?, eventName: String, key: String, value: String) {
        UMFactory.staticsEventBuilder(
            (context ?: return).applicationContext,
            eventName
        ).append(key, value).commit()
    }

    companion object {
        const val DARK_BG_COLOR = "#0F0E11"
        const val LIGHT_BG_COLOR = "#F6F7FC"
    }
}
