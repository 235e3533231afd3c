/*
 * Returns 1 for the pager's last adapter position and 0 for any other; a missing adapter counts as
 * zero items.
 */
package com.gallarex.community.business.list

import androidx.viewpager2.widget.ViewPager2

class AnyListenIsLastPage(private  val viewPagerCarks:ViewPager2) : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        val count = viewPagerCarks.adapter?.itemCount?:0
        return if(p1 == count -1){
            1
        }else{
            0
        }
    }
}
