package com.gallarex.community.business.list

import androidx.databinding.ViewDataBinding

/**
 * Sizes a module card of the composite recommend row when its view is made: every card is 304dp
 * wide, so the next card shows at the edge.
 */
object ComposeiteSelectBusinessViewCreate : (ViewDataBinding, Int) -> Unit {
    override fun invoke(p1: ViewDataBinding, p2: Int) {
        p1.root.layoutParams?.width = CommunityPostsHeadBusiness._304dp
    }
}
