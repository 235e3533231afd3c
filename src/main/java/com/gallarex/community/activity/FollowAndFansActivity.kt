/*
 * Shows one user's follow list and fans list as two swipeable pages, with a screen title read from
 * the launching intent. onCreate styles the status bar, prepares one underline image per tab and
 * builds both fragments. It then wires a ViewPager to a MagicIndicator tab strip. Every pager
 * callback is forwarded to the indicator, and page selection also swaps which underline image is
 * shown. Callers pass USER_ID, TAB_INDEX and TITLE extras.
 */
package com.gallarex.community.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fenroren.commonlib.base.BaseActivity
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.ResourceUtils
import com.fenroren.commonlib.utils.StatusBarUtils
import com.gallarex.community.R
import com.gallarex.community.fragment.FansFragment
import com.gallarex.community.fragment.FollowFragment
import com.gallarex.core.ExtensionCoreMethod
import com.jaeger.library.StatusBarUtil
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerChangeColorIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * <pre>
 * desc   :关注、粉丝
 * </pre>
 */
class FollowAndFansActivity : BaseActivity() {

    /**
     * Underline images in tab order; setItemVisibility reads indices 0 and 1, so this list must be
     * filled before any page is selected.
     */
    val views: MutableList<ImageView> = mutableListOf()

    /**
     * Pages in tab order, which must match the order of TABS because both adapters index by
     * position.
     */
    val fragments: MutableList<Fragment> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setListener()
    }

    private fun initView() {
        val activity = this@FollowAndFansActivity
        StatusBarUtil.setTranslucentForCoordinatorLayout(activity, 0)
        // Status bar icons use light mode only when the dark-theme flag is off.
        StatusBarUtils.statusBarLightMode(activity, !ExtensionCoreMethod.isHeatDarkMode())

        val title = findViewById<TextView>(R.id.id_title_tv)
        title.text = intent.getStringExtra(TITLE)

        // Order matters: the pager adapter built in initMagicIndicator reads fragments, and its
        // listener can call setItemVisibility, which needs views.
        initTabBg()
        initFragments()
        initMagicIndicator()
    }

    private fun initTabBg() {
        views.add(findViewById(R.id.iv_line1))
        views.add(findViewById(R.id.iv_line2))
        val heatDark = ExtensionCoreMethod.isHeatDarkMode()
        // Both images get the same theme-dependent picture; which one shows is decided later by
        // setItemVisibility.
        views.forEach { it.setImageResource(if (heatDark) R.mipmap.ic_select_music_line_dark else R.mipmap.ic_select_music_line_light) }

    }

    private fun initFragments() {
        val bundle = Bundle()
        // A missing extra is forwarded as -1; both fragments receive this same Bundle instance.
        bundle.putInt(USER_ID, intent.getIntExtra(USER_ID, -1))
        fragments.add(FollowFragment().apply { arguments = bundle })
        fragments.add(FansFragment().apply { arguments = bundle })
    }

    private fun initMagicIndicator() {
        val magicIndicator: MagicIndicator = findViewById(R.id.indicator)
        val vp: ViewPager = findViewById(R.id.vp)
        // Pages are the prebuilt instances from fragments, and the count comes from TABS, so the
        // two must stay the same length.
        vp.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount() = TABS.size
            override fun getItem(position: Int) = fragments[position]
        }

        magicIndicator.navigator = customizeCommonNavigator(vp)
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                // Underline switching happens only here, so it follows both swipes and tab clicks.
                setItemVisibility(position)
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
        // ViewPager clamps an out-of-range index to 0 or 1. With index 0 the pager is already
        // there, so onPageSelected does not fire and the underlines keep their layout visibility.
        vp.currentItem = intent.getIntExtra(TAB_INDEX, 0)
    }

    private fun customizeCommonNavigator(vp: ViewPager): CommonNavigator {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.35f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = TABS.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = TABS[index]
                simplePagerTitleView.normalTypeface = Typeface.DEFAULT
                simplePagerTitleView.selectedTypeface = Typeface.DEFAULT_BOLD
                simplePagerTitleView.setmNormalSize(16)
                // 22dp on each side widens every tab's touch and text area without vertical
                // padding.
                simplePagerTitleView.setPadding(
                    ConverUtils.dp2px(22f),
                    0,
                    ConverUtils.dp2px(22f),
                    0
                )
                simplePagerTitleView.normalColor = ResourceUtils.getColorsAttr(
                    context,
                    com.fenroren.commonlib.R.attr.co_txt_b5b1a33
                )
                simplePagerTitleView.selectedColor = ResourceUtils.getColorsAttr(
                    context,
                    com.fenroren.commonlib.R.attr.co_txt_title
                )
                simplePagerTitleView.setOnClickListener {
                    // A tab click only moves the pager; the page-change listener above then
                    // updates the indicator and underline.
                    vp.currentItem = index
                }
                simplePagerTitleView.invalidate()
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerChangeColorIndicator(context)
                indicator.mode = 2
                // The line is 22dp wide, is drawn 4dp off the bottom and has rounded ends.
                indicator.lineWidth = ConverUtils.dp2px(22f).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.setYOffset(ConverUtils.dp2px(4f).toFloat())
                // Both colours are fully transparent, so the indicator line never shows; the
                // visible underline is the image toggled in setItemVisibility.
                indicator.setColors(Color.parseColor("#00000000"), Color.parseColor("#00000000"))
                return indicator
            }
        }
        return commonNavigator
    }

    /**
     * 切换底部显示
     */
    private fun setItemVisibility(index: Int) {
        // The loop is fixed at two tabs; an index outside 0..1 hides both underlines.
        for (i in 0 until 2) {
            val visibility = if (index == i) View.VISIBLE else View.INVISIBLE
            views[i].visibility = visibility
        }
    }

    private fun setListener() {

        findViewById<View>(R.id.id_left_iv).setOnClickListener {
            finish()
        }
    }

    /**
     * The layout must contain every id looked up above, or those non-null findViewById calls fail.
     */
    override fun initLayoutResId(): Int {
        return R.layout.activity_follow_and_fans
    }

    companion object {
        /**
         * Intent key for the int user id, reused unchanged as the fragments' argument key.
         */
        const val USER_ID = "arg.user.id"

        const val TAB_INDEX = "tab.index"

        /**
         * Tab titles; their count drives both adapters and their order matches fragments.
         */
        val TABS = arrayOf("关注", "粉丝")

        const val TITLE = "title"
    }
}
