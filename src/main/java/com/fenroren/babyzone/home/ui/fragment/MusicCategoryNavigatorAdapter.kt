/*
 * Builds the tab strip for a CommonNavigator, one title per BabyMusicCategory in tabs, and treats
 * the host fragment's vMusicCategoryViewPager as the source of selection. Each title reads the
 * pager's current item when getTitleView builds it, so its starting size and colour match the page
 * shown then. Tapping a title sets the pager to that index. The indicator is a WrapPagerIndicator
 * left at its defaults.
 */
package com.fenroren.babyzone.home.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import com.fenroren.babyzone.R
import com.fenroren.commonlib.muduleservice.baby.BabyMusicCategory
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.kt.ext.getResColor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MusicCategoryNavigatorAdapter(
    private val tabs: List<BabyMusicCategory>,
    private val fragment: BabyZoneHomeFragment,
    private val navigator: CommonNavigator
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return tabs.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // Read only while this title is built; the size set from it below stays until the
        // navigator asks for titles again.
        val isCurrentIndex = index == fragment.vMusicCategoryViewPager.currentItem
        val simplePagerTitleView = SimplePagerTitleView(context)
        // Only the first tab gets no left padding while every other tab gets 20dp, so gaps fall
        // between titles; right padding copies the navigator's.
        simplePagerTitleView.setPadding(
            if (index != 0) ConverUtils.dp2px(20F)
            else 0,
            simplePagerTitleView.paddingTop,
            navigator.rightPadding,
            simplePagerTitleView.paddingBottom
        )
        simplePagerTitleView.gravity = Gravity.BOTTOM
        simplePagerTitleView.text = tabs[index].name
        simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
        simplePagerTitleView.textSize = if (isCurrentIndex) 22F else 18F
        simplePagerTitleView.normalColor = context.getResColor(R.color.baby_zone_c_a30_FFFFFF)
        simplePagerTitleView.selectedColor = context.getResColor(R.color.baby_zone_c_FFFFFF)
        // Sets the starting colour to match isCurrentIndex; for example, index 2 while the pager
        // shows page 2 gets selectedColor.
        if (isCurrentIndex) {
            simplePagerTitleView.setTextColor(simplePagerTitleView.selectedColor)
        } else {
            simplePagerTitleView.setTextColor(simplePagerTitleView.normalColor)
        }
        simplePagerTitleView.setOnClickListener { fragment.vMusicCategoryViewPager.currentItem = index}
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = WrapPagerIndicator(context)
        return indicator
    }
}
