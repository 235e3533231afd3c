/*
 * Maps a list position to a view type. An item's own nonzero itemType wins, otherwise music_type
 * 47 gives 47, and anything else gives 0.
 */
package com.gallarex.community.business.list

import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.core.itf.page.ISource

private class PostsItemTypeLambda(private val source: ISource<HeartCommunityPostsInfo>) :
    (Int) ->
Int {
    override fun invoke(p1: Int): Int {
        // p1 indexes realData() directly, so it must be a position within that data.
        val info = source.realData()[p1]
        return if (info.itemType != 0) {
            info.itemType
        } else {
            // music type 47 gets an item type of its own
            if (info.music_type == 47) {
                47
            } else {
                0
            }
        }
    }
}
