/*
 * Holds one user's profile and counts; the relation and deletion flags are var so they can be
 * changed in place.
 */
package com.gallarex.community.bean

import com.fenroren.commonlib.sumArticle
import com.fenroren.commonlib.sumFollow
import com.gallarex.community.JumpByCommunitySupport

data class Follower(
    val avatar: String,
    val id: Long,
    val intro: String,
    var is_follower: Boolean,
    var is_mutual: Boolean,
    var is_deleted: Boolean,
    val name: String,
    val publisher_count: Int = 0,
    val follower_count: Int = 0,
    val fans_count: Int = 0,
) {
    /**
     * Recomputed on every read from fans_count through sumFollow.
     */
    val fansStr: String
        get() = fans_count.sumFollow()

    /**
     * Opens the community detail screen for the user with this record's id.
     */
    fun avatarClick() {
        JumpByCommunitySupport.startUserCommunityDetailActivity(userId = id)
    }

    fun publisherCountStr(): String {
        return publisher_count.sumArticle()
    }
}
