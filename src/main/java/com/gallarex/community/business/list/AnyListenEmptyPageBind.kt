package com.gallarex.community.business.list

import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.databinding.ItemText2Binding

/**
 * Binds the empty page after the last card: it only makes room, so the last card can be swiped to
 * the start like the others, and shows no text.
 */
object AnyListenEmptyPageBind : (ItemText2Binding, HeartCommunityPostsInfo, Int) -> Unit {
    override fun invoke(p1: ItemText2Binding, p2: HeartCommunityPostsInfo, p3: Int) {
        p1.idTitle.text = ""
        p1.root.setOnClickListener(null)
    }
}
