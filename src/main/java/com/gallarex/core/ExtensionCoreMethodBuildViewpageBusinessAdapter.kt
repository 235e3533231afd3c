package com.gallarex.core

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 的 Adapter，条目数取自 list，Fragment 由 fragmentFactory 创建
 *
 * */
class ExtensionCoreMethodBuildViewpageBusinessAdapter(
    fragment: Fragment,
    val list: List<*>,
    val fragmentFactory: (Int) -> Fragment
) : FragmentStateAdapter(fragment) {


    /**定义Adapter的item总条目*/
    override fun getItemCount(): Int = list.size

    /**
     * 创建Fragment
     */
    override fun createFragment(position: Int): Fragment = fragmentFactory.invoke(position)


}
