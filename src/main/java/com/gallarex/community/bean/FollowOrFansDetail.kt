/*
 * Carries a count together with a list of Follower records.
 */
package com.gallarex.community.bean

data class FollowOrFansDetail(
    val count: Int,
    val list: List<Follower>,
)
