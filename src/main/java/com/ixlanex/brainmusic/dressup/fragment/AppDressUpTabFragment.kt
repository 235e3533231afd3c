/*
 * Feeds the dress-up tabs (app icon first, then splash screen) to a generic tab fragment and
 * builds the page for each tab. Tab ids and titles come straight from the enum. A page receives a
 * "default_tag_id" argument only when a positive id is read from this fragment's own arguments.
 */
package com.ixlanex.brainmusic.dressup.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenroren.commonlib.base.BaseTabFragment
import com.ixlanex.brainmusic.appicon.ui.fragment.AppIconConfigFragment
import com.ixlanex.brainmusic.dressup.AppDressUpTab
import com.ixlanex.brainmusic.dressup.AppDressUpTab.APP_ICON
import com.ixlanex.brainmusic.dressup.AppDressUpTab.SPLASH_SCREEN
import com.ixlanex.brainmusic.splash.ui.fragment.AppSplashConfigFragment
import com.ixlanex.brainmusic.ui.fragment.EmptyFragment

class AppDressUpTabFragment : BaseTabFragment<AppDressUpTab>() {

    override fun localDataOfTab(): MutableList<AppDressUpTab> = mutableListOf(
        APP_ICON,
        SPLASH_SCREEN,
    )

    override fun getTabId(tabItem: AppDressUpTab): Int = tabItem.id

    override fun indicatorStyle(): Int = 2

    override fun initItemFragment(tabItem: AppDressUpTab): Fragment {
        // getInt returns 0 for a missing key, so an empty arguments bundle gives 0 here; with no
        // arguments at all the value is -1.
        val defaultTabId = when {
            arguments != null -> arguments?.getInt("inner_tag_id") ?: APP_ICON.id
            else -> -1
        }
        val fragment = when (tabItem) {
            APP_ICON -> AppIconConfigFragment()
            SPLASH_SCREEN -> AppSplashConfigFragment()
            else -> EmptyFragment()
        }
        val bundle = Bundle().apply {
            when {
                // Both 0 and -1 fail this check, and the page then gets an empty bundle.
                defaultTabId > 0 -> putInt("default_tag_id", defaultTabId)
            }
        }
        fragment.arguments = bundle
        return fragment
    }

    override fun tabTitle(tabItem: AppDressUpTab): String = tabItem.tabName
}
