/*
 * Fills a two-slot recommended-friends card from a nullable follower list returned by a request.
 * The list is saved on the module info. The first follower is drawn in the left slot and the
 * second, when present, in the right; any further entries are kept only in info.array. Each slot
 * gets a follow button and a followed icon. The button sends a follow request through
 * JumpBySearchSupport and redraws the slot when it answers, and the icon opens an unfollow dialog.
 * The follow requests run under the posts page's coroutine lifecycle, taken from the posts-head
 * business.
 */
package com.gallarex.community.business.list

import androidx.fragment.app.FragmentActivity

import com.fenroren.commonlib.ExtensionCommon
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.bean.Follower
import com.gallarex.community.bean.responed.CommunitiesModuleInfo
import com.gallarex.community.databinding.ItemRecommendFindFriendCardBinding
import com.gallarex.search.JumpBySearchSupport


class CompositeSelectFindFriendsCallback(
    private val info: CommunitiesModuleInfo,
    private val binding: ItemRecommendFindFriendCardBinding,
    private val business: CommunityPostsHeadBusiness
) : Function1<List<Follower>?, Unit> {
    override fun invoke(followers: List<Follower>?) {
        // A null list leaves both the info and the views untouched. An empty list is still stored
        // in info.array but changes no view.
        followers?.apply {
            info.array = this
            if (isNotEmpty()) {
                val item = this[0]
                binding.idLayoutRecommendFindFriend.idLeftLayout.apply {
                    idFollowBtnLayout.setOnClickListener {
                        val userId = item.id.toLong()
                        // Computed when the tap happens, so each tap toggles from the value the
                        // item holds at that moment. For example, with is_follower false the
                        // request carries false, and the item becomes true once the reply arrives.
                        val followStatus = !item.is_follower
                        // Sends the current state; the toggled state is stored when the request returns
                        val userRelationship = item.is_follower
                        JumpBySearchSupport.followUser(userId,
                            userRelationship,
                            1,
                            business.postsItemPage.coLifeCycle,
                            object : Function1<Boolean, Unit> {
                                override fun invoke(p1: Boolean) {
                                    item.is_follower = followStatus
                                    // this@apply is the left slot view, so only that card is
                                    // redrawn from the updated item.
                                    this@apply.setBean(item)
                                }
                            })
                    }
                    idHadFollowIv.setOnClickListener {
                        // The unfollow dialog needs a fragment manager, so nothing opens when the
                        // view's base context is not a FragmentActivity.
                        ExtensionCommon.safeGetBaseContext(it)?.let { curContext ->
                            if (curContext is FragmentActivity) {
                                curContext.supportFragmentManager?.let { fragmentManager ->
                                    JumpByCommunitySupport.showUnFollowDialog(
                                        fragmentManager,
                                        item.id.toLong()
                                    )
                                }
                            }
                        }
                    }
                    // Draws the first follower after its listeners are attached; the listeners
                    // capture this item rather than the list.
                    setBean(item)
                }
                // Holds the second follower only when the list has one.
                var item1: Follower? = null
                if (size > 1) {
                    val rightItem = this[1]
                    item1 = rightItem
                    binding.idLayoutRecommendFindFriend.idRightLayout.apply {
                        idFollowBtnLayout.setOnClickListener {
                            val userId = rightItem.id.toLong()
                            val followStatus = !rightItem.is_follower
                            // Sends the current state; the toggled state is stored when the request returns
                            val userRelationship = rightItem.is_follower
                            JumpBySearchSupport.followUser(userId,
                                userRelationship,
                                1,
                                business.postsItemPage.coLifeCycle,
                                object : Function1<Boolean, Unit> {
                                    override fun invoke(p1: Boolean) {
                                        rightItem.is_follower = followStatus
                                        this@apply.setBean(rightItem)
                                    }
                                })
                        }
                        idHadFollowIv.setOnClickListener {
                            ExtensionCommon.safeGetBaseContext(it)?.let { curContext ->
                                if (curContext is FragmentActivity) {
                                    curContext.supportFragmentManager?.let { fragmentManager ->
                                        JumpByCommunitySupport.showUnFollowDialog(
                                            fragmentManager,
                                            rightItem.id.toLong()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs for any non-empty list, so a one-follower result binds the right slot to
                // null.
                binding.idLayoutRecommendFindFriend.idRightLayout.apply {
                    setBean(item1)
                }
            }
        }
    }
}
