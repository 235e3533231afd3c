package com.gallarex.community.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fenroren.commonlib.base.BaseActivity
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.SimpleCallBack
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.StatusBarUtils
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.message.MsgData
import com.gallarex.community.databinding.ActivityCommunityNewsBinding
import com.gallarex.community.fragment.BaseCommunityNewsFragment
import com.gallarex.community.fragment.MyNotifyFragment
import com.gallarex.community.fragment.SystemNotifyFragment
import com.gallarex.community.fragment.UserCommentFragment
import com.gallarex.community.fragment.UserLikeAndCollectFragment
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.vm.EasyClientViewModel
import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.jaeger.library.StatusBarUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * My community messages (route /community2/mynews): four tabs, system notices (category 1), replies and comments
 * (2), likes and collects (3) and my notices (4), each with its unread count from messages/statics. Opening a tab
 * reports that category read, which clears its count; each page gets the time it was last read ("read.time").
 */
class MyCommunityNewsActivity : BaseActivity() {

    companion object {
        const val TAB_INDEX = "tab.index"

        val TABS = arrayOf("系统通知", "回复与评论", "点赞与收藏", "我的通知")

        val CATEGORIES = intArrayOf(
            BaseCommunityNewsFragment.SYSTEM_NOTIFY, BaseCommunityNewsFragment.REPLY_AND_COMMENT,
            BaseCommunityNewsFragment.LIKE_AND_FAV, BaseCommunityNewsFragment.MY_NOTIFY
        )
    }

    lateinit var dataBinding: ActivityCommunityNewsBinding

    private val fragments: List<Fragment> by lazy {
        listOf(SystemNotifyFragment(), UserCommentFragment(), UserLikeAndCollectFragment(), MyNotifyFragment())
    }

    override fun initLayoutResId(): Int = R.layout.activity_community_news

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = ActivityCommunityNewsBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0)
        StatusBarUtils.statusBarLightMode(this, !ExtensionCoreMethod.isHeatDarkMode())
        initPages()
        // counts first; the opening tab is then marked read
        loadUnread(0)
    }

    private fun lines() = listOf(dataBinding.ivLine1, dataBinding.ivLine2, dataBinding.ivLine3, dataBinding.ivLine4)

    private fun unreadViews() = listOf(dataBinding.tvUnread1, dataBinding.tvUnread2, dataBinding.tvUnread3, dataBinding.tvUnread4)

    private fun initPages() {
        val vp = dataBinding.vp
        vp.offscreenPageLimit = TABS.size
        vp.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = TABS.size
            override fun getItem(position: Int) = fragments[position]
        }
        val navigator = CommonNavigator(this)
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = TABS.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    text = TABS[index]
                    normalTypeface = Typeface.DEFAULT
                    selectedTypeface = Typeface.DEFAULT_BOLD
                    normalColor = Color.parseColor(if (ExtensionCoreMethod.isHeatDarkMode()) "#80FFFFFF" else "#80161731")
                    selectedColor = Color.parseColor(if (ExtensionCoreMethod.isHeatDarkMode()) "#FFFFFFFF" else "#FF161731")
                    setPadding(ConverUtils.dp2px(8f), 0, ConverUtils.dp2px(8f), 0)
                    setOnClickListener { vp.currentItem = index }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        dataBinding.indicator.navigator = navigator
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                dataBinding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                dataBinding.indicator.onPageSelected(position)
                showLine(position)
                markRead(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                dataBinding.indicator.onPageScrollStateChanged(state)
            }
        })
        val start = intent.getIntExtra(TAB_INDEX, 0).coerceIn(0, TABS.size - 1)
        vp.currentItem = start
        showLine(start)
    }

    private fun showLine(index: Int) {
        lines().forEachIndexed { i, v -> v.visibility = if (i == index) View.VISIBLE else View.INVISIBLE }
    }

    /** messages/statics with update_category 0 reads the counts only; then the opening tab is marked read. */
    private fun loadUnread(updateCategory: Int) {
        CoHttp.api(CommunityApi::class.java).getStaticsMessages(updateCategory).call(this, object : SimpleCallBack<MsgData>() {
            override fun onSuccess(data: MsgData?) {
                showUnread(data)
                if (updateCategory == 0) {
                    val opening = data?.categorys?.find { it.category == CATEGORIES[dataBinding.vp.currentItem] }
                    startPages(opening?.readtime ?: 0)
                    markRead(dataBinding.vp.currentItem)
                }
            }

            override fun onError(error: CoApiError?) {
            }
        })
    }

    /**
     * The pages observe their shared top view model under "0" (their first page index): the read time put there makes
     * them load their first page.
     */
    private fun startPages(readTime: Int) {
        val page = fragments[dataBinding.vp.currentItem] as? IHolderViewModelProvider ?: return
        ExtensionCoreMethod.topInstance(EasyClientViewModel::class.java, page)?.let {
            ExtensionCoreMethod.saveStateChange("0", it, readTime)
        }
    }

    private fun markRead(index: Int) {
        val category = CATEGORIES[index]
        CoHttp.api(CommunityApi::class.java).getStaticsMessages(category).call(this, object : SimpleCallBack<MsgData>() {
            override fun onSuccess(data: MsgData?) {
                showUnread(data)
                unreadViews()[index].visibility = View.GONE
            }

            override fun onError(error: CoApiError?) {
            }
        })
    }

    private fun showUnread(data: MsgData?) {
        data?.categorys?.forEach { c ->
            val i = CATEGORIES.indexOf(c.category)
            if (i < 0) return@forEach
            val page = fragments[i]
            // the page shows a "read up to here" mark at the time the category was last read
            if (!page.isAdded) {
                page.arguments = (page.arguments ?: Bundle()).apply { putInt(BaseCommunityNewsFragment.ARG_TIME, c.readtime) }
            }
            unreadViews()[i].apply {
                text = if (c.unread > 99) "99+" else c.unread.toString()
                visibility = if (c.unread > 0) View.VISIBLE else View.GONE
                setTextColor(Color.WHITE)
            }
        }
    }
}
