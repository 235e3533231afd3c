package com.gallarex.community.business.list

import androidx.viewpager2.widget.ViewPager2

/**
 * The card pager's current item count, read on every call (0 while it has no adapter).
 */
class AnyListenBusinessItemCount(private val viewPagerCarks: ViewPager2) : () -> Int {
    override fun invoke(): Int = viewPagerCarks.adapter?.itemCount ?: 0
}
