/*
 * Lets the user pick a community topic from a featured list, a hot list or a paged keyword search,
 * then opens the post-creation screen with that topic. initView styles the views for the current
 * dark-mode setting and requests both fixed lists. The text watcher, the load-more listener and
 * keyWordCallBack share mKeywordList and page. A new keyword resets both, and each keyword
 * response appends to the list and advances the page. Every selection path goes through
 * selectTopic and then presses back.
 */
package com.gallarex.community.fragment

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.commonlib.utils.ListUtils
import com.fenroren.commonlib.view.VerticalDrawerLayout
import com.gallarex.community.R
import com.gallarex.community.bean.TopicBean
import com.gallarex.community.databinding.FragmentChooseTopicesBinding
import com.gallarex.community.viewmodel.TopicMainViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.fragment.DataBindingDialogFragment

/**
 * 话题 搜索
 */
class TopiceChooseFragment : DataBindingDialogFragment<FragmentChooseTopicesBinding>() {
    /**
     * Extra keys under which selectTopic passes the chosen topic's name, guide text and id.
     */
    companion object {
        const val TOPIC_NAME = "topic.name"
        const val TOPIC_GUIDE = "topic.guide"
        const val TOPIC_ID = "topic.id"
    }

    /**
     * Backing list for the keyword results adapter. It is cleared on every text change and grows
     * by one page per keyword response.
     */
    var mKeywordList: MutableList<TopicBean> = ArrayList()
    /**
     * Index of the next keyword page to request. For example, it is 0 after typing, becomes 1 when
     * the first response arrives, and load-more then asks for page 1.
     */
    var page: Int = 0
    /**
     * Looked up again on every access; the `!!` throws if thisInstance returns null.
     */
    val viewmodel: TopicMainViewModel get() = ExtensionCoreMethod.thisInstance(TopicMainViewModel::class.java, this)!!
    /**
     * The theme is applied before the requests so that the lists are created inside already-styled
     * views.
     */
    override fun initView() {
        setViewByDarkMode(ExtensionCoreMethod.isHeatDarkMode())
        //话题 推荐列表
        requestFeaturedTopicData()
        //话题 热门列表
        requestHotTopicData()
    }

    override fun initEvent() {
        // Pull-to-refresh is off, so this layout only pages keyword results forward.
        dataBinding.srf.setEnableRefresh(false)
        //加载更多
        dataBinding.srf.setEnableLoadMore(true)
        //监听事件
        dataBinding.srf.setOnLoadMoreListener {
            // Requests the next page for whatever text is in the field now.
            viewmodel.requestTopics(
                dataBinding.idSearchInputEd.text.toString(),
                page,
                keyWordCallBack
            )
        }
        // Dragging the drawer fully hidden closes the host activity.
        dataBinding.vdl.setOnDragStateChangeListener(object : VerticalDrawerLayout.OnDragStateChangeListener {
            override fun onHide() {
                holderActivity?.finish()
            }

            override fun onStartDrag() {
            }

            override fun onStopDrag() {
            }
        })
        dataBinding.idBackIv.setOnClickListener {
            holderActivity?.onBackPressed()
        }
        //清空搜索内容
        dataBinding.rlSearchClear.setOnClickListener {
            dataBinding.idSearchInputEd.setText("")
        }
        dataBinding.idSearchInputEd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button and the results panel are visible only while the field holds
                // text.
                dataBinding.rlSearchClear.visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
                dataBinding.rlSearchKeywordResult.visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    mKeywordList.clear()
                    // Clearing the field resets the page to 0. A new non-empty keyword also
                    // starts again from page 0 with an empty list.
                    page = 0
                    dataBinding.srf.isVisible = false
                    dataBinding.llEmpty.isVisible = true
                } else {
                    // Clearing and refreshing before the request empties the results on screen
                    // until the new keyword's first page arrives.
                    mKeywordList.clear()
                    page = 0
                    viewmodel.getTopicesKeywordPageEngine()?.refresh()
                    //搜索话题
                    viewmodel.requestTopics(
                        s.toString(),
                        page,
                        keyWordCallBack
                    )
                }
            }

        })

    }

    /**
     * 关键词搜索列表结果
     */
    val keyWordCallBack: TopicMainViewModel.TopicCallBack = object : TopicMainViewModel.TopicCallBack {
        // A null response leaves the list and page as they were.
        override fun onTopicList(topicList: List<TopicBean>?) {
            if (topicList == null) {
                return
            }
            // An empty list marks the first page of the current keyword, so the recycler is bound
            // to mKeywordList at that point and fills through later addAll calls.
            if (ListUtils.isEmpty(mKeywordList)) {
                //初始化
                dataBinding.srf.isVisible = true
                viewmodel.initKeyWordTopics(dataBinding.idKeywordTopicRecycle, mKeywordList, object : TopicMainViewModel.TopicClickListener {
                    override fun onItemClick(tid: Int, tName: String, tGuide: String?) {
                        // A keyword result is not selected directly. Its detail is fetched first,
                        // and selectTopic uses the id, name and guide from that second callback.
                        viewmodel.requestTopicDetail(tid, object : TopicMainViewModel.TopicClickListener {
                            override fun onItemClick(tid: Int, tName: String, tGuide: String?) {
                                selectTopic(tid, tName, tGuide)
                                holderActivity?.onBackPressed()
                            }

                        })

                    }
                })
            }
            // Appends the page, redraws the adapter, ends the load-more spinner and advances page.
            // The empty view then shows only if no results have built up.
            mKeywordList.addAll(topicList)
            viewmodel.getTopicesKeywordPageEngine()?.refresh()
            dataBinding.srf.finishLoadMore()
            //页数
            page++
            if (ListUtils.isNotEmpty(mKeywordList)) {
                dataBinding.llEmpty.isVisible = false
            } else {
                dataBinding.llEmpty.isVisible = true
            }
        }
    }

    /**
     * 换肤
     */
    private fun setViewByDarkMode(isDarkMode: Boolean) {
        //搜索框
        dataBinding.idSearchLayout.background = DrawableUtil.getRadiusDrawable(
            ConverUtils.dp2px(6f), Color.parseColor("#F6F7FC"),
            if (isDarkMode) 0.04f else 0.7f
        )
        // Thin bar drawn with a 2dp radius; the colour and alpha depend on the mode, as they do
        // for the search box above.
        dataBinding.vTopLine.background = DrawableUtil.getRadiusDrawable(
            ConverUtils.dp2px(2F), Color.parseColor(if (isDarkMode) "#FFFFFF" else "#161731"),
            if (isDarkMode) 0.1f else 0.2f
        )
        //清除搜索文本
        dataBinding.imgSearchClear.setImageResource(if (isDarkMode) R.mipmap.ic_topic_close_dark else R.mipmap.ic_close_gray_2)
        //搜索
        dataBinding.imgSearchFloat.setImageResource(if (isDarkMode) R.mipmap.ic_topice_main_dark else R.mipmap.ic_topice_main_light)
        //布局
        dataBinding.content.setBackgroundResource(if (isDarkMode) R.drawable.shape_choose_topic_dark else R.drawable.shape_choose_topic_light)
        //输入框
        dataBinding.idSearchInputEd.setHintTextColor(Color.parseColor(if (isDarkMode) "#39FFFFFF" else "#4D161731"))
        // Input text and hint colours include their own alpha, so each mode needs only one parse
        // per colour.
        dataBinding.idSearchInputEd.setTextColor(Color.parseColor(if (isDarkMode) "#B3FFFFFF" else "#E6161731"))
        //搜索结果
        dataBinding.rlSearchKeywordResult.setBackgroundColor(Color.parseColor(if (isDarkMode) "#262527" else "#FFFFFF"))
        // Image shown in llEmpty when a keyword has no results.
        dataBinding.ivEmptyResult.setImageResource(if (isDarkMode) R.mipmap.ic_no_search_result_dark else R.mipmap.ic_no_search_result_light)
    }

    /**
     * 热门话题
     */
    private fun requestHotTopicData() {
        // The hot list is bound to idAllTopicesRecycle only once its data arrives, and
        // getTopicesAllPageEngine is refreshed to draw it.
        viewmodel.getHotTopics(object : TopicMainViewModel.TopicCallBack {
            override fun onTopicList(topicList: List<TopicBean>?) {
                //初始化热门话题 列表
                viewmodel.initHotTopics(dataBinding.idAllTopicesRecycle, topicList, object : TopicMainViewModel.TopicClickListener {
                    override fun onItemClick(tid: Int, tName: String, tGuide: String?) {
                        // Selecting a hot topic navigates first and then closes this screen.
                        selectTopic(tid, tName, tGuide)
                        holderActivity?.onBackPressed()
                    }
                })
                viewmodel.getTopicesAllPageEngine()?.refresh()
            }
        })
    }

    /**
     * 推荐话题
     */
    private fun requestFeaturedTopicData() {
        // Featured topics are bound to idHotTopicesRecyclerView and drawn through
        // getTopicesHotPageEngine.
        viewmodel.getFeaturedTopics(object : TopicMainViewModel.TopicCallBack {
            override fun onTopicList(topicList: List<TopicBean>?) {
                //初始化推荐话题 列表
                viewmodel.initFeaturedTopics(dataBinding.idHotTopicesRecyclerView, topicList, object : TopicMainViewModel.TopicClickListener {
                    override fun onItemClick(tid: Int, tName: String, tGuide: String?) {
                        selectTopic(tid, tName, tGuide)
                        holderActivity?.onBackPressed()
                    }
                })
                // Refreshes after binding so the new rows appear.
                viewmodel.getTopicesHotPageEngine()?.refresh()
            }
        })
    }

    /**
     * 选中话题
     */
    fun selectTopic(id: Int, name: String, guidetext: String?) {
        //跳转发布帖子页面 传入当前的话题信息
        ARouter.getInstance().build("/community2/singletaskcontainerfragment")
            .withString("fragment", PostsAddFragment::class.java.name)
            .withSerializable("data", null)
            .withInt("arg.request.code", 104)
            .withString(TOPIC_NAME, name)
            .withString(TOPIC_GUIDE, guidetext)
            .withInt(TOPIC_ID, id)
            .navigation()
    }
}
