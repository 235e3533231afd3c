package com.gallarex.community.business.list

import android.view.View
import com.gallarex.community.bean.responed.CommunitiesModuleInfo

/**
 * Shared first step of every module card's bind: the card's root view holds the module with its
 * position.
 */
object ComposeiteSelectBusinessViewBind : (View, CommunitiesModuleInfo, Int) -> Unit {
    override fun invoke(p1: View, p2: CommunitiesModuleInfo, p3: Int) {
        p1.tag = Pair(p2, p3)
    }
}
