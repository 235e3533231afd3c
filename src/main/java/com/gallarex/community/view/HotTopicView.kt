/*
 * Shows the hot-topic card, a FrameLayout wrapping an inflated layout whose divider, backgrounds
 * and arrow color follow dark mode, with a ranked topic list. requestHotTopics fetches topics with
 * a cache key, and both the cached copy and the fresh result go through setData. setData skips
 * empty results and otherwise builds a RefreshUtil page setup bound to recycleView, then refreshes
 * it. recycleView is assigned during construction, so it is ready before any result arrives.
 * Tapping the card or any row logs the same event and opens the hot-topics screen.
 */
package com.gallarex.community.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.CoCallBack
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.ListUtils
import com.fenroren.commonlib.view.IconTextView
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.TopicBean
import com.gallarex.community.databinding.ItemHotTopicBinding
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.adapter
import com.gallarex.core.ExtensionCoreMethod.asListResponeObservable
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.base.client.asRefreshViewClient
import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.itf.page.ISource
import com.zenvitor.xinchao.umenglibrary.UMFactory
import io.reactivex.rxjava3.core.Observable

/**
 * 自定义的广场热门话题View
 */
class HotTopicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * CACHE_KEY names the stored response that onCache serves back, and TOPIC_SCENE_TYPE is the
     * scene argument passed to getTopics.
     */
    companion object {
        const val CACHE_KEY = "topic.hot"
        const val TOPIC_SCENE_TYPE = "1"
        /**深色模式的线条颜色*/
        const val LINE_COLOR_DARK = "#886ABAF2"
        const val LINE_COLOR_LIGHT = "#97CCF0"
        const val LABEL_DARK_TEXT_COLOR = "#3AA0E7"
        const val LABEL_DARK_BG_COLOR = "#497593"
        const val LABEL_LIGHT_TEXT_COLOR = "#5A9DCA"
        /**深色模式进入详情icon颜色*/
        const val GO_ICON_COLOR_DARK = "#4D99C8E8"
        const val GO_ICON_COLOR_LIGHT = "#4D5A9DCA"
    }

    /**
     * Assigned from the inflated layout in init, and read later by holderRefreshViewClient
     * whenever setData runs.
     */
    lateinit var recycleView: RecyclerView

    init {
        // Read once, so the card chrome keeps the mode seen at construction; list rows re-read it
        // on each setData.
        val darkModel = ExtensionCoreMethod.isHeatDarkMode()
        // Inside apply the receiver is the inflated root: findViewById searches it,
        // setOnClickListener targets it, and addView is this frame's, adding that root as the only
        // child.
        LayoutInflater.from(context).inflate(R.layout.view_hot_topic_layout, null).apply {
            recycleView = findViewById(R.id.rv_topic)
            findViewById<View>(R.id.v_line).setBackgroundColor(
                Color.parseColor(
                    if (darkModel) LINE_COLOR_DARK else LINE_COLOR_LIGHT
                )
            )
            findViewById<ImageView>(R.id.iv_bottom).setBackgroundResource(
                if (darkModel) R.mipmap.ic_hot_topic_bottom_dark else R.mipmap.ic_hot_topic_bottom_light
            )
            findViewById<ImageView>(R.id.iv_hot_topic_bg).setBackgroundResource(
                if (darkModel) R.mipmap.ic_hot_topic_bg_dark else R.mipmap.ic_hot_topic_bg_light
            )
            findViewById<IconTextView>(R.id.itv_go_detail).setTextColor(
                Color.parseColor(
                    if (darkModel) GO_ICON_COLOR_DARK else GO_ICON_COLOR_LIGHT
                )
            )
            // The listener sits on the inflated root, so a tap anywhere on the card that no child
            // consumes opens the list.
            setOnClickListener {
                buriedPoint(
                    context,
                    "new_community_clicks",
                    "click_hot_topic",
                    "热门话题点击"
                )
                JumpByCommunitySupport.startHotTopicsActivity()
            }
            // The layout was inflated with a null root, so its own root size is dropped; these
            // params make it fill this frame.
            addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }


    /*缓存：异步请求数据*/
    fun requestHotTopics(
        coLifeCycle: CoLifeCycle
    ) {
        // Each delivery, cached or fresh, rebuilds the list through setData; onError does nothing,
        // so whatever was last shown stays.
        CoHttp.api(CommunityApi::class.java)
            .getTopics(TOPIC_SCENE_TYPE)
            .cache(CACHE_KEY)
            .call(coLifeCycle, object : CoCallBack<List<TopicBean>> {
                override fun onCache(cacheData: List<TopicBean>?) {
                    // A null cache maps to null, which setData rejects before touching the list.
                    setData(cacheData?.toMutableList())
                }

                override fun onComplete() {}
                override fun onError(error: CoApiError) {}
                override fun onSuccess(data: List<TopicBean>) {
                    setData(data.toMutableList())
                }

                override fun onStart() {}

            })

    }

    /**
     * Returns early on null or empty data, which keeps the previous list. Otherwise each call
     * creates a new RefreshUtil setup on the same recycleView.
     */
    private fun setData(data: MutableList<TopicBean>?) {
        if (ListUtils.isEmpty(data)) return
        val isDark = ExtensionCoreMethod.isHeatDarkMode()
        RefreshUtil.initPageAndRecycleView(object : RefreshUtil.EasyCall<TopicBean> {

            override fun hodlerAdapter(): (data: ISource<TopicBean>) -> RecyclerView.Adapter<*> =
                { dataSource ->
                    dataSource.adapter(
                        ItemHotTopicBinding::class.java, { holder, viewType ->
                        }, { itemView: ItemHotTopicBinding, item: TopicBean, index: Int ->
                            itemView.apply {
                                // Number-view styling is queued with post, so it runs on a later
                                // turn of the main thread's queue rather than inside the bind
                                // call.
                                nv.post {
                                    nv.setTextSize(13F)
                                    nv.setTextColor(
                                        Color.parseColor(
                                            if (isDark) "#FFFFFF" else "#161731"
                                        )
                                    )
                                    // For example, the first row gets 0.7 in dark mode or 0.9 in
                                    // light mode, the second 0.5 or 0.6, and every later row 0.3.
                                    nv.setAlpha(getNumViewIndexAlpha(isDark, index))
                                    // Ranks are shown 1-based, so index 0 displays 1.
                                    nv.setNum(index + 1)
                                }
                                idTitleTv.text = (item.topic_name)
                                // A label type of 0 or below hides the badge; the background is
                                // still set, using the hot icon.
                                ivLabel.visibility = if (item.topic_label_type > 0) {
                                    View.VISIBLE
                                } else View.GONE
                                ivLabel.setBackgroundResource(
                                    getLabelImg(
                                        isDark, item.topic_label_type
                                    )
                                )
                                // Every row opens the same hot-topics screen as the card, not a
                                // page for its own topic.
                                root.setOnClickListener {
                                    buriedPoint(
                                        context,
                                        "new_community_clicks",
                                        "click_hot_topic",
                                        "热门话题点击"
                                    )
                                    JumpByCommunitySupport.startHotTopicsActivity()
                                }
                            }
                        },
                        false
                    )
                }
            // pageNum is ignored: every page request wraps the same in-memory list, which setData
            // has already checked is non-empty.
            override fun holderObservable(): (pageNum: Int) -> Observable<ListRespone<TopicBean>>? =
                {
                    data?.asListResponeObservable()
                }

            override fun holderRefreshViewClient(): IRefreshViewClient? {
                return recycleView.asRefreshViewClient()
            }

        }).refresh()

    }

    /**话题标签图标*/
    fun getLabelImg(isDark: Boolean, type: Int): Int {
        // Only type 1 gets the "new" icon; every other value, including 2, gets the hot icon.
        return if (type == 1) {//最新
            if (isDark) R.mipmap.ic_simply_new_dark else R.mipmap.ic_simply_new_light
        } else {//hot
            if (isDark) R.mipmap.ic_simply_hot_dark else R.mipmap.ic_simply_hot_light
        }
    }

    /**
     * A null context skips logging; the event is built on the application context rather than the
     * view's.
     */
    fun buriedPoint(context: Context?, eventName: String, key: String, value: String) {
        if (context == null) return
        UMFactory.staticsEventBuilder(context.applicationContext, eventName)
            .append(key, value)
            .commit()
    }

    /**排名序号按位置递减的透明度*/
    @VisibleForTesting
    internal fun getNumViewIndexAlpha(isDark: Boolean, index: Int): Float {
        // The rank drives the alpha, and the dark or light choice matters only for the first two
        // rows.
        return when (index) {
            0 ->{
                if (isDark) 0.7f else 0.9f
            }
            1 ->{
                if (isDark) 0.5f else 0.6f
            }
            else -> {
                0.3f
            }
        }
    }

}
