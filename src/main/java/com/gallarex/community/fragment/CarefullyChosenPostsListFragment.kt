/*
 * Shows a tabbed list of chosen posts: a ViewPager2 paired with a TabLayout whose titles come from
 * a string-array resource. initView finds the pager and tab views, then hands the titles, pager,
 * fragment and a CommunitySquareViewModel to ICommunitySquareMainBusiness.buildCarefullyTabsUi. On
 * a theme change, updateDarkMode detaches the current mediator, clears the tab container, inflates
 * a fresh tab layout into it and binds that to the same pager. updateDarkMode therefore needs
 * initView to have run first.
 */
package com.gallarex.community.fragment

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.fenroren.kt.ext.isNull
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gallarex.community.R
import com.gallarex.community.business.itf.ICommunitySquareMainBusiness
import com.gallarex.community.viewmodel.CommunitySquareViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.fragment.ProviderFragment

class CarefullyChosenPostsListFragment : ProviderFragment() {
    /**
     * Read lazily from resources, so the first access must happen while the fragment is attached;
     * the mediator labels tab i with topLabs[i].
     */
    private val topLabs by lazy {
        resources.getStringArray(R.array.chosen_main_titles)
    }
    private var id_viewpage: ViewPager2? = null
    private var id_tab_layout: TabLayout? = null
    private var id_tab_parent_layout: ViewGroup? = null
    /**
     * Kept so the next updateDarkMode call can detach it before the tab views are replaced.
     */
    private var tlm: TabLayoutMediator? = null

    /**
     * The setter ignores assignments, so the theme always follows the dark-mode flag at the moment
     * it is read.
     */
    override var themeId: Int?
        get() = if (ExtensionCoreMethod.isHeatDarkMode()) R.style.CommunityThemeDark else R.style.CommunityThemeDay
        set(value) {}

    override fun initLayoutResId(): Int = R.layout.fragment_carefully_chosen_topices

    override fun updateDarkMode(view: View, isDarkMode: Boolean) {
        // Detaching first unbinds the old tabs from the pager even when one of the early returns
        // below stops a new binding.
        tlm?.detach()
        if (topLabs.isNullOrEmpty())
            return
        if (id_tab_parent_layout.isNull())
            return
        id_tab_parent_layout?.removeAllViews()
        // Re-inflate the tab layout so it picks up the current theme
        val id_tab_layout = getHolderLayoutInflater()?.inflate(R.layout.layout_tablayout_2, id_tab_parent_layout!!, true)?.findViewById<TabLayout>(R.id.id_tab_layout)
        // This local shadows the field, which keeps pointing at the TabLayout that removeAllViews
        // just dropped.
        id_tab_layout?.let {
            it.getTabAt(0)?.select()
            // The mediator titles each tab from topLabs at its position and passes it to
            // ExtensionCoreMethod.unEnableLonngOnTabLayout.
            tlm = TabLayoutMediator(it, id_viewpage!!) { tab, position ->
                tab.text = topLabs[position]
                ExtensionCoreMethod.unEnableLonngOnTabLayout(tab)
            }
            tlm?.attach()
        }
    }

    override fun initView(view: View?) {
        id_viewpage = view?.findViewById(R.id.id_viewpage_second)
        id_tab_layout = view?.findViewById(R.id.id_tab_layout)
        id_tab_parent_layout = view?.findViewById(R.id.id_tab_parent_layout)
        // The tab UI is built only when topInstance returns a view model; otherwise the pager is
        // left empty.
        ExtensionCoreMethod.topInstance<CommunitySquareViewModel>(CommunitySquareViewModel::class.java, this)?.let {
            ICommunitySquareMainBusiness.buildCarefullyTabsUi(topLabs, id_viewpage!!, this, it)
        }
    }
}
