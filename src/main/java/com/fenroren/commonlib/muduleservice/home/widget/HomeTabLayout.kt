/*
 * Draws a row of bold text tabs, each with an indicator image, inside an inflated container. Tab
 * data comes from bindTabData. The selected tab is the bound ViewPager's current item or, before
 * any pager is bound, the default tab read from the htl_default_tab XML attribute. Every data
 * change and every pager scroll rebuilds all item views through populate. Clicking a title moves
 * the pager to that tab's index.
 */
package com.fenroren.commonlib.muduleservice.home.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.ViewPager
import com.fenroren.commonlib.R
import com.fenroren.commonlib.muduleservice.home.enums.HomeTab
import com.fenroren.kt.ext.layoutInflater
import kotlin.jvm.JvmOverloads

class HomeTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var vHomeTabContainer: ViewGroup
    /**
     * initAttrs replaces this from XML, and populate uses it for selection only while no pager is
     * bound.
     */
    private var mDefaultHomeTab: HomeTab = HomeTab.RECOMMEND

    private var mViewPager: ViewPager? = null
    private val mTabInfos = mutableListOf<HomeTabInfo>()

    // Rebuilds the tabs whenever the bound pager scrolls so the selection follows it
    private val mInnerPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        // Selection reads currentItem, so the rebuilt tabs change only when the pager's current
        // item does, not with the scroll offset.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            populate()
        }
    }

    /**
     * Order matters: attrs must set the default tab before populate runs, and inflation must come
     * before findView so vHomeTabContainer is set. Here populate draws nothing, since mTabInfos is
     * still empty.
     */
    init {
        initAttrs(context, attrs, defStyleAttr)
        context.layoutInflater.inflate(R.layout.layout_home_tab, this)
        findView(this)
        bindView()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeTabLayout, defStyleAttr, 0)
        // A missing attribute falls back to RECOMMEND's id, which getTabById maps back to a tab.
        val tabId = typedArray.getInt(R.styleable.HomeTabLayout_htl_default_tab, HomeTab.RECOMMEND.getId())
        mDefaultHomeTab = HomeTab.getTabById(tabId)
        typedArray.recycle()
    }

    private fun findView(view: View) {
        vHomeTabContainer = view.findViewById(R.id.tab_layout_container)
    }

    private fun bindView() {
        populate()
    }

    /**
     * The entries are copied into this view's own list, so later edits to the caller's list show
     * only after another bindTabData call.
     */
    fun bindTabData(tabInfos: List<HomeTabInfo>) {
        mTabInfos.clear()
        mTabInfos.addAll(tabInfos)
        populate()
    }

    /**
     * Removing before adding keeps the listener from being registered twice when the same pager is
     * bound again. Binding does not call populate, so the selection follows the pager only after
     * the next bind or scroll.
     */
    fun bindViewPager(viewPager: ViewPager) {
        this.mViewPager = viewPager
        viewPager.removeOnPageChangeListener(mInnerPageChangeListener)
        viewPager.addOnPageChangeListener(mInnerPageChangeListener)
    }

    data class HomeTabInfo(@ColorInt val selectColor: Int, @ColorInt val unSelectColor: Int, @DrawableRes val tabIndicatorImgResId: Int, val tab: HomeTab)

    private fun populate() {
        vHomeTabContainer.removeAllViews()
        for (tab in mTabInfos) {
            // indexOf returns the first equal entry, so two equal data-class entries would both
            // get the first index.
            val position = mTabInfos.indexOf(tab)
            // Passing this with false only supplies layout params; the view is added to the
            // container below.
            val itemView = LayoutInflater.from(context).inflate(R.layout.layout_home_tab_item, this, false)
            val leftSpace = itemView.findViewById<View>(R.id.left_sapce)
            val titleView = itemView.findViewById<TextView>(R.id.title_view)
            val indicatorView = itemView.findViewById<ImageView>(R.id.indicator_view)
            // With no pager and a default tab whose getPosition is 1, the item at index 1 is
            // selected.
            var selected: Boolean = if (mViewPager == null) {
                position == mDefaultHomeTab.getPosition()
            } else {
                position == mViewPager!!.currentItem
            }

            leftSpace.visibility = if (position > 0) View.VISIBLE else View.GONE
            titleView.text = tab.tab.getName()
            titleView.typeface = Typeface.DEFAULT_BOLD
            if (selected) {
                titleView.setTextColor(tab.selectColor)
                // A selected title grows from 24 to 28 dp.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28f)
            } else {
                titleView.setTextColor(tab.unSelectColor)
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            }
            indicatorView.visibility = if (selected) View.VISIBLE else View.GONE
            indicatorView.setBackgroundResource(tab.tabIndicatorImgResId)
            // The lambda captures each item's own position, so a click targets that index.
            titleView.setOnClickListener { changeTab(position) }
            vHomeTabContainer.addView(itemView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * This does nothing until a pager is bound; any scroll it causes lets the listener rebuild the
     * tabs.
     */
    fun changeTab(position: Int) {
        mViewPager?.setCurrentItem(position)
    }
}
