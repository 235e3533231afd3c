/*
 * Builds the two descriptors, recommend then baby zone, that feed the home tab strip, giving both
 * the same selected and unselected title colors. The colors depend on the tab now showing and on
 * dark theme, and the baby zone tab overrides the theme.
 */
package com.fenroren.commonlib.muduleservice.home.util

import com.fenroren.commonlib.R
import com.fenroren.commonlib.muduleservice.home.enums.HomeTab
import com.fenroren.commonlib.muduleservice.home.widget.HomeTabLayout.HomeTabInfo
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.kt.ext.appContext
import com.fenroren.kt.ext.getResColor
import kotlin.jvm.JvmStatic

/**
 * The private constructor leaves the static getHomeTabInfos as the only entry point.
 */
class HomeTabDataHelper private constructor() {
    companion object {
        @JvmStatic
        fun getHomeTabInfos(currentTab: HomeTab): List<HomeTabInfo> {
            val dark = DarkThemeUtils.isDark()
            // BABY_ZONE is checked first, so it wins over dark theme; with currentTab BABY_ZONE
            // and dark true, the first branch is still taken.
            val selectTextColor =
                if (HomeTab.BABY_ZONE == currentTab) {
                    appContext.getResColor(R.color.base_c_a80_FFFFFF)
                } else if (dark) {
                    appContext.getResColor(R.color.base_c_a60_FFFFFF)
                } else {
                    appContext.getResColor(R.color.BL5)
                }

            val unSelectTextColor =
                if (HomeTab.BABY_ZONE == currentTab) {
                    appContext.getResColor(R.color.base_c_a30_white)
                } else if (dark) {
                    appContext.getResColor(R.color.base_c_a30_FFFFFF)
                } else {
                    appContext.getResColor(R.color.base_c_a30_161731)
                }

            // Entry order is the tab order: HomeTabLayout uses each entry's list index as its
            // pager position, so RECOMMEND is 0 and BABY_ZONE is 1.
            return listOf(
                HomeTabInfo(selectTextColor, unSelectTextColor, R.mipmap.home_tab_pager_title_view_1, HomeTab.RECOMMEND),
                HomeTabInfo(selectTextColor, unSelectTextColor, R.mipmap.home_tab_pager_title_view_2, HomeTab.BABY_ZONE),
            )
        }
    }
}
