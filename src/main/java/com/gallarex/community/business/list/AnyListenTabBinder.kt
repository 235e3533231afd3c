/*
 * Binds one tab label in the looping tabs pager. The selected tab is bold and in the highlight
 * color, and the others are normal and faded, with colors picked by dark mode. Tapping a label
 * moves the pager to that raw position.
 */
package com.gallarex.community.business.list

import android.graphics.Typeface
import androidx.viewpager2.widget.ViewPager2
import com.gallarex.community.R
import com.gallarex.community.bean.AnyListenInfo
import com.gallarex.community.databinding.ItemText2Binding
import com.gallarex.core.ExtensionCoreMethod

/** Binding 扩展函数 */
class AnyListenTabBinder( private val viewpageTabs:ViewPager2, private val infoTabs:List<AnyListenInfo>) : (ItemText2Binding, AnyListenInfo, Int) -> Unit {
    override fun invoke(p1: ItemText2Binding, p2: AnyListenInfo, p3: Int) {
        p1.idTitle.text = p2.name

    // Comparing modulo the tab count lets any copy in the looping list match. For example, with 4
    // tabs and current item 10, positions 2 and 6 both highlight.
    if (viewpageTabs.currentItem%infoTabs.size == p3%infoTabs.size) {
        p1.idTitle.setTextColor(ExtensionCoreMethod.androidColorGet(if (ExtensionCoreMethod.isHeatDarkMode()) R.color.BL1_80 else R.color.BL5))
        p1.idTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    } else {
        p1.idTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        p1.idTitle.setTextColor(ExtensionCoreMethod.androidColorGet(if (ExtensionCoreMethod.isHeatDarkMode()) R.color.BL1_40 else R.color.BL5_40))
    }
    p1.idTitle.setOnClickListener { it1 ->


        if (viewpageTabs.currentItem != p3) {
            viewpageTabs.setCurrentItem(p3)
        }
    }
}
  }
