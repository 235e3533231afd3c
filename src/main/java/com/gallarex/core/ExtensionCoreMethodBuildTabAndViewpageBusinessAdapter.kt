/*
 * Feeds a ViewPager2 from a list: the page count is list.size, and fragmentFactory builds each
 * page Fragment from its position.
 */
package com.gallarex.core

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ExtensionCoreMethodBuildTabAndViewpageBusinessAdapter(
    fragment: Fragment,
    val list: List<*>,
    val fragmentFactory: (Int) -> Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment {
       return fragmentFactory.invoke(position)
    }
}
